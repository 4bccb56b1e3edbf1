/*
 * Connects the drawer to the toolbar's navigation button, fades the toolbar as the drawer slides,
 * and rebuilds the options menu whenever the drawer finishes opening or closing.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class DrawerToggle extends ActionBarDrawerToggle {
    final FragmentDrawer drawer;
    final Toolbar toolbar;

    DrawerToggle(FragmentDrawer fragmentDrawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawer = fragmentDrawer;
        this.toolbar = toolbar;
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // slideOffset runs from 0 (closed) to 1 (open), so alpha goes from 1.0 to 0.5; halfway
        // open, 1 - 0.5/2 gives 0.75.
        this.toolbar.setAlpha(1.0f - (slideOffset / 2.0f));
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Invalidating makes the activity rebuild its options menu so menu items can reflect the
        // drawer being open.
        this.drawer.getActivity().invalidateOptionsMenu();
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Same rebuild as on opening, so the menu is restored once the drawer is closed.
        this.drawer.getActivity().invalidateOptionsMenu();
    }
}
