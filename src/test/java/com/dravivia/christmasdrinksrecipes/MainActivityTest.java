/*
 * Drives MainActivity through Robolectric: startup content and launch counting, grid columns per
 * screen size, the navigation drawer, search on the category grid, the rating dialog, suggested
 * apps, the quit prompt and going back home. Each test builds a fresh activity with the inherited
 * startMain and reaches views by id or visible text. Drawer moves go through slide, which runs the
 * drawer's settling frames before its open state is read. The "apprater" preferences carry
 * launch_count, date_firstlaunch and dontshowagain from one launch to the next, which is what the
 * rating tests check.
 */
package com.dravivia.christmasdrinksrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.activity.CategoryFragment;
import com.dravivia.christmasdrinksrecipes.activity.MainActivity;
import com.dravivia.christmasdrinksrecipes.activity.RecipeListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsCategoryGridAndCountsTheLaunch() throws Exception {
        MainActivity activity = startMain().get();
        RecyclerView grid = grid(activity);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertNotNull(findText(grid, "Eggnog"));
        assertNotNull(findText(grid, "Hot Chocolate"));
        ImageView image = (ImageView) grid.getChildAt(0).findViewById(R.id.imageview);
        // The first cell's image loads asynchronously, so the test polls until a drawable is set
        // instead of asserting at once.
        waitFor(() -> image.getDrawable() != null);
        assertEquals("Drink Recipes", activity.getSupportActionBar().getTitle());
        // After a single start launch_count is 1, so each startMain counts as one launch.
        assertEquals(1, activity.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
    }

    /** Columns follow the screen's size, not how it is held: four on a tablet, two on a phone. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void gridHasFourColumnsOnATabletAndTwoOnAPhoneHeldEitherWay() {
        // w800dp-h1280dp is a tablet held upright. The next qualifiers describe a 470 by 320 dp
        // phone on its side, wider than tall, which still gets two columns, so the count does not
        // come from orientation.
        assertEquals(4, ((GridLayoutManager) grid(startMain().get()).getLayoutManager()).getSpanCount());
        // New qualifiers apply to activities built afterwards, which is why a second startMain
        // follows.
        RuntimeEnvironment.setQualifiers("w470dp-h320dp-land");
        assertEquals(2, ((GridLayoutManager) grid(startMain().get()).getLayoutManager()).getSpanCount());
    }

    /** The frames that move the drawer: its settling runs in computeScroll, which drawing calls. */
    private static void slide(DrawerLayout drawerLayout) {
        // Each of the fifty rounds calls computeScroll and advances the main looper 20 ms, one
        // second of virtual time in all, enough for the drawer to finish settling.
        for (int i = 0; i < 50; i++) {
            drawerLayout.computeScroll();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** Opens the drawer with the toolbar's toggle, as a user does. */
    private static DrawerLayout openDrawer(MainActivity activity) {
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The toggle is picked out by type rather than by id: every ImageButton child of the
        // toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        slide(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        return drawerLayout;
    }

    @Test
    public void drawerOpensFromToggleListsItemsAndClosesOnTap() {
        MainActivity activity = startMain().get();
        DrawerLayout drawerLayout = openDrawer(activity);

        RecyclerView main = (RecyclerView) activity.findViewById(R.id.mainRecycleView);
        for (String name : new String[] {"Home", "Favorites", "Settings", "Shopping list"}) {
            assertNotNull(name, findText(main, name));
        }
        assertNotNull(findText(activity.findViewById(R.id.supportRecycleView), "Rate this app"));
        assertNotNull(findText(activity.findViewById(R.id.suggestedAppsRecycleView), "Cake Recipes"));

        // A tap inside the open drawer's area, over a spot where the grid sits behind it. No
        // activity may start and the drawer must stay open, proving the drawer consumes the touch.
        tap(activity.getWindow().getDecorView(), 40, 363);
        assertNull("the grid behind the drawer took the tap", shadowOf(activity).getNextStartedActivity());
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));

        // Position 0 is Home; choosing an entry starts closing the drawer, and slide lets that
        // finish.
        tap(main, 0);
        slide(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void settingsInTheDrawerOpensTheSystemSettings() {
        MainActivity activity = startMain().get();
        DrawerLayout drawerLayout = openDrawer(activity);
        // Position 2 is Settings, following the Home, Favorites, Settings, Shopping list order
        // that the other drawer taps rely on.
        tap((RecyclerView) activity.findViewById(R.id.mainRecycleView), 2);
        slide(drawerLayout);
        // This is the action string of Settings.ACTION_SETTINGS, so the entry hands off to the
        // system settings screen.
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void searchFiltersTheGridClearsAndRestoresTheQuery() throws Exception {
        MainActivity activity = startMain().get();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        // The uppercase query still leaves only Punch, so matching ignores case.
        searchView.setQuery("PUN", true);
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 1);
        idle();
        assertNotNull(findText(grid(activity), "Punch"));

        // Expanding the search again must bring back the last query rather than an empty field.
        item.expandActionView();
        idle();
        assertEquals("PUN", searchView.getQuery().toString());

        // The close button clears the query: the grid returns to all three categories and the
        // search view collapses.
        searchView.findViewById(R.id.search_close_btn).performClick();
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 3);
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void supportShowsTheRateDialog() {
        MainActivity activity = startMain().get();
        SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
        // Support position 0 opens the rating dialog directly, whatever the launch count.
        tap((RecyclerView) activity.findViewById(R.id.supportRecycleView), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), "Remind me later").performClick();
        assertFalse(dialog.isShowing());
        // Remind me later only closes the dialog; dontshowagain stays false, so automatic prompts
        // can still come.
        assertFalse(rater.getBoolean("dontshowagain", false));

        tap((RecyclerView) activity.findViewById(R.id.supportRecycleView), 0);
        dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), "Rate Drink Recipes").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Rating opens the market details link for the app's package, then closes the dialog and
        // sets dontshowagain so automatic prompts stop.
        assertEquals("market://details?id=com.dravivia.christmasdrinksrecipes", intent.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void rateWithNoStoreAppStillClosesAndStopsThePrompts() {
        MainActivity activity = startMain().get();
        // With checkActivities on, Robolectric throws when no activity resolves an intent, as on a
        // device with no store app. The dialog must still close and the flag still be set.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap((RecyclerView) activity.findViewById(R.id.supportRecycleView), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), "Rate Drink Recipes").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
    }

    @Test
    public void noThanksStopsThePrompts() {
        MainActivity activity = startMain().get();
        tap((RecyclerView) activity.findViewById(R.id.supportRecycleView), 0);
        // No, thanks sets the same dontshowagain flag as rating.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No, thanks").performClick();
        assertTrue(activity.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
    }

    @Test
    public void ratingPromptShowsFromTheSeventhLaunchTwoDaysOn() {
        // The preferences are seeded on the application before startMain, so the very first launch
        // in this test reads them.
        SharedPreferences rater = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        long now = System.currentTimeMillis();
        // Seeded at 6 launches with the first launch one day back. The start makes this launch 7,
        // but at under two days no dialog shows.
        rater.edit().putLong("launch_count", 6).putLong("date_firstlaunch", now - 24L * 3600 * 1000).commit();
        startMain();
        assertNull("only one day on", ShadowDialog.getLatestDialog());

        // Now three days back with the count reset to 5. The next start is the sixth launch and
        // shows nothing; the one after is the seventh and shows the dialog, leaving launch_count
        // at 7.
        rater.edit().putLong("date_firstlaunch", now - 3 * 24L * 3600 * 1000).putLong("launch_count", 5).commit();
        startMain();
        assertNull("sixth launch", ShadowDialog.getLatestDialog());
        startMain();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7, rater.getLong("launch_count", 0));
    }

    @Test
    public void suggestedAppOpensItsStorePage() {
        MainActivity activity = startMain().get();
        tap((RecyclerView) activity.findViewById(R.id.suggestedAppsRecycleView), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cookierecipes", intent.getDataString());
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity activity = startMain().get();
        // Back on the main screen asks before quitting. The negative button dismisses the dialog
        // and leaves the activity running, and the positive one finishes it. idle runs any work
        // the click posted before the checks.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to quit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeShowsTheCategoriesAgain() {
        MainActivity activity = startMain().get();
        RecyclerView main = (RecyclerView) activity.findViewById(R.id.mainRecycleView);
        // Position 1 swaps container_body to a RecipeListFragment. Position 0 must put the
        // CategoryFragment back, restoring the title and all three categories.
        tap(main, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof RecipeListFragment);
        tap(main, 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof CategoryFragment);
        assertEquals("Drink Recipes", activity.getSupportActionBar().getTitle());
        assertEquals(3, grid(activity).getAdapter().getItemCount());
    }
}
