// Stand-in for ViewfinderView (com.github.jenly1314:viewfinderview, an AAR).
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scan frame drawn over the camera picture; it draws nothing here. */
public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
