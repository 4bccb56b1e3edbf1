/*
 * Handles taps on the drawer's suggested-apps section: reports the tapped app to the drawer's
 * listener as a SuggestedApp item and closes the drawer. Long presses do nothing.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

class SuggestedDrawerItemListener implements FragmentDrawer.ItemClickCallback {
    final FragmentDrawer drawer;

    SuggestedDrawerItemListener(FragmentDrawer fragmentDrawer) {
        this.drawer = fragmentDrawer;
    }

    @Override // com.dravivia.christmasdrinksrecipes.activity.FragmentDrawer.ItemClickCallback
    public void onItemClick(View view, int position) {
        // position indexes suggestedAppItems, which RefreshDrawerRunnable replaces, so it must
        // reflect the list the adapter is showing.
        this.drawer.listener.onDrawerItemSelected(FragmentDrawer.DrawerItemType.SuggestedApp, this.drawer.suggestedAppItems.get(position));
        // The drawer closes after the selection has been passed on.
        this.drawer.drawerLayout.closeDrawer(this.drawer.anchorView);
    }

    @Override // com.dravivia.christmasdrinksrecipes.activity.FragmentDrawer.ItemClickCallback
    public void onItemLongClick(View view, int position) {
    }
}
