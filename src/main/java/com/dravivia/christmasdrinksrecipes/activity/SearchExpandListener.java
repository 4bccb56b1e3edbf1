/*
 * When the search item expands, schedules the last submitted query to be put back into the
 * SearchView; collapsing is always allowed.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.MenuItem;

class SearchExpandListener implements MenuItem.OnActionExpandListener {
    final CategoryFragment fragment;

    SearchExpandListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Returning true lets the collapse go ahead.
        return true;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Posted rather than set directly, so setQuery runs after the expansion has finished and
        // its text is not overwritten.
        this.fragment.searchView.post(new RestoreQueryRunnable(this));
        return true;
    }
}
