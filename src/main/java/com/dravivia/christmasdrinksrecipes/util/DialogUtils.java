/*
 * Builds and shows two AlertDialogs that share a caller-supplied Retry button and differ in their
 * message and negative button.
 */
package com.dravivia.christmasdrinksrecipes.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dravivia.christmasdrinksrecipes.R;

/**
 * Error dialogs of the recipe request; the context must be an Activity.
 */
public class DialogUtils {

    public static void showNetworkErrorDialog(Context context, DialogInterface.OnClickListener retryListener) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.retry, retryListener)
                .setNegativeButton(R.string.nav_item_settings, new SettingsClickListener(context))
                .show();
    }

    public static void showTimeoutDialog(Context context, DialogInterface.OnClickListener retryListener) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.timeout_error)
                .setPositiveButton(R.string.retry, retryListener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
