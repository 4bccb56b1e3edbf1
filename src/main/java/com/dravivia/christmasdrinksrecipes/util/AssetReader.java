/*
 * Static helpers for views, screens and assets. A view's screen position and size are packed into
 * a Bundle, and two such Bundles can be compared key by key with ratioOf and difference. Asset
 * text is read through the application instance, and the tablet check uses the given context.
 */
package com.dravivia.christmasdrinksrecipes.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.dravivia.christmasdrinksrecipes.MyApplication;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static float ratioOf(Bundle endBounds, Bundle startBounds, String key) {
        // Multiplying by 1.0f makes the division floating point, so widths 300 over 200 give 1.5,
        // not 1. A start value of zero gives infinity or NaN.
        return 1.0f * endBounds.getInt(key) / startBounds.getInt(key);
    }

    public static int difference(Bundle endBounds, Bundle startBounds, String key) {
        return endBounds.getInt(key) - startBounds.getInt(key);
    }

    public static int getActionBarHeight(Activity activity) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if(activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the theme's complex dimension to pixels for this display; the height stays
            // 0 if the theme does not resolve the attribute.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static Bundle getViewBounds(View view) {
        Bundle result = new Bundle();
        int[] coords = new int[2];
        view.getLocationOnScreen(coords);
        // Coordinates come from getLocationOnScreen, so they are relative to the whole screen, not
        // to the parent.
        result.putInt("view_x",coords[0]);
        result.putInt("view_y",coords[1]);
        result.putInt("view_w",view.getWidth());
        result.putInt("view_h",view.getHeight());
        return result;
    }

    public static String readAssetText(String filename) {
        try {
            InputStream is = MyApplication.getInstance().getAssets().open(filename);
            // The buffer is sized from available() and decoded as UTF-8; on IOException the trace
            // is printed and null is returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isTablet(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give each side of the screen in inches.
        double screenWidth = dm.widthPixels / dm.xdpi;
        double screenHeight = dm.heightPixels / dm.ydpi;
        // A diagonal of 7 inches or more is a tablet, whichever way the screen is held.
        return Math.hypot(screenWidth, screenHeight) >= 7;
    }
}
