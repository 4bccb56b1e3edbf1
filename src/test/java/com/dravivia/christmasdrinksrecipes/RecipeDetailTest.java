/*
 * Exercises RecipeDetailActivity against a local RecipeServer. Setup starts the server on a free
 * port, points AppConfig at it, loads the recipe data and picks the first recipe of the first
 * category; teardown stops the server. open builds the activity from the same extras the recipe
 * list sends: the recipe as JSON and a bundle of on-screen bounds. Tests then check the shown
 * recipe, the shopping-list ticks, favorites, the nutrition and image dialogs, and the
 * photo-search intent. Persistence is confirmed by loading fresh stores from storage.
 */
package com.dravivia.christmasdrinksrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravivia.christmasdrinksrecipes.activity.RecipeDetailActivity;
import com.dravivia.christmasdrinksrecipes.model.Recipe;
import com.dravivia.christmasdrinksrecipes.model.RecipeStore;
import com.dravivia.christmasdrinksrecipes.model.ShoppingListStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import recipeserver.RecipeServer;

public class RecipeDetailTest extends AppTest {
    private RecipeServer server;
    private Recipe recipe;

    @Before
    public void startServer() throws Exception {
        server = new RecipeServer(0);
        AppConfig.serverAddress = server.address();
        // Data is loaded first so that categories has entries to select from. The first recipe of
        // the first category is Classic Eggnog in the tests below.
        MyApplication.getInstance().loadRecipeData(RuntimeEnvironment.getApplication());
        RecipeStore store = MyApplication.getInstance().recipeData;
        store.setSelectedCategory(store.categories.get(0));
        recipe = store.getSelectedCategory().recipes.get(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the screen with the intent that the recipe list sends. */
    private RecipeDetailActivity open() {
        // A 100 by 125 rectangle at (10, 80), passed under view_x, view_y, view_w and view_h as
        // the position and size the screen starts from.
        Bundle bounds = new Bundle();
        bounds.putInt("view_x", 10);
        bounds.putInt("view_y", 80);
        bounds.putInt("view_w", 100);
        bounds.putInt("view_h", 125);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class)
                .putExtra(RecipeDetailActivity.EXTRA_RECIPE, recipe.toJson().toString())
                .putExtra(RecipeDetailActivity.EXTRA_START_BOUNDS, bounds);
        RecipeDetailActivity activity = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        // Runs work posted during setup before any test reads the views.
        idle();
        return activity;
    }

    private static CheckBox ingredient(RecipeDetailActivity activity, int index) {
        return (CheckBox) ((ViewGroup) activity.findViewById(R.id.ingredients)).getChildAt(index);
    }

    @Test
    public void showsTheRecipeWithTheShoppingListTicks() throws Exception {
        // An entry for recipe id 1 exists before the screen opens. The third check box comes up
        // ticked and the first does not, so the screen reads existing shopping-list entries when
        // it builds the ingredients.
        MyApplication.getInstance().shoppingList.addItem(1, "2 cups milk", "Classic Eggnog", 6);
        RecipeDetailActivity activity = open();
        View root = activity.getWindow().getDecorView();
        for (String text : new String[] {"Classic Eggnog", "By Anna", "Prep: 15 min, total: 4 h", "Servings:6",
                "The old favourite.", "Rich and creamy holiday eggnog.", "Add to favorites"}) {
            assertNotNull(text, findText(root, text));
        }
        assertTrue(((TextView) activity.findViewById(R.id.instructions)).getText().toString().startsWith("Whisk"));
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.ingredients)).getChildCount());
        assertFalse(ingredient(activity, 0).isChecked());
        assertTrue(ingredient(activity, 2).isChecked());
        ImageView image = (ImageView) activity.findViewById(R.id.image);
        // The image view's tag holds the URL it was loaded from: the server's base address plus
        // the recipe's image path under data/.
        assertEquals(server.address() + "data/recipes/allrecipes/images/classic_eggnog.png", image.getTag());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        // Back does not finish at once. The image shrinks first, and only after idle has run the
        // animation is the activity finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(image.getScaleX() < 1f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tickingAndAddAllAreSavedToTheShoppingList() {
        RecipeDetailActivity activity = open();
        // Ticking the second ingredient saves at once: a freshly loaded store holds it with the
        // recipe's 6 servings. A second tap removes it, and the recipe's entry goes with it, so no
        // items are left.
        ingredient(activity, 1).performClick();
        ShoppingListStore saved = new ShoppingListStore();
        saved.loadShoppingList();
        assertTrue(saved.containsItem(1, "1/3 cup sugar"));
        assertEquals(6, saved.items.get(0).servings);

        ingredient(activity, 1).performClick();
        saved.loadShoppingList();
        assertEquals(0, saved.items.size());

        // Add all saves all four ingredients under the recipe's entry and ticks every check box on
        // screen.
        activity.findViewById(R.id.add_all).performClick();
        saved.loadShoppingList();
        assertEquals(4, saved.items.get(0).items.size());
        for (int i = 0; i < 4; i++) {
            assertTrue(ingredient(activity, i).isChecked());
        }
    }

    @Test
    public void favoriteToggleIsSavedAndSurvivesARestart() {
        RecipeDetailActivity activity = open();
        // Each toggle flips the button label and is saved at once, so a new RecipeStore that loads
        // favorites sees the change.
        activity.findViewById(R.id.favorite).performClick();
        assertEquals("Remove from favorites", ((TextView) activity.findViewById(R.id.favorite)).getText().toString());
        RecipeStore restarted = new RecipeStore();
        restarted.loadFavorites();
        assertEquals("Classic Eggnog", restarted.favorites.get(0).name);

        activity.findViewById(R.id.favorite).performClick();
        assertEquals("Add to favorites", ((TextView) activity.findViewById(R.id.favorite)).getText().toString());
        restarted.loadFavorites();
        assertEquals(0, restarted.favorites.size());
    }

    @Test
    public void nutritionDialogListsTheValuesAndCloses() {
        RecipeDetailActivity activity = open();
        activity.findViewById(R.id.nutrition).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Calories: 220"));
        // isShown confirms the title is actually visible, not just present in the view tree.
        assertTrue(findText(dialog.getWindow().getDecorView(), "Nutrition").isShown());
        findText(dialog.getWindow().getDecorView(), "Close").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void morePhotosOpensAnImageSearchForTheName() {
        RecipeDetailActivity activity = open();
        activity.findViewById(R.id.more_photos).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("Classic Eggnog", intent.getData().getQueryParameter("q"));
        assertEquals("isch", intent.getData().getQueryParameter("tbm"));
    }

    @Test
    public void tappingTheImageZoomsIt() throws Exception {
        RecipeDetailActivity activity = open();
        activity.findViewById(R.id.image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The zoomed image is found by position: it is the first child of the layout that holds
        // the Close button.
        ViewGroup content = (ViewGroup) findText(dialog.getWindow().getDecorView(), "Close").getParent();
        ImageView zoom = (ImageView) content.getChildAt(0);
        // The zoomed image loads asynchronously, so the test polls for its drawable before
        // closing.
        waitFor(() -> zoom.getDrawable() != null);
        findText(dialog.getWindow().getDecorView(), "Close").performClick();
        assertFalse(dialog.isShowing());
    }
}
