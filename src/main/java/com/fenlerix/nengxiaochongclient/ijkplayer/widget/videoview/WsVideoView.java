/*
 * Shows a live H.265 video stream from the shared Client in a SurfaceView, with optional
 * controller, prepare and title overlays stacked on top. Frames from the client's onFrame callback
 * are copied, then passed to the VideoRecorder and after that to the H265Decoder. Decoder and
 * client callbacks go to the UI thread and call setPlayerState, which forwards the state to the
 * overlays and stores it in mCurrentPlayState. Overlay clicks go through eventClickListener, which
 * starts or pauses the client on background threads, toggles fullscreen through VideoActivity,
 * captures photos, toggles recording or requests a quality level. setVideoSize stores the stream
 * size so onMeasure can letterbox the surface, and photo and record actions first pass through
 * checkPermissions.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.example.base.utils.ToastUitl;
import com.hjq.permissions.XXPermissions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.Client;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoActivity;
import com.fenlerix.nengxiaochongclient.ijkplayer.bean.QualityControl;
import com.fenlerix.nengxiaochongclient.ijkplayer.decoder.H265Decoder;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.BitmapCaptureCallback;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnDecoderListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnPlayerEventClickListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnTutkListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.recorder.VideoRecorder;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsLiveControlView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsPrepareView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsTitleView;
import com.fenlerix.nengxiaochongclient.utils.ThreadUtil;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.io.IOException;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * setPlayerState and setOtherState call mVideoController, and in most cases wsPrepareView, with no
 * null check. Both overlays must therefore be set before playback starts or before any decoder or
 * client callback can arrive.
 */
public class WsVideoView extends FrameLayout {

    private static final String TAG = "WsVideoView";
    private final int mPlayerBackgroundColor = Color.BLACK;
    /**
     * Stays 0 until setVideoSize runs. While either dimension is 0, onMeasure leaves the surface
     * at full size.
     */
    private int videoWidth;
    private int videoHeight;

    protected FrameLayout mPlayerContainer;

    /**
     * 播放状态，默认未播放
     */
    protected int mCurrentPlayState = STATE_IDLE;

    protected WsPrepareView wsPrepareView;

    /**
     * These are the values forwarded to the overlays through onPlayStateChanged. The recording
     * states 100 and 101 are sent only through setOtherState and never become mCurrentPlayState.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;
    public static final int STATE_RECORDING = 100;
    public static final int STATE_RECORDED = 101;

    protected WsLiveControlView mVideoController;

    protected WsTitleView mWsTitleView;

    private Context mContext;
    private SurfaceView surfaceView;
    private RxPermissions rxPermissions;
    /**
     * Storage permission that checkPermissions must confirm before a photo is saved or a recording
     * starts or stops.
     */
    String[] permission1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private H265Decoder decoder;

    /**
     * Stays null until setCurrentActivity is called. While it is null, the fullscreen click still
     * flips the button and title but does not switch the activity layout.
     */
    private VideoActivity videoActivity;
    /**
     * Only uid is passed on to Client. licenseKey is just kept in this field.
     */
    private String uid;
    private String licenseKey;
    private boolean isMobileDataInUse = false;
    /**
     * Always this view; startFullScreen and stopFullScreen resize it through its layout params.
     */
    private View parentView;
    /**
     * Layout height saved by startFullScreen so stopFullScreen can restore the original height. It
     * stays 0 if stopFullScreen runs first.
     */
    private int parentHeight;
    private VideoRecorder videoRecorder;


    /**
     * A start click on the prepare view starts the client. The later PREPARING and PLAYING states
     * come back through the listeners and hide the prepare view.
     */
    WsPrepareView.OnPlayerEventClickListener prepareEventClickListener = new WsPrepareView.OnPlayerEventClickListener() {
        @Override
        public void onStart(View prepareView, View view) {
            onClientStartPlay();

        }
    };


    /**
     * 播放控制事件监听
     */

