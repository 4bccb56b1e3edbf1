package com.dravivia.christmasdrinksrecipes.activity;

import androidx.appcompat.widget.SearchView;

/**
 * Puts the last submitted query back into the search field without submitting it again.
 */
class RestoreQueryRunnable implements Runnable {
    final SearchExpandListener listener;

    RestoreQueryRunnable(SearchExpandListener searchExpandListener) {
        this.listener = searchExpandListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        SearchView searchView = this.listener.fragment.searchView;
        CategoryFragment categoryFragment = this.listener.fragment;
        // Passing false as the second argument only sets the text, so the listener does not filter
        // again.
        searchView.setQuery(categoryFragment.searchQuery, false);
    }
}
