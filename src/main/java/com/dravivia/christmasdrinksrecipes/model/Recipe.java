/*
 * Holds one recipe and converts it to and from JSON objects with short keys. fromJson reads both
 * recipe asset entries and favorites saved by RecipeStore, and toJson writes the same keys, so a
 * saved favorite reads back through fromJson. Missing optional text fields become empty strings, a
 * missing servings becomes 0, and missing lists become null.
 */
package com.dravivia.christmasdrinksrecipes.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe {

    public int id;
    public String name;
    public String author;
    public String summary;
    public String instructions;
    public String description;
    public String category;
    public String prepTime;
    public String totalTime;
    public String image;
    public String other;
    public String rating;
    public int servings;

    /**
     * Each array is null when its JSON array was absent, and toJson then leaves the key out.
     */
    public String[] ingredients;
    public String[] tags;
    public String[] nutrition;

    /**
     * Parses JSON text into a recipe; text that is not a JSON object yields a blank Recipe with id
     * 0 and null fields instead of an exception.
     */
    public static Recipe fromString(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return fromJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Recipe();
    }

    public static Recipe fromJson(JSONObject jsonObject) {
        Recipe recipe = new Recipe();
        try {
            // id, n and a are required: if any is missing the outer catch ends parsing, so every
            // later field keeps its Java default (null or 0), not the empty string the optional
            // branches would give.
            recipe.id = jsonObject.getInt("id");
            recipe.name = jsonObject.getString("n");
            recipe.author = jsonObject.getString("a");

            // Each optional field has its own try, so one absent key falls back to its default
            // without stopping the rest.
            try {
                recipe.instructions = jsonObject.getString("ins");
            } catch (JSONException e) {
                recipe.instructions = "";
            }

            try {
                recipe.description = jsonObject.getString("des");
            } catch (JSONException e) {
                recipe.description = "";
            }

            try {
                recipe.prepTime = jsonObject.getString("pt");
            } catch (JSONException e) {
                recipe.prepTime = "";
            }

            try {
                recipe.category = jsonObject.getString("ct");
            } catch (JSONException e) {
                recipe.category = "";
            }

            try {
                recipe.totalTime = jsonObject.getString("tt");
            } catch (JSONException e) {
                recipe.totalTime = "";
            }

            try {
                recipe.image = jsonObject.getString("i");
            } catch (JSONException e) {
                recipe.image = "";
            }

            try {
                recipe.other = jsonObject.getString("o");
            } catch (JSONException e) {
                recipe.other = "";
            }

            try {
                recipe.rating = jsonObject.getString("r");
            } catch (JSONException e) {
                recipe.rating = "";
            }

            try {
                recipe.servings = jsonObject.getInt("s");
            } catch (JSONException e) {
                recipe.servings = 0;
            }

            try {
                recipe.summary = jsonObject.getString("st");
            } catch (JSONException e) {
                recipe.summary = "";
            }

            try {
                JSONArray ingredients = jsonObject.getJSONArray("ing");
                recipe.ingredients = new String[ingredients.length()];
                for (int i = 0; i < ingredients.length(); i++) {
                    // Elements are stored as their text form, so a number 2 in the array becomes
                    // the string "2".
                    recipe.ingredients[i] = ingredients.get(i).toString();
                }
            } catch (JSONException e) {
                recipe.ingredients = null;
            }

            try {
                JSONArray tags = jsonObject.getJSONArray("tags");
                recipe.tags = new String[tags.length()];
                for (int i = 0; i < tags.length(); i++) {
                    recipe.tags[i] = tags.get(i).toString();
                }
            } catch (JSONException e) {
                recipe.tags = null;
            }

            try {
                JSONArray nut = jsonObject.getJSONArray("nut");
                recipe.nutrition = new String[nut.length()];
                for (int i = 0; i < nut.length(); i++) {
                    recipe.nutrition[i] = nut.get(i).toString();
                }
            } catch (JSONException e) {
                recipe.nutrition = null;
            }
        } catch (Exception e) {
            // Catches anything else thrown while parsing, and the partly filled recipe is still
            // returned.
            e.printStackTrace();
        }

        return recipe;
    }

    /**
     * Writes every field under the key fromJson reads it from; the three arrays are written only
     * when non-null, so a recipe loaded without them is still without them after a round trip.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("n", name);
            jsonObject.put("a", author);

            jsonObject.put("ins", instructions);
            jsonObject.put("des", description);
            jsonObject.put("ct", category);
            jsonObject.put("pt", prepTime);
            jsonObject.put("tt", totalTime);
            jsonObject.put("i", image);
            jsonObject.put("o", other);
            jsonObject.put("r", rating);
            jsonObject.put("s", servings);
            jsonObject.put("st", summary);

            if (ingredients != null) {
                JSONArray ingsArray = new JSONArray();
                for (String s : ingredients) {
                    ingsArray.put(s);
                }
                jsonObject.put("ing", ingsArray);
            }

            if (nutrition != null) {
                JSONArray nutArray = new JSONArray();
                for (String s : nutrition) {
                    nutArray.put(s);
                }
                jsonObject.put("nut", nutArray);
            }

            if (tags != null) {
                JSONArray tagsArray = new JSONArray();
                for (String s : tags) {
                    tagsArray.put(s);
                }
                jsonObject.put("tags", tagsArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
