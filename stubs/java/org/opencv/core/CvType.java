// Stand-in for wechat-qrcode (com.github.jenly1314:wechat-qrcode, an AAR over native OpenCV).
package org.opencv.core;

public final class CvType {
    public static final int CV_8UC3 = 16;
}
