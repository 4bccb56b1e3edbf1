package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

/**
 * Adds the recipe to the favorites or removes it, and saves them.
 */
class FavoriteClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;

    FavoriteClickListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Each click saves the favorites and refreshes the button label.
        this.activity.toggleFavorite();
    }
}
