package renverel.crazybird;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Splash drawn over the menu: the app's name on a solid colour that fades out over the 3000 ms of
 * the cover stage.
 */
public class cover {

    Paint paint;
    int width = 0, height = 0;
    String title;

    public cover(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        title = context.getResources().getString(R.string.app_name);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is 32 units tall on a grid 320 units high.
        paint.setTextSize(32 * height / 320f);
    }

    public void draw(Canvas canvas, int time) {
        // Fades linearly and stays clear after 3000 ms: time 0 gives 255, 1500 gives 255 - 127 =
        // 128, and 3000 or more gives 0.
        int alpha = 255 - 255 * Math.min(time, 3000) / 3000;
        paint.setColor(Color.argb(alpha, 0x21, 0x96, 0xF3));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(Color.argb(alpha, 255, 255, 255));
        canvas.drawText(title, width / 2f, height / 2f, paint);
    }
}
