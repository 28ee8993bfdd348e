// Stand-in for DialogPlus (com.orhanobut:dialogplus, an AAR).
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;

/** A dialog showing its holder's view. */
public class DialogPlus {
    private final Dialog dialog;

    DialogPlus(DialogPlusBuilder builder) {
        dialog = new Dialog(builder.context);
        if (builder.holder != null) dialog.setContentView(builder.holder.view);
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
