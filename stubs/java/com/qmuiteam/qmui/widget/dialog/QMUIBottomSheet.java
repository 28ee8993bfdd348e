// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** A framework Dialog holding the content views added to it. */
public class QMUIBottomSheet extends Dialog {
    public QMUIBottomSheet(Context context) {
        super(context);
    }
}
