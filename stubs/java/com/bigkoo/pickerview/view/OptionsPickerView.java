// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, an AAR).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog listing the options under a title; tapping one picks it and closes the dialog. With
 * second (and third) level lists, tapping an option lists the options under it, and the last
 * level picks.
 */
public class OptionsPickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final OnOptionsSelectListener listener;
    private List<? extends List<?>> level2;
    private List<? extends List<? extends List<?>>> level3;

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
        setPicker(items, null, null);
    }

    public <T> void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public <T> void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        level2 = options2;
        level3 = options3;
        showRows(options1, -1, -1);
    }

    /** Rows of one level: under option o1 (and o2) of the levels above, -1 at the first level. */
    private void showRows(List<?> items, int o1, int o2) {
        while (container.getChildCount() > 1) container.removeViewAt(1);
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            TextView row = new TextView(container.getContext());
            row.setText(String.valueOf(items.get(i)));
            row.setOnClickListener(v -> {
                if (o1 < 0 && level2 != null) {
                    showRows(level2.get(index), index, -1);
                } else if (o1 >= 0 && o2 < 0 && level3 != null) {
                    showRows(level3.get(o1).get(index), o1, index);
                } else {
                    dialog.dismiss();
                    if (o1 < 0) listener.onOptionsSelect(index, 0, 0, v);
                    else if (o2 < 0) listener.onOptionsSelect(o1, index, 0, v);
                    else listener.onOptionsSelect(o1, o2, index, v);
                }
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
