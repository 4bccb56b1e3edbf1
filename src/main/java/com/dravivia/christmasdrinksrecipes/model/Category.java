/*
 * Describes one recipe category read from the category summary, and loads that category's recipes
 * from its own asset file when asked. fromJson fills the header fields first, and loadRecipes
 * later reads categories/<fileName>.json into recipes, so fileName must be set before loadRecipes
 * runs.
 */
package com.dravivia.christmasdrinksrecipes.model;

import com.dravivia.christmasdrinksrecipes.util.AssetReader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category {

    public String name;
    public int count;
    public int crc;
    public String image;
    public String fileName;
    
    /**
     * Stays null until loadRecipes parses the category file, and RecipeStore reads null as not yet
     * loaded.
     */
    public ArrayList<Recipe> recipes;

    public static Category fromJson(JSONObject jsonObject) {
        Category category = new Category();

        try {
            category.name = jsonObject.getString("cn");
            category.count = jsonObject.getInt("cnu");
            category.crc = jsonObject.getInt("crc");
            category.image = jsonObject.getString("ci");
            category.fileName = jsonObject.getString("filename");

        } catch (Exception e) {
            // Fields are read in order, so a missing key leaves that field and every later one at
            // its Java default while earlier ones stay set.
            e.printStackTrace();
        }
        return category;
    }

    public void loadRecipes() {
        String data = AssetReader.readAssetText("categories/" + fileName + ".json");
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray array = jsonObject.getJSONArray("recipes");
            // Created only after the file parses and has a recipes array, so on failure recipes
            // stays null and the next selection of this category loads again.
            recipes = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject recipeObject = array.getJSONObject(i);
                    Recipe recipe = Recipe.fromJson(recipeObject);
                    recipes.add(recipe);
                } catch (Exception e) {
                    // A bad entry is skipped and the remaining entries are still read.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
