/*
 * Keeps the process-wide objects that screens reach through getInstance: the default preferences,
 * the shopping list loaded at start, the recipe store built on demand, and a Volley queue created
 * on first use. Each request gets a tag, so a later cancelPendingRequests with that same tag drops
 * it.
 */
package com.dravivia.christmasdrinksrecipes;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dravivia.christmasdrinksrecipes.model.RecipeStore;
import com.dravivia.christmasdrinksrecipes.model.ShoppingListStore;

/**
 * Holds the app-wide state: preferences, recipe data, shopping list and the Volley request queue.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public SharedPreferences preferences;
    public RecipeStore recipeData;
    public ShoppingListStore shoppingList;
    private RequestQueue requestQueue;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate so getInstance returns this object to code that runs after start;
        // before that the static field is still null.
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        shoppingList = new ShoppingListStore();
        shoppingList.loadShoppingList();
    }

    /**
     * Reads the categories from the assets and the favorites from preferences.
     */
    public void loadRecipeData(Context context) {
        // The store is assigned only after both loads return, so recipeData is never a half-filled
        // store; each call replaces the previous store.
        RecipeStore store = new RecipeStore();
        store.loadCategories();
        store.loadFavorites();
        recipeData = store;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        // The queue is built by the first request, so a cancelPendingRequests before any request
        // has nothing to cancel and does nothing.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
