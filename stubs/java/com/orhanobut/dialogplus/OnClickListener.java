// Stand-in for DialogPlus (com.orhanobut:dialogplus, an AAR).
package com.orhanobut.dialogplus;

import android.view.View;

/** Told of clicks on the views of a dialog's content. */
public interface OnClickListener {
    void onClick(DialogPlus dialog, View view);
}
