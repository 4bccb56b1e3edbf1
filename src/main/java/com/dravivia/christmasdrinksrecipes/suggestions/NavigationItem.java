package com.dravivia.christmasdrinksrecipes.suggestions;

/**
 * Drawer entry with an icon. The icon's drawable resource id is stored as given and not checked here.
 */
public class NavigationItem extends DrawerItem {
    public int iconResId;

    /**
     * Name may be null, since nothing checks it.
     */
    public NavigationItem(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }
}
