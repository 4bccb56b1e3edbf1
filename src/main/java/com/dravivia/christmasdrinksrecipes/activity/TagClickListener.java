/*
 * Shows the zoomed image named by the clicked view's tag; the tag must be a String.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

class TagClickListener implements View.OnClickListener {

	final RecipeDetailActivity activity;

	TagClickListener(RecipeDetailActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.showZoomImage((String) v.getTag());
	}
}
