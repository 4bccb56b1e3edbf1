/*
 * Waits for the interstitial ad to close, then has the adapter load the detail for its
 * selectedHolder's recipe, so the request starts only after the ad.
 */
package com.dravivia.christmasdrinksrecipes.recipelist;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {

	final RecipeListAdapter.RecipeViewHolder holder;

	InterstitialCloseListener(RecipeListAdapter.RecipeViewHolder _holder) {
		super();
		holder = _holder;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		holder.adapter.loadRecipeDetail();
	}
}
