/*
 * The start screen builds the recipe data, wires the navigation drawer to itself as listener and
 * shows the category grid first. A drawer choice either swaps the fragment in the body container
 * and sets the toolbar title, or leaves the screen for the rating dialog, a store page or the
 * system settings. An interstitial ad is requested during create and checked again on back.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.suggestions.DrawerItem;
import com.dravivia.christmasdrinksrecipes.suggestions.SuggestedApp;
import com.dravivia.christmasdrinksrecipes.util.RatingDialog;

/**
 * Start screen: toolbar, drawer and a container that shows the categories, the favorites or the
 * shopping list.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.DrawerItemSelectedListener {

    DrawerLayout drawerLayout;
    /**
     * One category fragment lives as long as the activity, so going Home reuses the same instance
     * instead of building a new grid.
     */
    CategoryFragment categoryFragment = new CategoryFragment();
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and any fragment exist, so the category grid's adapter finds
        // recipeData already filled when it reads the categories.
        MyApplication.getInstance().loadRecipeData(this);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer fragment is declared in the layout, so this lookup needs setContentView to
        // have run; setupDrawer then gets the drawer layout and toolbar.
        FragmentDrawer drawer = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawer.setupDrawer(R.id.fragment_navigation_drawer, drawerLayout, toolbar);
        drawer.setListener(this);

        showFragment(categoryFragment, getString(R.string.app_name));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_main_id));
        interstitialAd.setAdListener(new MainAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        RatingDialog.showIfNeeded(this);
    }

    private void showFragment(Fragment fragment, String title) {
        // replace removes whatever fragment the container holds, so only one of categories,
        // favorites or shopping list is shown at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commit();
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onDrawerItemSelected(FragmentDrawer.DrawerItemType type, DrawerItem item) {
        // Support and SuggestedApp are matched by type; other items are matched by name against
        // localized strings, so an item whose name matches none of them does nothing.
        if (type == FragmentDrawer.DrawerItemType.Support) {
            RatingDialog.showRateDialog(this, getSharedPreferences("apprater", MODE_PRIVATE).edit());
        } else if (type == FragmentDrawer.DrawerItemType.SuggestedApp) {
            // Only SuggestedApp items reach this cast; their appUrl opens through ACTION_VIEW in
            // whatever app handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((SuggestedApp) item).appUrl)));
        } else if (item.name.equals(getString(R.string.nav_item_home))) {
            showFragment(categoryFragment, getString(R.string.app_name));
        } else if (item.name.equals(getString(R.string.nav_item_favorites))) {
            // Favorites reuse RecipeListFragment; the flag makes it build its adapter in favorites
            // mode instead of for the selected category.
            Bundle args = new Bundle();
            args.putBoolean(RecipeListFragment.ARG_FAVORITES, true);
            RecipeListFragment fragment = new RecipeListFragment();
            fragment.setArguments(args);
            showFragment(fragment, item.name);
        } else if (item.name.equals(getString(R.string.nav_item_settings))) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else if (item.name.equals(getString(R.string.shopping_list))) {
            showFragment(new ShoppingListFragment(), item.name);
        }
    }

    /**
     * Back closes an open drawer; otherwise it asks before quitting, after the interstitial if one
     * is loaded.
     */
    @Override
    public void onBackPressed() {
        // The checks run in order: an open drawer is closed first, so back never shows the ad or
        // the quit dialog while the drawer is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            showQuitDialog();
        }
    }

    void showQuitDialog() {
        // The Yes and No buttons are handled by MainFinishClickListener and
        // MainCancelClickListener, each given this activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.quit_message)
                .setPositiveButton(R.string.yes, new MainFinishClickListener(this))
                .setNegativeButton(R.string.no, new MainCancelClickListener(this))
                .show();
    }
}
