/*
 * Connects to the Bluetooth device whose MAC address arrives as the "btMac" extra, waits for a
 * matching reply frame, and passes the device's product key, name and MAC, plus a location if one
 * is known, to the presenter's addDeviceToStation. initView registers this screen as the BleHelper
 * characteristic callback, starts a one-shot location request, then schedules the connection one
 * second later, and that in turn arms a ten-second timeout. onCharacterCallback cancels the
 * timeout on a matching frame. A timeout or a parse failure ends in showErrorDialog, which
 * disconnects and finishes the screen on confirm.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.wandersnail.ble.Device;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAddDeviceNextBinding;
import com.fenlerix.nengxiaochongclient.ui.model.AddDeviceNextModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.AddDeviceNextPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AddDeviceNextActivity extends BaseActivity<AddDeviceNextPresenter, AddDeviceNextModel> implements OnCharacterCallback {
    private ActivityAddDeviceNextBinding mBinding;
    /**
     * The address given here is later compared with each reporting device's address by exact
     * string equality, so only frames from a device whose address string matches are handled.
     */
    public static void startActivity(Context context, String btMac) {
        Intent intent = new Intent(context, AddDeviceNextActivity.class);
        intent.putExtra("btMac", btMac);
        context.startActivity(intent);
    }

    @Override
    public ActivityAddDeviceNextBinding getBinding() {
        mBinding = ActivityAddDeviceNextBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.添加设备));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.mainFont));
        titleView.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton animImageView = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        animImageView.setPadding(30,30,30,30);
        animImageView.setOnClickListener(v -> finish());

        // Registered before the connection is started, so a reply cannot arrive before this screen
        // is listening.
        BleHelper.getInstance().setCallback(this);

        // Started early so a fix may already be in mLocation when the reply is parsed; if none has
        // arrived, the request goes out without coordinates.
        getLocation();

        conAddress = getIntent().getStringExtra("btMac");
        connectBle();
    }

    /**
     * Waits one second, then asks BleHelper to connect and arms the timeout; removeCallbacks first
     * keeps at most one timeout pending, and timeoutArmed tells onResume whether to restart it.
     */
    private void connectBle() {
        //建立连接
        mHandler.postDelayed(() -> {
            BleHelper.getInstance().connDevice(this, conAddress);
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, delayMillis);
            timeoutArmed = true;
        }, 1000);
    }

    /**
     * Set on the first accepted reply so later frames from the same device cannot send a second
     * bind request.
     */
    private boolean isCall = false; //当前连接是否接收到响应
    private String conAddress = null;
    @Override
    public void onCharacterCallback(Device device, UUID serviceUUID, UUID characterUUID, byte[] data) {
        // Frames from other devices, and any frame that arrives while conAddress is empty, are
        // dropped.
        if (TextUtils.isEmpty(conAddress) || !conAddress.equals(device.getAddress())) {
            return;
        }
        // Only frames at least three bytes long with 35 in the first byte and 0x79 in the third
        // byte count as the expected reply.
        if (data.length < 3 || data[0] != 35 || data[2] != 0x79) {
            return;
        }
        // Any accepted frame stops the timeout, including the duplicates ignored just below.
        mHandler.removeCallbacks(runnable);
        timeoutArmed = false;
        if(isCall){//已处理过响应，忽略
            return;
        }
        isCall = true;
        try {
            // The product key comes from bytes 8 to 37 and the device name from bytes 38 to 67, so
            // the frame needs at least 68 bytes. A shorter frame throws in arraycopy and lands in
            // the catch, and because isCall is already true, no later frame is tried.
            byte[] productKeyArr = new byte[30];
            System.arraycopy(data, 8, productKeyArr, 0, 30);
            byte[] deviceNameArr = new byte[30];
            System.arraycopy(data, 38, deviceNameArr, 0, 30);
            // Each field becomes hex text with every "00" substring removed to drop the zero
            // padding, then is decoded back to bytes and a String in the platform default charset;
            // for example 61 62 00 00 … becomes "61620000…", then "6162", then "ab".
            String productKeyStr = HexUtil.encodeHexStr(productKeyArr).replace("00", "");
            String deviceNameStr = HexUtil.encodeHexStr(deviceNameArr).replace("00", "");

            String productKey = new String(HexUtil.hexStringToBytes(productKeyStr));
            String deviceName = new String(HexUtil.hexStringToBytes(deviceNameStr));
            Log.e("TAG", "******okhttp******: ======productKey=======" + productKey);
            Log.e("TAG", "******okhttp******: ======deviceName=======" + deviceName);
            // Lower-cased only for the request; the match above used the address exactly as the
            // device reported it.
            String btMac = device.getAddress().toLowerCase();
            Log.e("TAG", "******okhttp******: ======btMac=======" + btMac);

            Map<String, Object> map = new HashMap<>();
            map.put("productKey", productKey);
            map.put("deviceName", deviceName);
            map.put("btMac", btMac);
            // Coordinates are added only if a location fix arrived before this reply.
            if (mLocation != null) {
                map.put("latitude", mLocation.getLatitude());
                map.put("longitude", mLocation.getLongitude());
            }

            mPresenter.addDeviceToStation(map);
        } catch (Exception e) {
            Log.e("TAG", "连接异常onCharacterCallback: " + e);
            showErrorDialog("连接异常", "连接异常，请稍后再试");
        }

    }

    //本地计时，10秒没有连接成功就断开
    private final long delayMillis = 10000;
    /**
     * Created while the activity is constructed on the main thread, so the delayed connect and the
     * timeout both run on the main looper.
     */
    private final Handler mHandler = new Handler();
    private boolean timeoutArmed = false;
    /**
     * Clears the armed flag first so onResume does not restart a timeout that has already fired.
     */
    private final Runnable runnable = () -> {
        timeoutArmed = false;
        showErrorDialog("连接超时", "连接超时，请稍后再试");
    };

    public void showErrorDialog(String title, String message) {
        // No dialog is shown on a closing window; returning here also skips the disconnect.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Disconnects before showing the dialog; its single button finishes the screen, so every
        // error ends the flow.
        BleHelper.getInstance().disconnectConnection(conAddress);
        WSWarnModalDialog.builder(this)
                .setTitle(title)
                .setMessage(message)
                .setShowCancel(false)
                .setOnConfirmListener((dialog, view) -> finish())
                .show();
    }

    /**
     * Posts ADD_DEVICE_SUCCESS with the device id, closes AddDeviceActivity through its static
     * closeSelf, then finishes this screen.
     */
    public void bindSuccess(String deviceId) {
        //前面的所有页面全部关闭
        EventBusHelper.postEvent(EventIndex.ADD_DEVICE_SUCCESS, deviceId);
        AddDeviceActivity.closeSelf();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts a full ten-second wait, not the time that was left, when the screen returns
        // while still waiting for a reply.
        if (timeoutArmed) {
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timeout is cancelled when the screen leaves the foreground and re-armed on resume
        // while still waiting.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both the timeout and a connect still pending in its one-second delay.
        mHandler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        BleHelper.getInstance().setScanState(1);
    }


    //获取位置
    LocationManager locationManager;
    Location mLocation;

    /**
     * Keeps the first fix from whichever provider answers first; removeUpdates on this listener
     * cancels its requests on every provider, so a later GPS or network fix is not delivered.
     */
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(@NonNull Location location) {
            locationManager.removeUpdates(this);
            mLocation = location;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            // Stops listening if a provider is switched off while a request is pending.
            locationManager.removeUpdates(this);
        }
    };

    /**
     * Needs fine or coarse location permission. Without either, it returns silently and mLocation
     * stays null; it never asks for the permission itself.
     */
    private void getLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // 检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 尝试单次定位
        try {
            // GPS and network are each asked once if enabled, and callbacks run on the main
            // looper, so mLocation is written on the main thread.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestSingleUpdate(
                        LocationManager.GPS_PROVIDER,
                        locationListener,
                        Looper.getMainLooper());
            }

            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestSingleUpdate(
                        LocationManager.NETWORK_PROVIDER,
                        locationListener,
                        Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
        }
    }
}
