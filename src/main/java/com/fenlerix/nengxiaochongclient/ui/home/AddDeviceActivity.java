/*
 * Runs the add-device screen. On start it checks the Bluetooth and location permissions, then
 * whether GPS and Bluetooth are on, then starts a BLE scan and asks for a one-shot location fix.
 * Scan results arrive as EventBus messages and fill the list. Tapping an item's connect control
 * opens the next step with that device's MAC. When a device whose address equals conAddress sends
 * an info frame, its product key and name are pulled out, joined with the lowercase MAC and any
 * known location, and sent once to the presenter to bind the device to a charging station, with
 * isCall blocking repeats until the next scan result. A QR scan path is also offered; its result
 * is posted as an event and the screen then closes.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wandersnail.ble.Device;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.hjq.permissions.XXPermissions;
import com.king.camera.scan.CameraScan;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAddDeviceBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.BleConnAdapter;
import com.fenlerix.nengxiaochongclient.ui.fragment.HomeFragment;
import com.fenlerix.nengxiaochongclient.ui.model.AddDeviceModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.AddDevicePresenter;
import com.fenlerix.nengxiaochongclient.ui.zxingLite.WeChatQRCodeActivity;
import com.fenlerix.nengxiaochongclient.widget.BluetoothOpenDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceActivity extends BaseActivity<AddDevicePresenter, AddDeviceModel> implements OnCharacterCallback {
    public static final String TAG = "AddDeviceActivity";
    private ActivityAddDeviceBinding mBinding;
    private BleConnAdapter adapter;
    private RxPermissions rxPermissions;
    private String[] permissions = {
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
    };
    private BluetoothOpenDialog bluetoothOpenDialog;
    /**
     * Updated from BLE_CONN_STATE events in onEventMsg; no other shown code reads it.
     */
    private boolean connResult = false;
    /**
     * Makes sure at most one bind request is sent per info frame sequence. onCharacterCallback
     * sets it, and a new BLE_RESULT_LIST event clears it.
     */
    private boolean isCall = false;
    /**
     * Address of the device whose notifications are accepted. While it is empty,
     * onCharacterCallback ignores every frame.
     */
    private String conAddress = "";
    private long delayMillis = 10000;
    private final Handler mHandler = new Handler();
    /**
     * Timeout action that disconnects conAddress. onCharacterCallback removes it from mHandler as
     * soon as a valid info frame arrives.
     */
    private final Runnable runnable = () -> {
        showMsg("蓝牙连接超时，自动断开");
        BleHelper.getInstance().disconnectConnection(conAddress);
    };
    //重新搜索动画
    private ObjectAnimator animator;
    /**
     * Kept as a field so onDestroy and the location listener can call removeUpdates on the same
     * manager that getLocation used.
     */
    LocationManager locationManager;
    /**
     * Latest one-shot fix. It stays null until the listener fires, and in that case the bind
     * request is sent without latitude or longitude.
     */
    Location mLocation;
    public static final int REQUEST_GPS = 4;

    /**
     * A static weak reference lets closeSelf finish this screen from elsewhere without keeping the
     * Activity alive after it is destroyed.
     */
    static WeakReference<Activity> mActivity;
    private static final int REQUEST_CODE_SCAN = 0x0005;

    /**
     * Does nothing if the screen was never shown or has already been collected.
     */
    public static void closeSelf() {
        if (null != mActivity && null != mActivity.get()) mActivity.get().finish();
    }


    @Override
    public ActivityAddDeviceBinding getBinding() {
        // Also stores the binding in mBinding, so initView and the click handlers depend on this
        // having run first.
        return mBinding = ActivityAddDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView qtvTitle = mBinding.topBar.setTitle(getString(R.string.添加设备));
        qtvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qtvTitle.setTextColor(ContextCompat.getColor(this, R.color.mainFont));
        qtvTitle.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> {
            finish();
        });
        // Every new instance overwrites the reference, so closeSelf always targets the most
        // recently initialised screen.
        mActivity = new WeakReference<>(this);
        // The guard keeps the adapter and its listeners from being built twice if initView runs
        // again.
        if (null == adapter) {
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new BleConnAdapter();
            mBinding.recyclerView.setAdapter(adapter);
            //子控件item 点击
            adapter.addChildClickViewIds(R.id.tvBleConn);
            //子控件item 点击监听
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.tvBleConn) {
                        // The callback's own adapter parameter shadows the field, so the field is
                        // reached through AddDeviceActivity.this. Fast repeat taps and items with
                        // an empty MAC are ignored.
                        String conMac = AddDeviceActivity.this.adapter.getItem(position).getDeviceAddress();
                        if (!Utils.isFastClick() && !TextUtils.isEmpty(conMac)) {
                            //连接设备
                            AddDeviceNextActivity.startActivity(AddDeviceActivity.this, conMac);
                        }
                    }
                }
            });
        }
        rxPermissions = new RxPermissions(this);
        // Startup path: once permissions are granted, checkBle shows the GPS and Bluetooth-on
        // prompts and starts the scan, and getLocation starts the one-shot fix in parallel.
        checkPermissions(result -> {
            if (result) {
                checkBle();
                getLocation();
            }
        });
        //扫一扫
        mBinding.llScanCode.setOnClickListener(v -> jumpZxScan());
        //重新搜索动画
        animator = initAnimator(mBinding.ivReScan);
        //重新搜索
        mBinding.llReScan.setOnClickListener(v -> {
            // Clears the old results before rescanning, so the list fills only from the next
            // BLE_RESULT_LIST event.
            adapter.setList(null);
            checkPermissions(result -> {
                if (result) {
                    // Unlike the startup path, this calls scanLeDevice directly and skips the GPS
                    // and Bluetooth-on prompts in checkBle.
                    BleHelper.getInstance().scanLeDevice(this);
                    getLocation();
                    //执行动画
                    if (!animator.isRunning()) {
                        animator.start();
                    }
                }
            });
        });
    }

    public ObjectAnimator initAnimator(ImageView imageView) {
        // With a repeat count of 5 the 700 ms turn plays 6 times, so one rescan spins the icon for
        // about 4.2 seconds.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation",
                0f, 360f);
        //设置循环播放
        objectAnimator.setRepeatCount(5);
        //设置播放时间
        objectAnimator.setDuration(700);
        //设置播放速度
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    @Override
    public void onCharacterCallback(Device device, UUID serviceUUID, UUID characterUUID, byte[] bytes) {
        // Every notification is logged before the address filter is applied.
        Log.e(TAG, "onCharacteristicChanged: ========hex=========" + HexUtil.encodeHexStr(bytes));
        // Frames from any device other than the one in conAddress are dropped.
        if (TextUtils.isEmpty(conAddress) || !conAddress.equals(device.getAddress())) {
            return;
        }
        //返回设备信息数据：bytes[0] 为 0x23，bytes[2] 为 0x79
        //第8字节起30字节为productKey，第38字节起30字节为deviceName
        if (bytes[0] == 35 && bytes[2] == 121){
            // A matching info frame cancels the pending disconnect timeout, even when isCall is
            // already set.
            mHandler.removeCallbacks(runnable);
            if (!isCall) {
                isCall = true;
                try {
                    //开头位8字节
                    byte[] data = new byte[30];
                    // If the frame is shorter than 68 bytes, arraycopy throws. The catch below
                    // then reports a connection error and disconnects.
                    System.arraycopy(bytes, 8, data, 0, data.length);
                    //开头位38字节
                    byte[] data2 = new byte[30];
                    System.arraycopy(bytes, 38, data2, 0, data2.length);
                    String productKey = HexUtil.encodeHexStr(data);
                    String deviceName = HexUtil.encodeHexStr(data2);
                    // Removing "00" strips the zero padding from the 30-byte fields. For example,
                    // the bytes 'a','b' followed by 28 zero bytes encode to "6162" plus 56 zeros,
                    // which becomes "6162" and then decodes to "ab".
                    productKey = productKey.replace("00", "");
                    deviceName = deviceName.replace("00", "");
                    // new String uses the platform default charset to turn the remaining bytes
                    // back into text.
                    productKey =     new String(HexUtil.hexStringToBytes(productKey));
                    deviceName =     new String(HexUtil.hexStringToBytes(deviceName));
                    Log.e("TAG", "******okhttp******: ======productKey=======" + productKey);
                    Log.e("TAG", "******okhttp******: ======deviceName=======" + deviceName);
                    String btMac = device.getAddress().toLowerCase();
                    Log.e("TAG", "******okhttp******: ======btMac=======" + btMac);
                    Map<String, Object> params = new HashMap<>();
                    params.put("productKey", productKey);
                    params.put("deviceName", deviceName);
                    params.put("btMac", btMac);
                    // Location is optional in the request and is added only if a fix arrived
                    // before the frame.
                    if (null != mLocation) {
                        params.put("latitude", mLocation.getLatitude());
                        params.put("longitude", mLocation.getLongitude());
                    }
                    //绑定设备到充电站
                    mPresenter.addDeviceToStation(params);
                } catch (Exception e) {
                    Log.e("TAG", "连接异常onCharacterCallback: " + e);
                    showMsg(getString(R.string.连接异常));
                    BleHelper.getInstance().disconnectConnection(conAddress);
                }
            }
        }
    }

    @Override
    protected boolean useEvent(boolean useEventBus) {
        // Returning true opts this screen into the base class's event handling, and onEventMsg
        // relies on that.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 检查权限
     * sdk > 30 需要 BLUETOOTH_SCAN / BLUETOOTH_ADVERTISE / BLUETOOTH_CONNECT 及定位权限
     * 其他版本使用 BLUETOOTH_ADMIN 及定位权限
     */
    private void checkPermissions(HomeFragment.CheckPermissionsCallback checkPermissionCallback) {
        String[] pers;
        // API levels above 30 use the runtime Bluetooth scan, advertise and connect permissions.
        // Older levels use BLUETOOTH_ADMIN. Both sets include coarse and fine location.
        if (Build.VERSION.SDK_INT > 30) {
            pers = new String[]{Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        } else {
            pers = new String[]{Manifest.permission.BLUETOOTH_ADMIN,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
        String[] finalPers = pers;
        // If everything is already granted, no dialog appears. Without a callback, the default
        // action is checkBle.
        if (XXPermissions.isGranted(this, pers)) {
            if (null != checkPermissionCallback) {
                checkPermissionCallback.onCallback(true);
            } else {
                checkBle();
            }
        } else {
            // An explanation dialog comes before the system request. Cancelling it reports false
            // and asks for nothing.
            WSModalDialog.builder(this)
                    .setTitle(getString(R.string.Notice))
                    .setMessage(getString(R.string.蓝牙权限))
                    .setOnCancelListener(() -> {
                        if (null != checkPermissionCallback) checkPermissionCallback.onCallback(false);
                    })
                    .setOnConfirmListener((dialog, which) -> {
                        rxPermissions
                                .request(finalPers)
                                .subscribe(granted -> {
                                    // RxPermissions emits true only if every permission in the
                                    // array is granted. Any denial reports false and then offers
                                    // the app settings page.
                                    if (!granted) {
                                        if (null != checkPermissionCallback) checkPermissionCallback.onCallback(false);
                                        toSetting();
                                    } else {
                                        if (null != checkPermissionCallback) {
                                            checkPermissionCallback.onCallback(true);
                                        } else {
                                            checkBle();
                                        }
                                    }
                                });
                    })
                    .show();
        }
    }


    private void toSetting() {
        WSModalDialog.builder(this)
                .setTitle(getString(R.string.title))
                .setMessage(getString(R.string.ble_permission_content))
                .setConfirmText(getString(R.string.go_setting))
                .setOnConfirmListener((dialog, which) -> {
                    // Opens this app's own details page in system settings, where the user can
                    // grant permissions by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                })
                .show();
    }


    /**
     * Holds only the GPS prompt from initGPS, so repeated calls can see whether it is still on
     * screen.
     */
    private WSModalDialog dialog;

    private void checkBle() {
        // The scan never starts while GPS is off. initGPS has already shown its prompt in that
        // case.
        if (!initGPS()) return;

        if (!BleHelper.getInstance().isBluetoothOn()) {
            WSModalDialog.builder(this)
                    .setTitle("温馨提示")
                    .setMessage(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.XiangYaoKaiQiLanYa))
                    .setOnCancelListener(() -> {
                        showMsg(getString(R.string.请开启蓝牙));
                    })
                    .setOnConfirmListener((dialog, which) -> {
                        // The result of this request is handled in onActivityResult, where request
                        // code 1 restarts the scan.
                        BleHelper.getInstance().turnOnBlueTooth(this);
                    })
                    .show();
        } else {
            //开启蓝牙扫描
            BleHelper.getInstance().scanLeDevice(this);
        }
    }


    private boolean initGPS() {
        Log.e(TAG, "initGPS: ==========dialog======" + dialog);
        // Stops a second GPS prompt from stacking on one that is already showing, for example when
        // a location-permission scan error arrives during the startup check.
        if (null != dialog && dialog.isShowing()) return false;
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        if (null == locationManager) {
            Log.e(TAG, "initGPS: LocationManager is null");
            return false;
        }
        // Only the GPS provider counts here, so network-only location still leads to the prompt.
        boolean isenable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isenable) {
            dialog = WSModalDialog.builder(this)
                    .setTitle(R.string.title)
                    .setMessage(R.string.open_gps)
                    .setConfirmText(R.string.go_setting)
                    .setOnConfirmListener((dialog, which) -> {
                        // this.dialog is the field, while the lambda's own dialog parameter
                        // shadows that name.
                        if (null != this.dialog && this.dialog.isShowing()) {
                            this.dialog.dismiss();
                        }
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 0 has no branch in onActivityResult, so coming back from
                        // the settings page does not start a scan by itself.
                        startActivityForResult(intent, 0);//跳转到手机打开GPS页面
                    })
                    .show();
            return false;
        }
        return true;
    }


    //跳转扫一扫
    private void jumpZxScan() {
        // With the camera permission already granted, the QR screen opens right away with custom
        // enter and exit animations.
        if (XXPermissions.isGranted(mContext, Manifest.permission.CAMERA)) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
            ActivityCompat.startActivityForResult(this, new Intent(mContext, WeChatQRCodeActivity.class), REQUEST_CODE_SCAN, options.toBundle());
        } else {
            WSModalDialog.builder(this)
                    .setTitle(getString(R.string.Notice))
                    .setMessage(getString(R.string.相机权限1))
                    .setOnConfirmListener((dialog, which) -> {
                        RxPermissions rxPermissions = new RxPermissions(this);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(granted -> {
                                    // A denial only shows a message. Unlike the Bluetooth path, it
                                    // does not open the settings page.
                                    if (!granted) {
                                        showMsg("请到设置中开启相机权限");
                                    } else {
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
                                        ActivityCompat.startActivityForResult(this, new Intent(mContext, WeChatQRCodeActivity.class), REQUEST_CODE_SCAN, options.toBundle());
                                    }
                                });
                    })
                    .show();
        }
    }

    //4: 检查GPS，5: 提示消息，6: 扫描结果列表，7: 连接结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg eventMsg) {
        switch (eventMsg.getMsgId()) {
            case EventIndex.BLE_SCAN_ERROR_PERMISSION_LOCATION:
                // A location-related scan error re-runs the GPS check so the user is prompted to
                // turn GPS on.
                initGPS();
                break;
            case EventIndex.BLE_CONN_STATE:
                this.connResult = (boolean) eventMsg.getObj();
                break;
            case EventIndex.BLE_RESULT_LIST:
                // A fresh result list lets the next info frame trigger a bind request again.
                isCall = false;
                // The raw cast assumes the event object is a list of the items BleConnAdapter
                // expects.
                List devices = (List) eventMsg.getObj();
                adapter.setList(devices);
                break;
            case EventIndex.BLE_SCAN_FAILED:
                showMsg(eventMsg.getObj().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated as the Bluetooth-enable answer: OK restarts the scan, and
        // cancel shows a reminder.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                BleHelper.getInstance().scanLeDevice(this);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showMsg(getString(R.string.请开启蓝牙));
            }
        } else if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK && data != null) {
                // The decoded QR text is broadcast as an event for a subscriber to handle, and
                // this screen closes right away.
                String result = CameraScan.parseScanResult(data);
                EventBusHelper.postEvent(EventIndex.SCAN_ZX_CODE_RESULT, result);
                this.finish();
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared BleHelper outlives this screen, so its scan state is set on the way out.
        BleHelper.getInstance().setScanState(1);
        // This is null if getLocation never ran, for example when permissions were refused.
        if (null != locationManager) {
            locationManager.removeUpdates(locationListener);
        }
        // The identity check keeps a newer instance's reference from being cleared when an older
        // one is destroyed.
        if (null != mActivity && mActivity.get() == this) {
            mActivity = null;
        }
    }

    /**
     * 获取定位
     */
    private void getLocation() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Returns early only when both fine and coarse location are denied. One granted permission
        // is enough to request a fix.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // 先尝试使用GPS定位
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Both providers share locationListener. The first fix removes all of that
                // listener's requests, so only the earliest location is kept.
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());
            } else {
                Log.e(TAG, "请开启GPS定位: ");
            }

            // 再尝试使用网络定位
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, Looper.getMainLooper());
            } else {
                Log.e(TAG, "请开启网络定位: ");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "SecurityException: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Provider not available: " + e.getMessage());
        }
    }

    /**
     * Runs on the main looper because requestSingleUpdate was given Looper.getMainLooper().
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // removeUpdates cancels the pending request from the other provider as well, since
            // both use this listener.
            locationManager.removeUpdates(this); // 获取到位置后停止更新
            mLocation = location;
            Log.e(TAG, "onLocationChanged: 纬度：" + location.getLatitude() + ",  经度：" + location.getLongitude());
        }

        @Override
        public void onProviderDisabled(String provider) {
            // A provider being disabled drops both pending requests, so mLocation stays at
            // whatever value it already had.
            locationManager.removeUpdates(this); // 停止更新
            Log.e(TAG, "onLocationChanged: 纬度：onProviderDisabled");
        }
    };

}
