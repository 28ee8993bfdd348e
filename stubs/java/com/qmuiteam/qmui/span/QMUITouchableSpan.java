// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.span;

import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable span; the colour attributes for its normal and pressed states are not drawn here. */
public abstract class QMUITouchableSpan extends ClickableSpan {
    public QMUITouchableSpan(View view, int normalTextColorAttr, int pressedTextColorAttr,
                             int normalBgColorAttr, int pressedBgColorAttr) {
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }
}
