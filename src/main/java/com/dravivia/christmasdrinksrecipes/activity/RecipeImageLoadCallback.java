package com.dravivia.christmasdrinksrecipes.activity;

import android.widget.ImageView;

/**
 * After the first image load succeeds, the same URL is requested again into the same view.
 */
class RecipeImageLoadCallback implements c.c.a.l {
    final RecipeDetailActivity activity;
    final String imageUrl;
    final ImageView imageView;

    RecipeImageLoadCallback(RecipeDetailActivity recipeDetailActivity, String imageUrl, ImageView imageView) {
        this.activity = recipeDetailActivity;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override // c.c.a.l
    public void onSuccess() {
        c.c.a.J mRequestCreator = c.c.a.C.a(this.activity).a(this.imageUrl);
        // The image currently shown is passed in, so the view keeps that picture while the new
        // request loads.
        mRequestCreator.a(this.imageView.getDrawable());
        mRequestCreator.a(this.imageView);
    }

    @Override // c.c.a.l
    public void a() {
    }
}
