/*
 * Closes a dialog by cancelling it when the attached view is clicked; the activity reference is
 * stored but not used here.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;
    final Dialog dialog;

    CancelClickListener(RecipeDetailActivity recipeDetailActivity, Dialog dialog) {
        this.activity = recipeDetailActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // cancel() runs the dialog's cancel listener, if it has one, before dismissing it.
        this.dialog.cancel();
    }
}
