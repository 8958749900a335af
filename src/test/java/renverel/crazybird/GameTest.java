/*
 * Drives the game's physics through DrawView, with Runs stepping the stopped timer in 10 ms ticks.
 * The tests check the hold on start, the flap, one point per bar passed, and a run ending at a bar
 * or at the ground.
 */
package renverel.crazybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void waitsOnStartThenATapStartsTheRunAndTheBirdRises() {
        DrawView view = Runs.stopped(Runs.launch());
        Runs.play(view, -1, 0);
        assertEquals("game", view.stage);

        // While status is "start", calculate returns early, so neither scrollX nor birdY moves.
        Runs.step(view, 50);
        assertEquals(-250, view.game.scrollX);
        assertEquals(240f, view.game.birdY, 0f);

        Runs.tap(view, 120, 160);
        Runs.step(view, 10);
        assertEquals("play", view.game.status);
        // From a flap speed of -2.6 with 0.06 gravity per tick, 10 ticks move the bird by about
        // -22.7, to roughly 217.
        assertTrue(view.game.birdY < 240);
        assertEquals(-240, view.game.scrollX);
    }

    @Test
    public void eachBarPassedScoresOne() {
        DrawView view = Runs.stopped(Runs.launch());
        Runs.play(view, -1, 0);

        // Bar 0's right edge is at 40, the bird's left edge at scrollX + 50.
        Runs.fly(view, 240);
        // The first fly tick taps to start play, so 240 ticks scroll from -250 to -10. Then
        // (-10+50-40+149)/150 = 0, and one more tick gives 150/150 = 1.
        assertEquals(-10, view.game.scrollX);
        assertEquals(0, view.game.getScore());
        Runs.fly(view, 1);
        assertEquals(1, view.game.getScore());
        // scrollX is then 141, and (141+50-40+149)/150 = 2.
        Runs.fly(view, 150);
        assertEquals(2, view.game.getScore());
        assertEquals("game", view.stage);
    }

    @Test
    public void hittingABarEndsTheRunWithItsScore() {
        DrawView view = Runs.stopped(Runs.launch());
        Runs.play(view, 2, 420);

        Runs.fly(view, 2000);

        assertEquals("game_over", view.stage);
        assertTrue(view.game.die);
        assertEquals(2, view.game_over.score);
        // The bird stopped at bar 2, which stands from 300 to 340.
        assertTrue(view.game.scrollX + game.BIRD_X + game.BIRD_W >= 300);
        assertTrue(view.game.scrollX + game.BIRD_X < 340);
    }

    @Test
    public void fallingToTheGroundEndsTheRun() {
        DrawView view = Runs.stopped(Runs.launch());
        Runs.play(view, -1, 0);
        Runs.tap(view, 120, 160);

        // After one flap the bird falls the 224 units to the ground in about 140 ticks. That
        // leaves scrollX near -110, short of bar 0, so the score is 0 and birdY is clamped at 464.
        Runs.step(view, 300);

        assertEquals("game_over", view.stage);
        assertEquals(0, view.game_over.score);
        assertEquals(480 - game.BIRD_H / 2f, view.game.birdY, 0f);
    }
}
