/*
 * Replaces the system's primary clip with the text as a plain-text clip labelled "text"; if no
 * clipboard service is returned, it does nothing.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文本到剪贴板。
 */
public class CopyToClipboard {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
