package com.fenlerix.nengxiaochongclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 模糊遮罩：盖在窗口内容上的一层模糊画面，被长按的那一项清晰地留在原位。
 * The blur is the window's content drawn small and stretched back, under a light dim. A tap on the
 * layer goes to the listener set with setOnClickListener.
 */
public class BlurryUtils {
    /**
     * The content is drawn at 1/SCALE of its size; scaling it back up blurs it.
     */
    private static final int SCALE = 8;

    private final Context context;
    private ViewGroup decorView;
    private FrameLayout overlay;
    private View.OnClickListener onClickListener;

    public BlurryUtils(Context context, View decorView) {
        this.context = context;
        this.decorView = (ViewGroup) decorView;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        if (overlay != null) {
            overlay.setOnClickListener(listener);
        }
    }

    /**
     * @param target     the view kept sharp above the blur, at its place on screen
     * @param background a blurred picture to use instead of one drawn from the window; null draws one
     */
    public void showBlur(View target, Bitmap background) {
        if (decorView == null) {
            return;
        }
        dismissBlur();
        overlay = new FrameLayout(context);
        Bitmap blurred = background != null ? background : blur(decorView);
        if (blurred != null) {
            overlay.setBackground(new BitmapDrawable(context.getResources(), blurred));
        }
        overlay.setForeground(new ColorDrawable(Color.argb(40, 0, 0, 0)));
        overlay.setOnClickListener(onClickListener);

        Bitmap sharp = snapshot(target, 1);
        if (sharp != null) {
            int[] targetPos = new int[2];
            int[] decorPos = new int[2];
            target.getLocationInWindow(targetPos);
            decorView.getLocationInWindow(decorPos);
            ImageView copy = new ImageView(context);
            copy.setImageBitmap(sharp);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
            lp.leftMargin = targetPos[0] - decorPos[0];
            lp.topMargin = targetPos[1] - decorPos[1];
            overlay.addView(copy, lp);
        }
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismissBlur() {
        if (overlay != null && decorView != null) {
            decorView.removeView(overlay);
        }
        overlay = null;
    }

    public void destroy() {
        dismissBlur();
        decorView = null;
        onClickListener = null;
    }

    private static Bitmap blur(View view) {
        Bitmap small = snapshot(view, SCALE);
        if (small == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(small, view.getWidth(), view.getHeight(), true);
    }

    /**
     * The view drawn at 1/scale of its size, or null while it has no size.
     */
    private static Bitmap snapshot(View view, int scale) {
        int w = view.getWidth() / scale;
        int h = view.getHeight() / scale;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / scale, 1f / scale);
        view.draw(canvas);
        return bitmap;
    }
}
