/*
 * Plays runs to game over through Runs and checks what the game-over board leads to. A new best is
 * saved, shown on the menu and carried by the leaderboard intent, while a tie leaves the stored
 * file alone. Replay starts a fresh game, and one more chance resumes the same run only once. Taps
 * use the menu's 240x320 grid, and board() waits 50 ticks for the board to settle before its
 * buttons are pressed.
 */
package renverel.crazybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    /**
     * Setting.txt in the private FileStorage directory is where the tie test looks for the stored
     * best.
     */
    private static File settingFile(MainActivity activity) {
        return new File(activity.getDir("FileStorage", Context.MODE_PRIVATE), "Setting.txt");
    }

    @Test
    public void aNewBestIsSavedShownOnTheMenuAndSubmitted() {
        // A first launch stores 20, so the second launch starts with that best already on disk.
        Runs.launch().drawView.renverel.setSettings(20);
        MainActivity activity = Runs.launch();
        DrawView view = Runs.stopped(activity);
        Runs.play(view, 21, 420);
        // getScore gives (2850+50-40+149)/150 = 20. Bar 20 has its gap at 240 and is passed for
        // 21. Bar 21 has its gap at 420, so the run dies there with 21.
        view.game.scrollX = 2850; // 20 bars behind the bird

        Runs.fly(view, 2000);
        assertEquals(21, view.game_over.score);
        assertTrue(view.game_over.high);
        assertEquals(21, view.renverel.getSettings());

        Runs.board(view);
        Runs.tap(view, 120, 205);
        assertEquals("menu", view.stage);
        assertEquals(21, view.menu.highScore);

        Runs.tap(view, 165, 195);
        Intent leaderboard = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("LEADERBOARD_ID_PLACEHOLDER", leaderboard.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        // The best carried by the intent shows that the game over submitted 21 to the leaderboard.
        assertEquals(21, leaderboard.getLongExtra(LeaderboardsClient.EXTRA_BEST_SCORE, 0));
    }

    @Test
    public void aTieLeavesTheStoredBestAlone() {
        Runs.launch().drawView.renverel.setSettings(4);
        MainActivity activity = Runs.launch();
        DrawView view = Runs.stopped(activity);
        // This fixes the file's modification time, so any rewrite of the best would show up as a
        // changed value.
        settingFile(activity).setLastModified(1_000_000L);
        Runs.play(view, 4, 420);
        // getScore gives (500+50-40+149)/150 = 4. The bird then reaches bar 4, whose gap is at
        // 420, before passing it, so the score ties the stored 4.
        view.game.scrollX = 500; // 4 bars behind the bird

        Runs.fly(view, 2000);

        assertEquals(4, view.game_over.score);
        assertFalse(view.game_over.high);
        assertEquals(1_000_000L, settingFile(activity).lastModified());
    }

    @Test
    public void replayStartsANewRunAndMenuGoesBack() {
        DrawView view = Runs.stopped(Runs.launch());
        Runs.play(view, 0, 420);
        game first = view.game;
        Runs.fly(view, 2000);
        Runs.board(view);

        // Point (70,205) is the board's replay button, and (120,205) is its menu button.
        Runs.tap(view, 70, 205);
        assertEquals("game", view.stage);
        assertNotSame(first, view.game);
        assertEquals("start", view.game.status);

        Runs.fly(view, 2000);
        Runs.board(view);
        Runs.tap(view, 120, 205);
        assertEquals("menu", view.stage);
    }

    @Test
    public void oneMoreChanceResumesTheSameRunOnce() {
        MainActivity activity = Runs.launch();
        DrawView view = Runs.stopped(activity);
        Runs.play(view, 2, 420);
        game run = view.game;
        Runs.fly(view, 2000);
        Runs.board(view);
        RewardedAd shown = activity.rewardedAd;

        // Point (170,205) is the one-more-chance button. It shows the ad, whose reward resumes
        // this same game object with die cleared and the score kept.
        Runs.tap(view, 170, 205);
        assertEquals("chance", view.stage);
        assertSame(run, view.game);
        assertEquals(2, view.game.getScore());
        assertFalse(view.game.die);
        assertNotSame(shown, activity.rewardedAd);
        assertTrue(activity.rewardedAd.isLoaded());

        Runs.fly(view, 2000);
        assertEquals("game_over", view.stage);
        Runs.board(view);
        // Replay was set by the first reward, so a second tap on the chance button leaves the
        // stage on game_over.
        Runs.tap(view, 170, 205);
        assertEquals("game_over", view.stage);
    }
}