    OnPlayerEventClickListener eventClickListener = new OnPlayerEventClickListener() {
        @Override
        public void onLiveClick(View parentView, View view) {
            // Dispatches on the clicked view's id. The same listener serves both the controller
            // and the title view.
            int id = view.getId();
            if (id == R.id.fullscreen) {
                if (mWsTitleView != null) {
                    // Title visibility follows the selection before the click: unselected gives
                    // VISIBLE, selected gives GONE. The flag is flipped on the next line, so each
                    // click alternates.
                    mWsTitleView.setVisibility(view.isSelected() ? GONE : VISIBLE);
                }
                view.setSelected(!view.isSelected());
                if (videoActivity != null) {
                    videoActivity.switchFullScreen();
                }
            } else if (id == R.id.back) {
                if (mVideoController != null) {
                    // Back reuses the fullscreen button's click path, so the title visibility, the
                    // button selection and the activity layout all toggle together.
                    View fullscreen = mVideoController.getView().findViewById(R.id.fullscreen);
                    fullscreen.performClick();
                }
            } else if (id == R.id.iv_play || id == R.id.ivCenterPlay) {
                // A selected play button means playing, so the click pauses. Otherwise it starts,
                // and the selection is then flipped to match.
                if (view.isSelected()) {
                    onClientPausePlay();
                } else {
                    onClientStartPlay();
                }
                view.setSelected(!view.isSelected());
            } else if (id == R.id.ivPhoto) {
                checkPermissions(permission1, granted -> {
                    // Runs only after the permission callback. If the user refuses, no photo is
                    // saved.
                    decoder.saveBitmapToGallery1();

                });

            } else if (id == R.id.ivRecord) {
                // Returns before any permission prompt when no recorder exists.
                if (videoRecorder == null) {
                    return;
                }
                checkPermissions(permission1, granted -> {
                    try {
                        // isRecording decides the direction. The button selection and the
                        // controller's recording state are updated only after start or stop
                        // succeeds. An IOException shows a toast and leaves both unchanged.
                        if (videoRecorder.isRecording()) {
                            ToastUitl.showShort("保存录制...");
                            videoRecorder.stop();
                            view.setSelected(false);
                            setOtherState(STATE_RECORDED);
                        } else {
                            ToastUitl.showShort("开始录制...");
                            videoRecorder.start();
                            view.setSelected(true);

                            setOtherState(STATE_RECORDING);


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUitl.showShort("录制失败");
                    }
                });
            } else if (id == R.id.ivResolution) {
                // A selected button means MAX is active, so the click requests MIDDLE, otherwise
                // MAX. The button's selection is not changed here; onSwitchQuality sets it once
                // the client confirms.
                Client.getInstance().setQualityReq(Client.getInstance().avIndex, view.isSelected() ? QualityControl.QualityLevel.MIDDLE : QualityControl.QualityLevel.MAX);
            }
        }

        @Override
        public void onVodClick(View parentView, View view) {

        }
    };


    /**
     * checkPermissions only ever passes true. On denial the callback is simply not called.
     */
    interface CheckPermissionsCallback {
        void onCallback(boolean allow);
    }

    public WsVideoView(@NonNull Context context) {
        this(context, null);
    }

    public WsVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors funnel into this one, so initView runs exactly once per instance.
     */
    public WsVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }


    /**
     * The surface is added at index 0 so overlays added later by the setters draw above it. The
     * RxPermissions cast requires the host activity to be a FragmentActivity.
     */
    protected void initView() {
        surfaceView = new SurfaceView(getContext());  // 初始化 SurfaceView
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(surfaceView, 0, layoutParams);

        rxPermissions = new RxPermissions((FragmentActivity) getActivity());

        decoder = new H265Decoder(mContext, this);
        decoder.setDecoderListener(onDecoderListener);

        videoRecorder = new VideoRecorder(mContext, 2000000, 30);
        parentView = this;
        mPlayerContainer = this;

        // Registers the frame and state listener on the Client singleton. The method is public so
        // a caller can register it again.
        setTutkListener();
    }

    public void setTutkListener() {
        Client.getInstance().setTutkListener(onTutkListener);
    }

