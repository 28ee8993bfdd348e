// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui.skin;

/** Skin attributes for a view; with the default skin only, it holds none. */
public class QMUISkinValueBuilder {
    public static QMUISkinValueBuilder acquire() {
        return new QMUISkinValueBuilder();
    }

    public void release() {
    }
}
