// Stand-in for CameraX (androidx.camera core, lifecycle and view AARs): no camera here.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * There is no camera: the back camera "sees" {@link #scene}, a picture a test sets. Binding an
 * analysis use case gives its analyzer one frame of the scene (its luminance as the Y plane); with
 * no scene there are no frames. Zoom stays 1x, there is no flash unit and no focus metering.
 */
public class ProcessCameraProvider {
    public static Bitmap scene;

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /**
     * This does nothing, whereas CameraX's unbindAll unbinds every bound use case from its
     * lifecycle.
     */
    public void unbindAll() {
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            // Frames are delivered only while binding, one per analysis use case. CameraX instead
            // streams frames for as long as the use case stays bound.
            if (useCase instanceof ImageAnalysis && scene != null) ((ImageAnalysis) useCase).deliver(frame(scene));
        }
        return CAMERA;
    }

    private static ImageProxy frame(Bitmap picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] argb = new int[w * h];
        picture.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            y[i] = (byte) ((((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000);
        }
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            public int getRowStride() {
                return w;
            }

            public int getPixelStride() {
                return 1;
            }

            public ByteBuffer getBuffer() {
                return ByteBuffer.wrap(y);
            }
        };
        return new ImageProxy() {
            public int getWidth() {
                return w;
            }

            public int getHeight() {
                return h;
            }

            public PlaneProxy[] getPlanes() {
                // Only a luminance plane is given. A real YUV_420_888 frame from CameraX has three
                // planes: Y, U and V.
                return new PlaneProxy[]{plane};
            }

            public ImageInfo getImageInfo() {
                return () -> 0;
            }

            public void close() {
            }
        };
    }

    private static final ZoomState ZOOM = new ZoomState() {
        public float getZoomRatio() {
            return 1f;
        }

        public float getMinZoomRatio() {
            return 1f;
        }

        public float getMaxZoomRatio() {
            return 1f;
        }
    };

    private static final Camera CAMERA = new Camera() {
        private final CameraControl control = new CameraControl() {
            public void enableTorch(boolean torch) {
            }

            public void setZoomRatio(float ratio) {
            }

            public void startFocusAndMetering(FocusMeteringAction action) {
            }
        };
        private final CameraInfo info = new CameraInfo() {
            public LiveData<ZoomState> getZoomState() {
                return new LiveData<>(ZOOM);
            }

            public boolean hasFlashUnit() {
                return false;
            }

            public boolean isFocusMeteringSupported(FocusMeteringAction action) {
                return false;
            }
        };

        public CameraControl getCameraControl() {
            return control;
        }

        public CameraInfo getCameraInfo() {
            return info;
        }
    };
}
