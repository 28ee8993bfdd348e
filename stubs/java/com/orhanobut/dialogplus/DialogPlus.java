// Stand-in for DialogPlus (com.orhanobut:dialogplus, an AAR).
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A dialog showing its holder's view. */
public class DialogPlus {
    private final Dialog dialog;

    DialogPlus(DialogPlusBuilder builder) {
        dialog = new Dialog(builder.context);
        if (builder.holder != null) dialog.setContentView(builder.holder.view);
        if (builder.holder != null && builder.clickListener != null) {
            listen(builder.holder.view, builder.clickListener);
        }
    }

    /** Each view with an id in the content tells the listener of its clicks. */
    private void listen(View view, OnClickListener listener) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listen(((ViewGroup) view).getChildAt(i), listener);
            }
        }
        if (view.getId() != View.NO_ID) view.setOnClickListener(v -> listener.onClick(this, v));
    }

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
