package com.dravivia.christmasdrinksrecipes.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner view only once an ad is available and hides it again when the callback in onAdClosed()
 * fires.
 */
class RecipeListAdListener extends AdListener {

	final RecipeListActivity activity;

	RecipeListAdListener(RecipeListActivity _activity) {
		super();
		activity = _activity;
	}

	@Override
	public void onAdClosed() {
		activity.adView.setVisibility(View.GONE);
		super.onAdClosed();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
