package com.dravivia.christmasdrinksrecipes.util;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click without saving anything, so the rating prompt can appear again.
 */
final class DismissClickListener implements View.OnClickListener
{
    final Dialog dialog;

    DismissClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
