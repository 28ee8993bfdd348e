// Stand-in for CameraX (androidx.camera core, lifecycle and view AARs): no camera here.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Hands the camera's frames to an analyzer on its executor. */
public class ImageAnalysis extends UseCase {
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    Executor executor;
    Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Gives one frame to the analyzer, if one is set. */
    public void deliver(ImageProxy frame) {
        if (analyzer != null) executor.execute(() -> analyzer.analyze(frame));
    }

    public static class Builder {
        public Builder setOutputImageFormat(int format) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
