/*
 * Finishes the recipe list activity; passing zero for both animation resources suppresses the exit
 * transition.
 */
package com.dravivia.christmasdrinksrecipes.activity;

class RecipeListFinishRunnable implements Runnable {

	final RecipeListActivity activity;

	RecipeListFinishRunnable(RecipeListActivity _activity) {
		activity = _activity;
	}

	@Override
	public void run() {
		activity.finish();
		activity.overridePendingTransition(0, 0);
	}
}
