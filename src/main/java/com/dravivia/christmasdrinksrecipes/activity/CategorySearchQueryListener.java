/*
 * Applies the typed search to the category adapter only when the user submits it, then stores it
 * in the fragment and collapses the search action view.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

class CategorySearchQueryListener implements SearchView.OnQueryTextListener {
    final CategoryFragment fragment;
    final MenuItem menuItem;

    CategorySearchQueryListener(CategoryFragment categoryFragment, MenuItem item) {
        this.fragment = categoryFragment;
        this.menuItem = item;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to SearchView's default handling; no filtering happens
        // while text changes.
        return false;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        // Stored before filtering so a later expand can put the same text back into the field.
        this.fragment.searchQuery = query;
        this.fragment.adapter.getFilter().filter(query);
        if (!this.fragment.searchView.isIconified()) {
            this.fragment.searchView.setIconified(true);
        }
        this.menuItem.collapseActionView();
        return true;
    }
}
