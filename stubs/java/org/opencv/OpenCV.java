// Stand-in for wechat-qrcode (com.github.jenly1314:wechat-qrcode, an AAR over native OpenCV).
package org.opencv;

/** There is no native OpenCV library to load here. */
public class OpenCV {
    public static boolean initOpenCV() {
        return false;
    }
}
