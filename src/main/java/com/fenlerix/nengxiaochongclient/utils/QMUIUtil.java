/*
 * Returns the QMUI top bar height in pixels from the current theme, falling back to a fixed value.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.content.Context;
import android.util.TypedValue;

import com.qmuiteam.qmui.R;

/**
 * QMUI工具类，用于处理QMUI相关的工具方法
 */
public class QMUIUtil {

    private static final String TAG = "QMUIUtil";

    /**
     * 获取QMUI TopBar高度
     *
     * @param context 上下文
     * @return TopBar高度（像素）
     */
    public static int getQMUITopBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        try {
            // 尝试从主题中获取qmui_topbar_height
            if (context.getTheme().resolveAttribute(R.attr.qmui_topbar_height, typedValue, true)) {
                // Only a dimension value is converted, and any other resolved type falls through
                // to the default.
                if (typedValue.type == TypedValue.TYPE_DIMENSION) {
                    // 将尺寸值转换为像素值
                    android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    return (int) TypedValue.complexToDimensionPixelSize(typedValue.data, metrics);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 如果上面的方法失败，使用默认的56dp
        final float defaultHeightDp = 56f;
        // The fallback is 56dp scaled by the screen density and truncated, e.g. a density of 2.75
        // gives 154 px.
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (defaultHeightDp * density);
    }
}
