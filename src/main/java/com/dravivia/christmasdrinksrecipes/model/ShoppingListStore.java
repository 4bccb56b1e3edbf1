/*
 * Manages the shopping list as entries grouped by recipe id, each holding that recipe's items, and
 * stores it in the preferences under "ShoppingList". loadShoppingList creates the list and must
 * run before the other methods; edits change only memory until saveShoppingList writes the list
 * back. Items within a recipe are found by text alone through ShoppingItem equality.
 */
package com.dravivia.christmasdrinksrecipes.model;

import com.dravivia.christmasdrinksrecipes.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ShoppingListStore {

    public ArrayList<ShoppingRecipe> items;

    public void loadShoppingList() {
        items = new ArrayList<>();
        try {
            // With nothing stored the empty default fails to parse and the list stays empty; a
            // failure partway keeps the entries read before it.
            String itemsString = MyApplication.getInstance().preferences.getString("ShoppingList", "");
            JSONArray array = new JSONArray(itemsString);
            for (int i = 0; i < array.length(); i++) {
                ShoppingRecipe shoppingRecipe = new ShoppingRecipe(array.getJSONObject(i));
                items.add(shoppingRecipe);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void saveShoppingList() {
        // Builds the JSON array text by hand, dropping the trailing separator
        String itemsString = "[";
        for (int i = 0; i < items.size(); i++) {
            itemsString += items.get(i).toJson() + ", ";
        }

        // For two entries A and B the loop builds "[A, B, " and cutting two characters gives "[A,
        // B]"; with no entries nothing is cut and the result is "[]".
        if (items.size() >= 1) {
            itemsString = itemsString.substring(0, itemsString.length() - 2);
        }
        itemsString += "]";

        MyApplication.getInstance().preferences.edit().putString("ShoppingList", itemsString).apply();
    }

    public boolean containsItem(int recipeId, String item) {
        for (int i = 0; i < items.size(); i++) {
            ShoppingRecipe recipe = items.get(i);
            if (recipe.id == recipeId && recipe.items.contains(new ShoppingItem(item))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a recipe entry when the id is new; otherwise it adds the item only if that text is
     * not already there, and recipeName and recipeServings go unused.
     */
    public void addItem(int recipeId, String item, String recipeName, int recipeServings) {
        ShoppingRecipe recipe = findRecipe(recipeId);
        if (recipe == null) {
            recipe = new ShoppingRecipe(recipeId, item, recipeName, recipeServings);
            items.add(recipe);
        } else {
            if (!recipe.items.contains(new ShoppingItem(item))) {
                recipe.items.add(new ShoppingItem(item));
            }
        }
    }

    public void removeItem(int recipeId, String item) {
        ShoppingRecipe recipe = findRecipe(recipeId);
        if (recipe != null) {
            // Removing the last item also drops the recipe entry, so no empty recipe stays in the
            // list.
            recipe.items.remove(new ShoppingItem(item));
            if (recipe.items.size() == 0) {
                items.remove(recipe);
            }
        }
    }

    public void removeRecipe(int recipeId) {
        ShoppingRecipe recipe = findRecipe(recipeId);
        if (recipe != null) {
            items.remove(recipe);
        }
    }

    private ShoppingRecipe findRecipe(int id) {
        ShoppingRecipe recipe = null;
        for (ShoppingRecipe entry : items) {
            if (entry.id == id) {
                recipe = entry;
                break;
            }
        }
        return recipe;
    }

    public void togglePurchased(int recipeId, String item) {
        ShoppingRecipe recipe = findRecipe(recipeId);

        if (recipe != null) {
            ArrayList<ShoppingItem> recipeItems = recipe.items;
            // The probe item matches by text, so index points at the stored item whose flag is
            // flipped; an unknown text or recipe changes nothing.
            int index = recipeItems.indexOf(new ShoppingItem(item));
            ShoppingItem shoppingItem = index >= 0 ? recipeItems.get(index) : null;
            if (shoppingItem != null) {
                shoppingItem.purchased = !shoppingItem.purchased;
            }
        }
    }
}
