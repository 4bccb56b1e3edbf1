/*
 * Gives every grid position a span of one, so each recipe fills exactly one cell of the
 * GridLayoutManager.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import androidx.recyclerview.widget.GridLayoutManager;

class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final RecipeListFragment fragment;

	SingleSpanSizeLookup(RecipeListFragment _fragment) {
		super();
		fragment = _fragment;
	}

	@Override
	public int getSpanSize(int position) {
		return 1;
	}
}
