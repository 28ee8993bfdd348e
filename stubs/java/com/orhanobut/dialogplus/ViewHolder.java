// Stand-in for DialogPlus (com.orhanobut:dialogplus, an AAR).
package com.orhanobut.dialogplus;

import android.view.View;

/** Holds the content view of a dialog. */
public class ViewHolder {
    final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
