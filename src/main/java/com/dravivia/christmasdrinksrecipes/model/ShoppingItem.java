/*
 * A shopping-list line with a purchased flag, whose equality and hash depend only on its text.
 */
package com.dravivia.christmasdrinksrecipes.model;

public class ShoppingItem {

    public String text;
    public boolean purchased;

    public ShoppingItem(String text) {
        this(text, false);
    }

    public ShoppingItem(String text, boolean purchased) {
        this.text = text;
        this.purchased = purchased;
    }

    /**
     * Ignoring purchased lets list lookups with a fresh ShoppingItem(text) find the stored item
     * whatever its flag; text must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShoppingItem) {
            ShoppingItem other = (ShoppingItem) obj;
            return this.text.equals(other.text);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
