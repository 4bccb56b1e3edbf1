/*
 * One-shot pre-draw hook on the recipe image that sets the starting state and then starts the
 * entry animation just before the first frame is drawn.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.ViewTreeObserver;

class IngredientsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final RecipeDetailActivity activity;

    IngredientsPreDrawListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Removed first so the hook runs only once; otherwise every later frame would restart the
        // animation.
        this.activity.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.applyStartState();
        this.activity.animateIn();
        // Returning true lets the current frame draw rather than skipping it.
        return true;
    }
}
