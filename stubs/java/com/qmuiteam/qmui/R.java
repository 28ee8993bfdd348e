// Stand-in for QMUI Android (com.qmuiteam:qmui, an AAR that needs androidx).
package com.qmuiteam.qmui;

/** The library's resources the app names; the themes here don't set them, so lookups fall back. */
public final class R {
    public static final class attr {
        public static final int qmui_topbar_height = 0;
    }
}
