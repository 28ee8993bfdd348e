/*
 * A centred text view drawn on one shared GradientDrawable whose colour, stroke and corner radius
 * come from the mv_ attributes. The constructor reads the attributes and paints once; onMeasure
 * can square the view, and onLayout repaints so that a half-height radius uses the real height.
 */
package com.fenlerix.nengxiaochongclient.widget.TabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;

/**
 * 标签上的消息提示（红点/数字）：圆角背景的文字。
 * mv_isRadiusHalfHeight rounds the ends fully; mv_isWidthHeightEqual makes it a circle as wide as
 * it is tall.
 */
public class MsgView extends TextView {
    /**
     * One drawable serves as the background for the view's whole life; updateBackground only
     * changes its settings.
     */
    private final GradientDrawable background = new GradientDrawable();
    private final int backgroundColor;
    private final int cornerRadius;
    private final int strokeWidth;
    private final int strokeColor;
    private final boolean isRadiusHalfHeight;
    private final boolean isWidthHeightEqual;

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
        backgroundColor = ta.getColor(R.styleable.MsgView_mv_backgroundColor, Color.TRANSPARENT);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.MsgView_mv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.MsgView_mv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.MsgView_mv_strokeColor, Color.TRANSPARENT);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.MsgView_mv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.MsgView_mv_isWidthHeightEqual, false);
        ta.recycle();
        setGravity(Gravity.CENTER);
        setBackground(background);
        // Height is still 0 here, so a half-height radius starts at 0 until the first layout.
        updateBackground();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isWidthHeightEqual) {
            // Takes the larger side, so text measured 30 by 18 becomes 30 by 30.
            int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(side, side);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after every layout, so a change of height updates the rounded ends.
        updateBackground();
    }

    private void updateBackground() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        // With half-height rounding, a height of 20 gives radius 10; otherwise mv_cornerRadius,
        // default 0, is used.
        background.setCornerRadius(isRadiusHalfHeight ? getHeight() / 2f : cornerRadius);
    }
}
