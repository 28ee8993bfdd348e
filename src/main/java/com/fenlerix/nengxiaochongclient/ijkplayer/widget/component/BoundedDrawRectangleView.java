/*
 * Keeps DrawRectangleView's drag-to-draw behaviour but, while bounds are enforced, clamps each
 * touch point into the view's own area before the parent handles it. The drawn rectangle and the
 * reported edges therefore stay within 0..width and 0..height. When enforcement is off, events
 * pass through unchanged.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 增加边界约束的矩形绘制视图
 * 
 * 功能特点：
 * 1. 继承自 DrawRectangleView，复用绘制逻辑
 * 2. 限制绘制范围不超过视图边界
 * 3. 支持可选的边界约束开关
 * 4. 在超出边界时自动调整到边界处
 */
public class BoundedDrawRectangleView extends DrawRectangleView {

    /**
     * Read on every touch event, so a change takes effect from the next event, even in the middle
     * of a drag.
     */
    private boolean enforceBounds = true; // 是否强制边界约束

    public BoundedDrawRectangleView(Context context) {
        super(context);
    }

    public BoundedDrawRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enforceBounds) {
            return super.onTouchEvent(event);
        }

        // 在父类处理前，修正事件坐标
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        // With a width of 400, x = -12 becomes 0 and x = 450 becomes 400; y is clamped the same
        // way against the height.
        float y = Math.max(0, Math.min(event.getY(), getHeight()));

        // 创建新的MotionEvent对象传递给父类
        MotionEvent boundedEvent = MotionEvent.obtain(
                event.getDownTime(),
                event.getEventTime(),
                event.getAction(),
                x,
                y,
                event.getMetaState());

        // The copy carries one clamped position plus times, action and meta state. It can be
        // recycled right after the parent returns because the parent reads it only during this
        // call.
        boolean result = super.onTouchEvent(boundedEvent);
        boundedEvent.recycle(); // 回收事件对象
        return result;
    }

    /**
     * 设置是否启用边界约束
     * 
     * @param enforce true启用边界约束，false禁用
     */
    public void setEnforceBounds(boolean enforce) {
        this.enforceBounds = enforce;
    }
}
