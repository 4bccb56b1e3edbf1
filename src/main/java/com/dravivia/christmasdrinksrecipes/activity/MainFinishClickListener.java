/*
 * Dialog button handler that finishes the main activity, used as the confirming choice of the quit
 * dialog.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.content.DialogInterface;

class MainFinishClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainFinishClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        // The dialog and id arguments are not used; any click ends the activity.
        this.activity.finish();
    }
}
