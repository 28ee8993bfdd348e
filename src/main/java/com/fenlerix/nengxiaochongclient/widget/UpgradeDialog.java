/*
 * Builds and shows an upgrade prompt dialog. The Builder stores a title, a description, two click
 * callbacks and a cancel flag. show() inflates the dialog layout, fills in the non-empty texts,
 * wires the upgrade and wait buttons, applies the cancel setting, shows the dialog and returns it.
 * Each call to show() creates a new Dialog from the values stored at that moment, so one Builder
 * can show it more than once.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvevik.quickstart.utils.ClickProxy;
import com.fenlerix.nengxiaochongclient.R;

public class UpgradeDialog {
    public static class Builder {
        private final Context context;
        private String title;
        private String description;

        private View.OnClickListener remindListener;

        private View.OnClickListener upgradeListener;

        /**
         * True leaves Dialog's own cancel behaviour unchanged. Only false is acted on in show().
         */
        private boolean cancelEnable = true;

        public Builder(Context context) {
            this.context = context;

        }

        /**
         * Returns void, unlike the click and cancel setters, so it cannot be chained.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public Builder setRemindClick(View.OnClickListener listener) {
            remindListener = listener;
            return this;
        }

        public Builder setUpgradeClick(View.OnClickListener listener) {
            this.upgradeListener = listener;
            return this;
        }

        public Builder cancelEnable(boolean cancelEnable) {
            this.cancelEnable = cancelEnable;
            return this;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(context, R.style.MyDialog);
            View adressTextContentView = View.inflate(context, R.layout.dialog_upgrade, null);
            TextView tvTitle = adressTextContentView.findViewById(R.id.tvUpgradeTitle);
            TextView tvDesc = adressTextContentView.findViewById(R.id.tvUpgradeDesc);
            TextView tvUpgradeBtn = adressTextContentView.findViewById(R.id.tvUpgradeBtn);
            TextView tvUpgradeWait = adressTextContentView.findViewById(R.id.tvUpgradeWait);
            // The content fills the dialog's width and wraps its height.
            dialog.setContentView(adressTextContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A null or empty title or description keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(title))
                tvTitle.setText(title);
            if (!TextUtils.isEmpty(description))
                tvDesc.setText(description);
            // Each button dismisses the dialog before calling its callback, so the dialog closes
            // even when no listener was set. The lambda is wrapped in ClickProxy.
            tvUpgradeBtn.setOnClickListener(new ClickProxy(v -> {
                dialog.dismiss();
                if (upgradeListener != null) {
                    upgradeListener.onClick(v);
                }
            }));
            // The wait button mirrors the upgrade button but calls remindListener.
            tvUpgradeWait.setOnClickListener(new ClickProxy(v -> {
                dialog.dismiss();
                if (remindListener != null) {
                    remindListener.onClick(v);
                }
            }));
            // Both the back key and touches outside the dialog are blocked, so only the two
            // buttons can close it.
            if (!cancelEnable) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
            return dialog;
        }

    }

}
