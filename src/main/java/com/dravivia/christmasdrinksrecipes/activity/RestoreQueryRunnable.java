/*
 * Puts the fragment's last submitted query back into the SearchView text field.
 */
package com.dravivia.christmasdrinksrecipes.activity;

class RestoreQueryRunnable implements Runnable {
    final SearchExpandListener listener;

    RestoreQueryRunnable(SearchExpandListener searchExpandListener) {
        this.listener = searchExpandListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // submit is false, so the text is shown again without re-running the filter or the submit
        // listener.
        this.listener.fragment.searchView.setQuery(this.listener.fragment.searchQuery, false);
    }
}
