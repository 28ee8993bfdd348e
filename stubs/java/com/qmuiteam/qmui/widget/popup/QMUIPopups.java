// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public class QMUIPopups {
    public static QMUIPopup popup(Context context, int width) {
        return new QMUIPopup(context, width);
    }
}
