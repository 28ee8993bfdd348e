/*
 * Builds and shows a styled confirmation dialog from values gathered through a fluent Builder. The
 * setters only store fields, and the int overloads resolve string resources right away. show()
 * reads all the stored fields in one pass: it inflates the dialog_comm layout, shows or hides the
 * title, content, buttons and divider lines, and wires both buttons to dismiss the dialog before
 * calling the caller's listener. Content shown under a title is re-wrapped after layout:
 * initAutoSplitTextView waits for the view to get a width, then autoSplitText measures the text
 * character by character and inserts line breaks where the width would be exceeded.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.alvevik.quickstart.utils.ClickProxy;
import com.fenlerix.nengxiaochongclient.R;

public class CommonDialog {

    public static class Builder {

        private String title;
        private String content;
        private String cancelStr;
        private String ensureStr;
        /**
         * Only hides the cancel button. It is checked after cancelStr, so it wins even when a
         * cancel text was set.
         */
        private boolean onlyEnsure;
        /**
         * Hides both buttons and both divider lines. It is applied after every other visibility
         * choice, so it overrides them all.
         */
        private boolean noButton = false;
        private View.OnClickListener cancelListener;
        private View.OnClickListener ensureListener;
        /**
         * False makes the dialog ignore back presses and touches outside it. True leaves the
         * Dialog defaults untouched.
         */
        private boolean cancelEnable = true;

        private final Context context;
        /**
         * A color resource id that is resolved with ContextCompat.getColor. The value -1 means the
         * ensure button keeps the layout's color.
         */
        private int ensureColor = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContent(@StringRes int content) {
            this.content = context.getString(content);
            return this;
        }

        public Builder setCancelStr(String cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        public Builder setEnsureStr(String ensureStr) {
            this.ensureStr = ensureStr;
            return this;
        }

        public Builder setEnsureStr(@StringRes int ensureStr) {
            this.ensureStr = context.getString(ensureStr);
            return this;
        }

        public Builder setCancelClick(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setEnsureClick(View.OnClickListener ensureListener) {
            this.ensureListener = ensureListener;
            return this;
        }

        public Builder onlyEnsure() {
            onlyEnsure = true;
            return this;
        }

        public Builder noButton() {
            this.noButton = true;
            return this;
        }

        public Builder cancelEnable(boolean cancelEnable) {
            this.cancelEnable = cancelEnable;
            return this;
        }

        public Builder setEnsureColor(int ensureColor) {
            this.ensureColor = ensureColor;
            return this;
        }

        /**
         * Each call builds a new Dialog from the builder's current fields, so the same builder can
         * be shown again after its setters change.
         */
        public Dialog show() {
            final Dialog dialog = new Dialog(context, R.style.MyDialog);
            @SuppressLint("InflateParams") View layout = View.inflate(context, R.layout.dialog_comm, null);
            TextView tv_title = layout.findViewById(R.id.tv_title);
            TextView tv_content = layout.findViewById(R.id.et_content);
            TextView tv_ensure = layout.findViewById(R.id.tv_ensure);
            TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
            View viewLine1 = layout.findViewById(R.id.viewLine1);
            View viewLine2 = layout.findViewById(R.id.viewLine2);
            TextView tvNoTitleContent = layout.findViewById(R.id.tv_noTitleContent);
            dialog.setContentView(layout);
            // A title selects the titled layout. Without one, content goes to the separate
            // tvNoTitleContent view and tv_title is hidden.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
                tvNoTitleContent.setVisibility(View.GONE);
            } else {
                tvNoTitleContent.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                if (!TextUtils.isEmpty(title)) {
                    // Only titled content is re-wrapped. The no-title view keeps the text as
                    // given.
                    tv_content.setText(content);
                    // 自动换行
                    initAutoSplitTextView(tv_content);
                } else {
                    tvNoTitleContent.setText(content);
                }
            } else {
                tv_content.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cancelStr)) {
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText(cancelStr);
            } else {
                tv_cancel.setVisibility(View.GONE);
            }
            // An empty ensureStr leaves the ensure button with the text from the layout.
            if (!TextUtils.isEmpty(ensureStr)) {
                tv_ensure.setText(ensureStr);
            }
            if (onlyEnsure) {
                tv_cancel.setVisibility(View.GONE);
            }
            if (noButton) {
                viewLine1.setVisibility(View.GONE);
                viewLine2.setVisibility(View.GONE);
                tv_ensure.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            }
            // The dialog is dismissed before the caller's listener runs, so the listener sees a
            // closed dialog.
            tv_cancel.setOnClickListener(new ClickProxy(v -> {
                dialog.dismiss();
                if (cancelListener != null) cancelListener.onClick(v);
            }));
            if (ensureColor != -1) {
                tv_ensure.setTextColor(ContextCompat.getColor(context, ensureColor));
            }
            tv_ensure.setOnClickListener(new ClickProxy(v -> {
                dialog.dismiss();
                if (ensureListener != null) ensureListener.onClick(v);
            }));
            // Only disables cancelling. A true value never turns it back on, it just skips these
            // calls.
            if (!cancelEnable) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
            return dialog;
        }

        /**
         * 初始化文本显示。采用手动换行，解决传入了换行也不会自动换行问题
         */
        private void initAutoSplitTextView(final TextView textView) {
            // The TextView has no width until it is laid out, so wrapping waits for the first
            // global layout pass.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, because the setText below causes another
                    // layout pass that would otherwise re-wrap the text again.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CharSequence newText = autoSplitText(textView);
                    // An empty result leaves the text as it was.
                    if (!TextUtils.isEmpty(newText)) {
                        textView.setText(newText);
                    }
                }
            });
        }


        /**
         * 按控件可用宽度手动换行
         */
        private CharSequence autoSplitText(final TextView tv) {
            final CharSequence originalText = tv.getText(); //原始文本（可能带样式）
            final String rawText = tv.getText().toString(); //原始文本
            final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
            // Padding is subtracted so lines fit the text area. For example, a width of 300 with
            // 16 of padding on each side gives 268.
            final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

            //将原始文本按行拆分
            String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
            StringBuilder sbNewText = new StringBuilder();
            // Carriage returns were removed before the split, so CRLF and LF line breaks give the
            // same lines.
            for (String rawTextLine : rawTextLines) {
                // A line that fits whole is appended unchanged.
                if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                    //如果整行宽度在控件可用宽度之内，就不处理了
                    sbNewText.append(rawTextLine);
                } else {
                    //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                    float lineWidth = 0;
                    for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                        char ch = rawTextLine.charAt(cnt);
                        // Widths add up one character at a time. With tvWidth 100 and characters
                        // 30 wide, the sums 30, 60 and 90 are appended; 120 exceeds the width, so
                        // a newline is written, the sum resets and cnt steps back so that
                        // character starts the next line.
                        lineWidth += tvPaint.measureText(String.valueOf(ch));
                        if (lineWidth <= tvWidth) {
                            sbNewText.append(ch);
                        } else {
                            sbNewText.append("\n");
                            lineWidth = 0;
                            --cnt;
                        }
                    }
                }
                // Every source line gets a newline, including the last one, so the trailing
                // newline is trimmed below.
                sbNewText.append("\n");
            }

            //把结尾多余的\n去掉
            if (!rawText.endsWith("\n")) {
                sbNewText.deleteCharAt(sbNewText.length() - 1);
            }
            // 保留原有样式
            if (originalText instanceof Spanned) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(originalText);
                if (sbNewText.toString().contains("\n")) {
                    String[] splits = sbNewText.toString().split("\n");
                    int count = 0;
                    // 不需要在最后一行加\n了，同时也保持剩余的样式
                    for (int i = 0; i < splits.length; i++) {
                        if (i != splits.length - 1) {
                            // For segments "abc" and "de", the first newline goes in at 3 and the
                            // second at 3 + 2 + 1 = 6, where the extra 1 accounts for the newline
                            // already inserted.
                            count += splits[i].length() + i;
                            ssb.insert(count, "\n");
                        }
                    }
                }
                return ssb;
            }
            return sbNewText;
        }
    }


}
