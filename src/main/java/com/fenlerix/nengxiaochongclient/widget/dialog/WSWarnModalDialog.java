/*
 * Builds and shows a modal warning dialog whose title, message, optional text input and one or two
 * buttons are set on the nested Builder. Builder.show() calls build(), which creates one
 * WSWarnModalDialog per Builder and reuses it afterwards. It then calls initDialog(), which
 * dismisses any earlier Dialog, inflates a fresh layout and applies the Builder's settings, and
 * finally show(). The outer class reads the Builder's fields directly and writes typed text back
 * into builder.inputValue, so a later show() from the same Builder starts with the last text. Back
 * presses and outside touches never close it; only the button handlers or dismiss() do.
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

public class WSWarnModalDialog {
    /**
     * Replaced on every initDialog() and null before the first one, which is why dismiss(), show()
     * and isShowing() each check for null.
     */
    private Dialog dialog;
    private Context context;
    private Builder builder;
    /**
     * Kept as fields because the text watcher, the clear button and the confirm handler read them
     * after initDialog() returns.
     */
    private EditText inputEdit;
    private ImageView clearIcon;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Private, so instances come only from Builder.build(), which holds one per Builder.
     */
    private WSWarnModalDialog(Builder builder) {
        this.context = builder.context;
        this.builder = builder;
    }

    private WSWarnModalDialog initDialog() {
        // Re-initialising the same instance would otherwise leave the previous Dialog on screen
        // once the field is overwritten.
        dismiss();
        dialog = new Dialog(context, R.style.ModalDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ws_warn_modal, null);

        TextView tvTitle = view.findViewById(R.id.title_text);
        TextView tvMessage = view.findViewById(R.id.message_text);
        RelativeLayout inputLayout = view.findViewById(R.id.input_layout);
        inputEdit = view.findViewById(R.id.input_edit);
        clearIcon = view.findViewById(R.id.clear_icon);
        TextView tvCancel = view.findViewById(R.id.cancel_button);
        TextView tvConfirm = view.findViewById(R.id.confirm_button);
        View divider = view.findViewById(R.id.button_divider);

        // Title and message keep the layout's default visibility unless given; an empty string
        // counts as not given.
        if (builder.title != null && !builder.title.isEmpty()) {
            tvTitle.setText(builder.title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // A rich message takes precedence over the plain one. LinkMovementMethod lets its
        // clickable spans receive taps, and the transparent highlight colour hides the tap
        // highlight.
        if (builder.richMessage != null) {
            tvMessage.setText(builder.richMessage);
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage.setHighlightColor(Color.TRANSPARENT);
            tvMessage.setVisibility(View.VISIBLE);
        } else if (builder.message != null && !builder.message.isEmpty()) {
            tvMessage.setText(builder.message);
            tvMessage.setMovementMethod(null);
            tvMessage.setVisibility(View.VISIBLE);
        }
        // Alignment is applied whether or not a message was set; the default is centred.
        tvMessage.setTextAlignment(builder.messageAlign);

        if (builder.editable) {
            inputLayout.setVisibility(View.VISIBLE);
            inputEdit.setHint(builder.placeholder);
            inputEdit.setText(builder.inputValue);

            // The default Integer.MAX_VALUE installs no filter. A value such as 11 caps typing at
            // 11 characters. The filter is set after setText above, so it only limits later edits.
            if (builder.maxLength < Integer.MAX_VALUE) {
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
            }

            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps builder.inputValue in step with the field, so the value survives a
                    // rebuild from the same Builder.
                    builder.inputValue = s.toString();
                    updateClearIconVisibility(s.length() > 0);
                }
            });

            // Sets the initial icon state here, because the watcher was added after setText and so
            // did not fire for the starting value.
            updateClearIconVisibility(builder.inputValue != null && !builder.inputValue.isEmpty());

            // Clearing through setText fires afterTextChanged, which empties inputValue and hides
            // the icon.
            clearIcon.setOnClickListener(v -> inputEdit.setText(""));
        }

        // With cancel shown, the cancel button takes weight 1 beside the confirm button. Without
        // it, the divider is hidden and the confirm button takes weight 1 to fill the row alone.
        if (builder.showCancel) {
            tvCancel.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tvCancel.setText(builder.cancelText);
            // Dismisses first and then notifies; the listener is optional.
            tvCancel.setOnClickListener(v -> {
                dismiss();
                if (builder.onCancel != null) {
                    builder.onCancel.onCancel();
                }
            });

            // The cast requires these buttons to sit directly in a LinearLayout in the inflated
            // layout.
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) tvCancel.getLayoutParams();
            cancelParams.weight = 1;
            tvCancel.setLayoutParams(cancelParams);
        } else {
            divider.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvConfirm.getLayoutParams();
            params.weight = 1;
            tvConfirm.setLayoutParams(params);
        }

        tvConfirm.setText(builder.confirmText);
        tvConfirm.setOnClickListener(v -> {
            if (builder.editable) {
                // Empty input shows the placeholder text as a toast and returns, keeping the
                // dialog open without calling the listener.
                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                    Toast.makeText(context, builder.placeholder, Toast.LENGTH_SHORT).show();
                    return;
                }
                // In editable mode the dialog stays open here. The listener receives this
                // instance, so it can check the text and call dismiss() itself.
                if (builder.onConfirm != null) {
                    builder.onConfirm.onConfirm(this, inputEdit.getText().toString());
                }
            } else {
                // Non-editable confirm dismisses before notifying and passes an empty string as
                // the input value.
                dismiss();
                if (builder.onConfirm != null) {
                    builder.onConfirm.onConfirm(this, "");
                }
            }
        });
        // confirmColor and confirmBgColor hold colour resource IDs, not ARGB values, because both
        // pass through getColor().
        tvConfirm.setTextColor(context.getResources().getColor(builder.confirmColor));
        setBtnBgColor(tvConfirm, builder.confirmBgColor);

        dialog.setContentView(view);
        // Together with the next line, this leaves only the buttons or a caller's dismiss() able
        // to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 68% of the screen width, truncated. On a 1080 px display, 1080 * 0.68 =
            // 734.4, giving 734 px.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.68);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Replaces the default window background, so only the inflated layout draws.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return this;
    }

    /**
     * Only reached from the editable branch, after clearIcon has been looked up.
     */
    private void updateClearIconVisibility(boolean hasText) {
        clearIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Showing is skipped for a finishing or destroyed Activity. A BadTokenException from a
        // window whose token is gone is logged and not rethrown.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // Does nothing before initDialog() has created the Dialog, or while the Dialog is already
        // visible.
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                Log.w("WSWarnModalDialog", "show: BadTokenException - Activity may be destroyed");
            }
        }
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
     * Builds a new filled rounded rectangle on each call. The radius is given in dp and converted,
     * so corners look alike across screen densities.
     */
    private void setBtnBgColor(View v, int resId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(context.getResources().getColor(resId));
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dpToPx(16));
        v.setBackground(drawable);
    }

    private float dpToPx(float dp) {
        // For example, at density 3.0, 16 dp becomes 48 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The fields are package-private so the outer class can read them at init time. Every setter
     * returns this for chaining.
     */
    public static class Builder {
        Context context;
        String title;
        String message;
        private String fullMessage;
        private SpannableString richMessage;
        String placeholder;
        String cancelText;
        String confirmText;
        String inputValue;
        /**
         * Caches the instance from build(), so repeated build() or show() calls share one dialog
         * object.
         */
        WSWarnModalDialog wsModalDialog;
        OnConfirmListener onConfirm;
        OnCancelListener onCancel;
        /**
         * Takes a View.TEXT_ALIGNMENT_* constant.
         */
        int messageAlign = View.TEXT_ALIGNMENT_CENTER;
        int confirmColor;
        int confirmBgColor;

        boolean editable = false;
        int maxLength = Integer.MAX_VALUE;
        boolean showCancel = true;

        private List<ClickableText> clickableTexts = new ArrayList<>();

        /**
         * Defaults: the cancel and confirm labels come from string resources, the confirm text
         * uses the theme colour, and the confirm background is transparent.
         */
        public Builder(Context context) {
            this.context = context;
            this.cancelText = context.getString(R.string.cancel);
            this.confirmText = context.getString(R.string.confirm);
            this.confirmColor = R.color.theme;
            this.confirmBgColor = R.color.transparent;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            this.title = context.getString(resId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            this.message = context.getString(resId);
            return this;
        }

        public Builder setRichMessage(String message, List<ClickableText> clickableTexts) {
            this.fullMessage = message;
            this.clickableTexts = clickableTexts;

            // richMessage is built only for a non-null message with at least one clickable entry;
            // otherwise richMessage keeps whatever it held.
            if (this.fullMessage != null && !this.clickableTexts.isEmpty()) {
                this.richMessage = Util.createSpannableString(context, this.fullMessage, this.clickableTexts);
            }

            return this;
        }

        /**
         * A one-link shortcut: wraps the single clickable phrase, colour and listener in a new
         * list and builds the spannable whenever the message is non-null.
         */
        public Builder setMessageWithClickable(String message, String clickable, int color, android.view.View.OnClickListener listener) {
            this.fullMessage = message;
            this.clickableTexts = new ArrayList<>();
            this.clickableTexts.add(ClickableText.create(clickable, color, listener));

            if (this.fullMessage != null) {
                this.richMessage = Util.createSpannableString(context, this.fullMessage, this.clickableTexts);
            }

            return this;
        }

        public Builder setMessageAlign(int align) {
            this.messageAlign = align;
            return this;
        }

        public Builder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder setInputValue(String value) {
            this.inputValue = value;
            return this;
        }

        public Builder setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setCancelText(int resId) {
            this.cancelText = context.getString(resId);
            return this;
        }

        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder setConfirmText(int resId) {
            this.confirmText = context.getString(resId);
            return this;
        }

        public Builder setConfirmColor(int color) {
            this.confirmColor = color;
            return this;
        }

        public Builder setConfirmBgColor(int bgColor) {
            this.confirmBgColor = bgColor;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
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
         * Creates the dialog object on the first call only; later setter calls still take effect
         * because the dialog reads this Builder at each initDialog().
         */
        public WSWarnModalDialog build() {
            if (wsModalDialog == null) {
                wsModalDialog = new WSWarnModalDialog(this);
            }
            return wsModalDialog;
        }

        public Builder show() {
            // initDialog() runs on every call, so each show() inflates a fresh view from the
            // current Builder state.
            build().initDialog().show();
            return this;
        }

        public interface OnConfirmListener {
            /**
             * inputValue is the typed text in editable mode and an empty string otherwise.
             */
            void onConfirm(WSWarnModalDialog dialog, String inputValue);
        }

        public interface OnCancelListener {
            void onCancel();
        }
    }
}
