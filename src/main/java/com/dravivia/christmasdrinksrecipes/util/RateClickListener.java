/*
 * Opens the app's store page through a market: link. Then, like the refusal button, it records
 * dontshowagain and closes the dialog.
 */
package com.dravivia.christmasdrinksrecipes.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    RateClickListener(Context context, SharedPreferences.Editor editor,
                      Dialog dialog) {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The package name comes from RatingDialog's static field, which is read once from the
        // application.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ RatingDialog.getPackageName()));
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app store on the device: the prompt still closes and stops.
        }
        // The flag is saved whether or not a store app was found, so the prompt is not shown
        // again.
        if (editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            this.editor.commit();
        }
        this.dialog.dismiss();
    }
}
