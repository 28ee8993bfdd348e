/*
 * Builds and shows an image ad dialog through a fluent Builder whose setters only store values.
 * show() inflates the layout, loads the image, wires the two tap targets and displays the dialog.
 * Tapping the image dismisses the dialog and then calls the ensure listener; tapping the close
 * icon dismisses it and then calls the cancel listener.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvevik.quickstart.utils.ClickProxy;
import com.fenlerix.nengxiaochongclient.R;

public class AdDialog {
    public static class Builder {
        private final Context context;
        private String imageUrl;
        /**
         * 0 means no resource image; Android resource ids are never 0.
         */
        private int imageId = 0;
        private View.OnClickListener cancelListener;
        private View.OnClickListener ensureListener;
        /**
         * When false, back presses and outside touches cannot close the dialog, so the close icon
         * and the image are the only ways out.
         */
        private boolean cancelEnable = true;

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

        public Builder setCancelClick(View.OnClickListener onClickListener) {
            this.cancelListener = onClickListener;
            return this;
        }

        public Builder setEnsureClick(View.OnClickListener onClickListener) {
            this.ensureListener = onClickListener;
            return this;
        }

        public Builder cancelEnable(boolean enable) {
            this.cancelEnable = enable;
            return this;
        }

        public Dialog show() {
            final Dialog dialog = new Dialog(context, R.style.MyDialog);
            View layout = View.inflate(context, R.layout.dialog_ad, null);
            ImageView imageView = layout.findViewById(R.id.imageView);
            ImageView ivClose = layout.findViewById(R.id.ivClose);

            dialog.setContentView(layout);
            // A non-empty URL takes priority over imageId. With neither, the image view is hidden
            // and only the close icon remains tappable.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(context).load(imageUrl).into(imageView);
            } else if (imageId != 0) {
                Glide.with(context).load(imageId).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }

            imageView.setOnClickListener(new ClickProxy(view -> {
                // Dismiss runs before the listener, so the listener always sees a dialog that is
                // already dismissed.
                dialog.dismiss();
                if (ensureListener != null)
                    ensureListener.onClick(view);
            }));
            ivClose.setOnClickListener(new ClickProxy(view -> {
                dialog.dismiss();
                if (cancelListener != null)
                    cancelListener.onClick(view);
            }));

            // The cancel listener is tied only to the close icon; when cancelling is enabled, a
            // back-key cancel calls neither listener.
            if (!cancelEnable) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }

            dialog.show();
            return dialog;
        }
    }
}
