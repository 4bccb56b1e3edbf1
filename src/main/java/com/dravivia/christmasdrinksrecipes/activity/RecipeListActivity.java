/*
 * The list screen adds RecipeListFragment on a fresh start and hosts a banner ad. Its static
 * helpers drive the grow-and-shrink transition for this screen and the detail screen: the bounds
 * Bundles come from AssetReader.getViewBounds and are compared key by key as view_x, view_y,
 * view_w and view_h. animateOnto returns its animator so each caller can finish its activity in an
 * end action.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.util.AssetReader;

/**
 * Recipes of the selected category. The screen grows out of the tapped category cell and shrinks
 * back into it on back.
 */
public class RecipeListActivity extends AppCompatActivity {
    public static final String EXTRA_START_BOUNDS = "start_bounds";
    /**
     * Milliseconds, the unit ViewPropertyAnimator.setDuration takes.
     */
    private static final int ANIMATION_DURATION = 300;

    View contentView;
    AdView adView;
    private Bundle startBounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);
        contentView = findViewById(R.id.list_content);
        startBounds = getIntent().getBundleExtra(EXTRA_START_BOUNDS);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one; the enter animation is skipped too.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new RecipeListFragment()).commit();
            // A pre-draw listener runs after layout and before the first frame, when the content's
            // own bounds can be measured.
            contentView.getViewTreeObserver().addOnPreDrawListener(new RecipeListPreDrawListener(this));
        }

        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new RecipeListAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    void applyInitialTransform() {
        placeOnto(contentView, startBounds);
    }

    void runEnterAnimation() {
        animateBack(contentView);
    }

    @Override
    public void onBackPressed() {
        animateOnto(contentView, startBounds).withEndAction(new RecipeListFinishRunnable(this));
    }

    /**
     * Scales and moves the view onto the start bounds, e.g. those of the tapped cell.
     */
    static void placeOnto(View view, Bundle startBounds) {
        Bundle endBounds = AssetReader.getViewBounds(view);
        // A top-left pivot keeps the view's corner fixed while scaling, so the translation alone
        // moves that corner onto the start corner.
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(AssetReader.ratioOf(startBounds, endBounds, "view_w"));
        view.setScaleY(AssetReader.ratioOf(startBounds, endBounds, "view_h"));
        view.setTranslationX(AssetReader.difference(startBounds, endBounds, "view_x"));
        view.setTranslationY(AssetReader.difference(startBounds, endBounds, "view_y"));
    }

    /**
     * Animates the view from wherever placeOnto put it back to its own place.
     */
    static void animateBack(View view) {
        // Scale 1 and translation 0 are the identity, wherever placeOnto left the view.
        view.animate().setDuration(ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator())
                .scaleX(1).scaleY(1).translationX(0).translationY(0);
    }

    /**
     * Measures the view where it is now, sets the same top-left pivot as placeOnto and animates
     * scale and translation toward the start bounds.
     */
    static ViewPropertyAnimator animateOnto(View view, Bundle startBounds) {
        Bundle endBounds = AssetReader.getViewBounds(view);
        view.setPivotX(0);
        view.setPivotY(0);
        return view.animate().setDuration(ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator())
                .scaleX(AssetReader.ratioOf(startBounds, endBounds, "view_w"))
                .scaleY(AssetReader.ratioOf(startBounds, endBounds, "view_h"))
                .translationX(AssetReader.difference(startBounds, endBounds, "view_x"))
                .translationY(AssetReader.difference(startBounds, endBounds, "view_y"));
    }
}
