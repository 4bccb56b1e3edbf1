/*
 * Opens the system settings screen when a dialog button is pressed.
 */
package com.dravivia.christmasdrinksrecipes.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class SettingsClickListener implements DialogInterface.OnClickListener {
    final Context context;

    SettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context must be an Activity, because it is cast to one to start the screen for a
        // result with request code 0.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        ((Activity) this.context).startActivityForResult(intent, 0);
    }
}
