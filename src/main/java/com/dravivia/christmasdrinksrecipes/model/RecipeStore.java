/*
 * Keeps the app's category list and the user's favorite recipes, and tracks which category is
 * selected. loadCategories and loadFavorites create the lists and must run before any other method
 * touches them. Favorites are matched by recipe id; add and remove change only the in-memory list,
 * and saveFavorites writes it to the preferences under "Favorites".
 */
package com.dravivia.christmasdrinksrecipes.model;

import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.util.AssetReader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeStore {

    public ArrayList<Recipe> favorites;
    public ArrayList<Category> categories;
    private Category selectedCategory = null;


    public void loadCategories() {
        categories = new ArrayList<>();
        try {
            String data = AssetReader.readAssetText("categories/summary.json");
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                Category category = Category.fromJson(jsonObject);
                categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * The argument must be non-null, since its recipes field is read straight away.
     */
    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
        // Recipes of a category are loaded lazily on first selection
        if (this.selectedCategory.recipes == null) {
            this.selectedCategory.loadRecipes();
        }
    }

    public void loadFavorites() {
        favorites = new ArrayList<>();
        try {
            // With nothing stored the default text is not a JSON array, so parsing fails and
            // favorites stays empty.
            String favsString = MyApplication.getInstance().preferences.getString("Favorites", " ");
            JSONArray array = new JSONArray(favsString);
            for (int i = 0; i < array.length(); i++) {
                try {
                    Recipe recipe = Recipe.fromJson(array.getJSONObject(i));
                    favorites.add(recipe);
                } catch (JSONException e) {
                    // An entry that is not a JSON object is skipped without dropping the others.
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void saveFavorites() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < favorites.size(); i++) {
            JSONObject jsonObject = favorites.get(i).toJson();
            array.put(jsonObject);
        }
        MyApplication.getInstance().preferences.edit().putString("Favorites", array.toString()).apply();
    }

    /**
     * Ignores a recipe whose id is already present, so the list holds at most one entry per id.
     */
    public void addFavorite(Recipe recipe) {
        if (!isFavorite(recipe)) {
            favorites.add(recipe);
        }
    }

    public boolean isFavorite(Recipe recipe) {
        boolean isFav = false;
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).id == recipe.id) {
                isFav = true;
                break;
            }
        }
        return isFav;
    }

    /**
     * Stops at the first match, which is enough because addFavorite keeps ids unique.
     */
    public void removeFavorite(Recipe recipe) {
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).id == recipe.id) {
                favorites.remove(i);
                break;
            }
        }
    }
}
