/*
 * Shows a camera's live stream next to a day-by-day list of cloud-recorded events, and lets the
 * user play, download, select and delete those recordings. The activity reads the device
 * identifiers from the launching intent and asks the presenter for the mobile-data and
 * cloud-storage contracts. It keeps one of two players visible: the custom live view (wsVideoView)
 * or the standard video view for recorded clips. Presenter callbacks such as updateEventList,
 * changeContractState, changeMobileDataContracts, requestPlayback and onDeleteSuccess drive the
 * list, the empty states and the expiry dialog. isInLive and mCurrentEvent record which player
 * onResume and onPause must resume or pause, and the expiry dialog waits until both contract
 * queries have answered.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ContractState;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContract;
import com.fenlerix.nengxiaochongclient.bean.TutkEventBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoBinding;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.BitmapCaptureCallback;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnPlayerEventClickListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsCompleteView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsErrorView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsLiveControlView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsPrepareView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsTitleView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.WsVodControlView;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoCloudDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoTrafficActivity;
import com.fenlerix.nengxiaochongclient.ui.adapter.VideoPlaybackAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.VideoModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoPresenter;
import com.fenlerix.nengxiaochongclient.utils.BitmapUtils;
import com.fenlerix.nengxiaochongclient.utils.QMUIUtil;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;

/**
 * 摄像头监控：直播、云录像回看与管理
 */
public class VideoActivity extends BaseActivity<VideoPresenter, VideoModel> implements View.OnClickListener {
    private static final String TAG = "VideoActivity";

    private static final String VOD_URL = "http://cdnxdc.tanzi88.com/XDC/dvideo/2018/03/29/8b5ecf95be5c5928b6a89f589f5e3637.mp4";
    private static final String LIVE_URL = "http://127.0.0.1:6668";
    /**
     * Cover image loaded by Glide into the thumbnail of the standard player's prepare view.
     */
    private final String THUMB = "https://picsum.photos/640/360?random=0";

    /**
     * Controller of the recorded-clip player; it holds the complete, error, title and vod control
     * components, while the live view gets its own controller.
     */
    private StandardVideoController videoController;
    private WsLiveControlView liveControlView;//点击视频播放，显示暂停/开始 全屏主要View 之类的控制layout
    private WsVodControlView vodControlView;
    private WsPrepareView wsPrepareView;
    private WsTitleView wsTitleView;
    private ActivityVideoBinding mBinding;
    private String uid;
    private String licenseKey;
    private boolean isMobileDataInUse;
    private boolean isContractActive = false; // 云服合约是否正常激活
    /**
     * Set only by changeContractState; checkExpiredDialog returns early while this is false, even
     * if the mobile-data contract has expired.
     */
    private boolean cloudStorageContractChecked = false; // 是否已收到云存储合同查询结果
    private boolean expiredDialogShown = false; // 过期弹窗是否已显示（确保只弹一次）
    /**
     * Latest mobile-data contract passed in by the presenter; null until changeMobileDataContracts
     * runs.
     */
    private MobileDataContract mobileDataContract;

    /**
     * Video container height saved when entering full screen and reapplied on exit; it stays 0
     * until startFullScreen has run once.
     */
    private int videoHeight = 0;
    private RxPermissions rxPermissions;
    private VideoPlaybackAdapter videoPlaybackAdapter;
    /**
     * One-based page of the event list: reset to 1 on refresh and incremented on load-more;
     * updateEventList reads it to choose between clearing the list and appending to it.
     */
    private int page = 1;
    /**
     * Device id read from MMKV under key "id"; it keys the contract queries and the contract
     * creation.
     */
    private int deviceId;
    private String vSaasDomain = "";
    /**
     * Shared by the arrow buttons, the date picker and queryEventData, and changed in place; its
     * time of day stays at the moment it was created, which matters for the seven-day comparisons.
     */
    Calendar calendar = Calendar.getInstance(); // 云录像列表日期选择，默认当前日期
    /**
     * True while the live view is shown; onResume uses it to decide whether to restart the live
     * client or the clip player.
     */
    private boolean isInLive = true;
    private boolean isFirstPlay = true;

