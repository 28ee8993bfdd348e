/*
 * Draws a vertical bar chart as a custom View, with y-axis labels on the left and alternating bar
 * slots and white gaps across the remaining width. Each bar's height is proportional to its value
 * capped at maxLable, and the value is printed above the bar. onMeasure stores the size and fixed
 * spacing. onDraw first runs drawLevel, which measures the label column into levelWidth, then
 * drawBackground, which uses that width to lay out the slots and calls drawData and drawDataText
 * for each bar. Styling comes from XML attributes read once in init, data arrives through
 * setDataList, and the optional public listener receives each bar's text color and value on every
 * draw.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.fenlerix.nengxiaochongclient.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直方图
 *
 */

public class BarGraphView extends View {
    private Context mContext;
    private int paddingTop;
    /**
     * Assigned from the measure specs in onMeasure; both stay 0 until a measure with non-zero
     * sizes.
     */
    private int width, height;

    /**
     * Set to 22 in initViewAttribute; half of it is added to the top of every bar and background
     * slot.
     */
    private float textHeight;

    //背景矩形
    private int bgColor;
    private float bgWidth;
    /**
     * Index of the next dataList entry while drawBackground walks the slots; reset to 0 at the
     * start of each pass.
     */
    private int position;

    //直线图
    private int totalLineChartCount;
    private int lineColor;
    private Paint chartPaint;

    //数据标签
    private List<String> levelList = new ArrayList<>();
    /**
     * Width of the label column, computed in drawLevel and used as the x origin of the first slot;
     * it never shrinks.
     */
    private float levelWidth;
    private Paint mTextPaint;
    private int textColor, textSize;
    /**
     * Holds the caller's list itself, not a copy, so clearData also zeroes the caller's values.
     */
    private List<Integer> dataList = new ArrayList<>();

    //数据
    private Paint dataPaint;
    /**
     * Dark and tint pairs for the high, medium and low bands; with gradients off, only the dark
     * color is used.
     */
    private int hDarkColor, hTintColor, mDarkColor, mTintColor, lDarkColor, lTintColor;
    //是否圆角
    private boolean isRadius;
    //渐变色
    private boolean isGradient;
    //标签最大值
    private int maxLable;
    //值文本
    private Paint valueTextPaint;
    //值文本大小
    private int valueTextSize;

    /**
     * When false, drawDataText returns before drawing text or notifying the listener.
     */
    private boolean isShowContent;
    //是否根据颜色分类显示内容
    private boolean isKindOfColor;

    public BarGraphView(Context context) {
        this(context, null);
    }

