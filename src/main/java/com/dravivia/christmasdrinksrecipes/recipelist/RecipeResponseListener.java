package com.dravivia.christmasdrinksrecipes.recipelist;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;

import com.dravivia.christmasdrinksrecipes.activity.RecipeDetailActivity;
import com.dravivia.christmasdrinksrecipes.util.AssetReader;

import org.json.JSONObject;

/**
 * Answer callback for the recipe-detail request: opens the detail screen from the tapped cell.
 */
class RecipeResponseListener implements Response.Listener<JSONObject> {

	final RecipeListAdapter owner;
	final int recipeId;

	RecipeResponseListener(RecipeListAdapter _owner, int _recipeId) {
		owner = _owner;
		recipeId = _recipeId;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The holder is read when the answer arrives, not when the request was made.
		RecipeListAdapter.RecipeViewHolder holder = owner.selectedHolder;
		// The spinner is hidden before leaving, so the cell is idle again when the user comes
		// back.
		holder.progressBar.setVisibility(View.GONE);
		owner.onRecipeOpened();

		Intent intent = new Intent(owner.activity, RecipeDetailActivity.class);
		// The recipe is passed as the JSON text of the answer.
		intent.putExtra(RecipeDetailActivity.EXTRA_RECIPE, response.toString());
		// The bounds are taken while the list screen is still in front and laid out, before the
		// detail screen starts.
		intent.putExtra(RecipeDetailActivity.EXTRA_START_BOUNDS, AssetReader.getViewBounds(holder.thumbnail));
		owner.activity.startActivity(intent);
		// The detail screen plays its own enter animation from the thumbnail.
		owner.activity.overridePendingTransition(0, 0);
	}
}
