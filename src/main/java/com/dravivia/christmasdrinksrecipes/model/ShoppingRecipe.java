/*
 * One recipe's entry on the shopping list: its id, name, servings and the items picked from it. It
 * is built either from a single first item or from the JSON object that toJson writes, using the
 * keys recipe_id, recipe_name, recipe_servings and items, with txt and purchased for each item.
 */
package com.dravivia.christmasdrinksrecipes.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingRecipe {

    public int id;
    public String name;
    public int servings;
    public ArrayList<ShoppingItem> items;

    public ShoppingRecipe(int id, String item, String name, int servings) {
        this.id = id;
        this.name = name;
        this.servings = servings;
        items = new ArrayList<>(1);
        items.add(new ShoppingItem(item));
    }

    /**
     * recipe_id, recipe_name and items are required; if one is missing or an item lacks txt, the
     * catch stops parsing and items may be null or hold only the items read so far, while
     * recipe_servings and purchased default to 0 and false.
     */
    public ShoppingRecipe(JSONObject jsonObject) {
        try {
            id = jsonObject.getInt("recipe_id");
            name = jsonObject.getString("recipe_name");
            try {
                servings = jsonObject.getInt("recipe_servings");
            } catch (JSONException e) {
                servings = 0;
            }

            JSONArray list = jsonObject.getJSONArray("items");
            items = new ArrayList<>(list.length());
            for (int i = 0; i < list.length(); i++) {
                // Each element is turned to text and parsed again, which gives a JSONObject
                // whether the element was stored as an object or as its JSON string.
                JSONObject base = new JSONObject(list.get(i).toString());
                String text = base.getString("txt");
                boolean purchased;

                try {
                    purchased = base.getBoolean("purchased");
                } catch (JSONException e) {
                    purchased = false;
                }
                ShoppingItem shoppingItem = new ShoppingItem(text, purchased);
                items.add(shoppingItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns JSON text rather than an object, and ShoppingListStore joins these texts into its
     * saved array.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("recipe_id", id);
            jsonObject.put("recipe_name", name);
            jsonObject.put("recipe_servings", servings);

            JSONArray itemsBase = new JSONArray();

            for (ShoppingItem item : items) {
                JSONObject itemBase = new JSONObject();
                itemBase.put("txt", item.text);
                itemBase.put("purchased", item.purchased);
                itemsBase.put(itemBase);
            }

            jsonObject.put("items", itemsBase);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
