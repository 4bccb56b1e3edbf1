/*
 * Covers the recipe list: opening a category in RecipeListActivity with the inherited
 * openCategory, search on that list and its reapplication after a pause and resume, and the
 * drawer's Favorites entry in MainActivity. Back on the list screen is checked to scale the
 * content down before the activity finishes. The favorites test shows that a favorite saved
 * through the shared RecipeStore appears in a later activity.
 */
package com.dravivia.christmasdrinksrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.activity.MainActivity;
import com.dravivia.christmasdrinksrecipes.activity.RecipeListActivity;
import com.dravivia.christmasdrinksrecipes.activity.RecipeListFragment;
import com.dravivia.christmasdrinksrecipes.model.Recipe;
import com.dravivia.christmasdrinksrecipes.model.RecipeStore;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class RecipeListTest extends AppTest {

    @Test
    public void tappingACategoryOpensItsRecipesAndBackShrinksThenFinishes() {
        RecipeListActivity activity = openCategory(1).get();
        // Index 1 makes Punch the selected category in the shared RecipeStore, and the title
        // follows it.
        assertEquals("Punch", MyApplication.getInstance().recipeData.getSelectedCategory().name);
        assertEquals("Punch", activity.getSupportActionBar().getTitle());
        RecyclerView list = grid(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Cranberry Punch"));
        assertNotNull(findText(list, "Servings:12"));
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        View content = activity.findViewById(R.id.list_content);
        // The content starts at full scale. Back shrinks it and the activity only finishes after
        // the looper has run.
        assertEquals(1f, content.getScaleX(), 0.001f);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(content.getScaleX() < 1f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersByNameAndIsReappliedOnResume() throws Exception {
        ActivityController<RecipeListActivity> controller = openCategory(0);
        RecipeListActivity activity = controller.get();
        RecipeListFragment fragment = (RecipeListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("spiked", true);
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        // While filtered, the title is the category name followed by _filtered and the query in
        // parentheses.
        assertEquals("Eggnog_filtered(spiked)", activity.getSupportActionBar().getTitle());

        // Clearing through the adapter's filter rather than the SearchView keeps the stored query.
        // Pausing and resuming then reapplies "spiked", and the list drops back to one recipe.
        fragment.adapter.getFilter().filter("");
        waitFor(() -> fragment.adapter.getItemCount() == 2);
        controller.pause().resume();
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        assertNotNull(findText(grid(activity), "Spiked Eggnog"));
    }

    @Test
    public void drawerFavoritesListsTheSavedFavorites() {
        // With no saved favorites the Favorites list is empty. A favorite saved afterwards must
        // show up in a newly started activity.
        MainActivity empty = startMain().get();
        tap((RecyclerView) empty.findViewById(R.id.mainRecycleView), 1);
        assertEquals("Favorites", empty.getSupportActionBar().getTitle());
        assertEquals(0, grid(empty).getAdapter().getItemCount());

        RecipeStore store = MyApplication.getInstance().recipeData;
        // Category 2's first recipe is Hot Cocoa. saveFavorites writes it to storage so the next
        // activity's Favorites list can read it.
        store.setSelectedCategory(store.categories.get(2));
        Recipe cocoa = store.getSelectedCategory().recipes.get(0);
        store.addFavorite(cocoa);
        store.saveFavorites();

        MainActivity activity = startMain().get();
        tap((RecyclerView) activity.findViewById(R.id.mainRecycleView), 1);
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        assertNotNull(findText(grid(activity), "Hot Cocoa"));
    }
}
