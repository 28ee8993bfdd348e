/*
 * Draws three same-colour dots side by side and animates a chase in which one dot is fully opaque
 * and the two before it fade to 40% and 20%. A repeating one-second animator picks the bright dot
 * on each update, reassigns the three paint alphas, and redraws. Dot centres are computed in
 * onSizeChanged, so onDraw relies on a size change having happened first. The animation starts
 * when the view is attached to a window and stops when it is detached.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadingDotsView extends View {

    private static final int DOT_COUNT = 3;
    private static final int COLOR = 0xFF0080FF;
    private static final float DOT_SIZE_DP = 6;
    private static final float DOT_SPACING_DP = 12;
    /**
     * Alpha values on the 0–255 scale; index 2 is used for the current dot, 1 for the one before
     * it, 0 for the one before that.
     */
    private static final int[] ALPHAS = new int[]{51, 102, 255}; // 20%, 40%, 100%

    private Paint[] paints;
    private float dotRadius;
    private float spacing;
    private ValueAnimator animator;
    private int currentIndex = 0;
    private float[] dotPositions;

    public LoadingDotsView(Context context) {
        super(context);
        init();
    }

    public LoadingDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 转换dp到px
        dotRadius = dpToPx(DOT_SIZE_DP) / 2;
        spacing = dpToPx(DOT_SPACING_DP);

        // 创建画笔
        paints = new Paint[DOT_COUNT];
        for (int i = 0; i < DOT_COUNT; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setColor(COLOR);
            paints[i].setStyle(Paint.Style.FILL);
            // Initial alphas shown before the first animation update.
            paints[i].setAlpha(ALPHAS[i]);
        }

        // 初始化动画
        setupAnimation();
    }

    private void setupAnimation() {
        // ofInt(0, 3) can produce the end value 3, which the modulo on the update maps back to dot
        // 0.
        animator = ValueAnimator.ofInt(0, DOT_COUNT);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            currentIndex = (int) animation.getAnimatedValue() % DOT_COUNT;
            updateAlphas();
            invalidate();
        });
    }

    private void updateAlphas() {
        // 设置当前点为最亮
        paints[currentIndex].setAlpha(ALPHAS[2]);

        // 前一个点
        int prevIndex = (currentIndex - 1 + DOT_COUNT) % DOT_COUNT;
        paints[prevIndex].setAlpha(ALPHAS[1]);

        // 前前一个点
        int prevPrevIndex = (currentIndex - 2 + DOT_COUNT) % DOT_COUNT;
        paints[prevPrevIndex].setAlpha(ALPHAS[0]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算点的位置
        dotPositions = new float[DOT_COUNT];
        // This is the x of the first dot, chosen so the group is centred: w = 200 and spacing 24
        // give (200 - 48) / 2 = 76, so dots sit at 76, 100 and 124.
        float centerX = (w - (spacing * (DOT_COUNT - 1))) / 2f;

        for (int i = 0; i < DOT_COUNT; i++) {
            dotPositions[i] = centerX + (spacing * i);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerY = getHeight() / 2f;

        for (int i = 0; i < DOT_COUNT; i++) {
            canvas.drawCircle(dotPositions[i], centerY, dotRadius, paints[i]);
        }
    }

    public void startAnimation() {
        // The running check stops an attach from restarting an animation that is already in
        // progress.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    // dp转px
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

}
