/*
 * A GridLayoutManager whose single constructor forwards the context, span count, orientation and
 * reverse-layout flag unchanged to the superclass.
 */
package com.fenlerix.nengxiaochongclient.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，用于嵌在滚动页面里的图片列表（随内容撑开全部行）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
