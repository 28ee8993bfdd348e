// Stand-in for CameraX (androidx.camera core, lifecycle and view AARs): no camera here.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);

    void startFocusAndMetering(FocusMeteringAction action);
}
