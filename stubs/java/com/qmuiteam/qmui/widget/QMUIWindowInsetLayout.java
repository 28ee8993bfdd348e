// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of the screens' layouts: a FrameLayout. */
public class QMUIWindowInsetLayout extends FrameLayout {
    public QMUIWindowInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
