/*
 * A manual smoke run rather than an assertion test. It builds the activity, lets the real timer
 * run about a second, renders the view into a PNG and prints the stage, screen size and timer.
 */
package renverel.crazybird;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the game as Android would, lets its timer run about a second, draws the screen into
 * target/screen.png and prints the stage. Run: mvn -B test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The timer is not reset here, unlike in Runs.stopped, so the game advances on its own
        // during the sleep.
        Thread.sleep(1000);
        DrawView view = activity.drawView;
        // Measuring and laying out exactly at screenWidth by screenHeight makes the drawing fill
        // the bitmap created below at that same size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.screenHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.screenWidth, view.screenHeight);
        Bitmap bitmap = Bitmap.createBitmap(view.screenWidth, view.screenHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("stage: " + view.stage + ", screen " + view.screenWidth + "x" + view.screenHeight
                + ", timer " + view.timer.getTime() + " ms");
    }
}
