/*
 * Forwards any click, whichever view received it, to RecipeDetailActivity.showNutrition.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

class NutritionClickListener implements View.OnClickListener {

	final RecipeDetailActivity activity;

	NutritionClickListener(RecipeDetailActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.showNutrition();
	}
}
