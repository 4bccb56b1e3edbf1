/*
 * Runnable that syncs the drawer toggle's indicator with the drawer's current open or closed
 * state.
 */
package com.dravivia.christmasdrinksrecipes.activity;

class DrawerUpdateRunnable implements Runnable {
    final FragmentDrawer drawer;

    DrawerUpdateRunnable(FragmentDrawer fragmentDrawer) {
        this.drawer = fragmentDrawer;
    }

    @Override // java.lang.Runnable
    public void run() {
        // drawerToggle must already be set on the drawer when this runs.
        this.drawer.drawerToggle.syncState();
    }
}
