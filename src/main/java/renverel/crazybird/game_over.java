/*
 * Draws and drives the end-of-round board: a white panel with a title image, a rating word, the
 * score, and replay, menu and extra-chance buttons. Positions use a 240x320 design grid scaled by
 * widthRatio and heightRatio. The panel's left edge baseX slides from 240 to 40 as calculate is
 * called, and draw and touch both read it, which keeps the hit boxes under the icons. touch
 * records a press on ACTION_DOWN and acts on ACTION_UP by calling back into DrawView, and
 * one_chance rewinds DrawView's game state so the round can resume.
 */
package renverel.crazybird;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

public class game_over {


    /**
     * Left and top edge of the panel in design units; reset sets baseX to 240 and calculate walks
     * it toward 40, while baseY stays 75.
     */
    int baseX = 40;
    int baseY = 75;
    Paint paint;

    int count = 0;
    float heightRatio; //window depend ratio
    float widthRatio; //window depend ratio
    DrawView drawView;
    Context context;
    int width = 0; //window depend width
    int height = 0; //window depend height
    int score = 145; //score
    boolean high = false, replayPressed = false, menuPressed = false;
    int time = 0;

    private Bitmap cup;
    Bitmap play, menu, ads;
    Bitmap gameover;


    public game_over(Context context, int width, int height, DrawView view) {

        // initialize variable
        this.width = width;
        this.height = height;
        // Scale factors from the 240x320 design grid to the real view, e.g. a 480x640 view gives
        // 2.0 for both, so design point (50, 200) lands at pixel (100, 400).
        this.heightRatio = height / 320f;
        this.widthRatio = width / 240f;
        this.context = context;
        this.drawView = view;


        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(24 * heightRatio);
        paint.setTextAlign(Paint.Align.CENTER);
        // bitmap initialization
        play = BitmapFactory.decodeResource(context.getResources(), R.drawable.replay);
        // Button icons take widthRatio on both axes, so they stay square even when the two ratios
        // differ.
        play = Bitmap.createScaledBitmap(play, (int) (40 * widthRatio), (int) (40 * widthRatio), true);
        menu = BitmapFactory.decodeResource(context.getResources(), R.drawable.home);
        menu = Bitmap.createScaledBitmap(menu, (int) (40 * widthRatio), (int) (40 * widthRatio), true);
        ads = BitmapFactory.decodeResource(context.getResources(), R.drawable.ads);
        ads = Bitmap.createScaledBitmap(ads, (int) (40 * widthRatio), (int) (40 * widthRatio), true);
        cup = BitmapFactory.decodeResource(context.getResources(), R.drawable.cup);
        cup = Bitmap.createScaledBitmap(cup, (int) (20 * widthRatio), (int) (30 * heightRatio), true);

        gameover = BitmapFactory.decodeResource(context.getResources(), R.drawable.gameover);
        gameover = Bitmap.createScaledBitmap(gameover, (int) (160 * widthRatio), (int) (50 * widthRatio), true);

        reset();
    }


    /**
     * Must be called before the board is shown, since draw picks the rating word and the number
     * from score.
     */
    public void setScore(int score, boolean high) { // set score board score and high score
        this.score = score;
        this.high = high;
    }

    public void reset() { // reset board
        baseX = 240;
        high = false;
    }


    Boolean chancePressed = false;

    public void touch(MotionEvent event) { // manipulate touch event
        float x = event.getX();
        float y = event.getY();


        // Each box matches an icon in draw: it starts at baseX+10, +60 or +110, is 40 design units
        // wide, and runs from the icon top down to the caption baseline. With baseX 40, baseY 75
        // and both ratios 2.0, the replay box is x 100..180 and y 400..500 pixels.
        float x1 = (baseX + 10) * widthRatio;
        float x2 = (baseX + 50) * widthRatio;
        float y1 = (baseY + 125) * heightRatio;
        float y2 = (baseY + 135) * heightRatio + 40 * widthRatio;

        float x3 = (baseX + 60) * widthRatio;
        float x4 = (baseX + 100) * widthRatio;
        float y3 = (baseY + 125) * heightRatio;
        float y4 = (baseY + 135) * heightRatio + 40 * widthRatio;

        float x5 = (baseX + 110) * widthRatio;
        float x6 = (baseX + 150) * widthRatio;
        float y5 = (baseY + 125) * heightRatio;
        float y6 = (baseY + 135) * heightRatio + 40 * widthRatio;


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The three boxes do not overlap horizontally, so one press sets at most one flag.
                if ((x >= x1 && x <= x2) && (y >= y1 && y <= y2)) {
                    replayPressed = true;
                } else if ((x >= x3 && x <= x4) && (y >= y3 && y <= y4)) {
                    menuPressed = true;
                } else if((x >= x5 && x <= x6) && (y >= y5 && y <= y6)){
                    chancePressed = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                // An action fires only when the finger lifts inside the box it went down in, and
                // the flag is cleared either way, so dragging off a button cancels it.
                if (replayPressed == true) {
                    if ((x >= x1 && x <= x2) && (y >= y1 && y <= y2)) {

                        drawView.newGame();
                        drawView.setStage("game");


                    }
                    replayPressed = false;
                } else if (menuPressed == true) {

                    if ((x >= x3 && x <= x4) && (y >= y3 && y <= y4)) {
                        drawView.setStage("menu");


                    }
                    menuPressed = false;
                }else if (chancePressed == true) {

                    if ((x >= x5 && x <= x6) && (y >= y5 && y <= y6)) {
                        // Asks for the ad only under the same condition that draw uses to show the
                        // button at full strength: replay false and the rewarded ad loaded.
                        if(!replay && drawView.ma.rewardedAd.isLoaded()){
                            drawView.ma.ShowAd();
                        }

                    }
                    chancePressed = false;
                }
                break;
        }


    }

