/*
 * Shows a single-column wheel picker for a list of strings in a dialog pinned to the bottom of the
 * screen. Callers set options on a Builder through chained setters, and build() hands the Builder
 * to the private constructor, which inflates and wires the whole view at once in initDialog. After
 * that, show() and dismiss() only toggle the already built Dialog. The Builder stays referenced,
 * and the button handlers read its listeners and data list when tapped, so those fields must still
 * be valid at that moment.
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

import java.util.List;

/**
 * 底部选择器
 */
public class PickerBottomDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Kept after construction because the click lambdas created in initDialog read the listeners
     * and data list from it at tap time.
     */
    private Builder builder;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Private, so instances come only from Builder.build(). All view setup runs here, so a built
     * instance is ready to show.
     */
    private PickerBottomDialog(Builder builder) {
        this.context = builder.context;
        this.builder = builder;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_picker_bottom, null);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        WheelView wheelView = dialogView.findViewById(R.id.wheelView);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_button);
        TextView confirmBtn = dialogView.findViewById(R.id.confirm_button);

        // 设置标题
        if (builder.title != null && !builder.title.isEmpty()) {
            // A null or empty title leaves the title view at whatever visibility the layout gives
            // it.
            tvTitle.setText(builder.title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // 设置选择器
        wheelView.setCyclic(false);
        // The wheel is non-cyclic, so it stops at the first and last entries. The divider is
        // hidden by painting it transparent.
        wheelView.setDividerColor(Color.TRANSPARENT);
        // The adapter shows builder.dataList in list order. Wheel positions are indices into that
        // same list.
        wheelView.setAdapter(new ArrayWheelAdapter<>(builder.dataList));
        // The default of 0 starts the wheel on the first entry.
        wheelView.setCurrentItem(builder.selected);

        // 取消按钮
        if (builder.showCancel) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(builder.cancelText);
            // Dismisses before notifying, so the listener runs with the dialog already closed.
            cancelBtn.setOnClickListener(v -> {
                dismiss();
                if (builder.onCancel != null) {
                    builder.onCancel.onCancel();
                }
            });

            // 按钮宽度相同
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) cancelBtn.getLayoutParams();
            // With cancel visible, weight 1 gives the cancel button a share of the row's spare
            // width beside the confirm button.
            cancelParams.weight = 1;
            cancelBtn.setLayoutParams(cancelParams);
        } else {
            // 不显示取消按钮
            LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams) confirmBtn.getLayoutParams();
            // Cancel keeps its layout visibility here, and confirm takes weight 1 so it fills the
            // row's spare width.
            confirmParams.weight = 1;
            confirmBtn.setLayoutParams(confirmParams);
        }

        // 确认按钮
        confirmBtn.setText(builder.confirmText);
        confirmBtn.setOnClickListener(v -> {
            dismiss();
            if (builder.onConfirm != null) {
                // The position is read at tap time. A null list or an out-of-range index, for
                // example index 0 on an empty list, skips the callback, but the dialog has already
                // been dismissed.
                int index = wheelView.getCurrentItem();
                if (builder.dataList != null && index >= 0 && index < builder.dataList.size()) {
                    String selectedItem = builder.dataList.get(index);
                    // Inside the lambda, this is the enclosing PickerBottomDialog, because a
                    // lambda has no this of its own.
                    builder.onConfirm.onConfirm(this, index, selectedItem);
                }
            }
        });
        // confirmColor is a color resource ID resolved through Resources, not an ARGB value, and
        // the same holds for confirmBgColor.
        confirmBtn.setTextColor(context.getResources().getColor(builder.confirmColor));
        setBtnBgColor(confirmBtn, builder.confirmBgColor);

        dialog.setContentView(dialogView);
        // An outside tap closes the dialog only when canceledOnTouchOutside is true, which is the
        // default. Neither listener is called in that case.
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // 设置Dialog窗口
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width in pixels plus BOTTOM gravity makes an edge-to-edge sheet. The
            // transparent resource replaces the window's default background behind the inflated
            // layout.
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * The isShowing guard makes repeated calls harmless while the dialog is visible.
     */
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
     * Gives the view a solid rounded rectangle filled from a color resource ID. With a display
     * density of 3.0, the 16dp radius becomes 48px.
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
     * Holds every setting initDialog reads. The constructor fills the button texts from string
     * resources and the colors with resource IDs, and any of these can be replaced before build().
     */
    public static class Builder {
        Context context;
        String title;
        List<String> dataList;
        int selected = 0;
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

        public Builder setDataList(List<String> dataList) {
            this.dataList = dataList;
            return this;
        }

        public Builder setSelected(int selected) {
            this.selected = selected;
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
         * Each call creates a new dialog with its own views. Texts, colors and visibility are
         * fixed at that moment, but onCancel, onConfirm and dataList are read when a button is
         * tapped, so later changes to those still take effect.
         */
        public PickerBottomDialog build() {
            return new PickerBottomDialog(this);
        }

        /**
         * The built instance isn't returned, so outside the confirm listener's dialog argument the
         * caller has no handle to dismiss it.
         */
        public void show() {
            build().show();
        }

        public interface OnCancelListener {
            void onCancel();
        }

        public interface OnConfirmListener {
            /**
             * index is the wheel position, and item is the string at that index in the data list.
             */
            void onConfirm(PickerBottomDialog dialog, int index, String item);
        }
    }
}
