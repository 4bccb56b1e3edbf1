/*
 * Click handler that cancels the dialog it was given whenever the view it is attached to is
 * clicked.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

	final Dialog dialog;
	final RecipeDetailActivity activity;

	DialogDismissClickListener(RecipeDetailActivity _activity, Dialog _dialog) {
		activity = _activity;
		dialog = _dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
