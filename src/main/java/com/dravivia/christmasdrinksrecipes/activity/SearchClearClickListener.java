/*
 * Handles the search close button: empties the text field and the stored query, resets the adapter
 * filter to show everything, and collapses the search action view.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.dravivia.christmasdrinksrecipes.R;

class SearchClearClickListener implements View.OnClickListener {
    final CategoryFragment fragment;
    final MenuItem menuItem;

    SearchClearClickListener(CategoryFragment categoryFragment, MenuItem item) {
        this.fragment = categoryFragment;
        this.menuItem = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ((EditText) this.fragment.searchView.findViewById(R.id.search_src_text)).setText("");
        // Resetting the stored query stops the expand listener from putting the old text back next
        // time.
        this.fragment.searchQuery = "";
        this.fragment.searchView.setQuery(this.fragment.searchQuery, false);
        // Filtering with the empty string undoes any earlier filtering.
        this.fragment.adapter.getFilter().filter(this.fragment.searchQuery);
        this.fragment.searchView.onActionViewCollapsed();
        // Both the SearchView and its menu item are collapsed, so the search icon returns to its
        // closed state.
        this.menuItem.collapseActionView();
    }
}
