// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, an AAR).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** A dialog listing the options under a title; tapping one picks it and closes the dialog. */
public class OptionsPickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        container.addView(titleView);
        dialog.setContentView(container);
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public <T> void setPicker(List<T> items) {
        while (container.getChildCount() > 1) container.removeViewAt(1);
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            TextView row = new TextView(container.getContext());
            row.setText(String.valueOf(items.get(i)));
            row.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onOptionsSelect(index, 0, 0, v);
            });
            container.addView(row);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
