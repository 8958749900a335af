package renverel.crazybird;

import android.view.MotionEvent;

import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * Starts the game as Android does and plays it as a person would, with the timer stopped so that
 * the tests step it.
 */
final class Runs {
    /**
     * Milliseconds handed to calculate; this value only ever increases, by 10 per call.
     */
    static int time = 0;

    private Runs() {
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static DrawView stopped(MainActivity activity) {
        // After this, only step advances the run.
        activity.drawView.timer.reset();
        return activity.drawView;
    }

    static void touch(DrawView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Taps a point given in the menu's 240x320 design grid. */
    static void tap(DrawView view, float x, float y) {
        // For example, on a 480x640 screen, Play at (120,280) lands on pixel (240,560).
        float sx = x * view.screenWidth / 240f, sy = y * view.screenHeight / 320f;
        touch(view, MotionEvent.ACTION_DOWN, sx, sy);
        touch(view, MotionEvent.ACTION_UP, sx, sy);
    }

    static void step(DrawView view, int ticks) {
        for (int i = 0; i < ticks; i++) view.calculate(time += 10);
    }

    /** Presses the menu's Play button, then puts every bar's gap at mid-screen but bar hit's at gap. */
    static void play(DrawView view, int hit, int gap) {
        tap(view, 120, 280);
        // Gaps centred at 240 let the hovering bird pass every other bar.
        Arrays.fill(view.game.bar, 240);
        if (hit >= 0) view.game.bar[hit] = gap;
    }

    /** Keeps the bird near mid-screen with steady taps until the run ends. */
    static void fly(DrawView view, int ticks) {
        for (int i = 0; i < ticks && (view.stage == "game" || view.stage == "chance"); i++) {
            // && binds before ||, so this taps to start, or when the bird is below 250 and not
            // rising; the bird then hovers between about 195 and 250.
            if (view.game.status == "start" || view.game.birdY > 250 && view.game.speed >= 0) tap(view, 120, 160);
            step(view, 1);
        }
    }

    /** Slides game_over's board home. */
    static void board(DrawView view) {
        // 50 calls are 500 ms of game time.
        step(view, 50);
    }
}
