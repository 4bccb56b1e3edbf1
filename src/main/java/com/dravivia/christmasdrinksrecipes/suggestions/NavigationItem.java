package com.dravivia.christmasdrinksrecipes.suggestions;

/**
 * Drawer entry with a rank. The rank is stored as given, and no range is enforced here.
 */
public class NavigationItem extends DrawerItem {
    public int rank;

    /**
     * Name may be null, since nothing checks it.
     */
    public NavigationItem(String name, int rank) {
        this.name = name;
        this.rank = rank;
    }
}
