package renverel.crazybird;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.Random;

/**
 * The game screen: the bird flaps on each tap, gravity pulls it down, and bars with a gap scroll by;
 * each bar passed scores one, and touching a bar or the ground ends the run.
 */
public class game {

    // Design grid of 240x480 units; the bird and the bars are placed and tested in those units.
    static final int BIRD_X = 50, BIRD_W = 24, BIRD_H = 32;
    // Bar i stands from world x i*150 to i*150+BAR_W; GAP is the height of its opening.
    static final int BAR_W = 40, GAP = 140;
    /**
     * Both are per calculate call: a flap sets speed to -2.6, and gravity brings it back to 0
     * after about 44 calls, about 56 units higher.
     */
    static final float GRAVITY = 0.06f, FLAP = -2.6f;
    /**
     * Grid units scrolled per calculate call; 10 calls move scrollX from -250 to -240.
     */
    static final int STEP = 1;

    Paint paint;
    DrawView drawView;
    int width = 0, height = 0;
    float heightRatio, widthRatio;
    int time = 0;

    /** "start" waits for the first tap with the bird held still; "play" runs. */
    String status = "start";
    /** World x at the screen's left edge; the first bar comes in from the right. */
    int scrollX = -250;
    /** Centre of the bird, in the 480-unit grid. */
    float birdY = 240;
    float speed = 0;
    /** Centre of each bar's gap, made for the whole run. */
    int[] bar = new int[1000];
    boolean die = false;

    private Bitmap img, ibird21, ibird22, ibird23;

    public game(Context context, int width, int height, DrawView view) {
        this.width = width;
        this.height = height;
        this.drawView = view;
        // For example, a 480x960 screen gives 2 pixels per grid unit each way.
        heightRatio = height / 480f;
        widthRatio = width / 240f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(40 * heightRatio);

        img = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg2);
        img = Bitmap.createScaledBitmap(img, width, height, true);
        int birdW = (int) (BIRD_W * widthRatio), birdH = (int) (BIRD_H * heightRatio);
        ibird21 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bird21), birdW, birdH, true);
        ibird22 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bird22), birdW, birdH, true);
        ibird23 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bird23), birdW, birdH, true);

        Random random = new Random();
        for (int i = 0; i < bar.length; i++) {
            // Gap centres run from 90 to 389, so each 140-unit gap lies between 20 and 459.
            bar[i] = GAP / 2 + 20 + random.nextInt(480 - GAP - 40);
        }
        // Each run gets its one extra chance.
        view.game_over.replay = false;
    }

    public void touch(MotionEvent event) {
        // Moves and lifts are ignored, and so is every touch once the bird has died.
        if (die || event.getAction() != MotionEvent.ACTION_DOWN) return;
        // status is compared by identity, which holds only while it is given string literals.
        if (status == "start") status = "play";
        speed = FLAP;
    }

    public void calculate(int time) {
        this.time = time;
        if (status == "start") return;
        // Gravity keeps acting after death, so a bird that hit a bar falls; only reaching the
        // ground moves the stage to game_over.
        speed += GRAVITY;
        birdY += speed;
        if (!die) {
            scrollX += STEP;
            // Bars are 150 apart and wider apart than bird and bar together, so only the last bar
            // that starts before the bird's right edge can touch it.
            int i = (int) Math.floor((scrollX + BIRD_X + BIRD_W) / 150f);
            // A hit needs the bird's left edge before the bar's right edge and the bird's centre
            // more than (140 - 32) / 2 = 54 units from the gap's centre.
            if (i >= 0 && i < bar.length && i * 150 + BAR_W > scrollX + BIRD_X
                    && Math.abs(birdY - bar[i]) > (GAP - BIRD_H) / 2f) {
                die = true;
            }
        }
        // Also runs after death; the bird is then held with its bottom edge at 480.
        if (birdY + BIRD_H / 2f >= 480) {
            birdY = 480 - BIRD_H / 2f;
            die = true;
            drawView.setStage("game_over");
        }
    }

    /**
     * Bar i is passed once its right edge, i*150+BAR_W, is behind the bird's left edge.
     */
    public int getScore() {
        // Counts the bars with i*150 < scrollX + 10, rounding up: scrollX -10 gives 149 / 150 = 0,
        // and -9 gives 1. max keeps the values before bar 0 at zero.
        return Math.max(0, (scrollX + BIRD_X - BAR_W + 149) / 150);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(img, 0, 0, null);
        paint.setColor(Color.parseColor("#388E3C"));
        // Starting at scrollX / 150 misses no visible bar, since the bar before it ends at least
        // 110 units left of the screen's edge.
        for (int i = Math.max(0, scrollX / 150); i < bar.length && i * 150 < scrollX + 240; i++) {
            float left = (i * 150 - scrollX) * widthRatio;
            float right = left + BAR_W * widthRatio;
            canvas.drawRect(left, 0, right, (bar[i] - GAP / 2) * heightRatio, paint);
            canvas.drawRect(left, (bar[i] + GAP / 2) * heightRatio, right, height, paint);
        }
        // With time in milliseconds, each of the three frames shows for 100 ms.
        Bitmap bird = time % 300 < 100 ? ibird21 : time % 300 < 200 ? ibird22 : ibird23;
        // birdY is the centre, so the bitmap's top is half its height above it.
        canvas.drawBitmap(bird, BIRD_X * widthRatio, (birdY - BIRD_H / 2f) * heightRatio, null);
        paint.setColor(Color.WHITE);
        canvas.drawText(getScore() + "", width / 2f, 60 * heightRatio, paint);
    }
}
