/*
 * Handles taps on the drawer's main section: reports the tapped entry to the drawer's listener as
 * a Main item and closes the drawer. Long presses are ignored.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

class MainDrawerItemListener implements FragmentDrawer.ItemClickCallback {
    final FragmentDrawer drawer;

    MainDrawerItemListener(FragmentDrawer fragmentDrawer) {
        this.drawer = fragmentDrawer;
    }

    @Override // com.dravivia.christmasdrinksrecipes.activity.FragmentDrawer.ItemClickCallback
    public void onItemClick(View view, int position) {
        // position is used directly as an index into mainItems, so it must match that list's
        // order.
        this.drawer.listener.onDrawerItemSelected(FragmentDrawer.DrawerItemType.Main, this.drawer.mainItems.get(position));
        // The drawer is closed only after the selection has been reported.
        this.drawer.drawerLayout.closeDrawer(this.drawer.anchorView);
    }

    @Override // com.dravivia.christmasdrinksrecipes.activity.FragmentDrawer.ItemClickCallback
    public void onItemLongClick(View view, int position) {
    }
}
