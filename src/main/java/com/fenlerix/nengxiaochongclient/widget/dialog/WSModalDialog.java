/*
 * Shows a centered modal dialog with an optional title, a plain message or one with clickable
 * spans, an optional text field and confirm/cancel buttons. Unlike the picker dialogs, each
 * Builder caches one WSModalDialog. Builder.show() reuses it, runs initDialog to dismiss any
 * current dialog and inflate a fresh one from the Builder's present settings, then shows it. The
 * Builder acts as shared state: the field's text watcher writes typed text back into inputValue,
 * so a later Builder.show() restores the last entry. Back presses and outside taps are ignored, so
 * the dialog closes through its buttons or dismiss().
 */
package com.fenlerix.nengxiaochongclient.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ClickableText;
import com.fenlerix.nengxiaochongclient.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 模态对话框
 */
public class WSModalDialog {

    private Context context;
    private Dialog dialog;
    private Builder builder;
    /**
     * Replaced on every initDialog with the new view's field. The confirm handler and clear icon
     * use whichever is current.
     */
    private EditText inputEdit;
    private ImageView clearIcon;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Stores settings only and builds no view, so until initDialog runs, dialog is null and show()
     * does nothing.
     */
    private WSModalDialog(Builder builder) {
        this.context = builder.context;
        this.builder = builder;
    }

    /**
     * Rebuilds the whole view on every call. Dismissing first stops a dialog from an earlier call
     * from staying on screen once the dialog field is replaced. Returns this so Builder.show() can
     * chain show().
     */
    private WSModalDialog initDialog() {
        dismiss();
        dialog = new Dialog(context, R.style.ModalDialogStyle);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_ws_modal, null);

