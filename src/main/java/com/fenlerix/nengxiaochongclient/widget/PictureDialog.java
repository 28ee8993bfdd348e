/*
 * Builds and shows a picture dialog from dialog_picture with an optional image, title, body text
 * and cancel/confirm buttons, configured through a fluent Builder. show() reads the builder fields
 * once, hides each empty part, wires both buttons so they dismiss the dialog before calling the
 * caller's listener, and sizes the window to 93% of the screen width. After the first layout pass,
 * the body text is rewrapped by hand with explicit line breaks: lines are split at the last
 * character that still fits the text view's inner width, and styled text keeps its spans.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.alvevik.quickstart.utils.ClickProxy;
import com.fenlerix.nengxiaochongclient.R;

public class PictureDialog {
    public static class Builder {

        private final Context context;
        private String imageUrl;
        /**
         * Zero means no image resource was set; a non-empty imageUrl takes precedence over it.
         */
        private int imageId = 0;
        private String title;
        private String content;
        private String cancelStr;
        private String ensureStr;
        private View.OnClickListener cancelListener;
        private View.OnClickListener ensureListener;
        private boolean onlyEnsure;
        private boolean noButton = false;
        private boolean cancelEnable = true;
        /**
         * -1 means keep the layout's colour; any other value is treated as a colour resource id,
         * not an ARGB value.
         */
        private int ensureColor = -1;
        private int cancelColor = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.title = context.getString(titleId);
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContent(int contentId) {
            this.content = context.getString(contentId);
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

        public Builder setEnsureStr(int ensureStrId) {
            this.ensureStr = context.getString(ensureStrId);
            return this;
        }

        public Builder setCancelClick(View.OnClickListener l) {
            this.cancelListener = l;
            return this;
        }

        public Builder setEnsureClick(View.OnClickListener l) {
            this.ensureListener = l;
            return this;
        }

        public Builder onlyEnsure() {
            this.onlyEnsure = true;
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

        public Builder setEnsureColor(int color) {
            this.ensureColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        /**
         * Settings are read only at this call, so builder changes made afterwards do not affect
         * the returned dialog.
         */
        public Dialog show() {
            Dialog dialog = new Dialog(context, R.style.MyDialog);
            View contentView = View.inflate(context, R.layout.dialog_picture, null);
            ImageView ivImage = contentView.findViewById(R.id.imageView);
            TextView tvTitle = contentView.findViewById(R.id.tvTitle);
            TextView tvContent = contentView.findViewById(R.id.tvContent);
            TextView tvEnsure = contentView.findViewById(R.id.tvEnsure);
            TextView tvCancel = contentView.findViewById(R.id.tvCancel);
            View vLine1 = contentView.findViewById(R.id.viewLine1);
            View vLine2 = contentView.findViewById(R.id.viewLine2);
            dialog.setContentView(contentView);

            // The URL is tried first, then the resource id, and the image view is hidden when
            // neither is set.
            if (!TextUtils.isEmpty(imageUrl)) {
                tvTitle.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imageUrl)
                        .into(ivImage);
            } else if (imageId != 0) {
                tvTitle.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imageId)
                        .into(ivImage);
            } else {
                ivImage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
                initAutoSplitTextView(tvContent);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cancelStr)) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(cancelStr);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
            // Without an ensureStr the confirm button keeps the layout's text and stays visible.
            if (!TextUtils.isEmpty(ensureStr)) {
                tvEnsure.setText(ensureStr);
            }
            // onlyEnsure overrides a visible cancel button, and noButton then hides both buttons
            // and both divider views, whatever the earlier steps set.
            if (onlyEnsure) {
                tvCancel.setVisibility(View.GONE);
            }
            if (noButton) {
                vLine1.setVisibility(View.GONE);
                vLine2.setVisibility(View.GONE);
                tvEnsure.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
            if (ensureColor != -1) {
                tvEnsure.setTextColor(ContextCompat.getColor(context, ensureColor));
            }
            if (cancelColor != -1) {
                tvCancel.setTextColor(ContextCompat.getColor(context, cancelColor));
            }
            // The dialog is dismissed before the caller's listener runs; a null listener just
            // closes the dialog.
            tvCancel.setOnClickListener(new ClickProxy(v -> {
                        dialog.dismiss();
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                    })
            );
            tvEnsure.setOnClickListener(new ClickProxy(v -> {
                        dialog.dismiss();
                        if (ensureListener != null) {
                            ensureListener.onClick(v);
                        }
                    }
            ));
            // When disabled, neither the back key nor an outside touch closes the dialog, leaving
            // the buttons as the only way out.
            if (!cancelEnable) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // For example, a 1080 px wide screen gives (int) 1004.4 = 1004 px; the height
                // follows the content.
                lp.width = (int) (displayMetrics.widthPixels * 0.93);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                // Makes the window background transparent, so only the inflated layout is drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.show();
            return dialog;
        }

        /**
         * The width is only known after layout, so wrapping waits for the first global layout; the
         * listener removes itself so that the setText below does not make it run again.
         */
        private void initAutoSplitTextView(TextView tvContent) {
            tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CharSequence ellipsize = autoSplitText(tvContent);
                    // An empty result leaves the existing text in place.
                    if (!TextUtils.isEmpty(ellipsize)) {
                        tvContent.setText(ellipsize);
                    }
                }
            });
        }

        /**
         * @param tv TextView
         * @return 处理后的文字
         */
        private CharSequence autoSplitText(final TextView tv) {
            final CharSequence rawText = tv.getText();
            final String rawTextString = tv.getText().toString();
            final Paint tvPaint = tv.getPaint();
            // Inner width available for text, with left and right padding taken off.
            final float tvWidth = tv.getWidth() - tv.getPaddingLeft()
                    - tv.getPaddingRight();
            // 将原始文本按行拆分
            String[] rawTextLines = rawTextString.replaceAll("\r", "").split(
                    "\n");
            //对每个段落的文本的断行处理，每个段落的文本插入一个换行\n
            //构造一个StringBuilder来动态组合调整后的真正需要显示的字符串内容
            StringBuilder sbNewText = new StringBuilder();
            for (String rawTextLine : rawTextLines) {
                // A line that fits the inner width is copied unchanged.
                if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                    // 如果整行宽度在控件可用宽度之内，就不处理了
                    sbNewText.append(rawTextLine);
                } else {
                    // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动断行
                    float lineWidth = 0;
                    int cnt = 0;
                    while (cnt != rawTextLine.length()) {
                        char ch = rawTextLine.charAt(cnt);
                        //获取当前字符的在字体为paint时的宽度
                        float ch_width = tvPaint.measureText(String.valueOf(ch));
                        lineWidth = lineWidth + ch_width;
                        // Character widths add up until one overflows: with a width of 100 and 30
                        // px characters, 30, 60 and 90 fit, and the fourth reaches 120.
                        if (lineWidth <= tvWidth) {
                            sbNewText.append(ch);
                        } else {
                            // On overflow a break is written, the width restarts at zero, and the
                            // decrement below cancels the increment so the same character is
                            // measured again on the new line.
                            sbNewText.append("\n");
                            lineWidth = 0;
                            --cnt;
                        }
                        ++cnt;
                    }
                }
                // Each source line, wrapped or not, ends with a break.
                sbNewText.append("\n");
            }

            // Drops the break added after the last line when the source text did not end with one.
            if (!rawTextString.endsWith("\n")) {// 原始文本末尾没有换行符时，删除上面多追加的最后一个换行符
                sbNewText.deleteCharAt(sbNewText.length() - 1);
            }

            // 将经过处理的最终文本赋值给tv
            if (rawText instanceof Spanned) {
                // Styled text is copied so its spans are kept, and breaks are inserted into the
                // copy instead of returning the plain wrapped string.
                SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);
                //注意ssb更新的时候要使用更新后的文本sbNewText.toString()，
                //而不是原始文本rawTextString
                if (sbNewText.toString().contains("\n")) {
                    String[] lines = sbNewText.toString().split("\n");
                    int tmp = 0;
                    for (int n = 0; n < lines.length; n++) {
                        // No break is inserted after the final wrapped line.
                        if (n == lines.length - 1) {
                            break;
                        }
                        // The insert offset grows by each line's length plus n: lines of length 5
                        // and 4 give offsets 5, then 5 + 4 + 1 = 10.
                        tmp = tmp + lines[n].length() + n;
                        ssb.insert(tmp, "\n");
                    }
                }
                return ssb;
            } else {
                // Plain text is returned as the wrapped builder itself.
                return sbNewText;
            }
        }
    }
}