    /**
     * Event most recently passed to switchPlayUrl; the vod controls download or replay this event,
     * and a non-null value means the clip player has a source to release before a new URL is set.
     */
    private TutkEventBean mCurrentEvent = null;

    static {
        // Loads the ijk native libraries once per process before any player is built; the
        // profiling started here is ended in releasePlayer.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
    }

    /**
     * Packs the launch arguments as extras; the data argument is stored under the key "timestamp",
     * which initView reads back.
     */
    public static void startActivity(Context context, String uid, String licenseKey, boolean isMobileDataInUse,
                                     String data) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("licenseKey", licenseKey);
        intent.putExtra("isMobileDataInUse", isMobileDataInUse);
        intent.putExtra("timestamp", data);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getBinding() {
        // The binding is kept in mBinding, which every other method dereferences, so it has to
        // exist before the listeners and views are set up.
        mBinding = ActivityVideoBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model so that its results can come back
        // through the public callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected boolean useEvent(boolean isEnabled) {
        // Returns true whatever is passed in; the argument is ignored.
        return true;
    }

    @Override
    public void onBeforeSetContentView() {
        super.onBeforeSetContentView();
    }

    @Override
    public void initListener() {
        // Created here because checkPermissions uses it later, from inside its dialog click
        // handler, to request permissions.
        rxPermissions = new RxPermissions(this);
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh restarts at page 1 through the count query, while load-more fetches the
        // next page of the same day.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            queryEventData(true);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            queryEventData(false);
        });

        mBinding.tvSelect.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
        mBinding.flDateLeft.setOnClickListener(this);
        mBinding.flDateRight.setOnClickListener(this);
        mBinding.tvDateSelect.setOnClickListener(this);
        mBinding.llEmptyContainer.setOnClickListener(this);
    }

    @Override
    public void initView() {
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.摄像头监控));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton editImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back,
                R.mipmap.icon_back);
        // Padding is given in raw pixels, unlike the dp-converted sizes used for the settings
        // icon.
        editImageButton.setPadding(30, 30, 30, 30);
        editImageButton.setOnClickListener(view -> finish());

        // Settings icon added to the right of the top bar under id ivRight, so onClick sends it to
        // the snapshot-then-settings branch.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.setting_video);
        int width = Utils.dip2px(mContext, 40);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, -1);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = Utils.dip2px(mContext, 8);
        imageView.setLayoutParams(layoutParams);
        int padding = Utils.dip2px(mContext, 10);
        imageView.setPadding(padding, padding, padding, padding);
        mBinding.topBar.addRightView(imageView, R.id.ivRight);
        imageView.setOnClickListener(this);

        //从intent中获取参数
        uid = getIntent().getStringExtra("uid");
        licenseKey = getIntent().getStringExtra("licenseKey");
        isMobileDataInUse = getIntent().getBooleanExtra("isMobileDataInUse", false);
        String timestamp = getIntent().getStringExtra("timestamp");
        deviceId = MMKVBase.getInstance().getInt("id");
        //请求用量信息
        mPresenter.getMobileDataContracts(deviceId);
        //请求云服信息
        mPresenter.getVideoStorageContracts(deviceId);
        // Shows the current date and fires the first page-1 query for it.
        updateDateSelect();

        if (TextUtils.isEmpty(timestamp)) {
        }
        initPlayer();
        initAdapter();
    }

    private void initPlayer() {
        // The live view receives the activity, its credentials and the mobile-data flag before any
        // controller is attached.
        mBinding.wsVideoView.setCurrentActivity(this);
        mBinding.wsVideoView.setUidAndKey(uid, licenseKey);
        mBinding.wsVideoView.setMobileDataInUse(isMobileDataInUse);

        //创建视频控制器
        videoController = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this); //准备播放界面
        // Starting playback by tapping the prepare view is enabled here.
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb); //获取封面图ImageView
        Glide.with(this).load(THUMB).into(thumb);
        WsCompleteView wsCompleteView = new WsCompleteView(this);
        // The complete and error views share eventClickListener, so their replay and retry buttons
        // reach onVodClick just like the vod controls.
        wsCompleteView.setOnEventClickListener(eventClickListener);
        videoController.addControlComponent(wsCompleteView);
        WsErrorView wsErrorView = new WsErrorView(this);
        wsErrorView.setOnEventClickListener(eventClickListener);
        videoController.addControlComponent(wsErrorView);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("");
        videoController.addControlComponent(titleView);
        // The recorded-clip player starts muted.
        mBinding.videoView.setMute(true);

        //进入界面默认播放直播
        liveControlView = new WsLiveControlView(this);
        vodControlView = new WsVodControlView(this);
        // Only the vod component is added to videoController; the live component goes to
        // wsVideoView instead, together with its own prepare and title views.
        vodControlView.setOnEventClickListener(eventClickListener);
        videoController.addControlComponent(vodControlView);
        wsPrepareView = new WsPrepareView(this);
        wsTitleView = new WsTitleView(this);
        mBinding.wsVideoView.setVideoController(liveControlView);
        mBinding.wsVideoView.setPrepareView(wsPrepareView);
        mBinding.wsVideoView.setTitleView(wsTitleView);
        mBinding.videoView.setVideoController(videoController);
    }

    /**
     * 播放回看或直播
     */
    private void switchPlayUrl(TutkEventBean tutkEventBean) {
        if (tutkEventBean != null) {
            //回看
            if (mCurrentEvent != null) {
                //播放时释放
                mBinding.videoView.release();
            }
            // The live client is paused and hidden while a clip plays, and isInLive becomes false
            // so that onResume restarts the clip instead.
            mBinding.wsVideoView.onClientPausePlay();
            mBinding.wsVideoView.setVisibility(View.GONE);
            mBinding.videoView.setVisibility(View.VISIBLE);
            mBinding.videoView.setUrl(tutkEventBean.getUrl());
            mBinding.videoView.start();
            isInLive = false;
            mCurrentEvent = tutkEventBean;
        } else {
            // Returning to live only hides the clip player; mCurrentEvent is left as is, so
            // download and replay still refer to the last clip.
            mBinding.wsVideoView.onClientStartPlay();
            mBinding.wsVideoView.setVisibility(View.VISIBLE);
            mBinding.videoView.setVisibility(View.GONE);
            isInLive = true;
        }
    }

    /**
     * 切换视频控制器播放类型
     *
     * @param isLive 是否为直播
     */
    private void switchLiveVodController(boolean isLive) {
        if (videoController == null) {
            return;
        }
        if (isLive) {
            if (vodControlView != null) {
                videoController.removeControlComponent(vodControlView);
            }
            videoController.addControlComponent(liveControlView);
        } else {
            if (liveControlView != null) {
                videoController.removeControlComponent(liveControlView);
            }
            videoController.addControlComponent(vodControlView);
        }
    }

    /**
     * Routes clicks from the vod, complete and error components by view id; every action works on
     * mCurrentEvent.
     */
    OnPlayerEventClickListener eventClickListener = new OnPlayerEventClickListener() {
        @Override
        public void onVodClick(View view, View controller) {
            int viewId = view.getId();
            if (viewId == R.id.ivDownload) {
                // Downloading needs write-storage permission; the presenter is called only after
                // permission is confirmed.
                checkPermissions(permission1, hasPermission -> mPresenter.requestMp4Download(uid, mCurrentEvent));
            } else if (viewId == R.id.ivBackToLive || viewId == R.id.llBackToLive) {
                // Both back-to-live controls go through switchPlayUrl with null.
                switchPlayUrl(null);
            } else if (viewId == R.id.llReplay || viewId == R.id.tvRetry) {
                // Replay and retry ask the presenter again for the current event's playback rather
                // than restarting the player directly.
                mPresenter.requestMp4Playback(uid, mCurrentEvent);
            }
        }

        @Override
        public void onLiveClick(View view, View controller) {

        }

    };

    /**
     * 检查权限，未授权时弹窗申请
     *
     * @param permission    申请的权限
     * @param listenerEvent 权限处理事件
     */
    private void checkPermissions(String[] permission, CheckPermissionsCallback listenerEvent) {
        boolean hasImagePermission = XXPermissions.isGranted(mContext, permission);
        if (hasImagePermission) {
            //有存储权限
            if (listenerEvent != null) {
                listenerEvent.onCallback(true);
            }
        } else {
            //没有存储权限
            new CommonDialog.Builder(mContext)
                    .setTitle(getString(R.string.Notice))
                    .setContent(getString(R.string.video存储权限))
                    .setCancelStr(getString(R.string.cancel))
                    .setEnsureStr(getString(R.string.ensure))
                    .setEnsureClick(dialogView -> rxPermissions.request(permission)
                            .subscribe(hasPermission -> {
                                if (!hasPermission) {
                                    new CommonDialog.Builder(mContext)
                                            .setTitle(getString(R.string.title))
                                            .setContent(getString(R.string.video存储权限))
                                            .setEnsureStr(getString(R.string.go_setting))
                                            .setEnsureClick(view -> {
                                                Intent intent =
                                                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                // Opens the system details page of this app,
                                                // identified by its package URI, where the user can
                                                // grant the permission by hand.
                                                Uri uri = Uri.parse("package:" + getPackageName());
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }).show();
                                } else {
                                    if (listenerEvent != null) {
                                        listenerEvent.onCallback(true);
                                    }
                                }
                            })).show();
        }
    }

    /**
     * Write-storage permission checked before a clip download.
     */
    String[] permission1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] permission2 = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    interface CheckPermissionsCallback {
        void onCallback(boolean hasPermission);
    }

    /**
     * Builds the list only once; child clicks index into eventList, which is the same list the
     * adapter was given through setList.
     */
    private void initAdapter() {
        if (videoPlaybackAdapter == null) {
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            videoPlaybackAdapter = new VideoPlaybackAdapter();
            mBinding.recyclerView.setAdapter(videoPlaybackAdapter);
            videoPlaybackAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                TutkEventBean tutkEventBean = eventList.get(position);
                int viewId = view1.getId();
                // Tapping the cover requests playback of that event, while tapping the dot toggles
                // its selection and redraws only that row.
                if (viewId == R.id.ivCover) {
                    mPresenter.requestMp4Playback(uid, tutkEventBean);
                } else if (viewId == R.id.ivDotSelect) {
                    tutkEventBean.setSelected(!tutkEventBean.isSelected());
                    videoPlaybackAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * 播放回看
     *
     * @param tutkEventBean 回看事件
     */
    public void requestPlayback(TutkEventBean tutkEventBean) {
        if (tutkEventBean == null) {
            return;
        }
        switchPlayUrl(tutkEventBean);
    }

    /**
     * Keeps the screen on, reattaches the live listener, and resumes whichever mode isInLive says
     * was active.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding.wsVideoView.setTutkListener();
        if (isInLive) {
            mBinding.wsVideoView.onClientStartPlay();
        } else {
            // The clip player is only started when it is not already playing, so a resume does not
            // restart a running clip.
            if (!mBinding.videoView.isPlaying()) {
                mBinding.videoView.start();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mBinding.videoView.isPlaying()) {
            mBinding.videoView.pause();
        }
        mBinding.wsVideoView.onClientPausePlay();
        int state = mBinding.videoView.getCurrentPlayState();
        if (state == 1) {
            mBinding.videoView.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Releases the clip player and ends the native profiling begun in the static block.
     */
    private void releasePlayer() {
        //释放播放器
        mBinding.videoView.release();
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    public void onClick(View v) {
        // The settings icon first captures a frame from the live view and caches it, then opens
        // the settings with its path; if the capture fails, the settings open without a photo.
        if (v.getId() == R.id.ivRight) {
            mBinding.wsVideoView.getBitmap(new BitmapCaptureCallback() {
                @Override
                public void onBitmapCaptured(Bitmap bitmap) {
                    String photoUrl = BitmapUtils.saveBitmapToCache(VideoActivity.this, bitmap,
                            "snapshot_wsVideo_rect");
                    VideoSettingActivity.startActivity(VideoActivity.this, uid, photoUrl);
                }

                @Override
                public void onCaptureFailed(int errorCode) {
                    VideoSettingActivity.startActivity(VideoActivity.this, uid, null);
                }
            });
        } else if (v.getId() == R.id.tvSelect) {
            onSelectClick();
        } else if (v.getId() == R.id.tvDelete) {
            onDeleteClick();
        } else if (v.getId() == R.id.flDateLeft) {
            onDateLeftClick();
        } else if (v.getId() == R.id.flDateRight) {
            onDateRightClick();
        } else if (v.getId() == R.id.tvDateSelect) {
            datePicker();
        } else if (v.getId() == R.id.llEmptyContainer) {
            openCloud();
        }
    }

    /**
     * Toggles selection mode only when the list has items, and the label switches between the
     * select and cancel texts to match.
     */
    private void onSelectClick() {
        List<TutkEventBean> cloudIntroductionList = videoPlaybackAdapter.getData();
        if (cloudIntroductionList.isEmpty()) {
            return;
        }
        videoPlaybackAdapter.setInSelected(!videoPlaybackAdapter.isInSelected());
        mBinding.tvSelect.setText(getString(videoPlaybackAdapter.isInSelected() ? R.string.取消 : R.string.选择));
    }

    /**
     * Gathers the selected events and shows a toast if there are none. Their pk values are joined
     * with single spaces, so pks 11, 12 and 13 become "11 12 13", and the first and last selected
     * start times mark the range passed to removeTutkEvent.
     */
    private void onDeleteClick() {
        List<TutkEventBean> list = new ArrayList<>();
        List<TutkEventBean> tutkEventBeanList = videoPlaybackAdapter.getData();
        for (int i = 0; i < tutkEventBeanList.size(); i++) {
            if (tutkEventBeanList.get(i).isSelected()) {
                list.add(tutkEventBeanList.get(i));
            }
        }
        if (list.isEmpty()) {
            Toast.makeText(this, getString(R.string.请选择要删除的视频), Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder pkBuffer = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            pkBuffer.append(list.get(i).getPk());
            pkBuffer.append(i == list.size() - 1 ? "" : " ");
        }
        String from = list.get(0).getStartTime();
        // With one selected item both branches give index 0, so from and to are that item's start
        // time; with three items the index is 2.
        String to = list.get(list.size() > 1 ? list.size() - 1 : 0).getStartTime();
        mPresenter.removeTutkEvent(pkBuffer.toString(), from, to);
    }

    /**
     * Toggles selection mode off, confirms with a toast, and reloads page 1 of the same day.
     */
    public void onDeleteSuccess() {
        onSelectClick();
        Toast.makeText(this, getString(R.string.删除成功), Toast.LENGTH_SHORT).show();
        queryEventData(true);
    }

    /**
     * The earliest allowed day is six days before now, which makes seven days counting today. Full
     * timestamps are compared: calendar keeps its creation time, which is earlier than the moment
     * weekTime is made, so a calendar already six days back compares as less or equal and is
     * blocked.
     */
    private void onDateLeftClick() {
        Calendar weekTime = Calendar.getInstance();
        weekTime.add(Calendar.DAY_OF_MONTH, -6);
        long selectTime = calendar.getTimeInMillis();
        long weekTimeTime = weekTime.getTimeInMillis();
        if (selectTime <= weekTimeTime) {
            showMsg(getString(R.string.只可查询近7天云录像));
            return;
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        updateDateSelect();
    }

    /**
     * Blocks the move when the selected moment is at or after the same moment yesterday. A
     * calendar showing today, created less than a day ago, is blocked, while one showing yesterday
     * is allowed and moves to today.
     */
    private void onDateRightClick() {
        Calendar weekTime = Calendar.getInstance();
        weekTime.add(Calendar.DAY_OF_MONTH, -1);
        long selectTime = calendar.getTimeInMillis();
        long weekTimeTime = weekTime.getTimeInMillis();
        if (selectTime >= weekTimeTime) {
            showMsg(getString(R.string.还没有记录哦));
            return;
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        updateDateSelect();
    }

    /**
     * Calendar months are zero-based, so month index 0 is shown as 01; the text is formatted as
     * year-month-day and a page-1 query is fired for that day.
     */
    private void updateDateSelect() {
        String format = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        mBinding.tvDateSelect.setText(format);
        queryEventData(true);
    }

    /**
     * Both branches query from the start to the end timestamp of the selected day. A refresh
     * resets the page to 1 and asks for the event count, while load-more increments the page
     * before calling getTutkEventList with it.
     */
    private void queryEventData(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        if (isRefresh) {
            mPresenter.getTutkEventCount(uid, String.valueOf(TimeUtil.getStartTimestamps(calendar)), //开始时间戳
                    String.valueOf(TimeUtil.getEndTimestamps(calendar)) //结束时间戳
            );
        } else {
            mPresenter.getTutkEventList(uid, String.valueOf(TimeUtil.getStartTimestamps(calendar)), //开始时间戳
                    String.valueOf(TimeUtil.getEndTimestamps(calendar)), //结束时间戳
                    page);
        }
    }

    /**
     * 日期选择，只可选近7天
     */
    private void datePicker() {
        // The chosen year, month and day are written into calendar without changing its time of
        // day, and then the list is refreshed for that day.
        DatePickerDialog dialog = new DatePickerDialog(mContext, (picker, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateSelect();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Calendar weekTime = Calendar.getInstance();
        weekTime.add(Calendar.DAY_OF_MONTH, -6);
        // The picker range runs from six days ago to now, which matches the limits of the arrow
        // buttons.
        dialog.getDatePicker().setMinDate(weekTime.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        hideDatePickerHeader(dialog);
        dialog.show();
    }

    /**
     * 隐藏系统日期选择器的头部
     */
    private void hideDatePickerHeader(DatePickerDialog dialog) {
        // Goes to the first child of the picker's first child and hides it only when its id
        // matches the framework's date_picker_header id; if the layout differs, the method returns
        // without changing anything.
        ViewGroup container = (ViewGroup) dialog.getDatePicker().getChildAt(0);
        if (container == null) {
            return;
        }
        View header = container.getChildAt(0);
        if (header == null) {
            return;
        }
        if (getResources().getIdentifier("date_picker_header", "id", "android") == header.getId()) {
            header.setVisibility(View.GONE);
        }
    }

    /**
     * All pages loaded for the selected day; the adapter receives this same list, and item click
     * positions index into it.
     */
    List<TutkEventBean> eventList = new ArrayList<>();

    /**
     * Load-more is enabled only when a page returns at least 10 items, so a page of 10 keeps it on
     * and a page of 7 turns it off. Page 1 clears the list and shows either the list, the no-data
     * view (active contract) or the open-cloud prompt (inactive); an empty later page only ends
     * the load-more.
     */
    public void updateEventList(List<TutkEventBean> list) {
        mBinding.refreshLayout.setEnableLoadMore(list != null && list.size() >= 10);
        if (page == 1) {
            eventList.clear();

            if (list == null || list.isEmpty()) {
                if (isContractActive) {
                    //激活状态 & 无视频
                    mBinding.rlNoData.setVisibility(View.VISIBLE);
                    mBinding.llEmptyContainer.setVisibility(View.GONE);
                } else {
                    //未激活状态 & 无视频
                    mBinding.rlNoData.setVisibility(View.GONE);
                    mBinding.llEmptyContainer.setVisibility(View.VISIBLE);
                }
                mBinding.recyclerView.setVisibility(View.GONE);
            } else {
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.llEmptyContainer.setVisibility(View.GONE);
                mBinding.rlNoData.setVisibility(View.GONE);
                mBinding.recyclerView.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            mBinding.refreshLayout.finishLoadMore();
        }
        if (list == null || list.isEmpty()) {
            if (page == 1) {
                // Even an empty first page is pushed to the adapter, so rows from the previous day
                // disappear.
                videoPlaybackAdapter.setList(eventList);
            }
            return;
        }
        eventList.addAll(list);
        videoPlaybackAdapter.setList(eventList);
    }

    /**
     * Stores the contract and rechecks the expiry dialog, because the storage-contract answer may
     * already have arrived.
     */
    public void changeMobileDataContracts(MobileDataContract mobileDataContract) {
        this.mobileDataContract = mobileDataContract;
        checkExpiredDialog();
    }

    /**
     * The dialog needs an expired mobile-data contract, a storage-contract answer that has
     * arrived, and an inactive storage contract. For example, an expired contract arriving first
     * waits; a later state 2 then shows the dialog, while state 3 does not. The flag is set before
     * showing, so the dialog appears at most once per activity.
     */
    private void checkExpiredDialog() {
        if (expiredDialogShown) {
            return;
        }
        if (mobileDataContract != null && mobileDataContract.isExpired()) {
            if (!cloudStorageContractChecked) {
                // 云存储合同查询结果尚未返回，等结果返回后再判断
                return;
            }
            // isContractActive 只有在 changeContractState(3) 时才为 true
            if (!isContractActive) {
                expiredDialogShown = true;
                WSModalDialog.builder(this)
                        .setTitle("温馨提示")
                        .setMessage("云查看服务已过期，请续费")
                        .setConfirmText(getString(R.string.去续费))
                        .setOnConfirmListener((dialog, input) ->
                                VideoTrafficActivity.startActivity(this, uid))
                        .show();
            }
        }
    }

    /**
     * Switches between full screen and normal mode according to QMUIDisplayHelper's current
     * full-screen check.
     */
    public void switchFullScreen() {
        if (QMUIDisplayHelper.isFullScreen(this)) {
            QMUIDisplayHelper.cancelFullScreen(this);
            stopFullScreen();
        } else {
            QMUIDisplayHelper.setFullScreen(this);
            startFullScreen();
        }
    }

    /**
     * The container height is saved before the container is made to match its parent, so
     * stopFullScreen can restore it; the top bar is hidden and its margin removed.
     */
    private void startFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mBinding.topBar.setVisibility(View.GONE);
        videoHeight = mBinding.flVideoContainer.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = 0;
        mBinding.clParentContainer.setLayoutParams(params);
        mBinding.flVideoContainer.setLayoutParams(params);
    }

    /**
     * Restores portrait, the top bar, a top margin equal to the bar's height, and the saved
     * container height.
     */
    private void stopFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mBinding.topBar.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = QMUIUtil.getQMUITopBarHeight(mContext);
        mBinding.clParentContainer.setLayoutParams(params);
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                videoHeight);
        mBinding.flVideoContainer.setLayoutParams(videoParams);
    }

    /**
     * Opens the cloud-service detail page for this device; it is reached from the empty-state
     * container.
     */
    private void openCloud() {
        VideoCloudDetailActivity.startActivity(this, uid, licenseKey);
    }

    /**
     * A contract-state event reloads the storage contracts, which ends in changeContractState
     * again; a mobile-data event turns mobile data on for the live view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg events) {
        switch (events.getMsgId()) {
            case EventIndex.UPDATE_CONTRACT_STATE:
                mPresenter.getVideoStorageContracts(deviceId);
                break;
            case EventIndex.UPDATE_MOBILE_DATA_CONTRACT_STATE:
                isMobileDataInUse = true;
                mBinding.wsVideoView.setMobileDataInUse(isMobileDataInUse);
                break;
        }
    }

    public void setVSaasDomain(String vSaasDomain) {
        this.vSaasDomain = vSaasDomain;
    }

    /**
     * 改变合约状态
     *
     * @param currentContractState 0 没合约可开通
     *                             1 没激活，可激活
     *                             2 到期，可续费
     *                             3 正常使用
     *                             4 需分配合约
     *                             5 需激活合约
     *                             6 本地信息请求失败
     *                             7 无合约
     *                             8 分配失败
     */
    public void changeContractState(int currentContractState, String vSaasDomain, int nodeId) {
        ContractState.getInstance().setState(currentContractState);
        cloudStorageContractChecked = true;
        switch (currentContractState) {
            case 0:
                setContractActive(false);
                break;
            case 1:
                setContractActive(false);
                mPresenter.queryTutkDevice(uid, vSaasDomain, nodeId);
                break;
            case 2:
                setContractActive(false);
                break;
            case 3:
                setContractActive(true);
                updateDateSelect();
                break;
            case 4:
                setContractActive(false);
                mPresenter.bindTutkContract(vSaasDomain, uid, nodeId);
                break;
            case 5:
                setContractActive(false);
                mPresenter.updateVideoStorageContracts(vSaasDomain, true, nodeId);
                break;
            case 6:
                //本地信息请求失败
                showMsg(getString(R.string.云存储信息获取失败请重试));
                break;
            case 7:
                //无合约
                showContractDialog();
                break;
            case 8:
                showMsg(getString(R.string.云存储激活失败请重试));
                break;
        }
        checkExpiredDialog();
    }

    /**
     * Active shows the list area and hides the open-cloud prompt. Inactive hides the list only
     * when the adapter is empty, so recordings that are already loaded stay visible.
     */
    private void setContractActive(boolean isContractActive) {
        this.isContractActive = isContractActive;
        if (isContractActive) {
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            mBinding.llEmptyContainer.setVisibility(View.GONE);
        } else {
            List<TutkEventBean> tutkEventBeanList = videoPlaybackAdapter.getData();
            if (tutkEventBeanList.isEmpty()) {
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.llEmptyContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 无合约弹窗
     */
    private void showContractDialog() {
        // On confirm, the dialer opens with the customer-service number stored in MMKV, or a
        // built-in default when none is stored; ACTION_DIAL fills in the number without placing
        // the call.
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.云存储开通失败请联系客服))
                .setCancelStr(getString(R.string.cancel))
                .setEnsureStr(getString(R.string.confirm))
                .setEnsureClick(view -> {
                    String phone = MMKVBase.getInstance().getString("customerServicePhone", "4000000000");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                })
                .show();
    }

    /**
     * The dialog cannot be dismissed by cancelling outside it; confirming asks the presenter to
     * create the cloud-storage contract for this device.
     */
    public void showActiveDialog(String content) {
        new CommonDialog.Builder(this)
                .setTitle(content)
                .setCancelStr(null)
                .cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm))
                .setCancelStr(getString(R.string.cancel))
                .setEnsureClick(view -> mPresenter.createVideoStorageContracts(deviceId, uid))
                .show();
    }
}
