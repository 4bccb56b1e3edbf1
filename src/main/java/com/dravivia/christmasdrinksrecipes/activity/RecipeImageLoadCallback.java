/*
 * After a first image load succeeds, loads the same URL into the same ImageView again, using the
 * image already shown as the placeholder so nothing flickers while the new request runs.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class RecipeImageLoadCallback implements Callback {
    final RecipeDetailActivity activity;
    final String imageUrl;
    final ImageView imageView;

    RecipeImageLoadCallback(RecipeDetailActivity recipeDetailActivity, String imageUrl, ImageView imageView) {
        this.activity = recipeDetailActivity;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
        // Runs only after a successful first load, so the URL is known to resolve.
        RequestCreator requestCreator = Picasso.with(this.activity).load(this.imageUrl);
        // Using the current drawable as the placeholder keeps the first image on screen until the
        // second request completes.
        requestCreator.placeholder(this.imageView.getDrawable());
        requestCreator.into(this.imageView);
    }

    @Override // com.squareup.picasso.Callback
    public void onError() {
    }
}
