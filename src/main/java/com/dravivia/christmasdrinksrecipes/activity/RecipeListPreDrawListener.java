/*
 * One-shot pre-draw hook that sets the starting transform and starts the enter animation just
 * before the first frame, then lets that frame draw.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.ViewTreeObserver;

class RecipeListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final RecipeListActivity activity;

	RecipeListPreDrawListener(RecipeListActivity _activity) {
		activity = _activity;
	}

	@Override
	public boolean onPreDraw() {
		// Removed first, so later frames do not restart the animation.
		activity.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.applyInitialTransform();
		activity.runEnterAnimation();
		return true;
	}
}
