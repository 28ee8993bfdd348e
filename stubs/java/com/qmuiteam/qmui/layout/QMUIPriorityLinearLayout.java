// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout (vertical when made in code); child priorities are not used. */
public class QMUIPriorityLinearLayout extends LinearLayout {
    public QMUIPriorityLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public QMUIPriorityLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
