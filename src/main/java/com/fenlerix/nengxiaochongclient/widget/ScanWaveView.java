/*
 * Draws an animated ripple of concentric filled circles centred in the view. On each frame, onDraw
 * adds a new pulse once more than 800 ms have passed since the last one. It then draws every live
 * pulse as three rings that grow and fade over two seconds, and drops pulses that have expired.
 * The animation never stops, because onDraw ends by calling invalidate. init fixes the radii,
 * colours and paints, and onSizeChanged supplies the centre.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScanWaveView extends View {
    private float centerX, centerY;
    private Paint[] paints;
    private float[] baseRadii;
    private int[] colors;
    private List<WavePulse> pulses = new ArrayList<>();
    private long lastPulseTime;
    /**
     * Milliseconds between pulses. With a 2000 ms lifetime, up to three pulses overlap (2000 / 800
     * = 2.5).
     */
    private static final long PULSE_INTERVAL = 800;

    private class WavePulse {
        private long birthTime = System.currentTimeMillis();
        private static final float DURATION = 2000f;//持续时间
        private static final float MAX_SCALE = 2f;//最大放大倍数


        /**
         * Reads the clock itself rather than using onDraw's currentTime, so it can disagree with
         * that frame's timestamp by a few milliseconds.
         */
        boolean isAlive() {
            return (System.currentTimeMillis() - birthTime) < DURATION;

        }

        float getScale() {
            float progress = Math.min(1f, (System.currentTimeMillis() - birthTime) / DURATION);
            float eased = progress * progress * (3f - 2f * progress); // ease-in-out cubic
            // Scale runs from 1 to MAX_SCALE. For example, at progress 0.5 the eased value is 0.5,
            // so the scale is 1.5.
            return 1f + (MAX_SCALE - 1f) * eased;
        }

        int getAlpha(int index) {
            // 透明度随着时间逐渐降低，并且有基础透明度
            float progress = Math.min(1f, (System.currentTimeMillis() - birthTime) / DURATION);
            // 基础透明度：所有波纹都有一定透明度
            float baseAlpha = 0.8f;
            // 渐变透明度：随着进度增加而减少
            float fadeFactor = progress * progress * (3f - 2f * progress); // ease-in-out cubic
            // The 1.2 factor lets alpha reach 0 once fadeFactor passes about 0.83, before the
            // pulse dies. Halfway through, fadeFactor is 0.5, giving 0.8 × (1 − 0.6) = 0.32.
            float alpha = Math.max(0f, Math.min(baseAlpha, baseAlpha * (1f - fadeFactor * 1.2f)));
            // 不同层级的透明度渐变
            float layerAlpha = 1f - index * 0.2f;
            // Layers 0, 1 and 2 get 100%, 80% and 60% of the alpha. At halfway, layer 2 gives 0.32
            // × 0.6 × 255 ≈ 48.
            return (int) (alpha * layerAlpha * 255);
        }

        void update(long currentTime) {
            // 可以在这里添加其他动画效果
        }
    }

    public ScanWaveView(Context context) {
        super(context);
        init();
    }

    public ScanWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // 基础半径 (dp转px)
        baseRadii = new float[]{dpToPx(15), dpToPx(26), dpToPx(37)};

        // 扩散效果的颜色常量
        colors = new int[]{
                0xFF91BDF9, // 浅蓝色
                0xFFB5D2FA, // 较浅的蓝色
                0xFFD9E5FC  // 最浅的蓝色
        };

        // paints, colors and baseRadii are index-aligned across three layers, and onDraw's inner
        // loop assumes exactly three.
        paints = new Paint[3];
        for (int i = 0; i < 3; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setColor(colors[i]); // 设置默认颜色
            paints[i].setStyle(Paint.Style.FILL);
        }

        // 记录初始时间，第一个脉冲在间隔时间后生成
        lastPulseTime = System.currentTimeMillis();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change the centre is (0, 0), so circles would be drawn at the
        // top-left corner.
        centerX = w / 2f;
        centerY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long currentTime = System.currentTimeMillis();

        // 创建新脉冲
        if (currentTime - lastPulseTime > PULSE_INTERVAL) {
            // A pulse records its own birth time from the clock when it is created.
            WavePulse newPulse = new WavePulse();
            pulses.add(newPulse);
            lastPulseTime = currentTime;
        }

        // 绘制所有活跃的脉冲
        Iterator<WavePulse> iterator = pulses.iterator();
        // An Iterator is used so expired pulses can be removed during traversal. Older pulses come
        // first, so newer ones are painted over them.
        while (iterator.hasNext()) {
            WavePulse pulse = iterator.next();
            pulse.update(currentTime);

            if (pulse.isAlive()) {
                // 绘制从小到大的波纹效果
                for (int j = 0; j < 3; j++) {
                    // 设置透明度 - 随时间逐渐降低
                    int alpha = pulse.getAlpha(j);
                    // All pulses share these three Paint objects, so alpha must be set right
                    // before each circle is drawn.
                    paints[j].setAlpha(alpha);

                    // 计算缩放半径 - 波纹从小到大扩散
                    float scale = pulse.getScale();
                    // For example, layer 0 (15 dp) at scale 1.5 gets a radius of 22.5 dp. Larger
                    // layers are drawn after smaller ones and cover them.
                    float radius = baseRadii[j] * scale;

                    // 绘制圆形
                    canvas.drawCircle(centerX, centerY, radius, paints[j]);
                }
            } else {
                iterator.remove();
            }
        }

        // 请求下一帧绘制
        invalidate();
    }

    /**
     * Multiplies by display density. For example, at density 2.0, 15 dp becomes 30 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
