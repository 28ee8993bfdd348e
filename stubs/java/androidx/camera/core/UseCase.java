// Stand-in for CameraX (androidx.camera core, lifecycle and view AARs): no camera here.
package androidx.camera.core;

/** A use of the camera bound to a lifecycle: preview or analysis. */
public abstract class UseCase {
}
