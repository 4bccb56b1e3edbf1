/*
 * The adapter starts on the store's full category list and swaps in a new list each time
 * CategoryFilter publishes. Each cell is a square of CategoryFragment.itemWidth showing the
 * category image from the app's assets. A tap marks the category as selected in the shared recipe
 * store, then starts RecipeListActivity with the cell's bounds and no system transition, so the
 * list screen can grow out of that cell.
 */
package com.dravivia.christmasdrinksrecipes.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.activity.CategoryFragment;
import com.dravivia.christmasdrinksrecipes.activity.RecipeListActivity;
import com.dravivia.christmasdrinksrecipes.model.Category;
import com.dravivia.christmasdrinksrecipes.util.AssetReader;

import java.util.ArrayList;

/**
 * Grid adapter over the recipe categories, filtered by name; a tap opens the category's recipes.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements Filterable {

	AppCompatActivity activity;
	private int layoutResId;
	/**
	 * Refers to the store's list until the first filter result replaces it; the adapter only reads
	 * either list.
	 */
	private ArrayList<Category> categories;
	private Filter filter;

	public CategoryAdapter(AppCompatActivity _activity, int categoryLayoutResId) {
		activity = _activity;
		layoutResId = categoryLayoutResId;
		categories = MyApplication.getInstance().recipeData.categories;
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
		// Width and height are both itemWidth, so cells are square; the 10-pixel margins lie
		// outside that size.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CategoryFragment.itemWidth, CategoryFragment.itemWidth);
		params.setMargins(10, 10, 10, 10);
		view.setLayoutParams(params);
		return new CategoryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, int position) {
		Category category = categories.get(position);
		// The holder keeps the bound category, so a click opens the one shown now even after the
		// view is recycled.
		holder.category = category;
		holder.titleText.setText(category.name);
		Picasso.with(activity).load("file:///android_asset/categories/images/" + category.image).into(holder.image);
	}

	@Override
	public Filter getFilter() {
		// One filter, built on the first call and reused after.
		if (filter == null) {
			filter = new CategoryFilter();
		}
		return filter;
	}

	/**
	 * Case-insensitive match on the category name; an empty query shows every category.
	 */
	private class CategoryFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence cs) {
			// Scans the store's full list, not the current filtered one, so a shorter query brings
			// categories back.
			ArrayList<Category> result = new ArrayList<>();
			for (Category category : MyApplication.getInstance().recipeData.categories) {
				// Both sides are upper-cased, so the query "egg" matches a category named
				// "Eggnog".
				if (category.name.toUpperCase().contains(cs.toString().toUpperCase())) {
					result.add(category);
				}
			}
			FilterResults filterResults = new FilterResults();
			filterResults.count = result.size();
			filterResults.values = result;
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence cs, FilterResults filterResults) {
			// Replaces the whole list and redraws the grid.
			categories = (ArrayList<Category>) filterResults.values;
			notifyDataSetChanged();
		}
	}

	public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		Category category;
		ImageView image;
		TextView titleText;

		CategoryViewHolder(View view) {
			super(view);
			image = view.findViewById(R.id.imageview);
			titleText = view.findViewById(R.id.title_text_view);
			view.setOnClickListener(this);
		}

		/**
		 * Selecting the category loads its recipes; the list screen grows out of this cell.
		 */
		@Override
		public void onClick(View v) {
			MyApplication.getInstance().recipeData.setSelectedCategory(category);
			Intent intent = new Intent(activity, RecipeListActivity.class);
			intent.putExtra(RecipeListActivity.EXTRA_START_BOUNDS, AssetReader.getViewBounds(v));
			activity.startActivity(intent);
			// Zero for both animations turns off the system transition, leaving only the list
			// screen's own grow animation.
			activity.overridePendingTransition(0, 0);
		}
	}
}
