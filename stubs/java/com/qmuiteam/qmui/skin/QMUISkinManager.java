// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.skin;

import android.content.Context;

/** Skins (themes switched at run time); the app uses only the default one. */
public class QMUISkinManager {
    private static final QMUISkinManager DEFAULT = new QMUISkinManager();

    public static QMUISkinManager defaultInstance(Context context) {
        return DEFAULT;
    }
}
