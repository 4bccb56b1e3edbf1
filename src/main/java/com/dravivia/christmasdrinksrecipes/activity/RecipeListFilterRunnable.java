/*
 * Re-applies the fragment's current searchQuery to its adapter's filter, and does nothing while
 * that adapter is still null.
 */
package com.dravivia.christmasdrinksrecipes.activity;

class RecipeListFilterRunnable implements Runnable {

	final RecipeListFragment fragment;

	RecipeListFilterRunnable(RecipeListFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void run() {
		if(fragment.adapter != null)
			fragment.adapter.getFilter().filter(fragment.searchQuery);
	}
}
