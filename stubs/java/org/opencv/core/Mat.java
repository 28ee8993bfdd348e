// Stand-in for wechat-qrcode (com.github.jenly1314:wechat-qrcode, an AAR over native OpenCV).
package org.opencv.core;

/** An image matrix; holds its size and type only. */
public class Mat {
    private final int rows, cols, type;

    public Mat(int rows, int cols, int type) {
        this.rows = rows;
        this.cols = cols;
        this.type = type;
    }

    public void release() {
    }
}
