/*
 * Runs the whole app under Robolectric as one test against a local RecipeServer. The server's
 * address goes into AppConfig before MainActivity is built, so the setting is in place from the
 * first launch step. The main looper is then advanced in steps so that loads and posted work can
 * finish. After that the visible texts are walked and printed, and the window is drawn into a
 * bitmap that is saved as a PNG.
 */
package com.dravivia.christmasdrinksrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravivia.christmasdrinksrecipes.activity.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import recipeserver.RecipeServer;

/**
 * The app's start (README: mvn test -Dtest=Launch): Robolectric plays the phone. Starts the stand-in recipe
 * server, points the app at it, launches MainActivity, prints the texts of the first screen and saves
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and address() then reports the one that was
        // taken.
        RecipeServer server = new RecipeServer(0);
        AppConfig.serverAddress = server.address();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Fifty rounds of 100 ms of virtual main-looper time plus 20 ms of real sleep. The looper
        // time runs posted UI work, and the real sleep lets the server's own threads answer
        // requests and the results get posted back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        printTexts(decor);
        // The bitmap takes the decor view's laid-out size; native graphics mode on the class is
        // what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so target/ has to exist there,
        // or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        server.stop();
    }

    /**
     * Depth-first walk that prints every non-empty TextView for which isShown holds, meaning it
     * and all its ancestors are visible. Buttons and check boxes are TextViews too, so their
     * labels print. Children of hidden parents are still visited, but isShown filters them out.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
