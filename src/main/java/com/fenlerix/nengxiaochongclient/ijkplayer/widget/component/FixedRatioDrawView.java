/*
 * Draws an area shaped like a reference resolution (1920×1080 unless changed) and lets the user
 * drag a rectangle inside it, converting between view pixels and reference coordinates.
 * calculateDrawingArea sizes drawingRect from the view width. onDraw paints the background, the
 * bitmap and the user rectangle into that area, and onTouchEvent builds userRect in view pixels,
 * clamped to drawingRect. Reference values come in through setPresetRectangle, which holds them
 * until drawingRect has a size. They go out through getReferenceCoordinates and the listener.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 固定比例坐标系的矩形绘制视图
 * 
 * 功能特点：
 * 1. 在宽为1920、高为1080的坐标系按比例绘制矩形
 * 2. 支持设置坐标系背景图片（按比例填充）
 * 3. 返回在参考坐标系上的实际坐标值
 */
public class FixedRatioDrawView extends View {

    // 参考坐标系尺寸（宽为1920，高为1080）
    private int referenceWidth = 1920;
    /**
     * Both reference sizes are divisors in the ratio and scale math, so they are expected to be
     * positive.
     */
    private int referenceHeight = 1080;

    // 绘制相关
    private Paint paint;
    private Paint backgroundPaint;
    private Bitmap backgroundBitmap;

    // 绘制状态
    private boolean isDrawing = false;
    private float startX, startY, endX, endY;

    // 矩形相关
    private RectF drawingRect = new RectF(); // 在当前View中的实际绘制区域
    /**
     * Kept in view pixels, not reference units, and converted only when read out. A size change
     * after it is set does not move it.
     */
    private RectF userRect = new RectF(); // 用户绘制的矩形

    private OnRectangleDrawnListener listener;

    // 布局完成前设置的预设矩形（参考坐标），在尺寸确定后应用
    private int[] pendingPresetCoordinates;

    /**
     * 矩形绘制完成的监听器
     */
    public interface OnRectangleDrawnListener {
        void onRectangleDrawn(int referenceLeft, int referenceTop, int referenceRight, int referenceBottom);
    }

    public FixedRatioDrawView(Context context) {
        super(context);
        init();
    }

