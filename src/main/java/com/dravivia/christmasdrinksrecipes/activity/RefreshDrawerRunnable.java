/*
 * Refreshes the drawer's suggested-apps section by reloading the list from the loader and telling
 * the adapter, if one exists, to redraw.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import com.dravivia.christmasdrinksrecipes.suggestions.SuggestedAppsLoader;

class RefreshDrawerRunnable implements Runnable {
    final FragmentDrawer drawer;

    RefreshDrawerRunnable(FragmentDrawer fragmentDrawer) {
        this.drawer = fragmentDrawer;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Clearing first means the list is replaced, not appended to, so repeated refreshes do not
        // duplicate entries.
        this.drawer.suggestedAppItems.clear();
        this.drawer.suggestedAppItems.addAll(SuggestedAppsLoader.getInstance().loadSuggestedApps());
        // The adapter may not be created yet; the list is still updated and is picked up when it
        // is.
        if (this.drawer.suggestedAppsAdapter != null) {
            this.drawer.suggestedAppsAdapter.notifyDataSetChanged();
        }
    }
}
