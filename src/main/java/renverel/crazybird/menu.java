/*
 * Shows the start screen: a full-screen background, the stored high score beside an animated bird,
 * and image buttons for play, rate and leaderboard. Sizes use a 240x320 design grid scaled by
 * widthRatio and heightRatio, and the buttons are placed up from the bottom edge at height minus a
 * scaled offset. touch presses on down and acts on up. It starts a game through DrawView, opens a
 * rate dialog, or asks DrawView's ma to show the leaderboard. calculate only stores the time that
 * draw uses to pick the bird frame.
 */
package renverel.crazybird;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class menu {

    Context context;
    Paint paint;
    int time;
    int height=0,width=0;
    int highScore = 0;
    float heightRatio = 0;
    float widthRatio = 0;
    boolean playPressed = false, ratePressed = false;

    Bitmap img;
    DrawView drawView;

    private Bitmap ibird31, ibird32,ibird21, ibird22,ibird23, cup ,play,rate,rank;
    private int textSize = 0;
    public menu(Context context, int width, int height, DrawView drawView) {
        this.width = width;
        this.height = height;
        this.drawView = drawView;
        heightRatio = height / 320f;
        widthRatio = width / 240f;
        this.context = context;
        img = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg2);
        // The background is stretched to the exact view size, so its aspect ratio is not kept.
        img = Bitmap.createScaledBitmap(img, width, height, true);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32 * heightRatio);

        Matrix matrix = new Matrix();
        // One shared 45-degree rotation is applied to each bird frame after scaling. The rotated
        // bitmap grows to fit the turned square, so each frame ends up wider than 25*heightRatio.
        matrix.postRotate(45);

        ibird31 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bird31);
        // Frames use heightRatio on both axes so they stay square before the rotation.
        ibird31 = Bitmap.createScaledBitmap(ibird31, (int)(25*heightRatio), (int)(25*heightRatio), true);
        ibird31 = Bitmap.createBitmap(ibird31, 0, 0, ibird31.getWidth(), ibird31.getHeight(), matrix, true);

        ibird32 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bird32);
        ibird32 = Bitmap.createScaledBitmap(ibird32,(int)(25*heightRatio), (int)(25*heightRatio), true);
        ibird32 = Bitmap.createBitmap(ibird32, 0, 0, ibird32.getWidth(), ibird32.getHeight(), matrix, true);

        ibird21 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bird21);
        ibird21 = Bitmap.createScaledBitmap(ibird21,(int)(25*heightRatio), (int)(25*heightRatio), true);
        ibird21 = Bitmap.createBitmap(ibird21, 0, 0, ibird21.getWidth(), ibird21.getHeight(), matrix, true);

        ibird22 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bird22);
        ibird22 = Bitmap.createScaledBitmap(ibird22, (int)(25*heightRatio), (int)(25*heightRatio), true);
        ibird22 = Bitmap.createBitmap(ibird22, 0, 0, ibird22.getWidth(), ibird22.getHeight(), matrix, true);

        ibird23 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bird23);
        ibird23 = Bitmap.createScaledBitmap(ibird23, (int)(25*heightRatio), (int)(25*heightRatio), true);
        ibird23 = Bitmap.createBitmap(ibird23, 0, 0, ibird23.getWidth(), ibird23.getHeight(), matrix, true);

        cup = BitmapFactory.decodeResource(context.getResources(), R.drawable.cup);
        cup = Bitmap.createScaledBitmap(cup, (int) (16 * widthRatio), (int) (16 * heightRatio), true);
        play = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_btn);
        // Play bitmap is 120x40 design units, the same rectangle touch tests for play.
        play = Bitmap.createScaledBitmap(play, (int) (120 * widthRatio), (int) (40 * heightRatio), true);

        rate = BitmapFactory.decodeResource(context.getResources(), R.drawable.rateit);
        rate = Bitmap.createScaledBitmap(rate, (int) (70 * widthRatio), (int) (50 * heightRatio), true);
        rank = BitmapFactory.decodeResource(context.getResources(), R.drawable.rank);
        rank = Bitmap.createScaledBitmap(rank, (int) (70 * widthRatio), (int) (50 * heightRatio), true);
    }


    public void setHigh(int score) { // setting high score
        highScore = score;
    }
    public Boolean rankPressed = false;

    public void touch(MotionEvent event) { // manipulate touch event

        float x = event.getX();
        float y = event.getY();


        // Boxes copy the bitmap rectangles in draw. With a 480x640 view, play covers x 120..360
        // and y 520..600 pixels.
        float x1 = 60 * widthRatio;
        float x2 = 180 * widthRatio;
        float y1 = height - 60 * heightRatio;
        float y2 = height - 20 * heightRatio;

        // Rate and rank share one row from 150 to 100 design units above the bottom, at x 40..110
        // and 130..200.
        float x3 = 40 * widthRatio;
        float x4 = 110 * widthRatio;
        float y3 = height - 150 * heightRatio;
        float y4 = height - 100 * heightRatio;


        float x5 = 130 * widthRatio;
        float x6 = 200 * widthRatio;
        float y5 = height - 150 * heightRatio;
        float y6 = height - 100 * heightRatio;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The boxes are tested in order and do not overlap, so one press sets at most one
                // flag.
                if ((x >= x1 && x <= x2)
                        && (y >= y1 && y <= y2)) {
                    playPressed = true;
                } else if ((x >= x3 && x <= x4)
                        && (y >= y3 && y <= y4)) {
                    ratePressed = true;
                } else if ((x >= x5 && x <= x6)
                        && (y >= y5 && y <= y6)) {
                    rankPressed = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                // A button acts only if the finger lifts inside the box it went down in, and its
                // flag is cleared either way.
                if (playPressed == true) {
                    if ((x >= x1 && x <= x2)
                            && (y >= y1 && y <= y2)) {

                        drawView.newGame();
                        drawView.setStage("game");

                    }
                    playPressed = false;
                } else if (ratePressed == true) {

                    if ((x >= x3 && x <= x4)
                            && (y >= y3 && y <= y4)) {
                        // If opening the rate dialog throws ActivityNotFoundException, the
                        // exception is swallowed and the flag is still cleared below.
                        try {
                            new dialog_rate(context).show();
                        } catch (ActivityNotFoundException anf) {

                        }

                    }
                    ratePressed = false;
                } else if (rankPressed == true) {

                    if ((x >= x5 && x <= x6)
                            && (y >= y5 && y <= y6)) {
                        drawView.ma.showLeaderboard();

                    }
                    rankPressed = false;
                }
                break;
        }


    }

    public void calculate(int time) {
        this.time = time;
    }

    public void draw(Canvas canvas) { // showing menu

        // The background goes first so everything after draws over it.
        canvas.drawBitmap(img, 0, 0, null);

        paint.setTextSize(32 * heightRatio);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeMiter(10);
        paint.setStrokeWidth(3);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(24 * heightRatio);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeMiter(10);
        paint.setStrokeWidth(3);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The high score text uses the paint state left by these calls: fill style, orange,
        // centred, size 24*heightRatio. It is bold because the second setTypeface replaces the
        // italic one.
        paint.setColor(Color.parseColor("#FF9800"));
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Centred on design point (138.5, 132).
        canvas.drawText(highScore + "", 138.5f * widthRatio, 132 * heightRatio, paint);
        canvas.save();
        // Moves the origin to the bird's spot and turns the canvas -45 degrees against the +45
        // baked into the frames. restore afterwards keeps this transform off later draws.
        canvas.translate((float)(110*widthRatio-7.0*heightRatio), 105*heightRatio);
        canvas.rotate(-45);
        // Alternates frames on a 300-unit cycle: time%300 from 0 to 150 shows ibird31 and from 151
        // to 299 shows ibird32. For example, time 470 gives 170 and shows ibird32.
        if(time%300 >150) {
            canvas.drawBitmap(ibird32, -12.5f*heightRatio, -12.5f*heightRatio, paint);
        }else{
            canvas.drawBitmap(ibird31, -12.5f*heightRatio, -12.5f*heightRatio, paint);
        }
        canvas.restore();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeMiter(10);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        if (ratePressed == true) {
            paint.setColor(Color.BLACK);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        if (ratePressed == true) {
            paint.setColor(Color.WHITE);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeMiter(10);
        paint.setStrokeWidth(3);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeMiter(10);
        paint.setStrokeWidth(3);

        // Buttons are drawn with a null paint, so the colour and style changes around them do not
        // affect these bitmaps.
        canvas.drawBitmap(rate, 40 * widthRatio, height - 150 * heightRatio, null);
        canvas.drawBitmap(rank, 130 * widthRatio, height - 150 * heightRatio, null);
        canvas.drawBitmap(play,60 * widthRatio, height - 60 * heightRatio, null);

        paint.setColor(Color.WHITE);
        if (playPressed == true) {
            paint.setColor(Color.BLACK);
        }


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        if (playPressed == true) {
            paint.setColor(Color.WHITE);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeMiter(10);
        paint.setStrokeWidth(3);
        paint.setTextAlign(Paint.Align.CENTER);

    }

}
