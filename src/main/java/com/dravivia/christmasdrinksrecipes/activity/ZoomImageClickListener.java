/*
 * Opens the zoomed view of a recipe image whose URL is stored as the clicked view's tag.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

class ZoomImageClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;

    ZoomImageClickListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The tag must hold a String URL; any other tag type fails this cast.
        String imageUrl = (String) v.getTag();
        this.activity.showZoomImage(imageUrl);
    }
}
