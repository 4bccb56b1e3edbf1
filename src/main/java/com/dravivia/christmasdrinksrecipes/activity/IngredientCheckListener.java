/*
 * Keeps the shopping list in step with one ingredient checkbox: ticking adds that ingredient for
 * the current recipe, unticking removes it, and the list is saved after either change.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;
import android.widget.CheckBox;

import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;

class IngredientCheckListener implements View.OnClickListener {
    final RecipeDetailActivity activity;

    IngredientCheckListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        // The checkbox has already toggled when the click listener runs, so isChecked() is the new
        // state.
        if (cb.isChecked()) {
            // The ingredient text is read from a keyed tag on the view; both branches expect a
            // String under the same key.
            String item = (String) v.getTag(R.id.my_ingredient_tag_id);
            MyApplication.getInstance().shoppingList.addItem(this.activity.recipe.id, item, this.activity.recipe.name, this.activity.recipe.servings);
        } else {
            String item = (String) v.getTag(R.id.my_ingredient_tag_id);
            MyApplication.getInstance().shoppingList.removeItem(this.activity.recipe.id, item);
        }
        // Saved on every click, so each single tick or untick is persisted straight away.
        MyApplication.getInstance().shoppingList.saveShoppingList();
    }
}
