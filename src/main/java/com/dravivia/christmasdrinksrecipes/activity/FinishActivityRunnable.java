/*
 * Runnable that finishes the recipe detail activity with no exit transition animation.
 */
package com.dravivia.christmasdrinksrecipes.activity;

class FinishActivityRunnable implements Runnable {
    final RecipeDetailActivity activity;

    FinishActivityRunnable(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.finish();
        // Called right after finish(); passing 0 for both animations suppresses the transition.
        this.activity.overridePendingTransition(0, 0);
    }
}