    public boolean replay = false;
    public void calculate(int time) {   // calculate board animation
        this.time = time;
        count++;

        // Moves the panel 4 design units left per call, so from 240 it takes 50 calls to reach 40.
        // The equality test stops there because 240 - 40 is a multiple of 4.
        if (baseX != 40) {
            baseX -= 4;
        }
    }

    public void one_chance(){

            // Returns the round to its start status, puts the bird at y 240 and clears die before
            // DrawView switches to the chance stage.
            drawView.game.status = "start";
            // Snaps scrollX down to a multiple of 150 and adds 10, e.g. 470 gives 3 * 150 + 10 =
            // 460.
            drawView.game.scrollX = (int)(drawView.game.scrollX/150f) * 150 + 10;
            drawView.game.birdY = 240;
            Log.d("check_y_pos",drawView.game.birdY+" | "+drawView.game.bar[(int)(drawView.game.scrollX/150f)+1]);

            drawView.game.die = false;

            drawView.setStage("chance");
    }
    public void draw(Canvas canvas) { // draw board

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(24 * widthRatio);
        canvas.drawRect(baseX * widthRatio, baseY * heightRatio, (baseX + 160) * widthRatio, (baseY + 170) * heightRatio, paint);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(gameover, baseX * widthRatio, baseY * heightRatio, null);
        paint.setColor(Color.BLACK);
        paint.setTextSize(10 * heightRatio);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        // Rating word from score bands, each upper bound exclusive: below 5 Very Bad, below 10 Not
        // Bad, below 15 Average, and so on up to Heroic at 60 or more; e.g. a score of 12 shows
        // Average.
        if (score < 5) {
            canvas.drawText("Very Bad", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);
        } else if (score < 10) {

            canvas.drawText("Not Bad", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);
        } else if (score < 15) {

            canvas.drawText("Average", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);
        } else if (score < 20) {

            canvas.drawText("Good", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);
        } else if (score < 25) {

            canvas.drawText("Great", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);
        } else if (score < 40) {

            canvas.drawText("Wonderful", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);
        } else if (score < 60) {

            canvas.drawText("Legendary", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);
        } else {
            canvas.drawText("Heroic", (baseX + 80) * widthRatio, (baseY + 60) * heightRatio, paint);

        }
        paint.setTextSize(40 * heightRatio);
        paint.setColor(Color.parseColor("#FF9800"));
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(score + "", (baseX + 80) * widthRatio, (baseY + 100) * heightRatio, paint);
        paint.setColor(Color.WHITE);


        canvas.drawRect((baseX + 10) * widthRatio, (baseY + 120) * heightRatio, (baseX + 70) * widthRatio, (baseY + 156) * heightRatio, paint);
        canvas.drawRect((baseX + 90) * widthRatio, (baseY + 120) * heightRatio, (baseX + 150) * widthRatio, (baseY + 156) * heightRatio, paint);
        paint.setTextSize(8 * widthRatio);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);


        // This paint also draws the icons, and its alpha scales bitmaps, so the replay and menu
        // icons get full opacity here.
        paint.setAlpha(255);
        canvas.drawBitmap(play, (baseX + 10) * widthRatio, (baseY + 125) * heightRatio, paint);
        canvas.drawText("REPLAY", (baseX + 30) * widthRatio, (baseY + 135) * heightRatio + 40 * widthRatio, paint);
        canvas.drawBitmap(menu, (baseX + 60) * widthRatio, (baseY + 125) * heightRatio, paint);
        canvas.drawText("MENU", (baseX + 80) * widthRatio, (baseY + 135) * heightRatio + 40 * widthRatio, paint);

        // Dims the ad icon and its caption to alpha 50 whenever touch would refuse to show the ad.
        if(replay || !drawView.ma.rewardedAd.isLoaded())
        paint.setAlpha(50);
        canvas.drawBitmap(ads, (baseX + 110) * widthRatio, (baseY + 125) * heightRatio, paint);
        canvas.drawText("1+ CHANCE", (baseX + 130) * widthRatio, (baseY + 135) * heightRatio + 40 * widthRatio, paint);
    }


}