    public BarGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every attribute has a default, so the view works with no XML attributes at all.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.BarGraphView, defStyleAttr, 0);
        bgColor = typedArray.getColor(R.styleable.BarGraphView_graphBgColor, ContextCompat.getColor(mContext, R.color.color_white));
        lineColor = typedArray.getColor(R.styleable.BarGraphView_graphLineColor, ContextCompat.getColor(mContext, R.color.color_C6C6C6));
        textColor = typedArray.getColor(R.styleable.BarGraphView_graphTextColor, ContextCompat.getColor(mContext, R.color.color333));
        // Read as a raw integer in pixels, defaulting to 12dp converted to pixels.
        textSize = typedArray.getInteger(R.styleable.BarGraphView_graphTextSize, Utils.dip2px(context, 12));

        hDarkColor = typedArray.getColor(R.styleable.BarGraphView_graphHDarkColor, ContextCompat.getColor(mContext, R.color.color_FFB46D));
        hTintColor = typedArray.getColor(R.styleable.BarGraphView_graphHTintColor, ContextCompat.getColor(mContext, R.color.color_white));

        mDarkColor = typedArray.getColor(R.styleable.BarGraphView_graphMDarkColor, ContextCompat.getColor(mContext, R.color.color_3B87F7));
        mTintColor = typedArray.getColor(R.styleable.BarGraphView_graphMTintColor, ContextCompat.getColor(mContext, R.color.color_white));

        lDarkColor = typedArray.getColor(R.styleable.BarGraphView_graphLDarkColor, ContextCompat.getColor(mContext, R.color.color_F97EE6));
        lTintColor = typedArray.getColor(R.styleable.BarGraphView_graphLTintColor, ContextCompat.getColor(mContext, R.color.color_white));

        isRadius = typedArray.getBoolean(R.styleable.BarGraphView_setRadius, false);
        isGradient = typedArray.getBoolean(R.styleable.BarGraphView_setGradient, false);
        // This default of 19 slots is overwritten by drawBackground with 2n - 1 once data exists.
        totalLineChartCount = typedArray.getInteger(R.styleable.BarGraphView_graphBarNum, 19);
        maxLable = typedArray.getInteger(R.styleable.BarGraphView_graphMaxLabel, 100);
        valueTextSize = typedArray.getInteger(R.styleable.BarGraphView_graphValueTextSize, 22);

        isShowContent = typedArray.getBoolean(R.styleable.BarGraphView_graphShowText, true);
        isKindOfColor = typedArray.getBoolean(R.styleable.BarGraphView_graphKindOfColor, false);

        // Labels must exist before the first draw, because drawLevel divides by levelList.size() -
        // 1.
        initLabel(maxLable);

        //直线图
        chartPaint = new Paint();
        chartPaint.setColor(lineColor);
        chartPaint.setAntiAlias(true);
        chartPaint.setStyle(Paint.Style.STROKE);

        //标签
        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        chartPaint.setStyle(Paint.Style.STROKE);

        //数据
        dataPaint = new Paint();
        dataPaint.setAntiAlias(true);
        dataPaint.setStyle(Paint.Style.FILL);


        //数据value文本
        valueTextPaint = new Paint();
        valueTextPaint.setStyle(Paint.Style.FILL);
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setTextSize(valueTextSize);
        // Starting color for value text; it changes only in drawDataText when isKindOfColor is
        // false.
        valueTextPaint.setColor(hTintColor);
    }


    public int getMaxLable() {
        return maxLable;
    }

    /**
     * initLabel appends, so the old labels are cleared first; invalidate then redraws with the new
     * scale.
     */
    public void setMaxLable(int maxLabel) {
        maxLable = maxLabel;
        levelList.clear();
        initLabel(maxLable);
        invalidate();
    }

    /**
     * Adds one label "i-" for each multiple of total / 5 from 0 to total, so 100 gives labels for
     * 0, 20, 40, 60, 80 and 100. total must be at least 5, otherwise every is 0 and the modulo
     * throws.
     */
    private void initLabel(int total) {
        int every = total / 5;
        for (int i = 0; i <= total; i++) {
            if (i % every == 0) {
                levelList.add(i + "-");
            }
            Collections.reverse(levelList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A MeasureSpec packs its mode into the top bits, and AT_MOST sets the sign bit. Width and
        // height are therefore updated from the spec sizes whenever both are non-zero, whatever
        // the mode.
        if (MeasureSpec.getSize(widthMeasureSpec) > 0 && MeasureSpec.getSize(heightMeasureSpec) > 0) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            initViewAttribute();
        }
    }

    /**
     * Fixed pixel spacing: textHeight sets the label baseline offset, and paddingTop the space
     * above the plot area.
     */
    private void initViewAttribute() {
        textHeight = 22;
        paddingTop = 30;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawLevel must run first because it computes levelWidth, which drawBackground uses as
        // the left edge of the first slot.
        drawLevel(canvas);
        drawBackground(canvas);

        // Baseline along the bottom edge, drawn with the axis paint.
        canvas.drawLine(0, height, width, height, chartPaint);
    }

    /**
     * isKindOfColor forces the high-band paint for every bar. Otherwise 0–60 uses the low colors,
     * above 60 up to 80 the medium colors, and everything else, including negative values, the
     * high colors.
     */
    private void drawData(Canvas canvas, RectF left, double data) {
        if (isKindOfColor) {
            dataPaint = getPaintMax(left);
        } else {
            if (data >= 0 && data <= 60) {
                dataPaint = getPaint60(left);
            } else if (data > 60 && data <= 80) {
                dataPaint = getPaint80(left);
            } else {
                dataPaint = getPaintMax(left);
            }
        }
        if (isRadius) {
            // Eight radii as x/y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners; only the two top corners are rounded, by 40 px.
            float[] outerRadius = {40f, 40f, 40f, 40f, 0f, 0f, 0f, 0f,};
            Path mPath = new Path();
            mPath.addRoundRect(left, outerRadius, Path.Direction.CW);
            canvas.drawPath(mPath, dataPaint);
        } else {
            canvas.drawRect(left, dataPaint);
        }
    }

    /**
     * Each getPaint method mutates and returns the shared dataPaint. The gradient runs diagonally
     * from the bar's top-left to its bottom-right, dark to tint, and CLAMP holds the end colors
     * beyond that span.
     */
    private Paint getPaint60(RectF rectF) {
        if (isGradient) {
            LinearGradient linearGradient = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, lDarkColor, lTintColor, Shader.TileMode.CLAMP);
            dataPaint.setShader(linearGradient);
        } else {
            dataPaint.setColor(lDarkColor);
        }
        return dataPaint;
    }

    private Paint getPaint80(RectF rectF) {
        if (isGradient) {
            LinearGradient linearGradient = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, mDarkColor, mTintColor, Shader.TileMode.CLAMP);
            dataPaint.setShader(linearGradient);
        } else {
            dataPaint.setColor(mDarkColor);
        }
        return dataPaint;
    }

    private Paint getPaintMax(RectF rectF) {
        if (isGradient) {
            LinearGradient linearGradient = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, hDarkColor, hTintColor, Shader.TileMode.CLAMP);
            dataPaint.setShader(linearGradient);
        } else {
            dataPaint.setColor(hDarkColor);
        }
        return dataPaint;
    }

    /**
     * Stores the reference and redraws. A null list is only logged and then stored; drawBackground
     * and clearData both skip a null list.
     */
    public void setDataList(List data) {
        if (data == null) {
            try {
                throw new Exception("BarGraphView list=NullPointException");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.dataList = data;
        invalidate();
    }

    /**
     * Zeroes the values in place while keeping the bar count, so the chart redraws with empty
     * bars.
     */
    public void clearData() {
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            dataList.set(i, 0);
        }
        invalidate();
    }

    /**
     * Returns how far below the plot top the bar's top edge lies: the unfilled share of maxLable,
     * rounded to three decimals, times the plot height. With height 330, paddingTop 30, maxLable
     * 100 and data 40, result is 60, the share is 0.600, and the gap is 180 px.
     */
    public double getDataHeight(int data) {
        int result = maxLable - (Math.min(data, maxLable));
        return (height - paddingTop) * div(result, maxLable, 3);
    }

    /**
     * Builds BigDecimals from decimal strings so binary double error stays out of the division,
     * then rounds half up to scale digits; a v2 of 0 makes divide throw ArithmeticException.
     */
    public double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        Rect bgRect = new Rect();
        Paint bgpaint = new Paint();
        bgpaint.setColor(bgColor);
        bgpaint.setAntiAlias(true);
        bgpaint.setStyle(Paint.Style.FILL);

        //分隔
        Paint cutPaint = new Paint();
        cutPaint.setColor(Color.WHITE);
        cutPaint.setAntiAlias(true);
        bgpaint.setStyle(Paint.Style.FILL);


        RectF rectF = new RectF();
        position = 0;
        int top = 0;
        if (dataList != null && dataList.size() > 0) {
            // n values need n bars and n - 1 gaps, so 10 values give 19 slots. With width 1000 and
            // levelWidth 50, each slot is 950 / 19 = 50 px wide.
            totalLineChartCount = dataList.size() * 2 - 1;
            bgWidth = (width - levelWidth) / totalLineChartCount;
            for (int i = 0; i < totalLineChartCount; i++) {
                //背景
                bgRect.left = (int) (bgWidth * i + levelWidth);
                rectF.left = (int) (bgWidth * i + levelWidth);

                // Background slots start below paddingTop plus half the text height, the same
                // offset added to each bar's top.
                bgRect.top = (int) (top + textHeight / 2 + paddingTop);

                bgRect.right = (int) (bgWidth * (i + 1) + levelWidth);

                rectF.right = (int) (bgWidth * (i + 1) + levelWidth);

                bgRect.bottom = height;

                rectF.bottom = height;

                // Even slots hold bars and odd slots hold white gaps, so position advances only on
                // even slots and equals i / 2.
                if (i % 2 == 0) {
                    canvas.drawRect(bgRect, bgpaint);
                    // The bar top is the getDataHeight gap plus the same top offset, so a value at
                    // or above maxLable fills the whole background slot.
                    rectF.top = (float) getDataHeight(dataList.get(position)) + (textHeight / 2) + paddingTop;
                    drawData(canvas, rectF, dataList.get(position));
                    drawDataText(canvas, dataList.get(position), rectF);
                    position++;
                } else {
                    canvas.drawRect(bgRect, cutPaint);
                }
            }
        }
    }

    /**
     * 绘制数值
     */
    private void drawDataText(Canvas canvas, int data, RectF rect) {
        if (!isShowContent) {
            return;
        }

        // With isKindOfColor set, the paint keeps whatever color it last had. Otherwise values
        // 0–60 get one color and all others another, and the listener is called on every draw with
        // that color and value.
        if (!isKindOfColor) {
            if (data >= 0 && data <= 60) {
                valueTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_409EFA));
            } else {
                valueTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_B2D8FD));
            }

            if (listener != null) {
                listener.setTextChange(valueTextPaint.getColor(), data);
            }
        }

        float x = rect.left + (rect.right - rect.left) / 2;
        String value = String.valueOf(data);
        // Values longer than two characters, such as "100", start at the bar's left edge, while
        // shorter ones are centered; either way the baseline sits 10 px above the bar top.
        if (value.length() > 2) {
            valueTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(value, rect.left, rect.top - 10, valueTextPaint);
        } else {
            valueTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(value, x, rect.top - 10, valueTextPaint);
        }
    }


    /**
     * 绘制标签
     */
    private void drawLevel(Canvas canvas) {
        // The spacing is computed in integer arithmetic before the float conversion: with height
        // 330, paddingTop 30 and six labels it is 300 / 5 = 60 px.
        float offset = (height - paddingTop) / (levelList.size() - 1);
        for (int i = 0; i < levelList.size() - 1; i++) {
            if (i == 0) {
                // Only the first label is measured, and the result never drops below the previous
                // width.
                levelWidth = computeMaxLevelWidth(levelWidth, levelList.get(i),
                        mTextPaint);
            }
            canvas.drawText(levelList.get(i), levelList.get(i).length(), i * offset + textHeight + paddingTop, mTextPaint);
        }
    }

    /**
     * Returns the measured text width plus 2 px, or maxWidth if that is larger.
     */
    private float computeMaxLevelWidth(float maxWidth, String levelItem, Paint mtextPaint) {
        float itemWidth = Math.max(mtextPaint.measureText(levelItem) + 2, maxWidth);
        if (itemWidth < maxWidth) {
            return maxWidth;
        }
        return itemWidth;
    }


    /**
     * 数值文本颜色及数值的回调
     */
    public interface OnTextChangeListener {

        /**
         * id carries the ARGB color chosen for the value text, not a resource id.
         */
        void setTextChange(int id, int value);
    }

    /**
     * Public and null by default; assign it directly to receive the drawDataText callbacks.
     */
    public OnTextChangeListener listener;
}
