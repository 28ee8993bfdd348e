// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * A popup holding one view, shown under its anchor in a PopupWindow; a tap outside
 * dismisses it. Arrow, shadow, animation and skin settings are accepted and not drawn.
 */
public class QMUIPopup {
    public static final int DIRECTION_BOTTOM = 1;
    public static final int ANIM_GROW_FROM_LEFT = 1, ANIM_GROW_FROM_CENTER = 3;

    private final PopupWindow window;
    private int offsetX, offsetYIfBottom;

    QMUIPopup(Context context, int width) {
        window = new PopupWindow(context);
        window.setWidth(width);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
    }

    /** The popup always opens below its anchor here. */
    public QMUIPopup preferredDirection(int direction) {
        return this;
    }

    public QMUIPopup view(View view) {
        window.setContentView(view);
        return this;
    }

    public QMUIPopup edgeProtection(int distance) {
        return this;
    }

    public QMUIPopup offsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public QMUIPopup offsetYIfBottom(int offset) {
        offsetYIfBottom = offset;
        return this;
    }

    public QMUIPopup offsetYIfTop(int offset) {
        return this;
    }

    public QMUIPopup dimAmount(float amount) {
        return this;
    }

    public QMUIPopup arrow(boolean show) {
        return this;
    }

    public QMUIPopup shadow(boolean show) {
        return this;
    }

    public QMUIPopup animStyle(int style) {
        return this;
    }

    public QMUIPopup skinManager(QMUISkinManager manager) {
        return this;
    }

    public QMUIPopup onDismiss(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return this;
    }

    public QMUIPopup show(View anchor) {
        window.showAsDropDown(anchor, offsetX, offsetYIfBottom);
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }
}
