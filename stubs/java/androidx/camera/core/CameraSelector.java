// Stand-in for CameraX (androidx.camera core, lifecycle and view AARs): no camera here.
package androidx.camera.core;

public class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
