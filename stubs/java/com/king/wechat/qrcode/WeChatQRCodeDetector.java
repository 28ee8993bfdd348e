// Stand-in for wechat-qrcode (com.github.jenly1314:wechat-qrcode, an AAR over native OpenCV).
package com.king.wechat.qrcode;

import android.content.Context;

import org.opencv.core.Mat;

import java.util.Collections;
import java.util.List;

/** No native detector here: it finds nothing. */
public class WeChatQRCodeDetector {
    public static void init(Context context) {
    }

    public static List<String> detectAndDecode(Mat img) {
        return Collections.emptyList();
    }
}
