/*
 * Keeps the recipe screen's ad view hidden unless an ad has loaded, and hides it again when the ad
 * is closed.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class RecipeAdListener extends AdListener {
    final RecipeDetailActivity activity;

    RecipeAdListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // Hidden before the superclass call, so the view is gone by the time any base handling
        // runs.
        this.activity.adView.setVisibility(View.GONE);
        super.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad view becomes visible only once an ad has actually loaded.
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
