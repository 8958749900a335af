/*
 * Runs the game as one custom View whose behaviour is chosen by a stage string: "cover", "menu",
 * "game", "chance" or "game_over". The constructor measures the screen, loads the stored high
 * score through Renverel, builds one object per screen with that size and starts the timer.
 * Touches, calculate(t) and onDraw each pass control to the objects for the current stage.
 * setStage is the shared switch point, and on entering "game_over" it also submits and records the
 * score.
 */
package renverel.crazybird;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    Paint paint = new Paint();
    List<Point> points = new ArrayList<Point>();
    Context context;
    Bitmap board, empty_egg, empty_egg2, empty_egg3, menu_cover, pot, wall;
    cover cover;
    menu menu;
    game game;
    game_over game_over;
    Renverel renverel;
    String stage;
    time timer;
    int screenWidth;
    int screenHeight;
    int high = 0;
    private static Method getSizeMethod;
    Display display;
    public MainActivity ma;

    public DrawView(MainActivity c) {
        super(c);
        context = c;
        ma=c;
        setFocusable(true);
        setFocusableInTouchMode(true);
        Point size = new Point();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        renverel=new Renverel(c);
        high=renverel.getSettings();
        timer = new time(this);
        try {
            // Asks whether Display has a getSize method taking a Point; if it does not, the old
            // getWidth and getHeight sizes are used.
            getSizeMethod = Display.class.getMethod("getSize", Point.class);
            display.getSize(size);

            // If getSize reports a zero in either dimension, both sizes keep their default of 0
            // and every screen object is built with that size.
            if (size.x != 0 && size.y != 0) {
                screenHeight = size.y;
                screenWidth = size.x;
            }
        } catch (NoSuchMethodException nsme) {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
        cover = new cover(c,screenWidth,screenHeight);

        menu = new menu(c,screenWidth,screenHeight,this);
        // The menu gets the stored high score before the first frame, so it is shown from the
        // start.
        menu.setHigh(high);
        game_over=new game_over(c,screenWidth,screenHeight,this);
        game = new game(c,screenWidth,screenHeight,this);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        stage="menu";
        timer.startTimer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // "chance" is handled by the game object, just like "game".
        if(stage =="game"||stage =="chance")game.touch(event);
        if(stage =="menu")menu.touch(event);
        if(stage =="game_over")game_over.touch(event);
        invalidate();
        return true;
    }

    /**
     * Only the game object is replaced, so its score starts over while the menu, cover and
     * game-over objects keep their state.
     */
    public void newGame()
    {
        game =new  game(context, screenWidth, screenHeight,this);
    }
    public void setStage(String set)
    {
        if(set=="game_over"){
            try {
                // The score goes to the leaderboard before the local comparison; any exception
                // from this call is logged and the local high-score handling below still runs.
                Games.getLeaderboardsClient(context,GoogleSignIn.getLastSignedInAccount(context)).submitScore("LEADERBOARD_ID_PLACEHOLDER",game.getScore());
            }catch (Exception e){
                Log.d("ma_error",e.getMessage());
            }
            game_over.reset();
            int score=game.getScore();
            // Strictly greater only: with high 12 and score 12, setScore(12, false) runs and
            // nothing is saved.
            if(score>high) {
                high=score;
                renverel.setSettings(score);
                menu.setHigh(high);
                game_over.setScore(score,true);
            }
            else
            {
                game_over.setScore(score,false);
            }
        }
        // The stage changes last, so during the game-over handling above the previous stage still
        // holds.
        stage=set;
    }

    public void calculate(int t)
    {
        // The menu also advances during "cover", since the cover is drawn over the menu.
        if(stage=="cover"||stage=="menu") menu.calculate(t);
        if(stage=="game"||stage=="chance") game.calculate(t);
        if(stage=="game_over") game_over.calculate(t);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(stage=="cover") {
            // After 3000 ms of timer time, the stage becomes "menu" and the timer restarts;
            // because the stage has changed, the menu check below draws the menu again in this
            // same frame.
            if(timer.getTime()>=3000) {
                stage = "menu";
                timer.reset();
                timer.startTimer();
            }
            menu.draw(canvas);
            cover.draw(canvas,timer.getTime());
        }

        if(stage =="menu") menu.draw(canvas);
        if(stage =="game"||stage =="chance") game.draw(canvas);
        // The game-over screen is drawn on top of the last game frame.
        if(stage =="game_over"){
            game.draw(canvas);
            game_over.draw(canvas);
        }
        // Invalidating from onDraw asks for the next frame at once, so the view redraws
        // continuously.
        invalidate();
    }
}
