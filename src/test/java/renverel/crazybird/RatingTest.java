/*
 * Checks each way the rate prompt appears and what its buttons store or open. AppRater asks from
 * the fifth launch until refused. The menu's rate button and the options menu open store links.
 * showRate's prompt keeps the stored best.
 */
package renverel.crazybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper lets any work posted by the click finish before the test asserts
        // on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(MainActivity activity) {
        return activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    private static String nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void appRaterAsksFromTheFifthLaunchUntilRefused() {
        // Four launches stay below the count at which AppRater asks, so no dialog exists yet.
        for (int i = 0; i < 4; i++) Runs.stopped(Runs.launch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity fifth = Runs.launch();
        Runs.stopped(fifth);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs(fifth).getBoolean("dontshowagain2", false));

        // After the refusal, a sixth launch shows no new dialog. The test also expects the launch
        // counter to stay at 5.
        Runs.stopped(Runs.launch());
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(5, prefs(fifth).getLong("launch_count_v2_2", 0));
    }

    @Test
    public void menuRateButtonAsksAndRateItOpensTheStore() {
        MainActivity activity = Runs.launch();
        DrawView view = Runs.stopped(activity);

        // Point (75,195) in the menu grid is the rate button, which opens a new dialog each time.
        Runs.tap(view, 75, 195);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // "Later" neither sets the flag nor starts an activity.
        click(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(prefs(activity).getBoolean("dontshowagain2", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Runs.tap(view, 75, 195);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs(activity).getBoolean("dontshowagain2", false));
        assertEquals("market://details?id=renverel.crazybird", nextStarted(activity));
    }

    @Test
    public void optionsMenuOpensBothStoreLinks() {
        MainActivity activity = Runs.launch();
        Runs.stopped(activity);
        Menu menu = new RoboMenu(activity);
        // The menu gets two items. Item 0 opens this app's store page, and item 1 opens the
        // publisher search.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(2, menu.size());

        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals("market://details?id=renverel.crazybird", nextStarted(activity));
        activity.onOptionsItemSelected(menu.getItem(1));
        assertEquals("market://search?q=pub:renverel", nextStarted(activity));
    }

    @Test
    public void favoritePromptRateItKeepsTheBestAndOpensTheStore() throws Exception {
        MainActivity activity = Runs.launch();
        DrawView view = Runs.stopped(activity);
        view.renverel.setSettings(42);

        // showRate is a separate prompt, whose "Rate It" must keep the stored best at 42 and write
        // "100" to StorageFile.txt.
        view.renverel.showRate();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog, AlertDialog.BUTTON_POSITIVE);

        assertEquals(42, view.renverel.getSettings());
        File rated = new File(activity.getDir("FileStorage", Context.MODE_PRIVATE), "StorageFile.txt");
        assertEquals("100", new String(Files.readAllBytes(rated.toPath())));
        assertEquals("market://details?id=renverel.crazybird", nextStarted(activity));
    }
}
