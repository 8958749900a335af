/*
 * Checks that a best stored by one launch is shown on the menu of the next, which opens with
 * drawView as the content's first child.
 */
package renverel.crazybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensOnTheMenuWithTheStoredHighScore() {
        // This launch only writes 42, so the activity launched next must read it back from
        // storage.
        Runs.launch().drawView.renverel.setSettings(42);

        MainActivity activity = Runs.launch();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.drawView, content.getChildAt(0));
        assertEquals("menu", activity.drawView.stage);
        assertEquals(42, activity.drawView.menu.highScore);
    }
}
