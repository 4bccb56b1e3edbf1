/*
 * Base drawer entry holding only a public, unchecked display name.
 */
package com.dravivia.christmasdrinksrecipes.suggestions;

public class DrawerItem {
    public String name;
}
