/*
 * Forwards any click, whichever view received it, to RecipeDetailActivity.showMorePhotos.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

class MorePhotosClickListener implements View.OnClickListener {

	final RecipeDetailActivity activity;

	MorePhotosClickListener(RecipeDetailActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMorePhotos();
	}
}
