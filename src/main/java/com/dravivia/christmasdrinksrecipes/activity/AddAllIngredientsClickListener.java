/*
 * Adds every ingredient of the open recipe to the app-wide shopping list, ticks all the ingredient
 * checkboxes on screen, and saves the list once at the end. It reads the recipe and checkbox list
 * straight from RecipeDetailActivity's fields.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;
import android.widget.CheckBox;

import com.dravivia.christmasdrinksrecipes.MyApplication;

class AddAllIngredientsClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;

    AddAllIngredientsClickListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        for (String ingredient : this.activity.recipe.ingredients) {
            // Each entry stores the recipe id, name and servings along with the ingredient text.
            MyApplication.getInstance().shoppingList.addItem(this.activity.recipe.id, ingredient, this.activity.recipe.name, this.activity.recipe.servings);
            // This inner loop sits inside the ingredient loop, so it only runs if the recipe has
            // at least one ingredient; with an empty list no box gets ticked, but the list is
            // still saved.
            for (CheckBox checkBox : this.activity.ingredientCheckBoxes) {
                checkBox.setChecked(true);
            }
        }
        // The save happens once, after all the additions, rather than once per ingredient.
        MyApplication.getInstance().shoppingList.saveShoppingList();
    }
}
