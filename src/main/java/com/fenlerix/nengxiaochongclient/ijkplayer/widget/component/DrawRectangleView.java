/*
 * Lets the user drag out a rectangle with one finger: a press fixes one corner, moves stretch the
 * opposite corner, and lifting the finger finishes it. Each touch updates the start and end
 * points, updateRectangle turns them into rectangle, and onDraw strokes that rectangle in red. On
 * release a listener gets the final edges in view pixels. The getters return a copy or corner
 * array of the same rectangle until clearRectangle empties it.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 绘制矩形的视图组件
 */
public class DrawRectangleView extends View {
    private Paint paint;
    private RectF rectangle;
    private float startX, startY, endX, endY;
    private boolean isDrawing = false;
    private OnRectangleDrawnListener listener;

    public interface OnRectangleDrawnListener {
        void onRectangleDrawn(float left, float top, float right, float bottom);
    }

    public DrawRectangleView(Context context) {
        super(context);
        init();
    }

    public DrawRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);

        rectangle = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh press gives a zero-size rectangle, which RectF counts as empty, so isDrawing
        // keeps it drawn during the drag.
        if (isDrawing || !rectangle.isEmpty()) {
            canvas.drawRect(rectangle, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                endX = startX;
                endY = startY;
                isDrawing = true;
                updateRectangle();
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    endX = event.getX();
                    endY = event.getY();
                    updateRectangle();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDrawing) {
                    endX = event.getX();
                    endY = event.getY();
                    updateRectangle();
                    isDrawing = false;
                    invalidate();

                    // A drag that ends with zero width or zero height leaves the rectangle empty,
                    // so a plain tap or a straight line fires no callback.
                    if (listener != null && !rectangle.isEmpty()) {
                        listener.onRectangleDrawn(rectangle.left, rectangle.top,
                                rectangle.right, rectangle.bottom);
                    }
                }
                break;
        }
        // Returning true for every event, including the press, keeps the later move and release
        // events of the gesture coming to this view.
        return true;
    }

    private void updateRectangle() {
        // Min/max ordering lets the drag go in any direction; e.g. start (100, 80) and end (40,
        // 200) give left 40, top 80, right 100, bottom 200.
        float left = Math.min(startX, endX);
        float top = Math.min(startY, endY);
        float right = Math.max(startX, endX);
        float bottom = Math.max(startY, endY);

        rectangle.set(left, top, right, bottom);
    }

    /**
     * 设置矩形绘制完成的监听器
     */
    public void setOnRectangleDrawnListener(OnRectangleDrawnListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前绘制的矩形实例
     */
    public RectF getRectangle() {
        // Returns a copy, so callers cannot change the rectangle being drawn.
        return new RectF(rectangle);
    }

    /**
     * 获取四个角落的坐标点
     */
    public float[] getCornerPoints() {
        // 四个角落的坐标点：左上、右上、右下、左下
        return new float[] {
                rectangle.left, rectangle.top,
                rectangle.right, rectangle.top,
                rectangle.right, rectangle.bottom,
                rectangle.left, rectangle.bottom
        };
    }

    /**
     * 清除矩形
     */
    public void clearRectangle() {
        rectangle.setEmpty();
        invalidate();
    }
}
