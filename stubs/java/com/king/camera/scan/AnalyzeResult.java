// Stand-in for camera-scan (com.github.jenly1314:camera-scan, an AAR on CameraX).
package com.king.camera.scan;

/** What an analyzer read from a frame. */
public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
