// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

/** A dialog at the bottom of the screen whose content views are stacked in a vertical layout. */
public class QMUIBottomSheet extends Dialog {
    private final QMUIPriorityLinearLayout content;

    public QMUIBottomSheet(Context context) {
        super(context);
        content = new QMUIPriorityLinearLayout(context);
        setContentView(content);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        content.addView(view, params);
    }
}
