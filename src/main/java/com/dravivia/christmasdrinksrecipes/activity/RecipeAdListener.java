package com.dravivia.christmasdrinksrecipes.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner only while an ad is loaded and hides it on the other callback.
 */
class RecipeAdListener extends AdListener {
    final RecipeDetailActivity activity;

    RecipeAdListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // 8 is View.GONE, so the banner takes no space.
        this.activity.adView.setVisibility(8);
        super.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        // 0 is View.VISIBLE.
        this.activity.adView.setVisibility(0);
    }
}
