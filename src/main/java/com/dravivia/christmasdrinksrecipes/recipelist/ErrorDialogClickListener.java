package com.dravivia.christmasdrinksrecipes.recipelist;

import android.content.DialogInterface;

/**
 * The error dialogs' Retry button: asks the server again for the selected recipe.
 */
class ErrorDialogClickListener implements DialogInterface.OnClickListener {

	final RecipeListAdapter owner;

	ErrorDialogClickListener(RecipeListAdapter _owner) {
		owner = _owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The button index is ignored, so any button wired to this listener retries.
		owner.loadRecipeDetail();
	}
}
