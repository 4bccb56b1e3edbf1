/*
 * The fragment sizes its grid from CategoryFragment's cell width and span count, and builds a
 * RecipeListAdapter in favorites or category mode from the ARG_FAVORITES argument. The search
 * menu's listener and a runnable posted on every resume work through the adapter and the search
 * fields here; on destroy the adapter is told to log the recipe as closed.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.recipelist.RecipeListAdapter;

/**
 * Grid of the selected category's recipes, or of the favorites when ARG_FAVORITES is set, with a
 * search menu.
 */
public class RecipeListFragment extends Fragment {
    public static final String ARG_FAVORITES = "favorites";
    /**
     * Static, so it holds the width set by the last created view; it is copied from
     * CategoryFragment each time a view is made.
     */
    public static int itemWidth;
    public RecipeListAdapter adapter;
    private RecyclerView recyclerView;
    String searchQuery = "";
    SearchView searchView;

    public RecipeListFragment() {
        // Set in the constructor, so onCreateOptionsMenu is called for this fragment whenever it
        // is attached.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Sized as CategoryFragment sizes its grid.
        CategoryFragment.updateItemSize();
        // updateItemSize runs first so itemWidth and spanCount match the current screen before
        // they are copied.
        itemWidth = CategoryFragment.itemWidth;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), CategoryFragment.spanCount);
        layoutManager.setSpanSizeLookup(new SingleSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        // No arguments, as when RecipeListActivity adds the fragment, means category mode;
        // MainActivity's favorites entry sets the flag.
        boolean favorites = getArguments() != null && getArguments().getBoolean(ARG_FAVORITES);
        adapter = new RecipeListAdapter((AppCompatActivity) getActivity(), R.layout.item_recipe, favorites);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Filtering also sets the title, and picks up favorites changed on the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Posted to the RecyclerView's queue, so the filter runs after the current layout pass
        // instead of inside onResume.
        recyclerView.post(new RecipeListFilterRunnable(this));
    }

    @Override
    public void onDestroy() {
        // Still null if onCreateView never ran.
        if (adapter != null) {
            adapter.logRecipeClosed();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_category, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // SearchQueryListener gets the menu item as well as this fragment.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem));
    }
}
