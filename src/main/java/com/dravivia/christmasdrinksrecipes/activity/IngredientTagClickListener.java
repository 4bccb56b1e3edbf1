/*
 * Shows a zoomed image in RecipeDetailActivity for the clicked view's tag; a tag that is not a
 * String throws ClassCastException.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

class IngredientTagClickListener implements View.OnClickListener {

	final RecipeDetailActivity activity;

	IngredientTagClickListener(RecipeDetailActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.showZoomImage((String) v.getTag());
	}
}
