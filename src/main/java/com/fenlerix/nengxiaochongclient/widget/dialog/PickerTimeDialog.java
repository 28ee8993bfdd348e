/*
 * Shows an hour wheel and a minute wheel in a dialog anchored to the bottom of the screen, and
 * reports the chosen pair through a listener. The constructor first loads both option lists from
 * the hour and minute string-array resources, then initDialog inflates the layout, binds each list
 * to its wheel and wires the buttons. show() and dismiss() only toggle the built Dialog. The
 * Builder carries the initial positions, texts, colors and listeners, and the confirm handler
 * reads its listener from the Builder when tapped.
 */
package com.fenlerix.nengxiaochongclient.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.fenlerix.nengxiaochongclient.R;

import java.util.Arrays;
import java.util.List;

/**
 * 时间选择器
 */
public class PickerTimeDialog {

    private Context context;
    private Dialog dialog;
    private Builder builder;

    /**
     * Come from Arrays.asList over resource arrays, so they are fixed-size. An index into either
     * list is the matching wheel position.
     */
    private List<String> hourList;
    private List<String> minuteList;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private PickerTimeDialog(Builder builder) {
        this.context = builder.context;
        this.builder = builder;
        // Both lists must be loaded before initDialog, which hands them to the wheel adapters and
        // the confirm handler.
        this.hourList = Arrays.asList(context.getResources().getStringArray(R.array.hour));
        this.minuteList = Arrays.asList(context.getResources().getStringArray(R.array.minute));
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_picker_time, null);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        WheelView wheelHour = dialogView.findViewById(R.id.wheelHour);
        WheelView wheelMinute = dialogView.findViewById(R.id.wheelMinute);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_button);
        TextView confirmBtn = dialogView.findViewById(R.id.confirm_button);

        // 设置标题
        if (builder.title != null && !builder.title.isEmpty()) {
            tvTitle.setText(builder.title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // 设置时选择器
        wheelHour.setCyclic(true);
        // Both wheels are cyclic, so scrolling past the last entry wraps around to the first.
        wheelHour.setDividerColor(Color.TRANSPARENT);
        wheelHour.setAdapter(new ArrayWheelAdapter<>(hourList));
        // selectedHour is an index into hourList. The Builder setter keeps it within 0–23, and it
        // defaults to 0.
        wheelHour.setCurrentItem(builder.selectedHour);

        // 分选择器
        wheelMinute.setCyclic(true);
        wheelMinute.setDividerColor(Color.TRANSPARENT);
        wheelMinute.setAdapter(new ArrayWheelAdapter<>(minuteList));
        // selectedMinute is an index into minuteList, kept within 0–59 by its setter and 0 by
        // default.
        wheelMinute.setCurrentItem(builder.selectedMinute);

        // 取消按钮
        if (builder.showCancel) {
            cancelBtn.setVisibility(View.VISIBLE);
            // Only this branch makes cancel visible and gives it a handler. Otherwise it keeps the
            // layout's visibility and has no listener.
            cancelBtn.setText(builder.cancelText);
            cancelBtn.setOnClickListener(v -> {
                dismiss();
                if (builder.onCancel != null) {
                    builder.onCancel.onCancel();
                }
            });

            // 按钮宽度相同
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) cancelBtn.getLayoutParams();
            // Weight 1 gives cancel a share of the row's spare width next to confirm.
            cancelParams.weight = 1;
            cancelBtn.setLayoutParams(cancelParams);
        } else {
            // 不显示取消按钮
            LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams) confirmBtn.getLayoutParams();
            // Without cancel, confirm takes weight 1 so it fills the row's spare width.
            confirmParams.weight = 1;
            confirmBtn.setLayoutParams(confirmParams);
        }

        // 确认按钮
        confirmBtn.setText(builder.confirmText);
        confirmBtn.setOnClickListener(v -> {
            // Dismisses first, then notifies, so the listener sees a closed dialog.
            dismiss();
            if (builder.onConfirm != null) {
                // Positions are read at tap time and mapped through the same lists the adapters
                // display, so each index and its text correspond.
                int hourIndex = wheelHour.getCurrentItem();
                String hour = hourList.get(hourIndex);
                int minuteIndex = wheelMinute.getCurrentItem();
                String minute = minuteList.get(minuteIndex);
                // this is the PickerTimeDialog, because the lambda has no this of its own.
                builder.onConfirm.onConfirm(this, hourIndex, hour, minuteIndex, minute);
            }
        });
        // The color fields are resource IDs resolved through Resources, not ARGB ints.
        confirmBtn.setTextColor(context.getResources().getColor(builder.confirmColor));
        setBtnBgColor(confirmBtn, builder.confirmBgColor);

        dialog.setContentView(dialogView);
        // With the default true, an outside tap closes the dialog without calling either listener.
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // 设置Dialog窗口
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Full pixel width plus BOTTOM gravity gives an edge-to-edge bottom sheet. The
            // transparent resource replaces the window's default background.
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Fills a rounded rectangle from a color resource ID. At density 2.0, the 16dp corner radius
     * is 32px.
     */
    private void setBtnBgColor(View view, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(context.getResources().getColor(color));
        drawable.setShape(GradientDrawable.RECTANGLE);
        float radiusPx = dpToPx(16);
        drawable.setCornerRadius(radiusPx);
        view.setBackground(drawable);
    }

    private float dpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Settings read by initDialog. Texts default to string resources and colors to resource IDs,
     * and setters overwrite them before build().
     */
    public static class Builder {
        Context context;
        String title;
        int selectedHour = 0;
        int selectedMinute = 0;
        String cancelText;
        String confirmText;
        int confirmColor;
        int confirmBgColor;
        boolean showCancel = true;
        boolean canceledOnTouchOutside = true;

        OnCancelListener onCancel;
        OnConfirmListener onConfirm;

        public Builder(Context context) {
            this.context = context;
            this.cancelText = context.getString(R.string.cancel);
            this.confirmText = context.getString(R.string.confirm);
            this.confirmColor = R.color.whiteFont;
            this.confirmBgColor = R.color.theme;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Values outside 0–23 are ignored and the previous value is kept. For example,
         * setSelectedHour(24) on a new Builder leaves 0.
         */
        public Builder setSelectedHour(int selected) {
            if (selected < 0 || selected > 23) {
                return this;
            }
            this.selectedHour = selected;
            return this;
        }

        /**
         * Values outside 0–59 are ignored. For example, setSelectedMinute(-1) keeps whatever
         * minute was set before.
         */
        public Builder setSelectedMinute(int selected) {
            if (selected < 0 || selected > 59) {
                return this;
            }
            this.selectedMinute = selected;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setConfirmColor(int color) {
            this.confirmColor = color;
            return this;
        }

        public Builder setConfirmBgColor(int color) {
            this.confirmBgColor = color;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.onCancel = listener;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.onConfirm = listener;
            return this;
        }

        /**
         * Creates a new dialog with fresh views on each call. Visual settings are fixed now, while
         * the listeners are read at tap time.
         */
        public PickerTimeDialog build() {
            return new PickerTimeDialog(this);
        }

        /**
         * Builds and shows in one step without returning the instance. The listener's dialog
         * argument is the way to reach it.
         */
        public void show() {
            build().show();
        }

        public interface OnCancelListener {
            void onCancel();
        }

        public interface OnConfirmListener {
            /**
             * indexHour and indexMinute are wheel positions, and hour and minute are the resource
             * strings at those positions.
             */
            void onConfirm(PickerTimeDialog dialog, int indexHour, String hour, int indexMinute, String minute);
        }
    }
}
