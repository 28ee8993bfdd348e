/*
 * Lets the user pick a 2.4 GHz WiFi network and send its name and password to a charging device
 * over Bluetooth LE. initView registers a scan-results receiver and calls checkPermissions, which
 * asks for WiFi and location permissions if needed and then calls scanWifi. When scan results
 * arrive, the receiver filters, de-duplicates and sorts them into the list. Tapping a row opens a
 * dialog for SSID and password. onDistribution then builds a fixed 60-byte frame, sends it over
 * BleHelper and starts a 20-second timeout. The timeout is cancelled when onCharacterCallback
 * receives the matching reply from the same device and plug.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import cn.wandersnail.ble.Device;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityWifisetupBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.WifiConnAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.WIFISetupModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.WIFISetupPresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;
import com.fenlerix.nengxiaochongclient.widget.LoadingDialog;
import com.fenlerix.nengxiaochongclient.wifi.MyWifiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WIFISetupActivity extends BaseActivity<WIFISetupPresenter, WIFISetupModel> implements OnCharacterCallback {
    private ActivityWifisetupBinding mBinding;

    /**
     * Request code for the location permission; nothing in the permission flow reads it, since
     * permissions go through XXPermissions and RxPermissions.
     */
    private final int RESULT_CODE_LOCATION = 1;
    /**
     * Permissions checked as a group by XXPermissions.isGranted and requested together by
     * RxPermissions. The subscriber sees false if any one of them is refused.
     */
    String[] permission = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private Dialog dialog;
    private MyWifiManager wifiManager;
    private List<ScanResult> mScanResultList = new ArrayList<>();
    private WifiConnAdapter adapter;
    private WifiBroadcastReceiver wifiReceiver;
    private RxPermissions rxPermissions;
    /**
     * Charging pile number and gun number, both 1 until a 0x54 frame from the device overwrites
     * them. pileInt is written into bytes 3 to 6 of every distribution frame.
     */
    private int pileInt = 1;
    private int gunInt = 1;
    /**
     * List row highlighted in the adapter; -1 means none. It is set on confirm, kept on a success
     * reply, and reset on a failure reply or a new scan.
     */
    private int selectedPosition = -1;
    /**
     * Timeout for a distribution reply: 20 × 1000 = 20000 ms.
     */
    private long delayMillis = 20 * 1000L;
    /**
     * Bluetooth address of the target device. It is used both to filter incoming BLE frames and as
     * the target for sendData.
     */
    private String address;

    /**
     * Launches this screen with the device address in the "address" extra, which initView reads
     * back.
     */
    public static void startActivity(Context context, String address) {
        Intent intent = new Intent(context, WIFISetupActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityWifisetupBinding.inflate(getLayoutInflater());
        return mBinding;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The title text size is passed the dip2px result, so the size scales with screen density.
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.WIFI配网));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(view -> finish());

        // Must be assigned before registerReceiverWifi runs, because that call starts a scan
        // through wifiManager straight away.
        wifiManager = MyWifiManager.getInstance(getApplicationContext());
        address = getIntent().getStringExtra("address");
        rxPermissions = new RxPermissions(this);
        // 重新扫描
        mBinding.btnReScan.setOnClickListener(view -> {
            // Clears the visible list before rescanning, so stale networks vanish while the
            // loading dialog is up.
            adapter.setList(null);
            checkPermissions();
        });

        // The null check stops a second adapter and click listener from being set up if initView
        // runs again.
        if (adapter == null) {
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new WifiConnAdapter();
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position indexes mScanResultList, which is the list last passed to
                    // adapter.setList, so the row and the SSID stay in step.
                    showCentreDialog(mScanResultList.get(position).SSID, position);
                }
            });
        }
        registerReceiverWifi();
    }

    /**
     * Plug number written into byte 7 of outgoing frames; a stored value of -1 is mapped to plug
     * 1.
     */
    private int getPlugNo() {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        if (plugNo == -1)
            return 1;
        return plugNo;
    }

    /**
     * Decides whether an incoming frame is for this screen. A stored -1 accepts any plug;
     * otherwise only an exact match is accepted.
     */
    private boolean isCurrentPlug(int plugNo) {
        int current = MMKVBase.getInstance().getInt("plugNo");
        if (-1 == current || plugNo == current)
            return true;
        else
            return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes this activity the BleHelper callback each time it comes to the foreground, so
        // replies reach onCharacterCallback while the screen is visible.
        BleHelper.getInstance().setCallback(this);
    }

    // 注册监听wifi变化的广播
    private void registerReceiverWifi() {
        // The receiver is kept in a field so onDestroy can unregister it exactly once.
        this.wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // 监听WiFi扫描Action
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // 注册广播
        registerReceiver(this.wifiReceiver, intentFilter);
        //先开启扫描wifi
        this.checkPermissions();
    }

    // 设置扫描WiFi
    private void scanWifi() {
        // Closes any open password dialog first, so a rescan cannot leave a dialog tied to a row
        // that is about to be replaced.
        if (dialog != null) dialog.dismiss();
        // 显示加载中的动画
        LoadingDialog.showDialogForLoading(WIFISetupActivity.this, getString(R.string.loading_string), false);
        // 调用扫描WiFi
        selectedPosition = -1;
        // Clears the highlight before the list is rebuilt, because positions from the old scan no
        // longer match.
        adapter.setSelectedPosition(selectedPosition);
        wifiManager.startScan();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getMsgId() == EventIndex.BLE_DISCONNECT) {
            String address = (String) msg.getObj();
            this.address.equals(address);
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID service, UUID character, byte[] bytes) {
        // With an address set, frames from any other device are dropped. With an empty address,
        // every device's frames get through.
        if (!TextUtils.isEmpty(address)) {
            if (device.getAddress().equals(address)) {
            } else {
                return;
            }
        }
        // bytes[2] is a signed byte, so -128 matches the value 0x80. Such frames carry the plug
        // number little-endian in bytes 91 to 94, but only when the frame is longer than 94 bytes.
        // All other frames carry it in byte 7.
        if (-128 == bytes[2]) {
            if (bytes.length > 94) {
                // Indices 94-3 to 97-3 are bytes 91, 92, 93 and 94, read as a little-endian int.
                int plugNo = HexUtil.bytes2IntLittle(new byte[]{bytes[94 - 3], bytes[95 - 3], bytes[96 - 3], bytes[97 - 3]});
                if (!isCurrentPlug(plugNo)) return;
            }
        } else if (!isCurrentPlug(bytes[7]))
            return;

        if (bytes[0] == 0x23) {
            switch (bytes[2]) {
                case 0x54:
                    if (!isCurrentPlug(bytes[7])) return;
                    // Stores the pile number from bytes 3 to 6 (big-endian) and the gun number
                    // from byte 7. onDistribution later sends pileInt back in the same byte
                    // positions.
                    pileInt = HexUtil.bytes2IntBig(new byte[]{bytes[3], bytes[4], bytes[5], bytes[6]});
                    gunInt = bytes[7];
                    break;
                case 0x77:
                    // A 0x77 reply answers the distribution frame, so the pending timeout is
                    // removed first; otherwise the timeout message would show after the reply.
                    mHandler.removeCallbacks(runnable);
                    LoadingDialog.cancelLoadingDialog(connectDialog);
                    // Byte 8 is the result: 0x00 shows failure and clears the highlight, 0x01
                    // shows success and keeps the row picked on confirm. Any other value closes
                    // the dialog without a toast.
                    if (bytes[8] == 0x00) {
                        selectedPosition = -1;
                        ToastUtil.showShortToast(mContext, getString(R.string.WIFI配网) + getString(R.string.失败));
                    } else if (bytes[8] == 0x01) {
                        ToastUtil.showShortToast(mContext, getString(R.string.WIFI配网) + getString(R.string.成功));
                    }
                    adapter.setSelectedPosition(selectedPosition);
                    break;
            }
        }
    }

    private Dialog connectDialog;
    private final Handler mHandler = new Handler();//超时关闭
    /**
     * Runs only if no 0x77 reply arrives within delayMillis. It shows a timeout message and closes
     * the loading dialog, but leaves selectedPosition as it is.
     */
    private final Runnable runnable = () -> {
        showMsg(getString(R.string.配网超时请重试));
        LoadingDialog.cancelLoadingDialog(connectDialog);
    };

    private void checkPermissions() {
        // With all four permissions granted, scanning starts at once. Otherwise an explanation
        // dialog comes first, and the system request is made only after the user presses ensure.
        if (XXPermissions.isGranted(this, permission)) {
            this.scanWifi();
        } else {
            new CommonDialog.Builder(mContext)
                    .setTitle(getString(R.string.Notice))
                    .setContent(getString(R.string.WIFI权限))
                    .setCancelStr(getString(R.string.cancel))
                    .setEnsureStr(getString(R.string.ensure))
                    .setEnsureClick(v -> rxPermissions.request(permission)
                            .subscribe(aBoolean -> {
                                // A false result means at least one permission was refused. The
                                // second dialog then offers the app's system settings page instead
                                // of asking again.
                                if (!aBoolean) {
                                    new CommonDialog.Builder(mContext)
                                            .setTitle(getString(R.string.title))
                                            .setContent(getString(R.string.WIFI权限))
                                            .setEnsureStr(getString(R.string.go_setting))
                                            .setEnsureClick(view -> {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.parse("package:" + getPackageName()));
                                                startActivity(intent);
                                            })
                                            .show();
                                } else {
                                    scanWifi();
                                }
                            }))
                    .show();
        }
    }

    public void showCentreDialog(String wifiName, final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_centre, null);
        // Stored in the field so scanWifi can dismiss it if a rescan starts while it is open.
        dialog = new Dialog(this, R.style.DialogCentre);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        final AppCompatEditText etName = dialog.findViewById(R.id.etName);
        final AppCompatButton btnConfirm = dialog.findViewById(R.id.btnConfirm);
        final EditText etPassword = dialog.findViewById(R.id.etPassword);
        CheckBox checkBox = dialog.findViewById(R.id.ivEye);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password as plain text, unchecked masks it.
            if (isChecked) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end after the transformation method changes, so typing
            // carries on at the end of the password.
            etPassword.setSelection(etPassword.getText().length());
        });
        etName.setText(wifiName);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SSID is re-read from the editable field, so the user can change the name
                // taken from the scan result before sending.
                String wifiName = etName.getText().toString();
                if (TextUtils.isEmpty(wifiName)) {
                    showMsg(getString(R.string.请输入WIFI名字));
                    return;
                }
                // Set before sending so that a success reply in onCharacterCallback highlights
                // this row.
                selectedPosition = position;
                String pwd = etPassword.getText().toString();
                Log.e("=====连接wifi:", wifiName);
                onDistribution(wifiName, pwd);
                dialog.dismiss();
            }
        });
    }

    private void onDistribution(String name, String pwd) {
        // Frame size is 1+1+1+4+1+50+1+1 = 60 bytes. Byte 7 holds the plug, bytes 8 to 32 the
        // SSID, bytes 33 to 57 the password, byte 58 the value 102 and byte 59 the checksum.
        byte[] bytes_cmd = new byte[1 + 1 + 1 + 4 + 1 + 50 + 1 + 1];
        bytes_cmd[0] = 0x23;
        // Byte 1 holds the total frame length, 60.
        bytes_cmd[1] = (byte) (bytes_cmd.length);
        bytes_cmd[2] = 0x27;//命令结构字
        byte[] intToByte = HexUtil.intToByteBig(pileInt);
        bytes_cmd[3] = intToByte[0];//充电桩号
        bytes_cmd[4] = intToByte[1];//充电桩号
        bytes_cmd[5] = intToByte[2];//充电桩号
        bytes_cmd[6] = intToByte[3];//充电桩号
        bytes_cmd[7] = (byte) getPlugNo();
        // SSID and password are each converted by stringToFixedLengthByteArray to 25 bytes, so the
        // two fields together fill exactly 50 bytes.
        byte[] ssidBytes = HexUtil.stringToFixedLengthByteArray(name, 25);
        System.arraycopy(ssidBytes, 0, bytes_cmd, 8, ssidBytes.length);
        byte[] pwdBytes = HexUtil.stringToFixedLengthByteArray(pwd, 25);
        System.arraycopy(pwdBytes, 0, bytes_cmd, ssidBytes.length + 8, pwdBytes.length);

        bytes_cmd[bytes_cmd.length - 2] = (byte) 102;
        // Passes length minus one (59) to sumCheck, the bytes before the checksum slot.
        byte bytesCmdSum = HexUtil.sumCheck(bytes_cmd, bytes_cmd.length - 1);
        // 最后一个字节为校验和
        byte[] allByte = new byte[bytes_cmd.length];
        // Copies the first 59 bytes into a new array and then puts the checksum into its last
        // slot.
        System.arraycopy(bytes_cmd, 0, allByte, 0, bytes_cmd.length - 1);
        allByte[allByte.length - 1] = bytesCmdSum;
        // Sends only while BleHelper reports the address as connected. The loading dialog and the
        // timeout start only after the send, and any earlier timeout is removed first so only one
        // is pending.
        if (BleHelper.getInstance().getConnectionState(address)) {
            BleHelper.getInstance().sendData(address, allByte);
            connectDialog = LoadingDialog.showLoadingDialog(this, getString(R.string.配网中), false);
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, delayMillis);
        } else  lostBle();
    }

    private void lostBle() {
        showMsg(getString(R.string.蓝牙连接已断开));
    }

    /**
     * 广播接收监听WiFi列表变化
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                // 取消加载中的动画
                LoadingDialog.cancelDialogForLoading();
                mScanResultList.clear();
                // The field is rebound to the list from getScanResults, and the filter steps below
                // then change that list in place before it goes to the adapter.
                mScanResultList = wifiManager.getScanResults();
                // 刷新列表
                filterAndSortScanResults(mScanResultList);
                adapter.setList(mScanResultList);
            }
        }
    }


    /**
     * 过滤扫描结果列表进行去重，排除空的结果，并根据信号强度进行排序。
     *
     * @param scanResults 需要过滤和排序的扫描结果列表。
     */
    private void filterAndSortScanResults(List<ScanResult> scanResults) {
        // 过滤和处理扫描结果
        filterAndProcessResults(scanResults);
        // 过滤重复的扫描结果
        filterDuplicateScanResults(scanResults);
        // 按信号强度排序
        sortBySignalStrength(scanResults);
        // 将当前WiFi排在第一位
        currentWifiToFirst(scanResults);
    }

    /**
     * 过滤并处理扫描结果，包括移除空或不合格的结果。
     *
     * @param scanResults 需要处理的扫描结果列表。
     */
    private void filterAndProcessResults(List<ScanResult> scanResults) {
        List<ScanResult> cleanedScanResults = new ArrayList<>();
        for (ScanResult scan : scanResults) {
            // 检查扫描是否是2.4G并且有效
            if (wifiManager.is2Dot4G(scan) && scan.SSID != null && !TextUtils.isEmpty(scan.SSID.trim())) {
                cleanedScanResults.add(scan);
            }
        }
        // Refills the caller's list instead of returning a new one, so the later steps and the
        // adapter all work on the same instance.
        scanResults.clear();
        scanResults.addAll(cleanedScanResults);
    }

    /**
     * 过滤重复的扫描结果，基于SSID和BSSID。
     *
     * @param scanResults 包含重复信息的扫描结果列表。
     */
    private void filterDuplicateScanResults(List<ScanResult> scanResults) {
        // First removes entries that repeat both SSID and BSSID, comparing each result with those
        // already kept.
        List<ScanResult> filteredResults = new ArrayList<>();
        for (ScanResult result : scanResults) {
            boolean found = false;
            for (ScanResult uniqueResult : filteredResults) {
                if (result.SSID.equals(uniqueResult.SSID) && result.BSSID.equals(uniqueResult.BSSID)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                filteredResults.add(result);
            }
        }
        scanResults.clear();
        scanResults.addAll(filteredResults);
        // Then collapses to one entry per SSID. Its return value is not needed because it rewrites
        // the same list.
        filterScanResult(scanResults);
    }

    /**
     * 过滤扫描结果以消除重复项，保留每个SSID信号最强的一个结果。
     *
     * @param scanResults0 需要过滤的扫描结果。
     * @return 过滤后的扫描结果。
     */
    public static List<ScanResult> filterScanResult(List<ScanResult> scanResults0) {
        // LinkedHashMap keeps each SSID where it was first seen. Example: "A" at -70 then "A" at
        // -50 leaves one "A" at -50 in the first "A"'s place. Because the test is strict ">", a
        // tie keeps the earlier entry.
        Map<String, ScanResult> scanResultMap = new LinkedHashMap<>(scanResults0.size());
        for (ScanResult scanResult : scanResults0) {
            if (scanResultMap.containsKey(scanResult.SSID)) {
                if (scanResult.level > scanResultMap.get(scanResult.SSID).level) {
                    scanResultMap.put(scanResult.SSID, scanResult);
                }
            } else scanResultMap.put(scanResult.SSID, scanResult);
        }
        scanResults0.clear();
        scanResults0.addAll(scanResultMap.values());
        return scanResults0;
    }

    /**
     * 按照WiFi信号强度对列表进行降序排序。
     *
     * @param scanResults 需要排序的扫描结果列表。
     */
    private void sortBySignalStrength(List<ScanResult> scanResults) {
        Collections.sort(scanResults, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult o1, ScanResult o2) {
                // o2 before o1 gives descending signal level: -40 sorts before -60.
                return Integer.compare(o2.level, o1.level);
            }
        });
    }

    /**
     * 将当前连接的WiFi移动到列表的最前面。
     *
     * @param scanResults 需要调整顺序的扫描结果列表。
     */
    private void currentWifiToFirst(List<ScanResult> scanResults) {
        // 移动当前WiFi到第一个位置
        String currentWiFiName = wifiManager.getWiFiName();
        // With no current network name, the sorted order is left as it is.
        if (currentWiFiName == null) {
            return;
        }
        for (int i = 0; i < scanResults.size(); i++) {
            if (scanResults.get(i).SSID.equals(currentWiFiName)) {
                // A swap, not a move, so the former first entry goes to index i. Example: [B -40,
                // C -55, A -60] with current network A becomes [A, C, B].
                Collections.swap(scanResults, i, 0);
                break;
            }
        }
    }

    // 在Activity的onDestroy方法中取消注册广播接收器
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending timeout so it cannot show a message or touch a dialog after the
        // activity is gone.
        mHandler.removeCallbacks(runnable);
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }


    @Override
    protected boolean useEvent(boolean isUse) {
        // Returns true whatever the argument is. The @Subscribe handler onEvent only receives
        // events if this activity is registered with EventBus.
        return true;
    }
}
