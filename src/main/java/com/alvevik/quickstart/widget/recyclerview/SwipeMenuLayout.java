/*
 * Lays out the children in one horizontal row: the first takes the full width and the rest sit
 * past the right edge. The hidden children are revealed by scrolling the layout's own content.
 * onInterceptTouchEvent records the down point and claims a gesture once it is mostly horizontal
 * and past the touch slop. onTouchEvent then follows the finger by changing scrollX between 0 and
 * the menu width, and snaps open or shut on release. Any scrollX above 0 counts as the menu being
 * open.
 */
package com.alvevik.quickstart.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子 View 是内容，占满宽度；其余子 View 是菜单，排在内容右侧。
 * Swiping left over the row slides the menu in, swiping right slides it out again. A tap on the
 * content while the menu is open only closes the menu.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content is forced to the row's full width, while menu children use their own
            // layout widths.
            int childWidth = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            int childHeight = getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            child.measure(childWidth, childHeight);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is that of the tallest visible child, fitted to the parent's spec by
        // resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed left to right from x 0, so in a 1080px row with two 200px menu
            // views the menus occupy 1080 to 1280 and 1280 to 1480, off screen until scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Total width of the menu views.
     */
    private int menuWidth() {
        // Sums measured widths from index 1, skipping the content, so the result depends on a
        // measure pass having run.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    private boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    private void smoothClose() {
        // Moves to 0 at once.
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resets dragging so each gesture starts undecided.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A move counts as a swipe only when the horizontal travel exceeds both the touch
                // slop and the vertical travel; asking the parent not to intercept keeps an
                // enclosing scrolling list from taking the gesture.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open closes the menu instead of clicking.
                if (isMenuOpen() && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent, and the child under the
        // finger gets ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child consumed the down; returning true keeps the later
                // moves coming here.
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // downX is reset on every move, so each event adds only the step since the last
                // one: moving 30px left adds 30 to scrollX, which is then clamped to 0 through
                // menuWidth.
                int scroll = (int) (getScrollX() + downX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), scroll)), 0);
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu it opens fully, otherwise it closes.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
