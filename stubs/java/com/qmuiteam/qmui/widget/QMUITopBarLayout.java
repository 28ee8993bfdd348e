// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

/** A screen's top bar: buttons on the left, then the title, then the views on the right. */
public class QMUITopBarLayout extends LinearLayout {
    private QMUIQQFaceView title;
    private int leftCount;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageResource(drawableResId);
        button.setId(viewId);
        addView(button, leftCount++);
        return button;
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageResource(drawableResId);
        addRightView(button, viewId);
        return button;
    }

    public void addRightView(View view, int viewId) {
        view.setId(viewId);
        addView(view);
    }

    public QMUIQQFaceView setTitle(String text) {
        if (title == null) {
            title = new QMUIQQFaceView(getContext());
            title.setGravity(Gravity.CENTER);
            addView(title, leftCount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        title.setText(text);
        return title;
    }

    public QMUIQQFaceView setTitle(int resId) {
        return setTitle(getContext().getString(resId));
    }

    /** The bar draws no bottom divider here. */
    public void updateBottomDivider(int leftInset, int rightInset, int height, int color) {
    }
}
