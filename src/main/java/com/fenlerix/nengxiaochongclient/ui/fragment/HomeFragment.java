/*
 * Runs the home screen: a rounded banner, the current station's name and charging figures, and a
 * two-column grid of that station's devices, with popups to switch stations and to add, share,
 * rename, move or delete devices. A station load starts in refreshStationList();
 * refreshStationList(ResponseStationInfoList) and upDataCurrentStation() pick the current station
 * and save it to MMKV, refreshStationDeviceList() asks for its devices, and updateDeviceDate(),
 * refreshDeviceDate() and setDataList() fill deviceBeanList and the adapter. The fields page,
 * defStation, mPosition and deviceBeanList are shared by these steps and by the popups. EventBus
 * events and Bluetooth characteristic callbacks update deviceBeanList entries in place, matched by
 * Bluetooth MAC. The station ids "-1", "-2" and "-3" stand for received shared devices, the
 * offline cache and all devices.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.CustomMessage;
import cn.wandersnail.ble.Device;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.alvevik.quickstart.utils.ToastUtil;
import com.alvevik.quickstart.widget.recyclerview.GridSpaceItemDecoration;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.StationChargeIndexBean;
import com.fenlerix.nengxiaochongclient.bean.StationData;
import com.fenlerix.nengxiaochongclient.bean.WSCameraConfigParam;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.databinding.FragmentHomeBinding;
import com.fenlerix.nengxiaochongclient.jpush.AdMessage;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.adapter.HomeDeviceAdapter;
import com.fenlerix.nengxiaochongclient.ui.adapter.MeStationAdapter;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;
import com.fenlerix.nengxiaochongclient.ui.home.AddDeviceActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeShareStationActivity;
import com.fenlerix.nengxiaochongclient.ui.home.StationManagerActivity;
import com.fenlerix.nengxiaochongclient.ui.model.HomeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.HomePresenter;
import com.fenlerix.nengxiaochongclient.ui.zxingLite.WeChatQRCodeActivity;
import com.fenlerix.nengxiaochongclient.utils.BlurryUtils;
import com.fenlerix.nengxiaochongclient.utils.DeepCopyUtil;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.AdDialog;
import com.fenlerix.nengxiaochongclient.widget.PictureDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that header views and every popup row go through one onClick
 * that branches on the view id. Implements OnCharacterCallback so that BleHelper can pass
 * characteristic notifications here; the callback is set in onResume and cleared in onDestroyView.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel, FragmentHomeBinding> implements View.OnClickListener, OnCharacterCallback {

    private static final String TAG = "HomeFragment";
    /**
     * Request code for the QR scanner. The scanner is started through ActivityCompat on the host
     * activity, so its result goes to that activity's onActivityResult and not straight to this
     * fragment's.
     */
    private static final int REQUEST_CODE_SCAN = 5;
    /**
     * GPS prompt built by initGPS. Keeping a reference lets initGPS see that the prompt is already
     * up and return false instead of stacking a second one.
     */
    private WSModalDialog dialog;

    /**
     * One-based page index for the device list. refreshStationList, deleteResult and the
     * add-device result reset it to 1, and load-more increments it. setDataList replaces the grid
     * when it is 1 and appends otherwise.
     */
    private int page;
    /**
     * Adapter index of the device that was last tapped or long-pressed. The modify popup actions,
     * moveDeviceToStation, showChangeDeviceAlias and onChangeAliasSuccess all read it, so it must
     * still point at the same entry when a server reply arrives.
     */
    private int mPosition;
    /**
     * Found in initHead and written by updateStationIndex and setDataList, so initHead must run
     * before any data arrives.
     */
    private TextView tvChargeTime, tvDailyChargeTime, tvDeviceCount;
    private final int device = 0;
    private final int deviceCharging = 1;
    private AtomicInteger checkType = new AtomicInteger(0);
    private HomeDeviceAdapter homeDeviceAdapter;
    /**
     * Holds only the popup opened most recently. Each show*Pop method overwrites it, and onClick,
     * deleteDevice and the blur overlay dismiss whichever popup it holds at that moment.
     */
    private QMUIPopup mNormalPopup;
    /**
     * Grid entries after multi-plug devices have been split. Bluetooth events change entries here
     * by MAC and then call notifyItemChanged with the same index, so its order must match the
     * adapter's data.
     */
    private ArrayList<ResponseDeviceListBean.Data> deviceBeanList = new ArrayList<>();
    /**
     * Id of the current station, or one of the pseudo ids "-1", "-2" or "-3". When
     * SWITCH_FIRST_STATION sets it to null, the next station list load falls back to the first
     * real station.
     */
    private String defStation;
    /**
     * Real stations from the most recent station list response. Ownership checks, the station
     * picker and the move-device picker read it.
     */
    private List<ResponseStationInfoList.StationData> mStationList = new ArrayList<>();
    private BlurryUtils blurOverlay;
    /**
     * Set before opening station creation or station management, so that onResume reloads the
     * station list once when the user comes back.
     */
    private boolean refresh;
    private WSModalDialog openBleDialog;
    /**
     * Lets checkBle prompt about Bluetooth being off only once per fragment instance, either as a
     * toast or as a dialog. Nothing in this class sets it back to false.
     */
    private boolean hadRequestOpenBle = false;
    /**
     * After a device is added by scanning, holds the new device's name. afterRefreshDeviceDate
     * looks for that name in the next device list.
     */
    private String extraData = null;
    /**
     * SCAN_ADD_DEVICE while a scan-added device is waiting to be shown in the binding dialog, and
     * OTHER_TYPE otherwise.
     */
    private String upDeviceType = OTHER_TYPE;
    public static final String SCAN_ADD_DEVICE = "scanAddDevice";
    public static final String OTHER_TYPE = "otherType";
    /**
     * Kept so that a repeated checkPermissions call can tell whether the permission explanation is
     * already on screen.
     */
    private WSModalDialog checkPerDialog;
    private static final int MIN_POINTERS_FOR_GESTURE = 2;
    /**
     * Change in finger spacing, in touch coordinates (pixels), that counts as a pinch.
     */
    private static final float MIN_SWIPE_DISTANCE = 100;
    /**
     * A value of 0 means no two-finger baseline has been captured yet, and ACTION_MOVE ignores
     * pinches until one is.
     */
    private float initialDistance = 0;
    /**
     * Makes the pinch gesture fire only once per visit; onResume sets it back to false.
     */
    private boolean isConsumePinchIn = false;
    /**
     * Running count of raw devices received over all pages in the "-3" view. updateDeviceDate
     * compares it with the server total to decide whether to keep load-more enabled.
     */
    private int loadedTotalDeviceCount;

    /**
     * Stores the pending action and the value it needs. ADD_DEVICE_SUCCESS passes the scanned
     * serial number, and afterRefreshDeviceDate consumes it and passes OTHER_TYPE and null.
     */
    public void setUpDeviceType(String type, String extraData) {
        this.extraData = extraData;
        this.upDeviceType = type;
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * checkPermissions calls this with true when the permissions were already granted or are
     * granted by the request, and with false when the user cancels the explanation or denies the
     * request.
     */
    public interface CheckPermissionsCallback {
        void onCallback(boolean permissionsGranted);
    }

    @Override
    public FragmentHomeBinding getBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Passes false whatever attachToRoot says, because a fragment's view is attached by the
        // fragment manager and not by the inflater.
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The blur overlay covers the window's decor view. Tapping it dismisses the current popup,
        // which lets the modify popup close when the user taps outside it.
        blurOverlay = new BlurryUtils(getActivity(), getActivity().getWindow().getDecorView());
        blurOverlay.setOnClickListener(v -> mNormalPopup.dismiss());
        // initHead finds the header views that the later steps write to and starts the first
        // pull-to-refresh.
        initHead();
        initBanner();
        // Builds the grid and its click handlers only when no adapter exists yet, so they are not
        // registered twice on one fragment instance.
        if (homeDeviceAdapter == null) {
            homeDeviceAdapter = new HomeDeviceAdapter();
            mBinding.deviceRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // The decoration adds 8dp between the two columns and 8dp between rows.
            mBinding.deviceRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, Utils.dip2px(mContext, 8), Utils.dip2px(mContext, 8)));
            mBinding.deviceRecyclerView.setAdapter(homeDeviceAdapter);
            initDeviceData();
        }
        // A pull reloads the station list, which in turn reloads the devices. If devices are
        // already listed, it also runs the permission check with no callback, so a granted request
        // only leads to checkBle(true).
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshStationList();
                mBinding.refreshLayout.finishRefresh();
                if (!deviceBeanList.isEmpty()) {
                    checkPermissions(null);
                }
            }
        });

        // Load-more moves to the next page for the current station. In offline mode "-2" the cache
        // is one page, so refreshStationDeviceList sets page back to 1.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            refreshStationDeviceList(defStation);
        });
        BleHelper.getInstance().registerObserver();
        // initGPS calls isProviderEnabled on this manager, so it must be set before any device
        // list reaches setDataList and checkBle.
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        initTouch();
    }

    /**
     * Clips the banner to rounded corners of dp_20 radius and shows three local images. A tap on
     * an image calls Util.toMiniProgram with MINI_PROGRAM_PRODUCT. The lifecycle observer ties the
     * banner to this fragment, and onResume and onPause also start and stop it.
     */
    private void initBanner() {
        float radius = getResources().getDimension(R.dimen.dp_20);
        // The outline reads the view's current width and height each time it is asked for, so the
        // rounded clip follows layout size changes.
        mBinding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //设置轮廓
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        mBinding.banner.setClipToOutline(true);
        List<Integer> datas = Arrays.asList(R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3);
        mBinding.banner.setAdapter(new BannerImageAdapter<Integer>(datas) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                Glide.with(holder.itemView).load(data).fitCenter().into(holder.imageView);
                holder.itemView.setOnClickListener(v -> Util.toMiniProgram(Util.MINI_PROGRAM_PRODUCT));
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext())).setIndicatorGravity(IndicatorConfig.Direction.CENTER);
    }

    /**
     * Sends every touch on the content container to onTouchEvent. That method returns true in all
     * cases, so the container consumes each touch it receives.
     */
    private void initTouch() {
        mBinding.llContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Single-finger events return here without touching initialDistance, so a baseline from an
        // earlier two-finger press is kept until a finger is lifted.
        if (event.getPointerCount() < MIN_POINTERS_FOR_GESTURE) {
            return true; // Not a pinch gesture
        }
        // Example: a second finger comes down 300px from the first, so initialDistance becomes
        // 300. A move to 180px gives -120, whose magnitude is above 100, so a pinch in is handled.
        // A move to 250px gives -50 and nothing happens.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Capture the initial distance between two fingers
                initialDistance = calculateDistance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (initialDistance != 0) { // Ensure we captured the initial distance
                    float currentDistance = calculateDistance(event);
                    Log.e("TAG", "总共. Current distance: " + (currentDistance - initialDistance));
                    if (Math.abs(currentDistance - initialDistance) > MIN_SWIPE_DISTANCE) {
                        // Detect pinch and its direction
                        handlePinchGesture(currentDistance);
                        return true; // Consume the event
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Clearing the baseline on lift means the next pinch measures from its own
                // starting spacing.
                initialDistance = 0;
                break;
        }
        return true;
    }

    /**
     * Straight-line distance between the first two pointers. For example, pointers at (0,0) and
     * (30,40) give 50. With fewer than two pointers it returns 0, which callers treat as no
     * baseline.
     */
    private float calculateDistance(MotionEvent event) {
        if (event.getPointerCount() < MIN_POINTERS_FOR_GESTURE) {
            return 0;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);

        return (float) Math.sqrt(Math.pow(x1 - x0, 2) + Math.pow(y1 - y0, 2));
    }

    /**
     * Fires at most once per resume. A pinch in (fingers closing) opens station management, and a
     * pinch out only logs. Because the flag is set before the direction is checked, a pinch out
     * also uses up the single gesture for this visit.
     */
    private void handlePinchGesture(float currentDistance) {
        if (isConsumePinchIn) {
            return;
        }
        isConsumePinchIn = true;
        // Handle pinch in or pinch out based on distance change
        Log.e("TAG", "Pinch detected. Current distance: " + (currentDistance));
        // A negative difference means the fingers are now closer together than at the baseline.
        if (currentDistance - initialDistance < 0) {
            Log.e("TAG", "捏合. Current distance: " + (currentDistance - initialDistance));
            jumpStationManage();
        } else {
            Log.e("TAG", "拉开. Current distance: " + (currentDistance - initialDistance));
        }
    }

    @Override
    public void onResume() {
        // Sets this fragment as the BLE callback each time it comes to the front, so
        // characteristic updates reach the grid again.
        BleHelper.getInstance().setCallback(this);
        // Redraws the grid so that Bluetooth states changed while the fragment was in the
        // background are shown.
        homeDeviceAdapter.notifyDataSetChanged();
        // refresh was set before leaving for station creation or station management. Reloading
        // once and clearing it means later resumes do not reload again.
        if (refresh) {
            refreshStationList();
            refresh = false;
        }
        isConsumePinchIn = false;
        // Restarts the banner from its first image each time the screen comes back.
        mBinding.banner.setCurrentItem(0, false);
        mBinding.banner.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.banner.stop();
    }

    /**
     * 根据场站id 查询设备列表
     */
    public void updateStation() {
        // switchStation writes stationId to MMKV before calling this. The list reload then checks
        // that id against the server's stations.
        defStation = MMKVBase.getInstance().getString("stationId");
        Log.e("TAG", "updateStation: ======defStation======" + defStation);
        refreshStationList();
    }

    /**
     * A null bean leaves the previous figures. String concatenation turns the history and daily
     * values into text.
     */
    public void updateStationIndex(StationChargeIndexBean.DataBean dataBean) {
        if (dataBean != null) {
            tvChargeTime.setText(dataBean.getHistoryTime() + "");
            tvDailyChargeTime.setText(dataBean.getDailyTime() + "");
        }
    }

    /**
     * Sets page to 1 so that the device list that follows replaces the grid. Returns early when no
     * presenter is attached yet. Any exception is only printed.
     */
    private void refreshStationList() {
        try {
            if (mPresenter == null) {
                return;
            }
            page = 1;
            mPresenter.getStationList(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHead() {
        // The header views are looked up by id from the binding root, and clicks on the station
        // label, scan icon and add icon go to onClick.
        ConstraintLayout mClStation = mBinding.getRoot().findViewById(R.id.cl_me_station);
        ImageView mIvScan = mBinding.getRoot().findViewById(R.id.ivScan);
        ImageView ivAddStationOrDevice = mBinding.getRoot().findViewById(R.id.ivAddStationOrDevice);
        tvDeviceCount = mBinding.getRoot().findViewById(R.id.tvDeviceCount);
        ConstraintLayout mClDeviceChargingContent = mBinding.getRoot().findViewById(R.id.cl_device_charging_content);
        tvChargeTime = mBinding.getRoot().findViewById(R.id.tv_charge_time);
        tvDailyChargeTime = mBinding.getRoot().findViewById(R.id.tv_daily_charge_time);
        TextView tvBeyondUse = mBinding.getRoot().findViewById(R.id.tv_beyond_use);
        TextView tvLastWeekComparison = mBinding.getRoot().findViewById(R.id.tv_last_week_comparison);
        mClStation.setOnClickListener(this);
        mIvScan.setOnClickListener(this);
        ivAddStationOrDevice.setOnClickListener(this);
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);

        Random random = new Random();
        // 生成[0, 604800000)范围内的随机数：0表示当前时间，604800000表示一周前
        int randomTime = random.nextInt(24 * 60 * 60 * 1000 * 7);
        // 创建一个距离现在一周内的随机时间戳
        Date firstRefreshTime = new Date(System.currentTimeMillis() - randomTime);
        // The cast requires the refresh layout's header to be a ClassicsHeader; any other header
        // throws ClassCastException here.
        ClassicsHeader header = (ClassicsHeader) mBinding.refreshLayout.getRefreshHeader();
        header.setLastUpdateTime(firstRefreshTime);
        ImageView imageView = header.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            Drawable firstLayer = layerDrawable.getDrawable(0);
        }

        mBinding.refreshLayout.autoRefresh();
        mBinding.tvAddDevice.setOnClickListener(this::onClick);
        page = 1;
    }

    private void initDeviceData() {
        // Tapping a device asks for Bluetooth permissions, then writes the device's details to
        // MMKV and calls MainActivity.judgeKind(1). The callback runs for both outcomes of the
        // check because permissionsGranted is not read. If the permission dialog is already
        // showing, checkPermissions calls no callback, so the tap does nothing.
        homeDeviceAdapter.setOnItemClickListener((adapter, view, i) -> {
            Log.e("TAG", "onItemClick: ========position=====" + i);
            if (view.getId() == R.id.cl_content) {
                checkPermissions(permissionsGranted -> {
                    mPosition = i;
                    // The full entry is also saved as JSON under "deviceBean" so that the next
                    // screen can read all of its fields.
                    ResponseDeviceListBean.Data deviceBean = (ResponseDeviceListBean.Data) homeDeviceAdapter.getData().get(mPosition);
                    Gson gson = new Gson();
                    String json = gson.toJson(deviceBean);
                    MMKVBase.getInstance().put("deviceBean", json);
                    Log.e("TAG112344", "onItemClick: ========position=================================" + deviceBean);
                    String deviceName = deviceBean.getName();
                    // Takes the first digit found in the device name. For example, "AB7K22" leaves
                    // "722", so kind is 7. A name with no digit makes substring throw
                    // StringIndexOutOfBoundsException.
                    int kind = Integer.parseInt(deviceName.replaceAll("\\D", "").substring(0, 1));
                    // "address" is set only while the device is reachable over Bluetooth and is
                    // empty otherwise. "macAddress" below always holds the MAC.
                    if (deviceBean.isBleOnline()) {
                        MMKVBase.getInstance().put("address", deviceBean.getBtMac().toUpperCase());
                    } else {
                        MMKVBase.getInstance().put("address", "");
                    }
                    String id = deviceBean.getId() + "";
                    MMKVBase.getInstance().put("macAddress", deviceBean.getBtMac().toUpperCase());
                    MMKVBase.getInstance().put("tcpEndpoint", deviceBean.getTcpEndpoint());
                    MMKVBase.getInstance().put("productID", deviceBean.getProductID() + "");
                    MMKVBase.getInstance().put("deviceId", id);
                    MMKVBase.getInstance().put("kind", kind);
                    MMKVBase.getInstance().put("name", deviceBean.getName());
                    MMKVBase.getInstance().put("deviceAlias", deviceBean.getAlias());
                    MMKVBase.getInstance().put("id", deviceBean.getId());
                    // With no product, the discharge, nameCharge, gears and tags keys keep
                    // whatever an earlier selection wrote.
                    if (deviceBean.getProduct() != null) {
                        MMKVBase.getInstance().put("discharge", deviceBean.getProduct().getDischarge());
                        MMKVBase.getInstance().put("nameCharge", deviceBean.getProduct().getName());
                        List<String> gearsList = deviceBean.getProduct().getGears();
                        MMKVBase.getInstance().put("gears", Util.getArrayToString(gearsList));
                        List<String> tagsList = deviceBean.getProduct().getTags();
                        MMKVBase.getInstance().put("tags", Util.getArrayToString(tagsList));
                    }
                    // plugNo -1 marks a whole-device entry. A split entry stores the number and
                    // alias of its own plug.
                    if (deviceBean.getClonePlug() == null) {
                        MMKVBase.getInstance().put("plugAlias", null);
                        MMKVBase.getInstance().put("plugNo", -1);
                    } else {
                        MMKVBase.getInstance().put("plugAlias", deviceBean.getClonePlug().getAlias());
                        MMKVBase.getInstance().put("plugNo", deviceBean.getClonePlug().getNumber());
                    }
                    ((MainActivity) getActivity()).judgeKind(1);
                });
            }
        });

        // Long-press opens the modify popup only in the received-shared view "-1" or in a station
        // the user owns. For example, "-3" and "-2" are not owned according to isDefStationOwner,
        // so they show the toast. The listener returns true so the long-press is not also treated
        // as a tap.
        homeDeviceAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Log.e("TAG", "onItemLongClick: ========position=====" + position);
            if (view.getId() == R.id.cl_content) {
                mPosition = position;
                if (!"-1".equals(defStation) && !isDefStationOwner()) {
                    showShortToast(getString(R.string.当前场站不支持该功能));
                } else {
                    showModifyDevicePop(view);
                }
            }
            return true;
        });
    }

    /**
     * EventBus通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        // Runs on the main thread, so each branch can update views directly. Clearing defStation
        // makes refreshStationList(ResponseStationInfoList) fall back to the first station in the
        // response.
        if (event.getMsgId() == EventIndex.SWITCH_FIRST_STATION) {
            defStation = null;//重置默认场站
            refreshStationList();
        } else if (event.getMsgId() == EventIndex.REFRESH_STATION_INFO) {
            refreshStationList();
        } else if (event.getMsgId() == EventIndex.BLE_RESULT_LIST) {
            List<DeviceBean> list = (List) event.getObj();
            if (list != null && list.size() > 0) {
                for (DeviceBean deviceBean : list) {
                    for (ResponseDeviceListBean.Data data : deviceBeanList) {
                        if (!TextUtils.isEmpty(data.getBtMac())) {
                            String ble_mac = data.getBtMac().toUpperCase();
                            if (deviceBean.getDeviceAddress().equals(ble_mac)) {
                                data.setBleOnline(deviceBean.isBleConn);
                            }
                        }
                    }
                }
                homeDeviceAdapter.notifyDataSetChanged();
            }
        } else if (event.getMsgId() == EventIndex.BLE_DISCONNECT) {
            String mac = (String) event.getObj();
            for (int i = 0; i < deviceBeanList.size(); i++) {
                ResponseDeviceListBean.Data data = deviceBeanList.get(i);
                if (data != null && !TextUtils.isEmpty(data.getBtMac())) {
                    String ble_mac = data.getBtMac().toUpperCase();
                    if (mac.equals(ble_mac)) {
                        data.setBleOnline(false);
                        homeDeviceAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else if (event.getMsgId() == EventIndex.ON_BLUETOOTH_STATE_CHANGED) {
            // When the Bluetooth state event carries 12, a scan over the current device list
            // starts.
            int state = (int) event.getObj();
            // 12：蓝牙已开启
            if (12 == state) {
                BleHelper.getInstance().scanLeDevice(getActivity(), deviceBeanList);
            }
        } else if (event.getMsgId() == EventIndex.RECEIVE_CUSTOM_MESSAGE) {
            // The push payload is parsed as a JSON array of AdMessage and only the first element
            // is shown, in a dialog that cannot be cancelled. Its button opens a web view only
            // when linkType is "webView".
            CustomMessage jPushMessage = (CustomMessage) event.getObj();
            List<AdMessage> list = new Gson().fromJson(jPushMessage.message, new TypeToken<List<AdMessage>>() {
            }.getType());
            if (!list.isEmpty()) {
                new AdDialog.Builder(mContext)
                        .setImageUrl(list.get(0).banner)
                        .cancelEnable(false)
                        .setEnsureClick(v -> {
                            if ("webView".equals(list.get(0).linkType)) {
                                openWebView(list.get(0).linkUrl);
                            }
                        }).show();
            }
        } else if (event.getMsgId() == EventIndex.ADD_DEVICE_SUCCESS) {
            // The event carries the new device's serial number. It is stored as extraData so that
            // afterRefreshDeviceDate can find the device by name once updateStation reloads the
            // lists.
            String serial_number = (String) event.getObj();
            setUpDeviceType(SCAN_ADD_DEVICE, serial_number);
            updateStation();
        }
    }

    private void openWebView(String url) {
        WebViewActivity.startActivity(getActivity(), "", url);
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for header icons and the rows of every popup. The rows use ids that are
        // unique across the popup layouts.
        int id = v.getId();
        if (id == R.id.cl_me_station) {
            showMeStationPop(v);
        } else if (id == R.id.ivScan) {
            jumpZxScan();
        } else if (id == R.id.ivAddStationOrDevice) {
            showAddDevicePop(v);
        } else if (id == R.id.llDeleteDevice) {
            deleteDevice(mPosition);
        } else if (id == R.id.llShareDevice) {
            // Uses mPosition from the long-press that opened this popup. The 2 passed to
            // HomeShareStationActivity selects device sharing, and the llShareStation branch
            // passes 1 with the station id.
            String deviceId = ((ResponseDeviceListBean.Data) homeDeviceAdapter.getData().get(mPosition)).getId() + "";
            HomeShareStationActivity.startActivity(mContext, deviceId, 2);
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        } else if (id == R.id.llPopAddDevice || id == R.id.tvAddDevice) {
            // The checks run in order. In the received-shared view the add button opens the
            // scanner. With no stations it asks the user to create one first. In a station the
            // user does not own it shows a toast. Only after that does it open AddDeviceActivity
            // with request code 431, which onActivityResult matches together with result code 342.
            if ("-1".equals(defStation)) {
                jumpZxScan();
                return;
            }
            if (mStationList.size() == 0) {
                showShortToast(getString(R.string.请先新建场站));
                return;
            }
            if (!isDefStationOwner()) {
                showShortToast(getString(R.string.当前场站不支持该功能));
                return;
            }
            startActivityForResult(new Intent(mContext, AddDeviceActivity.class), 431);
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        } else if (id == R.id.llCreateStation) {
            // The station list reloads on the next resume, in addition to createStationSuccess
            // switching to the new station.
            refresh = true;
            showCreateStationDialog();
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        } else if (id == R.id.llShareStation) {//共享场站
            // Only the owner of the current station may share it, and the pseudo stations always
            // fail this check.
            if (!isDefStationOwner()) {
                showShortToast(getString(R.string.当前场站不支持该功能));
                return;
            }
            HomeShareStationActivity.startActivity(mContext, defStation, 1);
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        } else if (id == R.id.llStationManage) {
            refresh = true;
            jumpStationManage();
        } else if (id == R.id.llChangeDeviceAlias) {//修改设备名
            showChangeDeviceAlias();
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        } else if (id == R.id.llChangeDeviceStation) {//移动到其它场站
            showChangeDeviceStation();
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "HOmeFragment: =======onActivityResult,requestCode=======" + requestCode);
        Log.e("TAG", "HOmeFragment: =======onActivityResult,resultCode=======" + resultCode);
        Log.e("TAG", "HOmeFragment: =======onActivityResult,data=======" + data);

        // After AddDeviceActivity returns 342, page 1 of the current station's devices is fetched
        // directly. This skips refreshStationDeviceList and its handling of the pseudo ids and
        // charge figures.
        if (requestCode == 431 && resultCode == 342) {
            page = 1;
            mPresenter.getStationDeviceList(1);
        }
        // Request code 1 is handled as the Bluetooth enable result. On success a scan of the
        // current list starts; on cancel a toast asks the user to turn Bluetooth on.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                //结果码-1表示打开成功
                BleHelper.getInstance().scanLeDevice(getActivity(), deviceBeanList);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                //结果码0表示打开失败
                showShortToast(getString(R.string.请开启蓝牙));
            }
        }
    }

    /**
     * Sets refresh before leaving so that stations renamed or deleted in the manager show up on
     * return. It also closes any popup that led here.
     */
    private void jumpStationManage() {
        refresh = true;
        if (mNormalPopup != null) {
            mNormalPopup.dismiss();
        }
        Intent intent = new Intent(mContext, StationManagerActivity.class);
        startActivity(intent);
    }

    /**
     * With camera permission granted, opens the QR scanner with a custom slide animation.
     * Otherwise it first explains the need for the camera, then requests it with RxPermissions. A
     * denial shows a toast and a grant opens the scanner the same way.
     */
    private void jumpZxScan() {
        if (XXPermissions.isGranted(mContext, Permission.CAMERA)) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
            Intent intent = new Intent(mContext, WeChatQRCodeActivity.class);
            ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, compat.toBundle());
        } else {
            WSModalDialog.builder(getContext())
                    .setTitle(getString(R.string.Notice))
                    .setMessage(getString(R.string.相机权限1))
                    .setOnConfirmListener((dialog, input) -> {
                        new RxPermissions(HomeFragment.this).request(Permission.CAMERA)
                                .subscribe(result -> {
                                            if (!result) {
                                                showShortToast("请到设置中开启相机权限");
                                            } else {
                                                ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
                                                Intent intent = new Intent(mContext, WeChatQRCodeActivity.class);
                                                ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, compat.toBundle());
                                            }
                                        }
                                );
                    }).show();
        }
    }

    /**
     * A 160dp-wide popup below the anchor with three rows: add device, create station and share
     * station. Each row goes to onClick.
     */
    private void showAddDevicePop(View v) {
        View view = View.inflate(getContext(), R.layout.pop_add_device, null);
        LinearLayout llPopAddDevice = view.findViewById(R.id.llPopAddDevice);
        LinearLayout llCreateStation = view.findViewById(R.id.llCreateStation);
        LinearLayout llShareStation = view.findViewById(R.id.llShareStation);
        // Takes a pooled skin builder, applies it to the popup view and returns it to the pool.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(view, builder);
        builder.release();
        mNormalPopup = QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 160))
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(view)
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                .dimAmount(0.3f).arrow(false)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .onDismiss(() -> {
                    mNormalPopup.dismiss();
                }).show(v);
        llPopAddDevice.setOnClickListener(this::onClick);
        llCreateStation.setOnClickListener(this::onClick);
        llShareStation.setOnClickListener(this::onClick);
    }

    /**
     * Closes the popup first. The bounds check catches an mPosition that is out of range because
     * the list was reloaded after the long-press. On confirm, the received-shared view removes
     * only this user's share, and a normal station goes through deleteDeviceWithTutk.
     */
    private void deleteDevice(int position) {
        mNormalPopup.dismiss();
        if (homeDeviceAdapter.getData().size() <= position) {
            showShortToast("DeviceIndexOutOfBounds");
            return;
        }
        ResponseDeviceListBean.Data deviceBean = (ResponseDeviceListBean.Data) homeDeviceAdapter.getData().get(position);
        WSModalDialog.builder(getContext())
                .setTitle("删除设备")
                .setMessage("确认删除设备“" + deviceBean.getName() + "”？")
                .setConfirmText(getString(R.string.delete))
                .setConfirmColor(R.color.delete)
                .setConfirmBgColor(R.color.colorF2)
                .setOnConfirmListener((dialog, input) -> {
                    int deviceId = deviceBean.getId();
                    Log.e("TAG", "deleteDevice: =======id=======" + deviceId);
                    if ("-1".equals(defStation)) {
                        mPresenter.deleteShareDeviceUser(deviceId);
                    } else {
                        deleteDeviceWithTutk(deviceBean);
                    }

                }).show();
    }

    /**
     * Blurs the screen behind a 170dp popup. In the received-shared view it hides share, rename
     * and move, leaving only delete. Dismissing the popup also removes the blur.
     */
    private void showModifyDevicePop(View v) {
        blurOverlay.showBlur(v, null);
        View view = View.inflate(getContext(), R.layout.pop_home_modify_device, null);
        LinearLayout llShareDevice = view.findViewById(R.id.llShareDevice);
        LinearLayout llDeleteDevice = view.findViewById(R.id.llDeleteDevice);
        LinearLayout llChangeDeviceAlias = view.findViewById(R.id.llChangeDeviceAlias);
        LinearLayout llChangeDeviceStation = view.findViewById(R.id.llChangeDeviceStation);
        if ("-1".equals(defStation)) {
            llShareDevice.setVisibility(View.GONE);
            llChangeDeviceAlias.setVisibility(View.GONE);
            llChangeDeviceStation.setVisibility(View.GONE);
        }
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(view, builder);
        builder.release();
        Util.getPopupOffsetX(getContext(), 170, v);
        mNormalPopup = QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 170))
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(view)
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(getContext(), 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 10))
                .arrow(false)
                .shadow(true)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .onDismiss(() -> {
                    blurOverlay.dismissBlur();
                    mNormalPopup.dismiss();
                }).show(v);
        llShareDevice.setOnClickListener(this::onClick);
        llDeleteDevice.setOnClickListener(this::onClick);
        llChangeDeviceAlias.setOnClickListener(this::onClick);
        llChangeDeviceStation.setOnClickListener(this::onClick);
    }

    /**
     * Pseudo station rows built when needed with fixed ids and names from resources.
     * refreshStationDeviceList, switchStation and isDefStationOwner check these ids.
     */
    private ResponseStationInfoList.StationData getReceiveDeviceStation() {
        ResponseStationInfoList.StationData receiveDeviceStation = new ResponseStationInfoList.StationData();
        receiveDeviceStation.setId("-1");
        receiveDeviceStation.setName(getString(R.string.我接受的共享设备));
        return receiveDeviceStation;
    }

    private ResponseStationInfoList.StationData getOfflineDeviceStation() {
        ResponseStationInfoList.StationData offlineDeviceStation = new ResponseStationInfoList.StationData();
        offlineDeviceStation.setId("-2");
        offlineDeviceStation.setName(getString(R.string.离线缓存数据场站));
        return offlineDeviceStation;
    }

    private ResponseStationInfoList.StationData getTotalDeviceStation() {
        ResponseStationInfoList.StationData offlineDeviceStation = new ResponseStationInfoList.StationData();
        offlineDeviceStation.setId("-3");
        offlineDeviceStation.setName(getString(R.string.全部设备场站));
        return offlineDeviceStation;
    }

    /**
     * The station picker lists "all devices" first, then the real stations, then received shared
     * devices. The offline pseudo station is not offered.
     */
    private void showMeStationPop(View v) {
        View view = View.inflate(mContext, R.layout.pop_me_station, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewStation);
        MeStationAdapter meStationAdapter = new MeStationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(meStationAdapter);
        LinearLayout llStationManage = view.findViewById(R.id.llStationManage);
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(view, builder);
        builder.release();
        mNormalPopup = QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 190))
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(view)
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                .offsetX(-QMUIDisplayHelper.dp2px(getContext(), 40))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(getContext(), 10))
                .dimAmount(0.3f)
                .arrow(false)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .onDismiss(() -> {
                    mNormalPopup.dismiss();
                }).show(v);
        llStationManage.setOnClickListener(this::onClick);
        ResponseStationInfoList.StationData totalDeviceStation = getTotalDeviceStation();
        List<ResponseStationInfoList.StationData> list = new ArrayList<>();
        list.add(totalDeviceStation);
        list.addAll(mStationList);
        list.add(getReceiveDeviceStation());
        // The same list object is reordered, then set, then read by the click handler, so
        // list.get(position) returns the row that was tapped.
        meStationAdapter.moveTargetToFirst(list, defStation);
        meStationAdapter.setList(list);
        meStationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mNormalPopup.dismiss();
                switchStation(list.get(position));
            }
        });
    }

    /**
     * Shortcut that passes on the station's id and name.
     */
    public void switchStation(ResponseStationInfoList.StationData data) {
        switchStation(data.getId(), data.getName());
    }

    /**
     * Updates the label and MMKV before updateStation, which reads stationId back from MMKV. Only
     * real stations are reported to the server as the default; "-1" and "-3" are local views.
     */
    public void switchStation(String stationId, String stationName) {
        mBinding.tvMeStation.setText(stationName);
        MMKVBase.getInstance().put("stationId", String.valueOf(stationId));
        MMKVBase.getInstance().put("stationName", stationName);
        updateStation();
        if (!"-1".equals(stationId) && !"-3".equals(stationId)) {
            mPresenter.changeDefStation(stationId);
        }
    }

    /**
     * Chooses the device source from the station id. "-2" reads the last saved response from MMKV
     * and finishes load-more itself because no request is made. "-1" loads received shares. "-3"
     * loads devices across all stations. A real station loads its devices and also its charge
     * figures.
     */
    private void refreshStationDeviceList(String defStationId) {
        if ("-2".equals(defStationId)) {
            page = 1;
            String jsonStr = MMKVBase.getInstance().getString("OfflineDevice", null);
            if (!TextUtils.isEmpty(jsonStr)) {
                refreshDeviceDate(new Gson().fromJson(jsonStr, ResponseDeviceListBean.class));
            }
            mBinding.refreshLayout.finishLoadMore();
        } else if ("-1".equals(defStationId)) {
            mPresenter.getAcceptDevices(page);
        } else if ("-3".equals(defStationId)) {
            mPresenter.getTotalDevices(page);
        } else {
            mPresenter.getStationDeviceList(page);
            mPresenter.getStationChargeIndex();
        }
    }

    public void updateDeviceList() {
    }

    /**
     * Decides whether load-more stays on. In "-3" it compares the raw count received with the
     * server total: with a total of 250 and pages of 100, pages 1 and 2 leave it on, and after
     * page 3 the count is 250, which is not above 250, so it turns off. Other stations keep it on
     * only when a page returns at least 100 devices. The refresh or load-more indicator is
     * finished to match the page.
     */
    public void updateDeviceDate(ResponseDeviceListBean responseDeviceListBean) {
        List<ResponseDeviceListBean.Data> list = responseDeviceListBean.getData();
        String stationId = MMKVBase.getInstance().getString("stationId");
        boolean enableLoadMore = false;
        if ("-3".equals(stationId)) {
            if (page == 1) {
                loadedTotalDeviceCount = 0;
            }
            if (list != null) {
                // Counts devices before plug splitting, so the count is on the same scale as the
                // server total.
                loadedTotalDeviceCount += list.size();
            }
            if (list != null && !list.isEmpty() && responseDeviceListBean.getTotal() > loadedTotalDeviceCount) {
                enableLoadMore = true;
            }
        } else {
            loadedTotalDeviceCount = 0;
            if (list != null && !list.isEmpty() && list.size() >= 100) {
                enableLoadMore = true;
            }
        }
        mBinding.refreshLayout.setEnableLoadMore(enableLoadMore);
        refreshDeviceDate(responseDeviceListBean);
        if (page > 1) {
            mBinding.refreshLayout.finishLoadMore();
        } else {
            mBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Splits multi-plug devices into separate entries before showing them and passes on the server
     * total. It saves the raw response as the offline cache, then handles any pending scan-add. An
     * empty or null list still goes to setDataList, which clears the grid on page 1.
     */
    public void refreshDeviceDate(ResponseDeviceListBean responseDeviceListBean) {
        List<ResponseDeviceListBean.Data> list = responseDeviceListBean.getData();
        if (list != null && !list.isEmpty()) {
            List<ResponseDeviceListBean.Data> temp = splitPlugFromDevice(list);
            setDataList(temp, responseDeviceListBean.getTotal());
        } else {
            setDataList(null, responseDeviceListBean.getTotal());
        }
        updateOfflineDevice(responseDeviceListBean);
        afterRefreshDeviceDate(list);
    }

    /**
     * A device with no plugs or one plug stays a single entry. A device with plugs 1, 2 and 3
     * becomes three deep copies, each with clonePlug set to one plug. The copies share the
     * device's id, name and MAC, which the Bluetooth matching and the alias update depend on.
     */
    private List<ResponseDeviceListBean.Data> splitPlugFromDevice(List<ResponseDeviceListBean.Data> list) {
        List<ResponseDeviceListBean.Data> temp = new ArrayList<>();
        for (ResponseDeviceListBean.Data data : list) {
            if (data.getPlugs() == null || data.getPlugs().size() <= 1) {
                temp.add(data);
            } else {
                for (ResponseDeviceListBean.Data.Plug plug : data.getPlugs()) {
                    ResponseDeviceListBean.Data deviceCopy = DeepCopyUtil.deepCopy(data);
                    deviceCopy.setClonePlug(plug);
                    temp.add(deviceCopy);
                }
            }

        }
        return temp;
    }

    /**
     * Saves the whole response as JSON under "OfflineDevice", the key that the "-2" branch of
     * refreshStationDeviceList reads back.
     */
    private void updateOfflineDevice(ResponseDeviceListBean responseDeviceListBean) {
        String json = new Gson().toJson(responseDeviceListBean);
        MMKVBase.getInstance().put("OfflineDevice", json);
    }

    /**
     * Works only after a scan-add, and only when the reply has devices. An empty reply keeps the
     * pending state for the next load. The pending state is cleared whether or not a device whose
     * name equals extraData is found. When one is found and has a product, a dialog shows the
     * product and name, and its cancel button removes the device from the station.
     */
    private void afterRefreshDeviceDate(List<ResponseDeviceListBean.Data> list) {
        if (list != null && !list.isEmpty()) {
            if (TextUtils.equals(upDeviceType, SCAN_ADD_DEVICE)) {
                ResponseDeviceListBean.Data addDevice = null;
                for (ResponseDeviceListBean.Data data : list) {
                    if (TextUtils.equals(data.getName(), extraData)) {
                        addDevice = data;
                        break;
                    }
                }
                setUpDeviceType(OTHER_TYPE, null);
                if (addDevice != null) {
                    ResponseDeviceListBean.Data.Product product = addDevice.getProduct();
                    int deviceId = addDevice.getId();
                    if (product == null) {
                        return;
                    }
                    new PictureDialog.Builder(getContext())
                            .setImageUrl(product.getAvatar())
                            .setImageId(R.mipmap.icon_device_blue)
                            .setTitle(getString(R.string.已绑定) + product.getName())
                            .setContent(addDevice.getName())
                            .cancelEnable(false)
                            .setCancelStr(getString(R.string.不是我的桩))
                            .setEnsureStr(getString(R.string.ensure))
                            .setCancelClick(v -> mPresenter.deleteDeviceToStation(deviceId)).show();
                }
            }

        }
    }

    /**
     * With no response, falls back to the offline cache station "-2". With no stations, clears
     * mStationList and shows the "all devices" view "-3". Otherwise it keeps "-1" or "-3" if one
     * is selected, or finds the station whose id equals defStation. An unknown or null id falls
     * back to the first station in the list.
     */
    public void refreshStationList(ResponseStationInfoList stationInfoList) {
        mBinding.refreshLayout.finishRefresh();
        if (stationInfoList == null) {
            upDataCurrentStation(getOfflineDeviceStation());
        } else {
            List<ResponseStationInfoList.StationData> list = stationInfoList.getData();
            if (list == null || list.isEmpty()) {
                mStationList.clear();
                upDataCurrentStation(getTotalDeviceStation());
            } else {
                mStationList = list;
                ResponseStationInfoList.StationData defStationData = list.get(0);
                if ("-1".equals(defStation)) {
                    defStationData = getReceiveDeviceStation();
                } else if ("-3".equals(defStation)) {
                    defStationData = getTotalDeviceStation();
                } else if (defStation != null) {
                    for (ResponseStationInfoList.StationData data : mStationList) {
                        if (data.getId().equals(defStation)) {
                            defStationData = data;
                            break;
                        }
                    }
                }
                upDataCurrentStation(defStationData);
            }
        }
    }

    /**
     * Sets defStation, the label and MMKV, then loads devices, or clears the grid when the station
     * has no id. A null station becomes an empty one, so the label reads 我的场站, and because
     * String.valueOf turns a null id into the text "null", that is what MMKV stores. The owner
     * flag stored last is what other screens can read for this station.
     */
    private void upDataCurrentStation(ResponseStationInfoList.StationData data) {
        if (data == null) {
            data = new ResponseStationInfoList.StationData();
        }
        defStation = data.getId();
        mBinding.tvMeStation.setText(data.getName() != null ? data.getName() : "我的场站");
        MMKVBase.getInstance().put("stationId", String.valueOf(data.getId()));
        MMKVBase.getInstance().put("stationName", data.getName());
        if (defStation != null) {
            refreshStationDeviceList(defStation);
        } else {
            setDataList(null, 0);
        }
        MMKVBase.getInstance().put("isOwner", isStationOwner(data));
    }

    /**
     * After a move, switches to the target station so the moved device is shown there.
     */
    public void switchDeviceToStationSuccess(ResponseStationInfoList.StationData data) {
        switchStation(data);
    }

    /**
     * Disconnects Bluetooth and reloads page 1 of the current station. It does this for every
     * outcome, since neither the id nor the success flag is read.
     */
    public void deleteResult(int id, boolean isSuccess) {
        BleHelper.getInstance().disConnectBleState();
        page = 1;
        refreshStationDeviceList(defStation);
    }

    /**
     * Devices whose product tags include 视频监控 are not deleted right away. Their UID is queried
     * first and the deletion continues through updateCameraConfigParams and queryTutkDevice. All
     * other devices are removed from the station directly.
     */
    private void deleteDeviceWithTutk(ResponseDeviceListBean.Data deviceBean) {
        List<String> tags = deviceBean.getProduct() != null ? deviceBean.getProduct().getTags() : null;
        if (tags != null && tags.contains("视频监控")) {
            // 1：设备UID参数
            queryCameraConfigParam(deviceBean.getId(), 1);
        } else {
            mPresenter.deleteDeviceToStation(deviceBean.getId());
        }
    }

    /**
     * 获取摄像头的tutk
     *
     * @param id           产品Device的id
     * @param paramNumbers 要查询的参数编号
     */
    public void queryCameraConfigParam(int id, int... paramNumbers) {
        // Builds the query map for the requested parameter numbers and asks the presenter for that
        // device's camera configuration.
        HashMap<String, Object> queryMap = WSCameraConfigParam.getQueryConfigParam(0, paramNumbers);
        mPresenter.getCameraConfigParam(id, queryMap, 0, 0);
    }

    /**
     * 更新摄像头的tutk设备
     *
     * @param resultCode  回复码 0为成功 非0为失败
     * @param configParam 配置参数
     */
    public void updateCameraConfigParams(int devId, int resultCode, DevInfoBean.DataBean configParam, int callSuccessTime) {
        // Continues only when both the reply code and the result inside the config are 0; any
        // other reply is ignored without a message. It takes the value of parameter number 1, and
        // if that number appears more than once the last value wins. An empty UID shows a toast
        // instead of going on to queryTutkDevice.
        if (resultCode == 0
                && configParam != null
                && configParam.getResult() != null
                && configParam.getResult() == 0) {
            List<DevInfoBean.DataBean.ParamsBean> params = configParam.getParams();
            if (params == null) return;
            String deviceUid = "";
            for (DevInfoBean.DataBean.ParamsBean configParamsBean : params) {
                if (configParamsBean.getNumber() != null && configParamsBean.getNumber() == 1) {
                    Log.e("TAG", "updateCameraConfigParams->DEVICE_UID: " + (String) configParamsBean.getValue());
                    deviceUid = (String) configParamsBean.getValue();
                }
            }
            if (TextUtils.isEmpty(deviceUid)) {
                showShortToast(mContext.getString(R.string.UID为空请重试));
                return;
            }
            mPresenter.queryTutkDevice(deviceUid, devId);
        }

    }

    /**
     * @param list 设备数据集合
     */
    public void setDataList(List<ResponseDeviceListBean.Data> list, int total) {
        // Clears the stored Bluetooth address each time the list changes, so a device tap later
        // decides it again from the Bluetooth online state.
        MMKVBase.getInstance().put("address", "");
        // Page 1 replaces the list and gets fresh Bluetooth states. Later pages are appended to
        // the adapter, and deviceBeanList is then rebuilt from the adapter's data so that indices
        // in both stay the same.
        if (page == 1) {
            deviceBeanList.clear();
            if (list != null) {
                updateBleOnlineState(list);
                deviceBeanList.addAll(list);
            }
            homeDeviceAdapter.setList(deviceBeanList);
        } else {
            if (list != null) {
                if (!list.isEmpty()) {
                    updateBleOnlineState(list);
                    homeDeviceAdapter.addData(list);
                    deviceBeanList = new ArrayList<>(homeDeviceAdapter.getData());//要copy一份，不然列表数据和adapter里的同一个对象
                }
            }
        }


        // In the "-3" view the count comes from the server total, because only some pages may be
        // loaded: for example, a total of 250 with 100 loaded shows 250. Elsewhere it counts grid
        // entries, so a device split into three plugs counts as 3.
        if (!TextUtils.isEmpty(MMKVBase.getInstance().getString("stationId")) && "-3".equals(MMKVBase.getInstance().getString("stationId"))) {
            tvDeviceCount.setText(total > 0 ? total + getString(R.string.个设备) : deviceBeanList.size() + getString(R.string.个设备));
        } else {
            tvDeviceCount.setText(deviceBeanList.size() + getString(R.string.个设备));
        }
        Log.e("TAG", "setDataList: =======deviceBeanList=====" + deviceBeanList.size());
        // Stores the first entry's id as the default deviceId. Any non-empty list also starts
        // checkBle(false), which scans without a dialog when everything is ready.
        if (deviceBeanList.size() > 0) {
            ResponseDeviceListBean.Data data = deviceBeanList.get(0);//默认记录第一台
            if (data != null) {
                MMKVBase.getInstance().put("deviceId", data.getId() + "");
            }
            checkBle(false);
        }
        mBinding.llAddDevice.setVisibility(deviceBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes each entry's online state from BleHelper's connection state for its upper-cased MAC.
     * Entries without a MAC keep the state they had.
     */
    private void updateBleOnlineState(List<ResponseDeviceListBean.Data> list) {
        for (ResponseDeviceListBean.Data data : list) {
            if (data != null && !TextUtils.isEmpty(data.getBtMac())) {
                String ble_mac = data.getBtMac().toUpperCase();
                boolean isBleConn = BleHelper.getInstance().getConnectionState(ble_mac);
                if (isBleConn) {
                    data.setBleOnline(true);
                } else {
                    data.setBleOnline(false);
                }
            }
        }
    }

    /**
     * Offers only stations the user owns, the current one included. target and dialogList are
     * filled in the same order, so the picker's index selects the right station.
     */
    private void showChangeDeviceStation() {
        List<ResponseStationInfoList.StationData> target = new ArrayList<>();
        List<String> dialogList = new ArrayList<>();
        for (int i = 0; i < mStationList.size(); i++) {
            if (isStationOwner(mStationList.get(i))) {
                target.add(mStationList.get(i));
                dialogList.add(mStationList.get(i).getName());
            }
        }
        PickerBottomDialog.builder(mContext).setTitle("选择目标场站")
                .setDataList(dialogList)
                .setOnConfirmListener((dialog, index, text) -> {
                    moveDeviceToStation(target.get(index));
                }).show();
    }

    /**
     * Moves the device at mPosition. switchDeviceToStationSuccess then switches the view to the
     * target station.
     */
    private void moveDeviceToStation(ResponseStationInfoList.StationData data) {
        ResponseDeviceListBean.Data deviceBean = (ResponseDeviceListBean.Data) homeDeviceAdapter.getData().get(mPosition);
        mPresenter.switchDeviceToStation(deviceBean, data);
    }


    /**
     * Holds the alias most recently confirmed in the rename dialog, so that onChangeAliasSuccess
     * can apply it when the server reply arrives.
     */
    String changeDeviceAlias = "";

    /**
     * The dialog starts with the current alias, or the product name when no alias is set. With an
     * empty alias this reads getProduct(), so a device without a product throws
     * NullPointerException here.
     */
    private void showChangeDeviceAlias() {
        ResponseDeviceListBean.Data data = (ResponseDeviceListBean.Data) homeDeviceAdapter.getData().get(mPosition);
        String deviceId = String.valueOf(data.getId());
        String currentName;
        if (TextUtils.isEmpty(data.getAlias())) {
            currentName = data.getProduct().getName();
        } else {
            currentName = data.getAlias();
        }
        String finalCurrentName = currentName;
        WSModalDialog.builder(getContext())
                .setTitle(getString(R.string.修改设备名))
                .setEditable(true)
                .setInputValue(finalCurrentName)
                .setMaxLength(20)
                .setPlaceholder(getString(R.string.请输入昵称))
                .setOnConfirmListener((dialog, input) -> {
                    // An empty name or an unchanged name shows a toast and leaves the dialog open,
                    // because dismiss is only reached after both checks. Names are limited to 20
                    // characters.
                    changeDeviceAlias = input;
                    if (TextUtils.isEmpty(changeDeviceAlias)) {
                        ToastUtil.showShortToast(mContext, getString(R.string.修改昵称内容不能为空));
                        return;
                    }
                    if (finalCurrentName.equals(changeDeviceAlias)) {
                        ToastUtil.showShortToast(mContext, getString(R.string.新旧昵称重复));
                        return;
                    }
                    dialog.dismiss();
                    mPresenter.putDeviceInfo(deviceId, changeDeviceAlias);
                }).show();
    }

    /**
     * A whole-device entry updates only itself. A split plug entry renames every entry with the
     * same device name, so all plugs of that device show the new alias, and then the whole grid is
     * redrawn. mPosition must still point at the renamed entry.
     */
    public void onChangeAliasSuccess() {
        ResponseDeviceListBean.Data data = (ResponseDeviceListBean.Data) homeDeviceAdapter.getData().get(mPosition);
        if (data.getClonePlug() == null) {
            data.setAlias(changeDeviceAlias);
            homeDeviceAdapter.notifyItemChanged(mPosition);
        } else {
            for (ResponseDeviceListBean.Data item : deviceBeanList) {
                if (TextUtils.equals(item.getName(), data.getName())) {
                    item.setAlias(changeDeviceAlias);
                }
            }
            homeDeviceAdapter.notifyDataSetChanged();
        }
        showShortToast(getString(R.string.修改设备名) + getString(R.string.成功));
    }

    /**
     * An empty name shows a toast and leaves the dialog open. The other two createStation
     * arguments are passed as empty strings.
     */
    private void showCreateStationDialog() {
        WSModalDialog.builder(getContext())
                .setTitle("新建场站")
                .setEditable(true)
                .setMaxLength(20)
                .setPlaceholder("请输入新建场站名字")
                .setOnConfirmListener((dialog, input) -> {
                    String newName = input;
                    if (TextUtils.isEmpty(newName)) {
                        ToastUtil.showShortToast(mContext, "新建场站名字不能为空");
                        return;
                    }
                    dialog.dismiss();
                    mPresenter.createStation(newName, "", "");
                }).show();
    }

    /**
     * Switches to the new station first, so its empty grid is what the user sees behind the
     * success notice.
     */
    public void createStationSuccess(StationData stationBean) {
        switchStation(stationBean.getId(), stationBean.getName());
        WSWarnModalDialog.builder(getContext()).setTitle("创建成功")
                .setMessage("新场站已创建成功")
                .setShowCancel(false)
                .show();
    }

    /**
     * From API 31 onward (SDK_INT above 30) it asks for the runtime Bluetooth scan, connect and
     * advertise permissions; older versions ask for BLUETOOTH_ADMIN instead. Location is needed in
     * both cases. While the explanation dialog is showing, a further call returns without calling
     * its callback.
     */
    private void checkPermissions(CheckPermissionsCallback checkPermissionsCallback) {
        String[] permissions = null;
        if (Build.VERSION.SDK_INT > 30) {
            permissions = new String[]{
                    Permission.BLUETOOTH_SCAN,
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_ADVERTISE,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Permission.BLUETOOTH_ADVERTISE,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
            };

        }
        if (!XXPermissions.isGranted(mContext, permissions)) {
            // The dialog is rebuilt whenever it is not showing, so its listeners use the callback
            // from the latest call.
            if (checkPerDialog == null || !checkPerDialog.isShowing()) {
                String[] finalPermissions = permissions;
                checkPerDialog = WSModalDialog.builder(getContext())
                        .setTitle(getString(R.string.Notice))
                        .setMessage(getString(R.string.蓝牙权限))
                        .setOnCancelListener(() -> {
                            if (checkPermissionsCallback != null) {
                                checkPermissionsCallback.onCallback(false);
                            }
                        })
                        .setOnConfirmListener((dialog, input) -> {
                            new RxPermissions(HomeFragment.this).request(finalPermissions)
                                    .subscribe(result -> {
                                                if (checkPermissionsCallback != null) {
                                                    checkPermissionsCallback.onCallback(result);
                                                }
                                                // A denial offers to open this app's system settings
                                                // page. A grant goes on to checkBle(true), which may
                                                // show the Bluetooth dialog.
                                                if (!result) {
                                                    WSModalDialog.builder(getContext())
                                                            .setTitle(getString(R.string.ble_permission_content))
                                                            .setConfirmText(getString(R.string.go_setting))
                                                            .setOnConfirmListener((dialog1, input1) -> {
                                                                //跳转配置
                                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                                                startActivity(intent);
                                                            }).show();
                                                } else {
                                                    checkBle(true);
                                                }
                                            }
                                    );
                        }).show();
            } else {
                if (!checkPerDialog.isShowing()) {
                    checkPerDialog.show();
                }
            }
        } else {
            // Everything is already granted, so the callback runs right away and no dialog is
            // shown.
            if (checkPermissionsCallback != null) {
                checkPermissionsCallback.onCallback(true);
            }
        }
    }

    /**
     * Runs its gates in order: permissions, then GPS through initGPS, then Bluetooth power. When
     * all pass, it scans for the listed devices. The one-time flag is set before showDialog is
     * checked, so a first call from setDataList with false shows only a toast, and a later
     * checkBle(true) returns without a dialog.
     */
    private void checkBle(boolean showDialog) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.BLUETOOTH_SCAN);
        permissions.add(Permission.BLUETOOTH_ADVERTISE);
        permissions.add(Permission.BLUETOOTH_CONNECT);
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (!XXPermissions.isGranted(mContext, permissions)) {
            return;
        }
        if (!initGPS()) {
            return;
        }
        if (!BleHelper.getInstance().isBluetoothOn()) {
            Log.e("TAG", "开启蓝牙弹窗");
            if (hadRequestOpenBle) {
                return;
            }
            hadRequestOpenBle = true;
            if (!showDialog) {
                showShortToast(getResources().getString(R.string.当前未开启蓝牙));
                return;
            }
            // The dialog is built once and shown again on later calls instead of being rebuilt.
            // Confirm asks BleHelper to turn Bluetooth on and cancel shows a toast.
            if (openBleDialog == null) {
                openBleDialog = WSModalDialog.builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.XiangYaoKaiQiLanYa))
                        .setOnCancelListener(() -> {
                            showShortToast(getString(R.string.请开启蓝牙));
                        })
                        .setOnConfirmListener((dialog, input) -> BleHelper.getInstance().turnOnBlueTooth(getActivity())).show();
            } else {
                if (!openBleDialog.isShowing()) {
                    openBleDialog.show();
                }
            }
        } else {
            Log.e("TAG", "checkBle: =======deviceBeanList======" + deviceBeanList.toString());
            BleHelper.getInstance().scanLeDevice(getActivity(), deviceBeanList);
        }
    }

    /**
     * Returns false while its dialog is showing, and when GPS is off and the fragment is visible,
     * in which case it shows a dialog that leads to location settings. When GPS is off but the
     * fragment is not visible, it returns true and checkBle goes on to scan.
     */
    private boolean initGPS() {
        Log.e("TAG", "initGPS: ==========dialog======" + dialog);
        if (dialog != null) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        //判断GPS是否正常启动
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (isVisible()) {
                dialog = WSModalDialog.builder(getContext()).setTitle(getResources().getString(R.string.open_gps))
                        .setConfirmText(getResources().getString(R.string.go_setting))
                        .setOnConfirmListener((dialog1, input) -> {
                            if (!isVisible()) {
                                return;
                            }
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            //跳转GPS设置界面
                            Intent jumpIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(jumpIntent, 0);
                        }).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the grid when the station at the given index has a null or empty devices list;
     * otherwise the grid is left as it is.
     */
    private void refreshStationByPosition(List<ResponseStationInfoList.StationData> stationDataList, int defStationPosition) {
        List<Object> devices = stationDataList.get(defStationPosition).getDevices();
        if (devices != null) {
            if (devices.size() > 0) {
                return;
            }
        }
        deviceBeanList.clear();
        homeDeviceAdapter.setList(deviceBeanList);
    }

    /**
     * A notice that cannot be cancelled; confirming logs out through Util.logout.
     */
    public void loginExpired() {
        WSModalDialog.builder(getContext())
                .setTitle(getResources().getString(R.string.Notice))
                .setMessage(getString(R.string.登录状态已失效))
                .setShowCancel(false)
                .setOnConfirmListener((dialog, input) -> {
                    Util.logout(mContext);
                }).show();
    }

    @Override
    protected boolean useEvent(boolean use) {
        // Returns true whatever is passed, and onEvent depends on EventBus events reaching this
        // fragment.
        return true;
    }

    /**
     * The received-shared and offline views are never owned. Any other id is owned only when a
     * station in mStationList has that id and its owner equals the stored userId. "-3" matches no
     * station, so it returns false.
     */
    private boolean isDefStationOwner() {
        if ("-1".equals(defStation)) {
            return false;
        }
        if ("-2".equals(defStation)) {
            return false;
        }
        for (ResponseStationInfoList.StationData data : mStationList) {
            if (MMKVBase.getInstance().getString("userId", "").equals(data.getOwnerID())) {
                if (data.getId().equals(defStation)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isStationOwner(ResponseStationInfoList.StationData data) {
        // A missing userId is read as "", so it matches only an empty owner id.
        return MMKVBase.getInstance().getString("userId", "").equals(data.getOwnerID());
    }

    @Override
    public void onCharacterCallback(Device device, UUID uuidService, UUID uuidCharacteristic, byte[] value) {
        // Handles only notifications whose bytes at index 0 and index 2 have the expected values.
        // A value shorter than three bytes throws here. The parsed message is cast to
        // WSRealTimeData, so it must be a real-time data message.
        if (value[0] == 0x23 && value[2] == 0x54) {
            IWSMessage message = WSMessageFactory.createBleData(value);
            if (message == null) {
                return;
            }
            WSRealTimeData wsDeviceRealTimeData = (WSRealTimeData) message;
            int workState = wsDeviceRealTimeData.getWorkState();
            int cc1 = wsDeviceRealTimeData.getCc1();
            int plugNo = message.getPlugNo();
            int bleMode = wsDeviceRealTimeData.getDischargeSwitch();
            boolean bleAppointment = wsDeviceRealTimeData.isAppointmentOn();
            for (int i = 0; i < deviceBeanList.size(); i++) {
                ResponseDeviceListBean.Data data = deviceBeanList.get(i);
                if (data != null && !TextUtils.isEmpty(data.getBtMac())) {
                    // Matches the notifying device's address with each entry's upper-cased MAC. A
                    // whole-device entry, or the split entry whose plug number equals the
                    // message's plugNo, gets the new state. For example, if entries 4 and 5 are
                    // plugs 1 and 2, a message for plug 2 skips index 4 and updates index 5.
                    if (device.getAddress().equals(data.getBtMac().toUpperCase())) {
                        if (data.getClonePlug() == null) {
                            // Returns early when the entry is already online and all four values
                            // are unchanged. This stops repeated identical notifications from
                            // redrawing the item.
                            if (data.isBleOnline() && workState == data.getBleState() && cc1 == data.getCc1() && bleMode == data.getBleMode() && bleAppointment == data.isBleAppointment()) {
                                return;
                            }
                            data.setBleOnline(true);
                            data.setBleState(workState);
                            data.setBleMode(bleMode);
                            data.setCc1(cc1);
                            data.setBleAppointment(bleAppointment);
                            homeDeviceAdapter.notifyItemChanged(i);
                        } else {
                            if (data.getClonePlug() != null && data.getClonePlug().getNumber() == plugNo) {
                                if (data.isBleOnline() && workState == data.getClonePlug().getBleState() && cc1 == data.getClonePlug().getCc1() && bleMode == data.getClonePlug().getBleMode() && bleAppointment == data.getClonePlug().isBleAppointment()) {
                                    return;
                                }
                                data.setBleOnline(true);
                                data.getClonePlug().setBleState(workState);
                                data.getClonePlug().setBleMode(bleMode);
                                data.getClonePlug().setCc1(cc1);
                                data.getClonePlug().setBleAppointment(bleAppointment);
                                homeDeviceAdapter.notifyItemChanged(i);
                            } else {
                                continue;
                            }
                        }
                        // Stops after the first entry that was updated; split entries of other
                        // plugs were passed over by continue.
                        break;
                    }
                }
            }
        }


    }

    /**
     * Shared by initGPS and getLocation; mLocation holds the last fix the listener received.
     */
    LocationManager locationManager;
    Location mLocation;

    /**
     * Needs fine or coarse location permission. It asks each enabled provider, GPS and network,
     * for one update on the main looper. The listener removes itself when the first result
     * arrives, which also cancels the other provider's pending request.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            // 请求单次更新GPS位置
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());
            } else {
                Log.e("HomeFragment", "请开启GPS定位: ");
            }

            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, Looper.getMainLooper());
            } else {
                Log.e("HomeFragment", "请开启网络定位: ");
            }
        } catch (SecurityException e) {
            Log.e("HomeFragment", "SecurityException: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e("HomeFragment", "Provider not available: " + e.getMessage());
        }
    }

    /**
     * Stores the fix and stops further updates. A provider being disabled also removes the
     * request.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // 移除位置更新请求
            locationManager.removeUpdates(this);
            mLocation = location;
            Log.e("HomeFragment", "onLocationChanged: 纬度：" + location.getLatitude() + ",  经度：" + location.getLongitude());
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            // 移除位置更新请求
            locationManager.removeUpdates(this);
            Log.e("HomeFragment", "onLocationChanged: 纬度：onProviderDisabled");
        }
    };

    @Override
    public void onDestroyView() {
        // Clears the BLE callback before the views are destroyed, so late notifications no longer
        // reach the grid. The blur overlay is destroyed and set to null.
        BleHelper.getInstance().clearCallback(this);
        super.onDestroyView();
        if (blurOverlay != null) {
            blurOverlay.destroy();
            blurOverlay = null;
        }
    }
}
