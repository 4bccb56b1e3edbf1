/*
 * Each call to showIfNeeded decides whether to ask for a rating, counting calls and remembering
 * the first call's time in the apprater preferences. Once the prompt is due, it builds a plain
 * dialog with three buttons that share the caller's editor, so their choices are committed to the
 * same preferences.
 */
package com.dravivia.christmasdrinksrecipes.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;

public class RatingDialog {
    /**
     * Read at class load, so the application instance must already exist when this class is first
     * used.
     */
    private static final String appName = MyApplication.getInstance().getString(R.string.app_name);
    private static final String packageName = MyApplication.getInstance().getPackageName();

    static String getPackageName() {
        return packageName;
    }

    public static void showIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // Each call that gets past the dontshowagain check adds one, and the new count is
        // committed at the end.
        long launch_count = 1L + prefs.getLong("launch_count", 0L);
        editor.putLong("launch_count", launch_count);

        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0L);
        if (date_firstLaunch == 0L) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Due from the seventh call once 172,800,000 ms, or two days, have passed since the first
        // call. For example, a seventh call three days in shows the dialog, but a twentieth call
        // one day in does not.
        if ((launch_count >= 7) && (System.currentTimeMillis() >= date_firstLaunch + 1000L * (3600L * 24L * 2L))) {
            showRateDialog(context, editor);
        }

        // Committed right after show returns, since show does not wait for a button press.
        editor.commit();
    }

    public static void showRateDialog(final Context context,
                                      final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate " + appName);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText("If you enjoy using " + appName
                + ", please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(context);
        b1.setText("Rate " + appName);
        b1.setOnClickListener(new RateClickListener(context, editor, dialog));
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText("Remind me later");
        b2.setOnClickListener(new DismissClickListener(dialog));
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText("No, thanks");
        b3.setOnClickListener(new NoThanksClickListener(editor, dialog));
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();
    }
}