    public FixedRatioDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setFilterBitmap(true);
    }

    /**
     * 设置参考坐标系尺寸
     * 
     * @param width  参考坐标系宽度
     * @param height 参考坐标系高度
     */
    public void setReferenceResolution(int width, int height) {
        this.referenceWidth = width;
        this.referenceHeight = height;
        // Before the first layout getWidth() is 0, which gives an empty drawingRect; onSizeChanged
        // recomputes it once the view has a size.
        calculateDrawingArea(getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    /**
     * 设置背景图片（按比例填充）
     * 
     * @param bitmap 背景图片，按照比例适应当前View
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    /**
     * 设置预设矩形
     * 
     * @param coordinates 参考坐标系中的坐标值数组 [left, top, right, bottom]
     */
    public void setPresetRectangle(int[] coordinates) {
        // Any new call, even an invalid one, drops an earlier pending preset, so only the latest
        // request survives.
        pendingPresetCoordinates = null;
        if (coordinates == null || coordinates.length != 4) {
            // 如果传入null或长度不对，清空矩形
            userRect.setEmpty();
            invalidate();
            return;
        }

        int referenceLeft = coordinates[0];
        int referenceTop = coordinates[1];
        int referenceRight = coordinates[2];
        int referenceBottom = coordinates[3];

        // With no usable drawing area the scale would be meaningless, so the copy waits for
        // onSizeChanged to call this method again.
        if (drawingRect.isEmpty()) {
            pendingPresetCoordinates = coordinates.clone();
            return;
        }

        // 将参考坐标转换为当前View的坐标
        float scaleX = drawingRect.width() / referenceWidth;
        float scaleY = drawingRect.height() / referenceHeight;

        float left = drawingRect.left + referenceLeft * scaleX;
        float top = drawingRect.top + referenceTop * scaleY;
        float right = drawingRect.left + referenceRight * scaleX;
        float bottom = drawingRect.top + referenceBottom * scaleY;

        userRect.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // drawingRect is rebuilt here, when the view size changes, and when the reference resolution changes.
        calculateDrawingArea(w, h);
        // setPresetRectangle clears the pending field before using it, so a preset is applied
        // once; if the area is still empty it is held again.
        if (pendingPresetCoordinates != null) {
            setPresetRectangle(pendingPresetCoordinates);
        }
    }

    /**
     * 计算绘制区域（保持参考坐标系的宽高比，以宽度为基准）
     */
    private void calculateDrawingArea(int viewWidth, int viewHeight) {
        // 计算参考坐标系的宽高比
        float referenceRatio = (float) referenceHeight / referenceWidth;

        // 以View宽度为基准，按相同宽高比计算区域高度
        float drawingWidth = viewWidth;
        // Example: a 1920×1080 reference gives a ratio of 0.5625, so an 800×600 view yields a
        // 450-high area with top 75, i.e. drawingRect (0, 75, 800, 525).
        float drawingHeight = referenceRatio * drawingWidth;

        // 垂直居中放置
        float left = 0;
        float top = (viewHeight - drawingHeight) / 2;

        // 区域高度超出View高度时顶部对齐
        if (top < 0) {
            // In an 800×300 view the area would be 450 high, so top is pinned to 0 and the area
            // extends past the view's bottom edge; the width always equals the view width.
            top = 0;
        }

        drawingRect.set(left, top, left + drawingWidth, top + drawingHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制全局背景（整个View的背景）
        canvas.drawColor(Color.GRAY);

        // 绘制背景图片或默认背景（只在绘制区域内）
        if (backgroundBitmap != null && !drawingRect.isEmpty()) {
            // A null source rect stretches the whole bitmap into drawingRect, so a bitmap with
            // another aspect ratio is distorted rather than cropped.
            canvas.drawBitmap(backgroundBitmap, null, drawingRect, backgroundPaint);
        } else {
            // 绘制默认背景（只在绘制区域内）
            canvas.drawRect(drawingRect, new Paint() {
                {
                    setColor(Color.BLACK);
                }
            });
        }

        // 绘制用户矩形
        if (isDrawing || !userRect.isEmpty()) {
            canvas.drawRect(userRect, paint);
        }
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        canvas.drawRect(drawingRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 检查触摸点是否在绘制区域内
        float touchX = event.getX();
        float touchY = event.getY();

        // 如果按下点不在绘制区域内，不处理事件
        if (event.getAction() == MotionEvent.ACTION_DOWN && !drawingRect.contains(touchX, touchY)) {
            // RectF.contains includes the left and top edges but excludes the right and bottom
            // ones. A drag must start inside the area; later MOVE and UP points outside it are
            // clamped, so the rectangle and the listener only see points inside it.
            return false;
        }

        // An empty drawingRect contains no point, so no drawing can start before the area has a
        // size.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = touchX;
                startY = touchY;
                endX = touchX;
                endY = touchY;
                isDrawing = true;
                updateUserRectangle();
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    // 限制绘制在绘制区域内
                    endX = Math.max(drawingRect.left, Math.min(touchX, drawingRect.right));
                    endY = Math.max(drawingRect.top, Math.min(touchY, drawingRect.bottom));
                    updateUserRectangle();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDrawing) {
                    // 限制结束点在绘制区域内
                    endX = Math.max(drawingRect.left, Math.min(touchX, drawingRect.right));
                    endY = Math.max(drawingRect.top, Math.min(touchY, drawingRect.bottom));
                    updateUserRectangle();
                    isDrawing = false;
                    invalidate();

                    // 转换坐标并通知监听器
                    if (listener != null && !userRect.isEmpty()) {
                        int[] coordinates = getReferenceCoordinates();
                        listener.onRectangleDrawn(coordinates[0], coordinates[1],
                                coordinates[2], coordinates[3]);
                    }
                }
                break;
        }
        return true;
    }

    private void updateUserRectangle() {
        float left = Math.min(startX, endX);
        float top = Math.min(startY, endY);
        float right = Math.max(startX, endX);
        float bottom = Math.max(startY, endY);

        userRect.set(left, top, right, bottom);
    }

    /**
     * 获取在参考坐标系中的坐标值
     * 
     * @return 返回参考分辨率下的坐标值 [left, top, right, bottom]
     */
    public int[] getReferenceCoordinates() {
        // Zeros mean there is no rectangle; a caller also gets them before layout.
        if (userRect.isEmpty() || drawingRect.isEmpty()) {
            return new int[] { 0, 0, 0, 0 };
        }

        // 计算缩放比例
        float scaleX = (float) referenceWidth / drawingRect.width();
        float scaleY = (float) referenceHeight / drawingRect.height();

        // 转换坐标
        int left = (int) ((userRect.left - drawingRect.left) * scaleX);
        int top = (int) ((userRect.top - drawingRect.top) * scaleY);
        int right = (int) ((userRect.right - drawingRect.left) * scaleX);
        int bottom = (int) ((userRect.bottom - drawingRect.top) * scaleY);

        // 确保坐标在参考范围内
        left = Math.max(0, Math.min(left, referenceWidth));
        top = Math.max(0, Math.min(top, referenceHeight));
        right = Math.max(0, Math.min(right, referenceWidth));
        bottom = Math.max(0, Math.min(bottom, referenceHeight));

        return new int[] { left, top, right, bottom };
    }

    /**
     * 获取矩形四个角落的坐标点
     * 
     * @return 二维数组，每个元素是一个坐标点 [x, y]，顺序为：左上、右上、右下、左下
     */
    public int[][] getCornerPoints() {
        // All four corners come from one getReferenceCoordinates call, so an empty rectangle
        // yields four (0, 0) points.
        int[] coordinates = getReferenceCoordinates();
        return new int[][] {
                { coordinates[0], coordinates[1] }, // 左上
                { coordinates[2], coordinates[1] }, // 右上
                { coordinates[2], coordinates[3] }, // 右下
                { coordinates[0], coordinates[3] } // 左下
        };
    }

    /**
     * 设置矩形绘制完成的监听器
     */
    public void setOnRectangleDrawnListener(OnRectangleDrawnListener listener) {
        this.listener = listener;
    }

    /**
     * 清除矩形
     */
    public void clearRectangle() {
        // Clearing also cancels a preset still waiting for layout, so it cannot reappear after the
        // next size change.
        pendingPresetCoordinates = null;
        userRect.setEmpty();
        invalidate();
    }

    /**
     * 获取当前在View中的绘制区域
     */
    public RectF getDrawingArea() {
        // Returns a copy, so callers cannot resize the area that the touch and conversion code
        // depend on.
        return new RectF(drawingRect);
    }
}
