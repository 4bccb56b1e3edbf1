/*
 * Dialog button handler that just cancels the dialog, leaving the main activity running.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.content.DialogInterface;

class MainCancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainCancelClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        // Only the dialog closes; the activity is not finished.
        dialog.cancel();
    }
}
