/*
 * Closes a dialog by dismissing it when the attached view is clicked; the activity reference is
 * stored but not used here.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;
    final Dialog dialog;

    DismissClickListener(RecipeDetailActivity recipeDetailActivity, Dialog dialog) {
        this.activity = recipeDetailActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // dismiss() closes without running the dialog's cancel listener, unlike cancel().
        this.dialog.dismiss();
    }
}
