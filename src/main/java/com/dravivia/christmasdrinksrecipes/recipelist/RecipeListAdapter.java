/*
 * Shows the recipes of the selected category, or the favorites, as a grid of thumbnail cards, and
 * opens a recipe's detail when a card is tapped. The source is MyApplication's recipeData. If that
 * is not loaded yet, the constructor asks MyApplication to load it, and the list stays null, so
 * the count is zero. RecipeFilter narrows the list by name and sets the action bar title. A tap
 * stores the holder in selectedHolder and may first show an interstitial, which onRecipeOpened
 * schedules from a count kept in shared preferences. loadRecipeDetail then sends a Volley JSON
 * request tagged with the recipe id, which logRecipeClosed can cancel.
 */
package com.dravivia.christmasdrinksrecipes.recipelist;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravivia.christmasdrinksrecipes.AppConfig;
import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.activity.RecipeListFragment;
import com.dravivia.christmasdrinksrecipes.model.Recipe;

import java.util.ArrayList;

public class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	/**
	 * Package-private; RecipeErrorListener uses it for runOnUiThread, the finishing check and the
	 * dialogs.
	 */
	AppCompatActivity activity;
	/**
	 * Selects the source list in getRecipes and the title in publishResults.
	 */
	boolean favoritesMode;
	private RecipeFilter filter;
	private int layoutResId;
	/**
	 * The adapter's own copy of the current, possibly filtered list; while it is null,
	 * getItemCount reports zero.
	 */
	private ArrayList<Recipe> recipes;
	/**
	 * The last tapped card; loadRecipeDetail and logRecipeClosed act on its recipe.
	 */
	RecipeListAdapter.RecipeViewHolder selectedHolder;
	/**
	 * Null until updateAppearCount decides to load an ad; each such load replaces it with a new
	 * object.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Static, so all adapters share it, but it is set from preferences or reset before each use;
	 * -1 means no value is stored yet.
	 */
	private static long appearCount = -1;
	private boolean destroyed = false;
	public RecipeListAdapter(AppCompatActivity _activity, int recipeLayoutResId, boolean favorites) {
		layoutResId = recipeLayoutResId;
		activity = _activity;
		favoritesMode = favorites;

		// When the data is not ready, recipes stays null until a later filter run calls setRecipes
		// through publishResults.
		if (MyApplication.getInstance().recipeData != null && MyApplication.getInstance().recipeData.categories != null) {
			setRecipes(getRecipes());
		} else {
			MyApplication.getInstance().loadRecipeData(_activity);
		}
	}

	@Override
	public int getItemCount() {
		return recipes == null ? 0 : recipes.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Only one view type, so every row is a RecipeViewHolder.
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
		// Height is 1.25 times RecipeListFragment.itemWidth, truncated; for example, a width of
		// 201 gives 201 by 251 pixels, plus a 10-pixel margin on each side.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(RecipeListFragment.itemWidth, (int) (RecipeListFragment.itemWidth * 1.25));
		params.setMargins(10, 10, 10, 10);
		view.setLayoutParams(params);
		return new RecipeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Any exception while binding is logged with the position and swallowed, so the card may
		// be left partly bound.
		try {

			final RecipeViewHolder viewHolder = (RecipeViewHolder) holder;

			Recipe recipe = recipes.get(position);

			// The server address, a fixed thumbs path, then the recipe's image file name; the
			// launcher icon shows until Picasso delivers the image.
			String imagePath = AppConfig.serverAddress + "data/recipes/allrecipes/thumbs/" + recipe.image;
			RequestCreator requestBuilder = Picasso.with(activity).load(imagePath);
			requestBuilder.placeholder(R.mipmap.ic_launcher);
			requestBuilder.into(viewHolder.thumbnail);

			viewHolder.titleText.setText(recipe.name);
			// The servings label, a colon and the count, with no space in between.
			viewHolder.servingsText.setText(activity.getString(R.string.servings) + ":" + recipe.servings);
			// Stored so that onClick and loadRecipeDetail know which recipe this card shows.
			viewHolder.recipe = recipe;
		} catch (Exception e) {
			Log.e("CategRecipes", "position = " + position + "\n and Error is: " + e.getMessage());
		}
	}

	@Override
	public Filter getFilter() {
		// Created once on first request and reused afterwards.
		if (filter == null) {
			filter = new RecipeFilter();
		}
		return filter;
	}

	/**
	 * Counts one recipe opening toward the interstitial threshold.
	 */
	public void onRecipeOpened() {

		updateAppearCount();
	}

	/**
	 * Copies into a new list, so changes made later to recipeData's lists do not alter what is
	 * shown; a null argument makes addAll throw NullPointerException.
	 */
	private void setRecipes(ArrayList<Recipe> _recipes) {
		recipes = new ArrayList<>();
		recipes.addAll(_recipes);
	}

	/**
	 * The load is asynchronous; showInterstitialIfReady shows the ad only after isLoaded returns
	 * true.
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial_recipedetails_id));

		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		interstitialAd.loadAd(builder.build());
	}

	/**
	 * Reads the stored count, increments it, stores it back, and loads an interstitial when the
	 * value read is 6 or more. Starting from a stored 1, openings that read 1 to 5 store 2 to 6
	 * with no ad. The next opening reads 6, stores 7 and loads an ad. If that ad is never shown,
	 * every later opening loads a fresh one.
	 */
	private void updateAppearCount() {
		boolean loadAd = false;

		SharedPreferences prefs = MyApplication.getInstance().preferences;
		appearCount = prefs.getLong("RecipeDetailAppearCountKey", -1);

		// On the first opening the count starts from 0, so the increment below stores 1.
		if (appearCount == -1) {
			prefs.edit().putLong("RecipeDetailAppearCountKey", 1).apply();
			appearCount = 0;
		} else {
			loadAd = appearCount >= 6;
		}

		appearCount++;
		prefs.edit().putLong("RecipeDetailAppearCountKey", appearCount).apply();

		if (loadAd) {
			loadInterstitialAd();
		}
	}

	/**
	 * Passed by RecipeErrorListener to both the timeout dialog and the network error dialog.
	 */
	DialogInterface.OnClickListener dialogClickListener = new ErrorDialogClickListener(this);


	/**
	 * Requires selectedHolder with a bound recipe, or it throws NullPointerException. It shows
	 * that card's progress bar and queues a GET, with RecipeResponseListener taking the id and
	 * RecipeErrorListener handling failures.
	 */
	final void loadRecipeDetail() {
		RecipeViewHolder holder = selectedHolder;
		final int recipeId = holder.recipe.id;

		holder.progressBar.setVisibility(View.VISIBLE);

		String url = AppConfig.serverAddress + "apputils/recipes/get_recipe.php?id=" + recipeId + "&site=" + AppConfig.Site.code;
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
				new RecipeResponseListener(this,recipeId), new RecipeErrorListener(this));

		// The tag is the recipe id as a string, the same tag logRecipeClosed passes to
		// cancelPendingRequests.
		MyApplication.getInstance().addToRequestQueue(jsonRequest, "" + recipeId);
	}


	/**
	 * Returns recipeData's own list, not a copy; setRecipes makes the copy.
	 */
	private ArrayList<Recipe> getRecipes() {
		if (favoritesMode) {
			return MyApplication.getInstance().recipeData.favorites;
		}
		return MyApplication.getInstance().recipeData.getSelectedCategory().recipes;
	}

	/**
	 * Returns true only when a loaded ad is being shown, and then resets the stored count to 1 so
	 * updateAppearCount's threshold starts over. Returns false when there is no ad object or it is
	 * still loading.
	 */
	private boolean showInterstitialIfReady() {
		if (interstitialAd == null) {
			return false;
		}

		boolean result = interstitialAd.isLoaded();
		if (result)
			interstitialAd.show();

		if(result) {
			SharedPreferences prefs = MyApplication.getInstance().preferences;
			appearCount = 1;
			prefs.edit().putLong("RecipeDetailAppearCountKey", appearCount).apply();
		}
		return result;
	}

	/**
	 * Cancels the pending detail request for the last tapped card, if there is one.
	 */
	public void logRecipeClosed(){
		if(selectedHolder != null && selectedHolder.recipe != null)
			MyApplication.getInstance().cancelPendingRequests("" + selectedHolder.recipe.id);
		destroyed = true;
	}

	/**
	 * As with android.widget.Filter, performFiltering runs on a worker thread and publishResults
	 * runs on the UI thread.
	 */
	private class RecipeFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence cs) {
			FilterResults filterResults = new FilterResults();
			ArrayList<Recipe> tempList = getRecipes();
			// Case-insensitive substring match on the name; for example, "nog" matches "Eggnog". A
			// null or empty query returns the whole source list.
			if(cs != null && cs.length() > 0){
				ArrayList<Recipe> filterList=new ArrayList<Recipe>();
				for(int i=0;i<tempList.size();i++){
					if( tempList.get(i).name.toUpperCase()
							.contains( cs.toString().toUpperCase()) ){

						filterList.add(tempList.get(i));
					}
				}
				filterResults.count = filterList.size();
				filterResults.values=filterList;
			}else{
				filterResults.count = tempList.size();
				filterResults.values = tempList;
			}
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence cs, FilterResults filterResults) {
			// The query that these results were filtered with; a quicker later filtering may already have run.
			String lastQuery = cs == null ? null : cs.toString();
			// Always an ArrayList, because performFiltering stores only ArrayLists in values.
			setRecipes((ArrayList<Recipe>) filterResults.values);
			notifyDataSetChanged();
			String title;
			if(favoritesMode){
				title = activity.getString(R.string.nav_item_favorites);
			}
			else {
				title = MyApplication.getInstance().recipeData.getSelectedCategory().name;
			}
			if(lastQuery != null && !lastQuery.isEmpty()) {
				// For example, query "nog" in a category named Punch gives the title
				// "Punch_filtered(nog)".
				title += "_filtered("  + lastQuery + ")";
			}

			activity.getSupportActionBar().setTitle(title);
		}
	}

	/**
	 * One recipe card; the whole item view is its click target.
	 */
	public class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public Recipe recipe;
		public TextView servingsText;
		public ImageView thumbnail;
		public TextView titleText;
		public ProgressBar progressBar;
		/**
		 * Lets InterstitialCloseListener reach the enclosing adapter through the holder.
		 */
		final RecipeListAdapter adapter = RecipeListAdapter.this;

		RecipeViewHolder(View view) {
			super(view);
			thumbnail = view.findViewById(R.id.imageview);
			servingsText = view.findViewById(R.id.servingsTextView);
			titleText = view.findViewById(R.id.title_text_view);
			progressBar = view.findViewById(R.id.progressBar);

			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Set first, because both loadRecipeDetail and the ad-close path read selectedHolder.
			RecipeListAdapter.this.selectedHolder = this;
			if(showInterstitialIfReady()){
				// While an ad is showing, the detail load waits for
				// InterstitialCloseListener.onAdClosed.
				interstitialAd.setAdListener(new InterstitialCloseListener(this));
			}
			else {
				loadRecipeDetail();
			}
		}
	}

}