        TextView tvTitle = dialogView.findViewById(R.id.title_text);
        TextView tvMessage = dialogView.findViewById(R.id.message_text);
        RelativeLayout inputLayout = dialogView.findViewById(R.id.input_layout);
        inputEdit = dialogView.findViewById(R.id.input_edit);
        clearIcon = dialogView.findViewById(R.id.clear_icon);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_button);
        TextView confirmBtn = dialogView.findViewById(R.id.confirm_button);
        View divider = dialogView.findViewById(R.id.button_divider);

        // 设置标题
        if (builder.title != null && !builder.title.isEmpty()) {
            // A null or empty title leaves the title view at its layout visibility.
            tvTitle.setText(builder.title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // 设置消息
        if (builder.richMessage != null) {
            // richMessage takes precedence over message. LinkMovementMethod lets clickable spans
            // react to taps, and the transparent highlight hides the tap highlight.
            tvMessage.setText(builder.richMessage);
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage.setHighlightColor(Color.TRANSPARENT);
            tvMessage.setVisibility(View.VISIBLE);
        } else if (builder.message != null && !builder.message.isEmpty()) {
            tvMessage.setText(builder.message);
            // Resets the movement method for the plain-text case.
            tvMessage.setMovementMethod(null);
            tvMessage.setVisibility(View.VISIBLE);
        }
        // Applied even when no message is shown. It takes a View.TEXT_ALIGNMENT_* value and
        // defaults to centered.
        tvMessage.setTextAlignment(builder.messageAlign);

        // 设置输入框
        if (builder.editable) {
            // The field and clear icon are set up only in editable mode. Otherwise the input
            // layout keeps its layout visibility.
            inputLayout.setVisibility(View.VISIBLE);
            inputEdit.setHint(builder.placeholder);
            // The text is set before the watcher is attached, so the watcher doesn't fire for it,
            // and the clear icon's first state is set explicitly afterwards. Tapping the clear
            // icon sets empty text, which does go through the watcher, hiding the icon and
            // emptying inputValue.
            inputEdit.setText(builder.inputValue);

            // 设置最大输入长度
            if (builder.maxLength < Integer.MAX_VALUE) {
                // A filter is installed only for a length below Integer.MAX_VALUE, which is the
                // unlimited default. For example, setMaxLength(11) stops input at 11 characters.
                inputEdit.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(builder.maxLength)
                });
            }

            // 监听输入变化，控制清除按钮的显示
            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Do nothing
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Do nothing
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is copied into the Builder, so inputValue always holds the field's
                    // text and survives into the next initDialog.
                    builder.inputValue = s.toString();
                    updateClearIconVisibility(s.length() > 0);
                }
            });

            // 初始化清除按钮显示状态
            updateClearIconVisibility(builder.inputValue != null && !builder.inputValue.isEmpty());

            // 设置清除按钮点击事件
            clearIcon.setOnClickListener(v -> inputEdit.setText(""));
        }

        // 取消按钮
        if (builder.showCancel) {
            // The divider appears together with cancel, separating the two buttons.
            cancelBtn.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            cancelBtn.setText(builder.cancelText);
            cancelBtn.setOnClickListener(v -> {
                // Dismisses before the optional listener runs.
                dismiss();
                if (builder.onCancel != null) {
                    builder.onCancel.onCancel();
                }
            });

            // 按钮宽度相同
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) cancelBtn.getLayoutParams();
            // Weight 1 gives cancel a share of the row's spare width beside confirm.
            cancelParams.weight = 1;
            cancelBtn.setLayoutParams(cancelParams);
        } else {
            // 隐藏分隔线
            divider.setVisibility(View.GONE);
            // With cancel absent, the divider is removed and confirm takes weight 1 to fill the
            // row.
            LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams) confirmBtn.getLayoutParams();
            confirmParams.weight = 1;
            confirmBtn.setLayoutParams(confirmParams);
        }

        // 确认按钮
        confirmBtn.setText(builder.confirmText);
        confirmBtn.setOnClickListener(v -> {
            // In editable mode the dialog is not dismissed here, so the listener must call
            // dialog.dismiss() itself. An empty field shows the placeholder as a toast and skips
            // the listener.
            if (builder.editable) {
                // 如果是可编辑模式，检查输入是否为空
                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                    Toast.makeText(context, builder.placeholder, Toast.LENGTH_SHORT).show();
                } else {
                    if (builder.onConfirm != null) {
                        builder.onConfirm.onConfirm(this, inputEdit.getText().toString());
                    }
                }
            } else {
                // Non-editable confirm closes the dialog, then passes an empty string as the
                // input.
                dismiss();
                if (builder.onConfirm != null) {
                    builder.onConfirm.onConfirm(this, "");
                }
            }
        });
        // confirmColor and confirmBgColor are color resource IDs resolved through Resources.
        confirmBtn.setTextColor(context.getResources().getColor(builder.confirmColor));
        setBtnBgColor(confirmBtn, builder.confirmBgColor);

        dialog.setContentView(dialogView);
        // Both set false, so neither the back key nor outside taps close the dialog, and the
        // buttons or dismiss() must do it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // 设置Dialog窗口
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 93% of the screen width, truncated to int. For example, 1080px gives 1004.4, stored
            // as 1004. No gravity is set here, so placement comes from the dialog style.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.93);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return this;
    }

    /**
     * 更新清除按钮的显示状态
     * @param show 是否显示清除按钮
     */
    private void updateClearIconVisibility(boolean show) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the input row.
        clearIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing when the Activity context is finishing or destroyed, and logs instead of
     * throwing when the window token is rejected. It returns this in every case, so use
     * isShowing() to learn whether the dialog actually appeared.
     */
    public WSModalDialog show() {
        // 检查 context 是否为 Activity 且是否已销毁
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return this;
            }
        }

        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                // Activity 可能已经销毁，静默处理
                Log.w("WSModalDialog", "show: BadTokenException - Activity may be destroyed");
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Fills a rounded rectangle from a color resource ID. At density 3.0, the 16dp radius becomes
     * 48px.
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
     * Settings read by initDialog every time it runs, so changes made between two Builder.show()
     * calls appear in the second dialog.
     */
    public static class Builder {
        Context context;
        /**
         * Holds the one instance build() hands out for this Builder.
         */
        WSModalDialog wsModalDialog;
        String title;
        String message;
        private String fullMessage;
        private SpannableString richMessage;
        int messageAlign = View.TEXT_ALIGNMENT_CENTER;

        // 输入框相关配置
        boolean editable = false;
        String inputValue;
        String placeholder;
        /**
         * Integer.MAX_VALUE means no length filter is installed.
         */
        int maxLength = Integer.MAX_VALUE;

        // 按钮相关配置
        boolean showCancel = true;              // 是否显示取消按钮
        String cancelText;
        String confirmText;
        int confirmColor;
        int confirmBgColor;

        // 事件回调
        OnCancelListener onCancel;
        OnConfirmListener onConfirm;

        /**
         * Stores the clickable phrases last passed to either rich-message setter.
         */
        private List<ClickableText> clickableTexts = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            this.cancelText = context.getString(R.string.cancel);
            this.confirmText = context.getString(R.string.confirm);
            this.confirmColor = R.color.whiteFont;
            this.confirmBgColor = R.color.theme;
        }


        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(int titleResId) {
            this.title = context.getString(titleResId);
            return this;
        }

        /**
         * 设置消息
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置消息
         */
        public Builder setMessage(int messageResId) {
            this.message = context.getString(messageResId);
            return this;
        }

        /**
         * 设置带可点击文本的消息
         */
        public Builder setRichMessage(String fullMessage,
                                      List<ClickableText> clickableTexts) {
            // clickableTexts must be non-null because isEmpty() is called on it. richMessage is
            // rebuilt only when fullMessage is non-null and the list is non-empty, otherwise a
            // richMessage from an earlier call stays in place.
            this.fullMessage = fullMessage;
            this.clickableTexts = clickableTexts;
            if (fullMessage != null && !clickableTexts.isEmpty()) {
                richMessage = Util.createSpannableString(context, fullMessage, clickableTexts);
            }
            return this;
        }

        /**
         * Builds a one-entry list where message becomes the ClickableText's text, not the plain
         * message field. The list replaces any earlier one, and richMessage is rebuilt when
         * fullMessage is non-null.
         */
        public Builder setMessageWithClickable(String fullMessage,
                                               String message,
                                               int color,
                                               View.OnClickListener onClick) {
            this.fullMessage = fullMessage;
            clickableTexts = new ArrayList<>();
            ClickableText clickableText = ClickableText.create(message, color, onClick);
            clickableTexts.add(clickableText);
            if (fullMessage != null) {
                richMessage = Util.createSpannableString(context, fullMessage, clickableTexts);
            }
            return this;
        }

        /**
         * 设置消息对齐方向
         */
        public Builder setMessageAlign(int align) {
            this.messageAlign = align;
            return this;
        }

        /**
         * 设置是否可编辑
         */
        public Builder setEditable(boolean editable) {
            // Switches the confirm button to validate the field and leave the dialog open for the
            // listener.
            this.editable = editable;
            return this;
        }

        /**
         * 设置输入框初始值
         */
        public Builder setInputValue(String value) {
            this.inputValue = value;
            return this;
        }

        /**
         * 设置输入框提示文字
         */
        public Builder setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * 设置最大输入长度
         */
        public Builder setMaxLength(int maxLength) {
            // Takes effect only for values below Integer.MAX_VALUE, when initDialog installs a
            // LengthFilter.
            this.maxLength = maxLength;
            return this;
        }

        /**
         * 设置取消按钮文本
         */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 设置取消按钮文本
         */
        public Builder setCancelText(int cancelTextResId) {
            this.cancelText = context.getString(cancelTextResId);
            return this;
        }

        /**
         * 设置确认按钮文本
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * 设置确认按钮文本
         */
        public Builder setConfirmText(int confirmTextResId) {
            this.confirmText = context.getString(confirmTextResId);
            return this;
        }

        /**
         * 设置确认按钮颜色
         */
        public Builder setConfirmColor(int color) {
            this.confirmColor = color;
            return this;
        }

        /**
         * 设置确认按钮背景色
         */
        public Builder setConfirmBgColor(int color) {
            this.confirmBgColor = color;
            return this;
        }

        /**
         * 设置是否显示取消按钮
         */
        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        /**
         * 设置取消按钮点击事件
         */
        public Builder setOnCancelListener(OnCancelListener listener) {
            this.onCancel = listener;
            return this;
        }

        /**
         * 设置确认按钮点击事件
         */
        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.onConfirm = listener;
            return this;
        }

        /**
         * Returns the same instance on every call for this Builder, so settings changed later
         * reach it on its next initDialog.
         */
        public WSModalDialog build() {
            if (wsModalDialog == null) {
                wsModalDialog = new WSModalDialog(this);
            }
            return wsModalDialog;
        }

        /**
         * Rebuilds the views from the current settings on every call before showing. An instance
         * obtained only from build() has no dialog until this runs.
         */
        public WSModalDialog show() {
            return build().initDialog().show();
        }

        public interface OnCancelListener {
            void onCancel();
        }

        /**
         * In editable mode input is the non-empty field text and the dialog is still open.
         * Otherwise input is empty and the dialog has already been dismissed.
         */
        public interface OnConfirmListener {
            /**
             * 确认回调
             *
             * @param dialog 对话框实例
             * @param input  输入的文本（如果可编辑）。
             */
            void onConfirm(WSModalDialog dialog, String input);
        }
    }
}
