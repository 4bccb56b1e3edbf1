/*
 * Shows recipe categories in a grid whose column count and cell width depend on screen size, with
 * a toolbar search that filters the adapter. The inflated view and adapter are kept across view
 * destruction and reused. The search listeners in this package read and write searchView,
 * searchQuery and adapter directly, so those fields must be set before they fire.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.adapter.CategoryAdapter;
import com.dravivia.christmasdrinksrecipes.util.AssetReader;

public class CategoryFragment extends Fragment {
    /**
     * Static and shared with every instance; stays at 0 until updateItemSize runs.
     */
    public static int itemWidth;
    public static int spanCount;
    public CategoryAdapter adapter;
    /**
     * Cached across onDestroyView/onCreateView so the grid is not rebuilt each time the fragment
     * is shown again.
     */
    private View contentView = null;
    private RecyclerView recyclerView;
    /**
     * Last submitted query; the expand listener puts it back into the SearchView, and clearing
     * resets it to empty.
     */
    String searchQuery = "";
    SearchView searchView;

    public CategoryFragment() {
        // Without this call onCreateOptionsMenu is never invoked, so the search item would never
        // be wired.
        setHasOptionsMenu(true);
    }

    /**
     * Sets spanCount to 2 on small screens and 4 otherwise, then derives itemWidth from the screen
     * width. RecipeListFragment sizes its grid with it too.
     */
    static void updateItemSize() {
        DisplayMetrics dm = MyApplication.getInstance().getResources().getDisplayMetrics();
        spanCount = AssetReader.isTablet(MyApplication.getInstance()) ? 4 : 2;
        // Example: widthPixels 1080, phone so spanCount 2 gives 540; if the margin dimension reads
        // as 8 and density is 2.0 the subtraction is 16, giving itemWidth 524. The dimension is
        // truncated to int before the density multiply.
        itemWidth = dm.widthPixels / spanCount - ((int) ((int) MyApplication.getInstance().getResources().getDimension(R.dimen.top_layout_margin) * dm.density));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The cached view is detached from its old container here because a view that still has a
        // parent cannot be added to the new container when onCreateView returns it again.
        if (this.contentView != null) {
            ViewGroup parent = (ViewGroup) this.contentView.getParent();
            if (parent != null) {
                parent.removeView(this.contentView);
            }
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // adapter is null until the first onCreateView, so onResume can run safely before any view
        // exists.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the inflated view unless its adapter is empty
        if (this.contentView != null) {
            // A null adapter or one with items reuses the cached view; only a non-null adapter
            // with zero items falls through and a fresh view and adapter are built.
            if (this.adapter == null || this.adapter.getItemCount() > 0) {
                return this.contentView;
            }
        }
        this.contentView = inflater.inflate(R.layout.fragment_category, container, false);
        this.recyclerView = this.contentView.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        // Must run before the GridLayoutManager is built, since spanCount is read on the next
        // line.
        updateItemSize();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this));
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new CategoryAdapter((AppCompatActivity) getActivity(), R.layout.item_category);
        this.recyclerView.setAdapter(this.adapter);
        return this.contentView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_category, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search listeners are attached only when the inflated menu actually has the search
        // item; otherwise searchView stays null.
        if (searchItem != null) {
            this.searchView = (SearchView) searchItem.getActionView();
            this.searchView.setOnQueryTextListener(new CategorySearchQueryListener(this, searchItem));
            ImageView closeButton = this.searchView.findViewById(R.id.search_close_btn);
            closeButton.setOnClickListener(new SearchClearClickListener(this, searchItem));
            searchItem.setOnActionExpandListener(new SearchExpandListener(this));
        }
    }
}
