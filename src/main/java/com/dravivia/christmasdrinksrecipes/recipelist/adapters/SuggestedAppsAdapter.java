/*
 * Shows SuggestedApp entries as rows inflated from nav_drawer_item_suggested_app, each with the
 * app's name and an icon that Picasso downloads from iconUrl. The adapter keeps the caller's list
 * rather than a copy, so changes to that list appear after a notify call. A null list passed to
 * the constructor replaces the empty default and makes getItemCount throw.
 */
package com.dravivia.christmasdrinksrecipes.recipelist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.suggestions.SuggestedApp;

import java.util.Collections;
import java.util.List;

public class SuggestedAppsAdapter extends RecyclerView.Adapter<SuggestedAppsAdapter.SuggestedAppViewHolder> {

	/**
	 * The empty default is always overwritten by the constructor's argument.
	 */
	List<SuggestedApp> items = Collections.emptyList();
	private LayoutInflater inflater;
	private Context context;
	public SuggestedAppsAdapter(Context context, List<SuggestedApp> data) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = data;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(SuggestedAppViewHolder holder, int position) {

		SuggestedApp app = items.get(position);
		holder.titleText.setText(app.name);

		// Picasso loads the icon asynchronously and cancels any earlier load into the same
		// ImageView when a recycled row is rebound.
		Picasso.with(context)
				.load(app.iconUrl)
				.into(holder.iconView);
	}

	@Override
	public SuggestedAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.nav_drawer_item_suggested_app, parent,false);

		return new SuggestedAppViewHolder(view);
	}

	class SuggestedAppViewHolder extends RecyclerView.ViewHolder {

		TextView titleText;
		ImageView iconView;

		public SuggestedAppViewHolder(View itemView) {
			super(itemView);
			titleText = itemView.findViewById(R.id.title);
			iconView = itemView.findViewById(R.id.iconimage);
		}
	}
}
