// Stand-in for CameraX (androidx.camera core, lifecycle and view AARs): no camera here.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
