/*
 * The detail screen parses the recipe from the intent's string extra, fills its text views and
 * loads the image from the server through Picasso. Each ingredient becomes a checkbox whose ticked
 * state comes from the shared shopping list. Listener objects given this activity call back into
 * its package-private methods, as FavoriteClickListener does with toggleFavorite. The enter and
 * back animations reuse RecipeListActivity's static helpers with the bounds the list sent, so the
 * image moves between the tapped thumbnail and its own place.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import com.dravivia.christmasdrinksrecipes.AppConfig;
import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.model.Recipe;
import com.dravivia.christmasdrinksrecipes.model.RecipeStore;

import java.util.ArrayList;

/**
 * One recipe, read from the intent, with its ingredients as shopping-list checkboxes. The image
 * grows out of the tapped thumbnail and shrinks back into it on back.
 */
public class RecipeDetailActivity extends AppCompatActivity {
    public static final String EXTRA_RECIPE = "recipe";
    public static final String EXTRA_START_BOUNDS = "start_bounds";
    /**
     * Relative to serverAddress; "images/" below it holds the full pictures and "thumbs/" the
     * thumbnails, both named by recipe.image.
     */
    static final String IMAGES_PATH = "data/recipes/allrecipes/";

    Recipe recipe;
    /**
     * Holds every ingredient checkbox in recipe order, for handlers that act on all of them at
     * once.
     */
    ArrayList<CheckBox> ingredientCheckBoxes = new ArrayList<>();
    ImageView imageView;
    AdView adView;
    Button favoriteButton;
    private Bundle startBounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);
        // The extra holds JSON text; RecipeResponseListener puts response.toString() there.
        recipe = Recipe.fromString(getIntent().getStringExtra(EXTRA_RECIPE));
        startBounds = getIntent().getBundleExtra(EXTRA_START_BOUNDS);
        setTitle(recipe.name);

        imageView = findViewById(R.id.image);
        // With serverAddress ending in "/", an image "eggnog.jpg" gives serverAddress +
        // "data/recipes/allrecipes/images/eggnog.jpg".
        String imageUrl = AppConfig.serverAddress + IMAGES_PATH + "images/" + recipe.image;
        Picasso.with(this).load(imageUrl).placeholder(R.mipmap.ic_launcher).into(imageView);
        // The tag keeps the full-image URL on the view itself, where a handler given only the view
        // can read it.
        imageView.setTag(imageUrl);
        imageView.setOnClickListener(new ZoomImageClickListener(this));

        ((TextView) findViewById(R.id.name)).setText(recipe.name);
        ((TextView) findViewById(R.id.author)).setText(getString(R.string.author, recipe.author));
        ((TextView) findViewById(R.id.times)).setText(getString(R.string.times, recipe.prepTime, recipe.totalTime));
        ((TextView) findViewById(R.id.servings)).setText(getString(R.string.servings) + ":" + recipe.servings);
        ((TextView) findViewById(R.id.summary)).setText(recipe.summary);
        ((TextView) findViewById(R.id.description)).setText(recipe.description);
        ((TextView) findViewById(R.id.instructions)).setText(recipe.instructions);

        LinearLayout ingredientsLayout = findViewById(R.id.ingredients);
        for (String ingredient : recipe.ingredients) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(ingredient);
            // Tagged under a resource-id key so the plain tag stays free; the ingredient text,
            // with recipe.id, is what the shopping list is keyed by.
            checkBox.setTag(R.id.my_ingredient_tag_id, ingredient);
            // The box starts ticked only if the shopping list already holds this ingredient for
            // this recipe id.
            checkBox.setChecked(MyApplication.getInstance().shoppingList.containsItem(recipe.id, ingredient));
            checkBox.setOnClickListener(new IngredientCheckListener(this));
            ingredientsLayout.addView(checkBox);
            ingredientCheckBoxes.add(checkBox);
        }
        findViewById(R.id.add_all).setOnClickListener(new AddAllIngredientsClickListener(this));
        favoriteButton = findViewById(R.id.favorite);
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        showFavoriteState();
        findViewById(R.id.nutrition).setOnClickListener(new NutritionClickListener(this));
        findViewById(R.id.more_photos).setOnClickListener(new MorePhotosClickListener(this));

        // A recreated activity skips the pre-draw hook, so the grow-from-thumbnail animation runs
        // only on first open.
        if (savedInstanceState == null) {
            imageView.getViewTreeObserver().addOnPreDrawListener(new IngredientsPreDrawListener(this));
        }

        adView = findViewById(R.id.adView);
        // Hidden before the load starts; RecipeAdListener receives the ad's load events.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new RecipeAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    void showFavoriteState() {
        // Read from the store on each call, so the label follows the saved state after every
        // toggle.
        boolean favorite = MyApplication.getInstance().recipeData.isFavorite(recipe);
        favoriteButton.setText(favorite ? R.string.remove_favorite : R.string.add_favorite);
    }

    /**
     * Flips membership and writes the favorites at once, so the change outlasts this screen; the
     * button label is refreshed last.
     */
    void toggleFavorite() {
        RecipeStore store = MyApplication.getInstance().recipeData;
        if (store.isFavorite(recipe)) {
            store.removeFavorite(recipe);
        } else {
            store.addFavorite(recipe);
        }
        store.saveFavorites();
        showFavoriteState();
    }

    /**
     * Places the image on the tapped thumbnail.
     */
    void applyStartState() {
        RecipeListActivity.placeOnto(imageView, startBounds);
    }

    void animateIn() {
        RecipeListActivity.animateBack(imageView);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only in the end action, after the image has shrunk back onto the
        // thumbnail; the default back handling is not called.
        RecipeListActivity.animateOnto(imageView, startBounds).withEndAction(new FinishActivityRunnable(this));
    }

    void showNutrition() {
        Dialog dialog = new AppCompatDialog(this);
        dialog.setTitle(R.string.nutrition);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // One TextView per nutrition line, stacked vertically; an empty list gives a dialog
        // holding only the close button.
        for (String line : recipe.nutrition) {
            TextView textView = new TextView(this);
            textView.setText(line);
            layout.addView(textView);
        }
        showWithClose(dialog, layout, new DismissClickListener(this, dialog));
    }

    void showMorePhotos() {
        // Uri.encode escapes the name, so spaces and symbols in it stay inside the q parameter.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?tbm=isch&q=" + Uri.encode(recipe.name))));
    }

    /**
     * Shows the thumbnail at once, then the full image at imageUrl once the thumbnail has loaded.
     */
    void showZoomImage(String imageUrl) {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView zoomView = new ImageView(this);
        // Full width and a fixed height of 600 pixels.
        layout.addView(zoomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        String thumbUrl = AppConfig.serverAddress + IMAGES_PATH + "thumbs/" + recipe.image;
        // The thumbnail URL differs from imageUrl only in "thumbs/" in place of "images/".
        Picasso.with(this).load(thumbUrl).into(zoomView, new RecipeImageLoadCallback(this, imageUrl, zoomView));
        showWithClose(dialog, layout, new CancelClickListener(this, dialog));
    }

    /**
     * The close button is appended last, so it sits below the content; the caller's listener
     * decides how the dialog closes, dismissed for nutrition and cancelled for the zoom.
     */
    private void showWithClose(Dialog dialog, LinearLayout layout, View.OnClickListener closeListener) {
        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(closeListener);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }
}
