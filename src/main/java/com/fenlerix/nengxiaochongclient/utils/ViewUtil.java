package com.fenlerix.nengxiaochongclient.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View 截图
 */
public class ViewUtil {
    /**
     * The view as drawn now, on the given background colour, at its laid-out size.
     */
    public static Bitmap viewToBitmap(View view, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }
}
