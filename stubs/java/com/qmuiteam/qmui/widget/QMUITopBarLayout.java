// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

/**
 * A screen's top bar, a RelativeLayout as the app's layout params expect: views added on the left
 * line up from the left edge, the title sits in the middle, views added on the right line up from
 * the right edge.
 */
public class QMUITopBarLayout extends RelativeLayout {
    private QMUIQQFaceView title;
    private View lastLeft, lastRight;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageResource(drawableResId);
        addLeftView(button, viewId);
        return button;
    }

    public Button addLeftTextButton(int stringResId, int viewId) {
        Button button = new Button(getContext());
        button.setText(stringResId);
        addLeftView(button, viewId);
        return button;
    }

    public void addLeftView(View view, int viewId) {
        LayoutParams params = params(view);
        if (lastLeft == null) params.addRule(ALIGN_PARENT_LEFT);
        else params.addRule(RIGHT_OF, lastLeft.getId());
        view.setId(viewId);
        addView(view, params);
        lastLeft = view;
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageResource(drawableResId);
        addRightView(button, viewId);
        return button;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setText(text);
        addRightView(button, viewId);
        return button;
    }

    public void addRightView(View view, int viewId) {
        LayoutParams params = params(view);
        if (lastRight == null) params.addRule(ALIGN_PARENT_RIGHT);
        else params.addRule(LEFT_OF, lastRight.getId());
        view.setId(viewId);
        addView(view, params);
        lastRight = view;
    }

    public QMUIQQFaceView setTitle(String text) {
        if (title == null) {
            title = new QMUIQQFaceView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(title, params);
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

    /** The view's own RelativeLayout params (a caller may have set margins and rules), else new ones. */
    private static LayoutParams params(View view) {
        LayoutParams params = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (params.getRules()[CENTER_VERTICAL] == 0) params.addRule(CENTER_VERTICAL);
        return params;
    }
}
