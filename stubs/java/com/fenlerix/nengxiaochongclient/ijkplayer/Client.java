// Stand-in for the camera client (ijkplayer.Client over the TUTK P2P camera SDK): the camera and its SDK can't be had.
package com.fenlerix.nengxiaochongclient.ijkplayer;

import com.fenlerix.nengxiaochongclient.ijkplayer.bean.CarPositionControl;
import com.fenlerix.nengxiaochongclient.ijkplayer.bean.QualityControl;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnTutkListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnTutkOperatorListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The session with one camera, by its UID. start() connects (or fails with the SDK's "device
 * offline" code -90 when the camera is off or no UID is set) and reports through the listener;
 * no video frames come, as there is no camera. The camera's settings live in {@link #camera}:
 * each request is answered from there, on the client's own thread as the SDK answers, after the
 * link's round trip ({@link #ROUND_TRIP_MS}), and a setting request changes it. Requests made with
 * no session open fail with code -1.
 */
public class Client {
    /** IOTC_ER_DEVICE_OFFLINE of the SDK. */
    public static final int ERROR_DEVICE_OFFLINE = -90;
    /** Time a request takes to reach the camera and its answer to come back. */
    public static final long ROUND_TRIP_MS = 500;

    /** The simulated camera's state: what it answers, and what the app's requests change. */
    public static class Camera {
        public boolean online = true;
        public int playbackDuration = 10;
        public QualityControl.QualityLevel quality = QualityControl.QualityLevel.MIDDLE;
        public CarPositionControl.Rect carPosition;
    }

    public static final Camera camera = new Camera();
    private static final Client INSTANCE = new Client();

    /** The AV channel of the open session; -1 while none is open. */
    public volatile int avIndex = -1;
    private final ExecutorService answers = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "camera-client");
        t.setDaemon(true);
        return t;
    });
    private volatile String uid;
    private volatile boolean inProgress;
    private volatile OnTutkListener tutkListener;
    private volatile OnTutkOperatorListener operatorListener;

    public static Client getInstance() {
        return INSTANCE;
    }

    /** The camera the next start() connects to. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTutkListener(OnTutkListener listener) {
        tutkListener = listener;
    }

    public void setTutkOperatorListener(OnTutkOperatorListener listener) {
        operatorListener = listener;
    }

    public boolean IsInProgress() {
        return inProgress;
    }

    /** Connects (or resumes the stream of an open session). Blocking, as the SDK call is. */
    public void start() {
        OnTutkListener l = tutkListener;
        if (l != null) l.onStart();
        if (uid == null || uid.isEmpty() || !camera.online) {
            inProgress = false;
            avIndex = -1;
            if (l != null) l.onError("connect", ERROR_DEVICE_OFFLINE, "device offline");
            return;
        }
        inProgress = true;
        avIndex = 0;
        if (l != null) l.onClientStart(0);
    }

    /** Stops the stream; the session stays open. */
    public void stopPullStream() {
    }

    public void stop() {
        if (!inProgress) return;
        inProgress = false;
        avIndex = -1;
        OnTutkListener l = tutkListener;
        if (l != null) l.onClientStop();
    }

    public void setQualityReq(int channel, QualityControl.QualityLevel level) {
        answer(() -> {
            if (!inProgress) return;
            camera.quality = level;
            OnTutkListener l = tutkListener;
            if (l != null) l.onSwitchQuality(channel, camera.quality);
        });
    }

    public void getCarPosition() {
        answer(() -> {
            OnTutkListener l = tutkListener;
            if (l != null) l.onQueryCarPositionResp(inProgress ? 0 : -1, inProgress ? camera.carPosition : null);
        });
    }

    public void setCarPosition(CarPositionControl.Rect rect) {
        answer(() -> {
            if (inProgress) camera.carPosition = rect;
            OnTutkListener l = tutkListener;
            if (l != null) l.onSetCarPositionResp(inProgress ? 0 : -1, inProgress ? rect : null);
        });
    }

    public void getPlaybackDurationResp(int channel) {
        answer(() -> {
            OnTutkOperatorListener l = operatorListener;
            if (inProgress && l != null) l.onPlaybackDuration(channel, camera.playbackDuration);
        });
    }

    /** Sets the clip length; the camera then reports the length it now uses. */
    public void setPlaybackDurationReq(int seconds) {
        answer(() -> {
            OnTutkOperatorListener l = operatorListener;
            if (!inProgress) {
                if (l != null) l.onSetPlaybackDuration(-1, seconds);
                return;
            }
            camera.playbackDuration = seconds;
            if (l != null) {
                l.onSetPlaybackDuration(0, seconds);
                l.onPlaybackDuration(0, camera.playbackDuration);
            }
        });
    }

    private void answer(Runnable r) {
        answers.execute(() -> {
            try {
                Thread.sleep(ROUND_TRIP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            r.run();
        });
    }
}