    /**
     * Hands uid to the Client singleton, which therefore applies to every view that uses it.
     */
    public void setUidAndKey(String uid, String licenseKey) {
        this.uid = uid;
        this.licenseKey = licenseKey;
        Client.getInstance().setUid(uid);
    }

    public void setMobileDataInUse(boolean en) {
        isMobileDataInUse = en;
    }

    private void init() {
    }

    public void setCurrentActivity(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    /**
     * 设置播放器容器的背景色
     */
    public void setPlayerBackgroundColor(@ColorInt int color) {
        mPlayerContainer.setBackgroundColor(color);
    }


    /**
     * Posting makes it safe to call from a non-UI thread. requestLayout then re-runs onMeasure
     * with the new aspect ratio.
     */
    public void setVideoSize(int width, int height) {
        WsVideoView.this.post(() -> {
            this.videoWidth = width;
            this.videoHeight = height;
            requestLayout();
        });
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 按视频宽高比缩放 SurfaceView，使其完整居中显示
        if (videoWidth > 0 && videoHeight > 0) {
            // These locals shadow the parentHeight field, so measuring never overwrites the height
            // saved for fullscreen.
            int parentWidth = getMeasuredWidth();
            int parentHeight = getMeasuredHeight();
            if (videoWidth / (float) videoHeight > parentWidth / (float) parentHeight) {
                parentHeight = (int) (parentWidth / (videoWidth / (float) videoHeight));
            } else {
                parentWidth = (int) (parentHeight * (videoWidth / (float) videoHeight));
            }
            LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
            lp.width = parentWidth;
            lp.height = parentHeight;
            lp.gravity = Gravity.CENTER;
            surfaceView.setLayoutParams(lp);
            // 对子 View 进行重新测量
            measureChild(surfaceView, MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 设置控制器，传null表示移除控制器
     */
    public void setVideoController(@Nullable WsLiveControlView mController) {
        // The old controller is removed before the new one is added, so at most one stays
        // attached. Passing null only detaches it.
        removeView(this.mVideoController);
        this.mVideoController = mController;
        if (mController != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(mVideoController, params);
            mVideoController.setOnEventClickListener(eventClickListener);
        }
    }

    /**
     * 设置prepareView
     */
    public void setPrepareView(@Nullable WsPrepareView preparePlayerView) {
        removeView(this.wsPrepareView);
        this.wsPrepareView = preparePlayerView;
        if (preparePlayerView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(wsPrepareView, params);
            wsPrepareView.setOnPlayerEventClickListener(prepareEventClickListener);
        }
    }

    /**
     * 设置TitleView，传null表示移除TitleView
     */
    public void setTitleView(@Nullable WsTitleView mWsTitleView) {
        removeView(this.mWsTitleView);
        this.mWsTitleView = mWsTitleView;
        if (mWsTitleView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(mWsTitleView, params);
            this.mWsTitleView.setOnEventClickListener(eventClickListener);
        }
    }

    /**
     * 播放器播放状态改变，主要给控制器{@link #mVideoController}使用。
     */
    protected void setPlayerState(int playerState, int errorCode) {
        switch (playerState) {
            case STATE_PREPARING:
                mVideoController.onPlayStateChanged(STATE_PREPARING, errorCode);
                wsPrepareView.onPlayStateChanged(STATE_PREPARING, errorCode);
                break;
            case STATE_PLAYING:
                // onFrameDecoded fires for every frame, so repeated PLAYING calls stop here
                // instead of notifying the overlays each frame.
                if (mCurrentPlayState == STATE_PLAYING) {
                    return;
                }
                mVideoController.onPlayStateChanged(STATE_PLAYING, errorCode);
                wsPrepareView.onPlayStateChanged(STATE_PLAYING, errorCode);
                break;
            case STATE_BUFFERING:
                break;
            case STATE_PAUSED:
                mVideoController.onPlayStateChanged(STATE_PAUSED, errorCode);
                wsPrepareView.onPlayStateChanged(STATE_PAUSED, errorCode);
                break;
            case STATE_ERROR:
                mVideoController.onPlayStateChanged(STATE_ERROR, errorCode);
                wsPrepareView.onPlayStateChanged(STATE_ERROR, errorCode);
                break;
            default:
                Log.e(TAG, "未知的播放器状态：" + playerState);
                break;
        }
        mCurrentPlayState = playerState;
    }


    /**
     * 设置录制状态
     */
    protected void setOtherState(int state) {
        // Only the controller hears about recording, always with error code 0. mCurrentPlayState
        // is untouched, so recording does not disturb playback state.
        switch (state) {
            case STATE_RECORDING:
            case STATE_RECORDED:
                mVideoController.onPlayStateChanged(state, 0);
                break;
        }
    }


    /**
     * Delegates to the decoder, which delivers the captured image through the callback.
     */
    public void getBitmap(BitmapCaptureCallback callback) {
        decoder.captureBitmap(callback);
    }

    /**
     * 开始播放
     */
    public void onClientStartPlay() {
        // Nothing is set to PREPARING here; that state arrives later through
        // onTutkListener.onStart.
        ThreadUtil.runOnBackThread(() -> Client.getInstance().start());
    }

    /**
     * 暂停播放
     */
    public void onClientPausePlay() {
        // The overlays show PAUSED at once on the UI thread, before the stream pull actually stops
        // in the background.
        setPlayerState(STATE_PAUSED, 0);
        ThreadUtil.runOnBackThread(() -> Client.getInstance().stopPullStream());
    }

    /**
     * 结束播放
     */
    public void onClientStopPlay() {
        // Stops only when the client reports a session in progress, so repeated stop requests do
        // nothing.
        if (Client.getInstance().IsInProgress()) {
            ThreadUtil.runOnBackThread(() -> Client.getInstance().stop());
        }
    }

    protected Activity getActivity() {
        return PlayerUtils.scanForActivity(getContext());
    }


    protected ViewGroup getDecorView() {
        Activity activity = getActivity();
        // Returns null when no Activity can be found from the view's context.
        if (activity == null) return null;
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * The current height is saved before the params are replaced with MATCH_PARENT in both
     * directions, because stopFullScreen needs it to restore the portrait size.
     */
    public void startFullScreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        parentHeight = parentView.getLayoutParams().height;
        FrameLayout.LayoutParams params;
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parentView.setLayoutParams(params);

    }

    /**
     * The flags are OR-ed into the existing visibility bits, so other system UI flags already set
     * stay in place.
     */
    private void hideSysBar(ViewGroup decorView) {
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;// hide nav bar
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        int newUiOptions = uiOptions;
        decorView.setSystemUiVisibility(newUiOptions);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Rebuilds the params with full width and the height saved by startFullScreen.
     */
    public void stopFullScreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, parentHeight);
        parentView.setLayoutParams(params);

    }

    /**
     * Clears only the two flags that hideSysBar sets and leaves the other bits as they were.
     */
    private void showSysBar(ViewGroup decorView) {
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;// show nav bar
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        int newUiOptions = uiOptions;
        decorView.setSystemUiVisibility(newUiOptions);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    /**
     * If permission is already granted, the callback runs at once. Otherwise an explanation dialog
     * appears, and confirming it requests the permission.
     */
    private void checkPermissions(String[] permission, CheckPermissionsCallback callback) {
        if (XXPermissions.isGranted(mContext, permission)) {
            if (callback != null)
                callback.onCallback(true);
        } else {
            new CommonDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.Notice))
                    .setContent(mContext.getString(R.string.video存储权限))
                    .setCancelStr(mContext.getString(R.string.cancel))
                    .setEnsureStr(mContext.getString(R.string.ensure))
                    .setEnsureClick(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxPermissions.request(permission).subscribe(aBoolean -> {
                                // On refusal, a second dialog offers the app settings page and the
                                // callback is never called. Cancelling the first dialog also skips
                                // it.
                                if (!aBoolean) {
                                    new CommonDialog.Builder(mContext)
                                            .setTitle(mContext.getString(R.string.title))
                                            .setContent(mContext.getString(R.string.video存储权限))
                                            .setEnsureStr(mContext.getString(R.string.go_setting))
                                            .setEnsureClick(new OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Opens the system details page for this app's
                                                    // package, where the user can grant the permission
                                                    // by hand.
                                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.parse("package:" + mContext.getPackageName());
                                                    intent.setData(uri);
                                                    mContext.startActivity(intent);
                                                }
                                            })
                                            .show();
                                } else {
                                    if (callback != null)
                                        callback.onCallback(true);
                                }
                            });
                        }
                    })
                    .show();
        }
    }

    OnDecoderListener onDecoderListener = new OnDecoderListener() {
        @Override
        public void onError(String action, int result, String msg) {
            // Decoder callbacks go through runOnUiThread because setPlayerState touches views.
            getActivity().runOnUiThread(() -> setPlayerState(STATE_ERROR, result));
        }

        @Override
        public void onFrameDecoded(String action, int result, String msg) {
            getActivity().runOnUiThread(() -> {
                // Called for each decoded frame. Only the first call after another state changes
                // the overlays.
                setPlayerState(STATE_PLAYING, result);
            });
        }
    };


    OnTutkListener onTutkListener = new OnTutkListener() {
        @Override
        public void onStart() {
            // The client start begins the PREPARING phase, which the overlays show until the first
            // decoded frame.
            getActivity().runOnUiThread(() -> setPlayerState(STATE_PREPARING, 0));
        }

        @Override
        public void onError(String action, int result, String msg) {
            getActivity().runOnUiThread(() -> setPlayerState(STATE_ERROR, result));
        }

        @Override
        public void onErrorWithStop(String action, int result, String msg) {
            getActivity().runOnUiThread(() -> setPlayerState(STATE_ERROR, result));
        }

        @Override
        public void onNeedStop(String action, int result, String msg) {
            getActivity().runOnUiThread(() -> {
                // Reports the error first, then asks the client to stop, which happens only if it
                // is still in progress.
                setPlayerState(STATE_ERROR, result);
                onClientStopPlay();
            });
        }

        @Override
        public void onSwitchQuality(int avIndex, QualityControl.QualityLevel level) {
            getActivity().runOnUiThread(() -> {
                Log.e(TAG, "onSwitchQuality: " + level);
                ToastUitl.showShort("清晰度切换成功");
                View checkRadioButton = mVideoController.findViewById(R.id.ivResolution);
                // Selection is set to true only for MAX, matching the rule the resolution click
                // uses to pick the next level.
                checkRadioButton.setSelected(level == QualityControl.QualityLevel.MAX);
            });
        }

        @Override
        public void onQueryQuality(int avIndex, QualityControl.QualityLevel level) {
            getActivity().runOnUiThread(() -> {
                Log.e(TAG, "onQueryQuality: " + level);
                View checkRadioButton = mVideoController.findViewById(R.id.ivResolution);
                // The same selection rule applied to a queried level, with no toast because
                // nothing changed.
                checkRadioButton.setSelected(level == QualityControl.QualityLevel.MAX);
            });
        }

        @Override
        public void onClientStart(int result) {
            getActivity().runOnUiThread(() -> {
            });
        }

        @Override
        public void onClientStop() {
            getActivity().runOnUiThread(() -> {
                // The client stopping is shown to the overlays as an error with code -1.
                setPlayerState(STATE_ERROR, -1);
            });
        }

        @Override
        public void onFrame(byte[] buff, int offset, int length) {
            // The recorder and the decoder get their own array of exactly length bytes, copied
            // from buff starting at index offset, rather than buff itself. The recorder gets each
            // frame before the decoder.
            byte[] bytes = new byte[length];
            System.arraycopy(buff, offset, bytes, 0, length);
            if (videoRecorder != null) {
                videoRecorder.handleFrame(bytes, offset, length);
            }
            if (decoder != null) {
                decoder.addFrame(bytes);
            }
        }
    };


}
