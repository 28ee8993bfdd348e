// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, an AAR).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with a title, the framework's DatePicker (year, month, day) and a confirm button
 * (android.R.id.button1) that hands the picked day to the listener and closes the dialog.
 */
public class TimePickerView {
    private final Dialog dialog;

    /**
     * The library has no such public constructor and builds this view through TimePickerBuilder
     * with its own wheel columns; this stub instead wraps the framework DatePicker in a plain
     * Dialog.
     */
    public TimePickerView(Context context, String title, Calendar date, Calendar start, Calendar end, OnTimeSelectListener listener) {
        dialog = new Dialog(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        container.addView(titleView);
        DatePicker picker = new DatePicker(context);
        if (start != null) picker.setMinDate(start.getTimeInMillis());
        if (end != null) picker.setMaxDate(end.getTimeInMillis());
        Calendar at = date != null ? date : Calendar.getInstance();
        picker.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        container.addView(picker);
        TextView confirm = new TextView(context);
        confirm.setId(android.R.id.button1);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            dialog.dismiss();
            listener.onTimeSelect(picked.getTime(), v);
        });
        container.addView(confirm);
        dialog.setContentView(container);
    }

    public void show() {
        dialog.show();
    }
}
