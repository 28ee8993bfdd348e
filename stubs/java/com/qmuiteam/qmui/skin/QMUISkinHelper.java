// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.skin;

import android.view.View;

/** Applies skin attributes to a view; with the default skin only, there is nothing to apply. */
public class QMUISkinHelper {
    public static void setSkinValue(View view, QMUISkinValueBuilder builder) {
    }
}
