package com.dravivia.christmasdrinksrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.activity.MainActivity;
import com.dravivia.christmasdrinksrecipes.activity.RecipeListActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Helpers shared by the tests: the phone's part that a user's hand and time would play. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * setup() takes the activity through create, start, resume and visible. idle() then runs the
     * work posted during start.
     */
    protected static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** The screen's grid: the categories on the start screen, the recipes on a list. */
    protected static RecyclerView grid(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** Taps the category cell at the position and starts the list screen with the intent that the tap sent. */
    protected static ActivityController<RecipeListActivity> openCategory(int position) {
        MainActivity main = startMain().get();
        // getChildAt counts only laid-out children, so the cell must be on screen.
        grid(main).getChildAt(position).performClick();
        // Under Robolectric the tap only records the intent, so the list screen is built from it
        // by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<RecipeListActivity> controller = Robolectric.buildActivity(RecipeListActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Lets the main thread run, with its clock moving on for posted and animated work. */
    protected static void idle() {
        // Posted or animated work that falls due within one second of clock time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles until the condition holds, for work done on other threads (filters, Volley, Picasso). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This waits at most 600 rounds: 12 s of real sleep (600 × 20 ms) and 60 s of looper time
        // (600 × 100 ms).
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** The first view under root whose text is the given text, or null. */
    protected static TextView findText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text from getText
        // still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on a list row: down and up at its centre. */
    protected static void tap(RecyclerView recyclerView, int position) {
        // findViewByPosition gives null for a row that is not laid out, so the row must be
        // visible.
        View child = recyclerView.getLayoutManager().findViewByPosition(position);
        // Row bounds are in the list's coordinates, which is what the list's own touch events use.
        tap(recyclerView, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    /** A finger's tap at the point, in the view's own coordinates. */
    protected static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down and up are 50 ms apart, well under the long-press timeout, so the pair counts as a
        // plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click fires as work posted after ACTION_UP, so the looper must run.
        idle();
    }
}
