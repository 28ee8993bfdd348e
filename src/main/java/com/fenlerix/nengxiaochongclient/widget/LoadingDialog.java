/*
 * Shows modal loading dialogs built from dialog_loading_layout with a message in its text view and
 * the CustomProgressDialog style. The two showDialogForLoading overloads track one dialog in the
 * static field mLoadingDialog, and cancelDialogForLoading closes it. showLoadingDialog instead
 * returns an untracked dialog that the caller keeps and later passes to cancelLoadingDialog.
 * Before a tracked dialog is created, any tracked dialog that is still showing is cancelled.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;

public class LoadingDialog {
    /**
     * Shared by the tracking methods only; set to null after a cancel, so a null value means
     * nothing is tracked.
     */
    private static Dialog mLoadingDialog;

    public static void showDialogForLoading(Activity activity, String msg, boolean cancel) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading_layout, null);
        TextView tipTextView = view.findViewById(R.id.id_tv_loading_dialog_text);//提示文字
        tipTextView.setText(msg);//设置加载信息

        // Only a showing dialog is cancelled here; one that is no longer showing is simply
        // overwritten by the new instance.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }

        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);// 创建自定义样式dialog
        // The flag only governs the back key; touches outside the dialog never close it.
        mLoadingDialog.setCancelable(cancel);// 可以用“返回键”取消
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        mLoadingDialog.show();

    }


    /**
     * The dialog is not stored in mLoadingDialog, so cancelDialogForLoading cannot close it; a
     * null text falls back to the loading_string resource.
     */
    public static Dialog showLoadingDialog(Activity activity, String text, boolean content) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading_layout, null);
        TextView tipTextView = view.findViewById(R.id.id_tv_loading_dialog_text);//提示文字
        tipTextView.setText(text == null ? activity.getResources().getString(R.string.loading_string) : text);//设置加载信息

        Dialog dialog = new Dialog(activity, R.style.CustomProgressDialog);// 创建自定义样式dialog
        dialog.setCancelable(content);// 可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        dialog.show();
        return dialog;
    }

    /**
     * 加载提示框
     */
    public static Dialog showDialogForLoading(Activity activity) {
        // Any exception is printed and swallowed, and the current field value is returned, which
        // can be null if nothing was created.
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading_layout, null);

            TextView tipTextView = view.findViewById(R.id.id_tv_loading_dialog_text);//提示文字
            tipTextView.setText(activity.getResources().getString(R.string.loading_string));//设置加载信息
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
                mLoadingDialog = null;
            }
            mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);// 创建自定义样式dialog
            mLoadingDialog.setCancelable(true);// 可以用“返回键”取消
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLoadingDialog;
    }

    /**
     * 关闭加载提示框
     */
    public static void cancelDialogForLoading() {

        try {
            // A null or already hidden dialog is ignored, and the field is cleared only when a
            // showing dialog was cancelled.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            e.toString();
        }
    }


    public static void cancelLoadingDialog(Dialog dialog) {
        try {
            // Leaves mLoadingDialog untouched, so it only affects the dialog passed in.
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
