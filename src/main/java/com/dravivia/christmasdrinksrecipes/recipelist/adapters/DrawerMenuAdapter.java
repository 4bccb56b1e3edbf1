/*
 * Binds NavigationItem entries, each with a title and an icon resource, to rows inflated from
 * nav_drawer_item_main in the drawer's RecyclerViews. The adapter keeps the caller's list rather
 * than a copy, so changes to that list appear after a notify call. A null list passed to the
 * constructor replaces the empty default and makes getItemCount throw.
 */
package com.dravivia.christmasdrinksrecipes.recipelist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.suggestions.NavigationItem;

import java.util.Collections;
import java.util.List;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.DrawerMenuViewHolder> {

	/**
	 * The empty default is always overwritten by the constructor's argument.
	 */
	List<NavigationItem> items = Collections.emptyList();
	private LayoutInflater inflater;
	private Context context;
	public DrawerMenuAdapter(Context context, List<NavigationItem> data) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = data;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(DrawerMenuViewHolder holder, int position) {

		NavigationItem navigationItem = items.get(position);
		holder.titleText.setText(navigationItem.name);
		// iconResId must name an existing drawable or mipmap resource, otherwise the lookup throws
		// Resources.NotFoundException.
		holder.iconView.setImageDrawable(context.getResources().getDrawable(navigationItem.iconResId));
	}

	@Override
	public DrawerMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.nav_drawer_item_main, parent,false);

		return new DrawerMenuViewHolder(view);
	}

	class DrawerMenuViewHolder extends RecyclerView.ViewHolder {

		TextView titleText;
		ImageView iconView;

		public DrawerMenuViewHolder(View itemView) {
			super(itemView);
			titleText = itemView.findViewById(R.id.title);
			iconView = itemView.findViewById(R.id.iconimage);
		}
	}
}
