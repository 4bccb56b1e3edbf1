/*
 * Applies a submitted search to the fragment: it stores the query, filters the adapter, then
 * collapses the search view and its menu item. Typing alone does not filter.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener  {

	final MenuItem item;
	final RecipeListFragment fragment;

	SearchQueryListener(RecipeListFragment _fragment, MenuItem _item) {
		fragment = _fragment;
		item = _item;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		fragment.searchQuery = query;
		fragment.adapter.getFilter().filter(query);

		if(!fragment.searchView.isIconified()){
			fragment.searchView.setIconified(true);
		}
		item.collapseActionView();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning false leaves text changes to the SearchView's default handling.
		return false;
	}
}
