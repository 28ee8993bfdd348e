/*
 * Shows a charging device's firmware version and runs two upgrade paths: a Bluetooth upgrade
 * streamed from this screen, and a 4G upgrade that is only requested through the presenter.
 * initView reads the device address, product id and version from MMKV and intent extras, connects
 * BLE if needed, and registers this activity for characteristic notifications. For BLE, the first
 * btnUpdate tap fetches the package list, which updateFirmwares turns into the urls queue. Later
 * taps download the head file, split it into byteList, send an erase command, and then let device
 * replies starting with "@%DP" start, rewind or finish the timer-driven chunk sender. indexInt is
 * the next chunk, is shared by the reply callback and the timer thread, and is updated under a
 * lock on this. The head of urls is removed once all its chunks are sent, so the success reply and
 * the FIRMWARE event both see only the files still waiting.
 */
package com.fenlerix.nengxiaochongclient.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionState;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.EasyBLE;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.utils.AppManager;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.FirmwaresBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.BleUtil;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivitySoftwareInfoBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.model.SoftWareInfoModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.SoftWareInfoPresenter;
import com.fenlerix.nengxiaochongclient.utils.DelayTimer;
import com.fenlerix.nengxiaochongclient.utils.DownloadUtil;
import com.fenlerix.nengxiaochongclient.utils.FirmwaresUtil;
import com.fenlerix.nengxiaochongclient.utils.ThreadUtil;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoftWareInfoActivity extends BaseActivity<SoftWareInfoPresenter, SoftWareInfoModel> implements View.OnClickListener, OnCharacterCallback {

    /**
     * Read from MMKV "name"; sent with the version request, used as the suffix of the 4G red-dot
     * key read in showUpdateTypeView, and passed to the 4G upgrade-time cache.
     */
    private String deviceName;
    private ActivitySoftwareInfoBinding mBinding;
    /**
     * BLE address of the device on this page, from MMKV. Notifications from any other address are
     * dropped, and every command and chunk is sent to it.
     */
    private String address;
    private String id_2;
    /**
     * Current firmware version. -1 means unknown and blocks the version request; 0 limits the
     * upgrade to the MCU file. A 0x68 reply from the device replaces it.
     */
    private int versionInt;
    /**
     * Version text passed to BleUtil.getUpdateUrls to pick files, and shown in the version dialog.
     */
    private String versionStr;
    /**
     * True once the chunk timer has started for the current file. It decides whether an error
     * reply restarts sending from chunk 0 or rewinds to the index the device reports.
     */
    private boolean isSend = false;
    private boolean isUpdate = false;
    private final String UPDATE_START = "updateStart";
    private final String UPDATING = "updating";
    private final String UPDATE_END = "updateEnd";
    /**
     * UPDATING makes the back key ask for confirmation. UPDATE_END makes btnUpdate return home
     * instead of requesting packages.
     */
    private String updateState = UPDATE_START;
    /**
     * Chunks of the firmware file being sent, in send order, made by splitting the downloaded file
     * into 150-byte pieces.
     */
    private List<byte[]> byteList;
    /**
     * Periodic chunk sender; startTimer cancels any previous one, so at most one runs at a time.
     */
    private DelayTimer delayTimer;
    /**
     * Delays the next file download by 10000 ms after a FIRMWARE event; onDestroy clears its
     * pending posts.
     */
    private final Handler nextPackageHandler = new Handler();
    /**
     * 4G firmware list handed to otaUpgrade; cleared once the upgrade command dialog is shown, so
     * further taps only toast.
     */
    List<FirmwaresBean.DataBean.Firmware> updateFirmwares = new ArrayList<>();
    private String McuUrl = "";
    private boolean isVersion0 = true;
    /**
     * Index of the next chunk to send; written by the timer and the reply callback, always under
     * synchronized on this.
     */
    private int indexInt = 0;
    /**
     * Queue of firmware URLs still to install; element 0 is the file being downloaded or sent.
     */
    private List<String> urls = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Device record from FirmwaresUtil; while null, the 4G panel logic does nothing.
     */
    ResponseDeviceListBean.Data deviceBean;

    @Override
    public ActivitySoftwareInfoBinding getBinding() {
        // Inflates the layout and keeps it in mBinding, which every view access below relies on.
        mBinding = ActivitySoftwareInfoBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while this page is in front; onPause clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tv4GUpdate.setOnClickListener(this);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(R.string.软件信息));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(this, R.color.color333));
        title.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton backBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        backBtn.setPadding(30, 30, 30, 30);
        backBtn.setOnClickListener(v -> onBack());

        mBinding.btnUpdate.setOnClickListener(this);
        mBinding.btnBackHome.setOnClickListener(this);
        deviceName = MMKVBase.getInstance().getString("name");

        // Version fallback: with no "versionInt" extra the value is -1 and softVer is used
        // instead. With neither extra, versionInt becomes 0, so -1 survives only when softVer is
        // passed as -1.
        int softVer = getIntent().getIntExtra("softVer", 0);
        versionInt = getIntent().getIntExtra("versionInt", -1);
        if (versionInt == -1) {
            versionInt = softVer;
        }
        versionStr = getIntent().getStringExtra("versionStr");
        address = MMKVBase.getInstance().getString("address");
        id_2 = MMKVBase.getInstance().getString("productID");

        // Deletes the download folder on each open, so firmware files are always fetched fresh; a
        // failure here is only logged.
        try {
            String updatePath = Utils.createPath(this);
            Log.e("TAG", "updateFirmwares: =====path======" + updatePath);
            Utils.deleteFolder(updatePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("TAG", "initView: ========id=====" + id_2);
        // A local that shadows the field and is only used for the label; the field versionStr
        // still holds the intent value.
        String versionStr = versionInt == -1 ? getString(R.string.未知) : String.valueOf(versionInt);
        mBinding.tvSoftwareVersionValue.setText(getString(R.string.版本) + versionStr);
        mBinding.tvSoftwareVersionValue.setOnClickListener(this);

        // Only with a stored address: stop any scan, then connect if not already connected.
        if (!TextUtils.isEmpty(address)) {
            // 先停止扫描
            BleHelper.getInstance().stopLeDevice();
            // 如果没有连接就进行连接
            if (!BleHelper.getInstance().getConnectionState(address)) {
                BleHelper.getInstance().connDevice(this, address);
            }
        }

        // Makes this activity the BLE notification receiver; the whole BLE upgrade flow runs
        // through onCharacterCallback.
        BleHelper.getInstance().setCallback(this);

        have4GUpdate();
    }

    // 当前页面插座号码
    public boolean isCurrentPlug(int plugNo) {
        // 当前插座
        int plug = MMKVBase.getInstance().getInt("plugNo");
        // A stored plug number of -1 accepts every plug. Example: stored 2 and packet plug 3
        // returns false, so the packet is ignored.
        return -1 == plug || plugNo == plug;
    }

    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(address);
    }

    /**
     * Shows the panel from cached state first. It returns early when there is no device record, or
     * while FirmwaresUtil says the wait since the last 4G command has not passed. Otherwise it
     * asks for type-2 packages and updates the shared stateUpdate, the labels and the panel
     * choice.
     */
    private void have4GUpdate() {
        deviceBean = FirmwaresUtil.getDeviceBean();
        showUpdateTypeView();
        if (deviceBean==null){
            return;
        }
        String productID = String.valueOf(deviceBean.getProductID());
        String deviceName = deviceBean.getName();
        int currentVersion = deviceBean.getSoftVer();
        if(!FirmwaresUtil.is4GUpgradeTimeExceeded(deviceName)){
            return;
        }
        FirmwaresUtil.haveUpdate(this, productID, 2,
                currentVersion, deviceName, new FirmwaresUtil.HaveUpdateListener() {
                    @Override
                    public void onSuccess(List<FirmwaresBean.DataBean> beanList) {
                        if (beanList != null && !beanList.isEmpty()) {
                            // The last list entry is taken as the newest package.
                            FirmwaresBean.DataBean updateBean = beanList.get(beanList.size() - 1);
                            int latestVersion = updateBean.getVersion();
                            // Stores the newest version under a key built from the device record's
                            // name; showUpdateTypeView reads it back to decide the button text.
                            MMKVBase.getInstance().put("device4GUpgradeRedDot" + deviceName,latestVersion);
                            updateFirmwares = FirmwaresUtil.get4GUpdateUrls(updateBean);
                            if (updateFirmwares.isEmpty()) {
                                FirmwaresUtil.getInstance().stateUpdate = FirmwaresUtil.UpdateState.NO_UPDATE;
                                mBinding.tvCurrentVersion.setText(getString(R.string.当前版本)+currentVersion);
                                mBinding.tvUpdateVersion.setText("暂无可升级版本");
                                mBinding.tv4GUpdate.setText("暂无可升级版本");
                            } else {
                                FirmwaresUtil.getInstance().stateUpdate = FirmwaresUtil.UpdateState.HAS_UPDATE;
                                mBinding.tvCurrentVersion.setText(getString(R.string.当前版本)+"："+currentVersion);
                                mBinding.tvUpdateVersion.setText("可升级版本："+updateBean.getVersion());
                                mBinding.tv4GUpdate.setText("立即升级");
                            }
                        } else {
                            FirmwaresUtil.getInstance().stateUpdate = FirmwaresUtil.UpdateState.NO_UPDATE;
                            mBinding.tvCurrentVersion.setText(getString(R.string.当前版本) + currentVersion);
                            mBinding.tvUpdateVersion.setText("暂无可升级版本");
                            mBinding.tv4GUpdate.setText("暂无可升级版本");
                        }
                        showUpdateTypeView();
                    }
                });
    }

    /**
     * Shows the 4G panel when an update is flagged or BLE is not connected, and the BLE panel
     * otherwise. In the 4G panel, a stored version above softVer offers the upgrade. Example:
     * stored 12, softVer 10 shows 12 as available.
     */
    private void showUpdateTypeView() {
        if (deviceBean==null){
            return;
        }
        if (FirmwaresUtil.getInstance().stateUpdate==FirmwaresUtil.UpdateState.HAS_UPDATE || !isBleConnState()) {
            mBinding.group4G.setVisibility(View.VISIBLE);
            mBinding.groupBle.setVisibility(View.GONE);
            mBinding.ll4GVersionInfo.setVisibility(View.VISIBLE);
            mBinding.tv4GUpdatingTip.setVisibility(View.GONE);

            // Default 0 when nothing is stored, so no upgrade is offered unless a newer version
            // was saved.
            int update4GVersion = MMKVBase.getInstance().getInt("device4GUpgradeRedDot"+ deviceName,0);
            int currentVersion = deviceBean.getSoftVer();
            mBinding.tvCurrentVersion.setText(getString(R.string.当前版本)+deviceBean.getSoftVer());
            if (update4GVersion > currentVersion) {
                mBinding.tvUpdateVersion.setText("可升级版本："+update4GVersion);
                mBinding.tv4GUpdate.setText("立即升级");
            } else {
                mBinding.tvUpdateVersion.setText("暂无可升级版本");
                mBinding.tv4GUpdate.setText("暂无可升级版本");
            }
        }else {
            mBinding.group4G.setVisibility(View.GONE);
            mBinding.groupBle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnUpdate) {
            // With files queued, hide the button and download the first one. The rest are fetched
            // one by one after each file finishes.
            if (urls != null && urls.size() > 0) {
                // 固件不为空，直接升级
                mBinding.btnUpdate.setVisibility(View.GONE);
                String url = urls.get(0).trim();
                downLoadFile(url);
            } else {
                if (TextUtils.equals(updateState, UPDATE_END)) {
                    // 返回首页
                    onBack();
                } else {
                    // An unknown version cannot be compared on the server, so no request is made.
                    if (versionInt == -1) {
                        mBinding.btnUpdate.setText(R.string.暂无可升级包);
                        ToastUtil.showShortToast(this, getString(R.string.已是最新版本));
                        return;
                    }
                    // 固件为空就获取固件升级包
                    mPresenter.getVersion(id_2, 1, versionInt, deviceName);
                }
            }
        } else if (view.getId() == R.id.btnBackHome) {
            onBack();
        } else if (view.getId() == R.id.iv_back) {
            // 检查升级进度，根据进度进行相应提示
            checkUpdateProgress();
        } else if (view.getId() == R.id.tvSoftwareVersionValue) {
            // 查看版本信息
            showVersionDialog();
        } else if (view.getId() == R.id.tv4GUpdate) {
            if (updateFirmwares == null || updateFirmwares.isEmpty()) {
                ToastUtil.showShortToast(this, getString(R.string.暂无可升级包));
            } else {
                // Hands the whole 4G firmware list and the device id to the presenter.
                mPresenter.otaUpgrade(this, deviceBean.getId(), updateFirmwares);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg eventMsg) {
        switch (eventMsg.getMsgId()) {
            case 17:
                // 查看软件信息
                byte[] bytes = eventMsg.getValue();
                // Version reply: frame byte 0 is 0x7E and byte 5 is 0x01. Bytes 8 to 11 are read
                // big-endian; for example 00 00 00 0C shows version 12.
                if (bytes[0] == 0x7E && bytes[5] == 0x01) {
                    byte[] byteSoft = new byte[]{bytes[8], bytes[9], bytes[10], bytes[11]};
                    int softInt = HexUtil.bytes2IntBig(byteSoft);
                    // 最新的软件版本
                    mBinding.tvSoftwareVersionValue.setText(getString(R.string.版本) + softInt);
                }
                break;

            case EventIndex.BLE_DISCONNECT:
                String state = (String) eventMsg.getObj();
                if (!TextUtils.isEmpty(address)) {
                    address.equals(state);
                }
                break;

            case EventIndex.FIRMWARE:
                Log.e("TAG", "onEventMsg: =======urls.size=======" + urls.size());
                // More files remain: wait 10000 ms, then download the new head of urls. Otherwise
                // the whole upgrade is marked finished.
                if (!urls.isEmpty()) {
                    updateState = UPDATING;
                    nextPackageHandler.postDelayed(() -> {
                        String url = urls.get(0).trim();
                        downLoadFile(url);
                    }, 10000);
                } else {
                    updateState = UPDATE_END;
                    ToastUtil.showShortToast(this, getString(R.string.升级结束));
                }
                break;
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID serviceUuid, UUID characteristic, byte[] value) {
        // An empty stored address lets every device through; otherwise only this page's device is
        // handled.
        if (!TextUtils.isEmpty(address) && !device.getAddress().equals(address)) {
            // 当前升级设备为空，或者不等于当前页面设备不处理
            return;
        }
        // Byte 2 equal to -128 (0x80) marks the long frame. Its plug number is bytes 91 to 94 read
        // little-endian, checked only when the frame is long enough. Shorter frames of that type
        // pass unchecked, and every other frame uses byte 7 as the plug.
        if (-128 == value[2]) {
            // 协议号
            if (value.length > 94) {
                // 插座号，彩控+中控
                int plugNo = HexUtil.bytes2IntLittle(new byte[]{value[91], value[92], value[93], value[94]});
                if (!isCurrentPlug(plugNo)) {
                    return;
                }
            }
        } else {
            if (!isCurrentPlug(value[7])) {
                return;
            }
        }

        HexUtil.encodeHexStr(value);
        String string = new String(value);
        // Text replies are split on '-'. Field 2 is a status code: 3 erase ok, 4 erase failed, 0
        // ready for data, 1 checksum error, 2 sequence error, 5 done. Codes 1 and 2 also read
        // field 3.
        if (!TextUtils.isEmpty(string) && string.startsWith("@%DP")) {
            String[] splitStr = string.split("-");
            if (splitStr.length < 3) {
                return;
            }
            if (splitStr[2].equals("4")) {
                Log.e("TAG", "onCharacterCallback: ======擦除失败======");
                mBinding.tvUpdatingVersion.setText(getString(R.string.擦除失败));
            } else if (splitStr[2].equals("3")) {
                // 擦除成功就发送数据包
                indexInt = 0;
                isSend = false;
                mBinding.tvUpdatingVersion.setText(getString(R.string.擦除成功));
                Log.e("TAG", "onCharacterCallback: ======擦除成功======");
            } else if (splitStr[2].equals("0")) {
                // 请求数据包下发指令
                Log.e("TAG", "onCharacterCallback: ======请求数据包下发指令======");
                // Starts streaming only once per file, only from chunk 0, and only after a file
                // has been split, so repeated ready replies do not start a second timer.
                if (!isSend && indexInt == 0 && byteList != null) {
                    isSend = true;
                    indexInt = 0;
                    startTimer();
                }
            } else if (splitStr[2].equals("1")) {
                // 数据校验错误
                Log.e("TAG", "onCharacterCallback: ======数据校验错误======");
                if (!isSend) {
                    indexInt = 0;
                    isSend = true;
                    startTimer();
                } else {
                    mBinding.tvUpdatingVersion.setText(getString(R.string.数据校验错误));
                    synchronized (this) {
                        // Rewinds to field 3 divided by 6. Example: field 3 "900" makes the timer
                        // resend from chunk 150.
                        indexInt = Integer.parseInt(splitStr[3]) / 6;
                    }
                }
            } else if (splitStr[2].equals("2")) {
                Log.e("TAG", "onCharacterCallback: ======包序号错误======");
                // 包序号错误
                if (!isSend) {
                    indexInt = 0;
                    isSend = true;
                    startTimer();
                } else {
                    synchronized (this) {
                        indexInt = Integer.parseInt(splitStr[3]) / 6;
                    }
                    mBinding.tvUpdatingVersion.setText(getString(R.string.包序号错误));
                }
            } else if (splitStr[2].equals("5")) {
                Log.e("TAG", "onCharacterCallback: ======升级成功======");
                // 升级成功
                if (!Utils.isFastClick()) {
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // urls is not empty only if files remain after the timer removed the
                            // finished one. Scan state 2 and a rescan for the same address lead
                            // into the next file; otherwise the final success UI is shown.
                            if (urls.size() > 0) {
                                BleHelper.getInstance().setScanState(2);
                                BleHelper.getInstance().stopLeDevice();
                                BleHelper.getInstance().scanLeDevice(SoftWareInfoActivity.this, address);
                                Log.e("TAG", "run: =====stopLeDevice========");
                            } else {
                                mBinding.tvTip.setVisibility(View.GONE);
                                updateState = UPDATE_END;
                                showSuccessDialog();
                                mBinding.btnUpdate.setVisibility(View.VISIBLE);
                                mBinding.btnUpdate.setText(getString(R.string.返回主页));
                                ToastUtil.showShortToast(SoftWareInfoActivity.this, getString(R.string.升级结束));
                            }
                        }
                    });
                }
            }
        } else if (value[2] == 0x68) {
            //07 1F 68 65 69 3F 00 01 01 00 03 26 00 01 00 10 01 00 00 00 00 00 00 00 00 06 08 18 0A 3A 2D 63 7E
            //68返回的当前版本
            versionInt = BleUtil.getVersionInt(value);
            versionStr = BleUtil.getVersionStr(value);
            ThreadUtil.runOnUIThread(() -> mBinding.tvSoftwareVersionValue.setText(getString(R.string.版本) + versionInt));
        }
    }

    private void downLoadFile(String url) {
        mBinding.tvTip.setVisibility(View.VISIBLE);
        // The count shown includes the file that is starting now.
        mBinding.tvTip.setText(getString(R.string.正在升级中剩余升级包) + urls.size());
        updateState = UPDATING;
        Log.e("TAG", "downLoadFile: =======url=======" + url);

        ThreadUtil.runOnBackThread(() -> {
            // File name is the URL text after the first "com/", up to any later "com/". Example:
            // "…com/a/MCU_1.bin" gives "a/MCU_1.bin", which also picks the erase command in
            // sendFirst.
            String[] split = url.split("com/");
            String fileName = split[1];

            Log.e("TAG", "downLoadFile: =======fileName=======" + fileName);
            String updatePath = Utils.createPath(SoftWareInfoActivity.this);
            Log.e("TAG", "downLoadFile: =======path=======" + updatePath);
            DownloadUtil.get().download(url, updatePath, fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvUpdatingVersion.setText(R.string.正在下载固件包);
                            // Resets the send state for the new file before any reply can arrive.
                            indexInt = 0;
                            isSend = false;
                            // Without a live connection the downloaded file is left unused and no
                            // erase command is sent.
                            if (BleHelper.getInstance().getConnectionState(address)) {
                                Log.e("TAG", "onClick: ====222===file=======" + file);

                                byte[] bytes = HexUtil.readFileToByteArray(HexUtil.transitionFile(file));
                                if (bytes != null) {
                                    byteList = HexUtil.splitBytes(bytes, 150);
                                    sendFirst(fileName);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    Log.e("TAG", "onDownloadFailed: ======e======" + e.toString());
                    runOnUiThread(() -> {
                        // Restores the button so the user can retry the same head URL, which is
                        // still in urls.
                        updateState = UPDATE_START;
                        mBinding.btnUpdate.setVisibility(View.VISIBLE);
                    });
                }
            });
        });
    }

    private void startTimer() {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        // Replaces any running sender with a fresh one; each tick sends at most one chunk.
        delayTimer = new DelayTimer(150, 150);
        delayTimer.setOnTimer(() -> {
            Log.e("TAG", "startTimer: =========indexInt=======" + indexInt);
            List<byte[]> fileData = byteList;
            if (fileData != null && indexInt <= fileData.size() - 1) {
                Connection connection = EasyBLE.getInstance().getConnection(address);
                // Ticks while the link is not service-discovered send nothing and keep the index,
                // so sending resumes where it stopped once the link is back.
                if (connection != null && connection.getConnectionState() == ConnectionState.SERVICE_DISCOVERED) {
                    byte[] chunk;
                    synchronized (SoftWareInfoActivity.this) {
                        chunk = fileData.get(indexInt++);
                    }
                    BleHelper.getInstance().sendData(address, chunk);
                    runOnUiThread(() -> {
                        // Progress is the share of chunks taken so far. Example: 3 of 7 chunks
                        // gives 300 / 7 = 42%.
                        int progress = indexInt * 100 / fileData.size();
                        mBinding.tvUpdatingVersion.setText(getString(R.string.发送数据包) + progress + "%");
                        mBinding.progressBar.setProgress(progress);
                    });
                }
            } else {
                // 数据包已全部发送，停止计时并移除当前升级包
                if (delayTimer != null) {
                    delayTimer.cancel();
                    delayTimer = null;
                }
                // Drops the finished file, so success handling and the FIRMWARE event see only
                // what is left.
                if (!urls.isEmpty()) {
                    urls.remove(0);
                }
            }
        });
    }

    /**
     * 判断文件是MCU还是DC 或者 PFC
     */
    private void sendFirst(String fileName) {
        // The name is checked in the order MCU, DCDC, PFC, so a name containing both MCU and DCDC
        // gets the MCU command. A name matching none sends an empty byte array. The device answers
        // with a "@%DP" code 3 or 4.
        String tip = "";
        if (!TextUtils.isEmpty(fileName)) {
            mBinding.tvUpdatingVersion.setText(getString(R.string.正在擦除));
            if (fileName.contains("MCU")) {
                tip = "#817F000000000000AA55AA55";
            } else if (fileName.contains("DCDC")) {
                tip = "#817F000000000000BB66BB66";
            } else if (fileName.contains("PFC")) {
                tip = "#817F000000000000CC77CC77";
            }
            Log.e("TAG", "sendFirst: =======hex======" + tip);
            BleHelper.getInstance().sendData(address, tip.getBytes());
        }
    }

    /**
     * 更新列表
     *
     * @param data
     */
    public void updateFirmwares(List<FirmwaresBean.DataBean> data) {
        // Clears first, so repeated results replace the queue instead of adding to it.
        urls.clear();
        if (null != data && !data.isEmpty()) {
            FirmwaresBean.DataBean firmware = data.get(data.size() - 1);
            if (firmware != null) {
                List<FirmwaresBean.DataBean.Firmware> firmwares = firmware.getFirmwares();
                List<String> updateUrls = BleUtil.getUpdateUrls(firmwares, versionStr);
                // Version 0 keeps only the first MCU file. Example: three URLs with one MCU file
                // queue just that one, and the button shows (1).
                if (versionInt == 0) {
                    for (String url : updateUrls) {
                        if (url.contains("MCU")) {
                            urls.add(url);
                            break;
                        }
                    }
                } else {
                    urls.addAll(updateUrls);
                }
                mBinding.btnUpdate.setText(getString(R.string.有可升级包) + "(" + urls.size() + ")");
            } else {
                ToastUtil.showShortToast(this, getString(R.string.已是最新版本));
            }
        } else {
            mBinding.btnUpdate.setText(R.string.暂无可升级包);
            ToastUtil.showShortToast(this, getString(R.string.已是最新版本));
        }
    }

    /**
     * Each back press moves one step: the back-home view switches to the reminder, the reminder
     * switches to update info, and update info leaves the page.
     */
    private void checkUpdateProgress() {
        // 检查当前升级状态
        if (mBinding.btnBackHome.getVisibility() == View.VISIBLE) {
            mBinding.btnBackHome.setVisibility(View.GONE);
            mBinding.tvUpdateRemind.setVisibility(View.VISIBLE);
        } else if (mBinding.tvUpdateRemind.getVisibility() == View.VISIBLE) {
            mBinding.tvUpdateRemind.setVisibility(View.GONE);
            mBinding.clUpdateInfo.setVisibility(View.VISIBLE);
        } else if (mBinding.clUpdateInfo.getVisibility() == View.VISIBLE) {
            // 升级前，直接返回
            onBack();
        }
    }

    private void showSuccessDialog() {
        WSModalDialog.builder(this)
                .setTitle(getString(R.string.升级成功))
                .setShowCancel(false)
                .setOnConfirmListener((dialog1, input) -> {

                })
                .show();
    }

    private void showVersionDialog() {
        WSModalDialog.builder(this)
                .setTitle(getString(R.string.软件信息))
                .setMessage(versionStr)
                .setShowCancel(false)
                .setOnConfirmListener((dialog1, input) -> {

                })
                .show();
    }

    private void showUpdatingView() {
        mBinding.clUpdateContent.setVisibility(View.GONE);
        mBinding.tvUpdateRemind.setVisibility(View.VISIBLE);
        // Once the bar is full, the back-home button replaces the reminder.
        if (mBinding.progressBar.getProgress() == mBinding.progressBar.getMax()) {
            mBinding.tvUpdateRemind.setVisibility(View.GONE);
            mBinding.btnBackHome.setVisibility(View.VISIBLE);
        }
    }

    public void showSend4GUpdateDialog()  {
        WSModalDialog.builder(this)
                .setTitle("升级指令已下发，请等待升级完成")
                .setMessage("1.升级中：设备会显示“4G离线”（蓝牙仍可连接），请勿对本设备进行任何操作。\n\n" +
                        "2.您可以：确认后关闭窗口，正常使用其他非升级中的设备。\n\n" +
                        "3.升级后：设备将自动重连4G，可恢复正常使用。")
                .setMessageAlign(2)
                .setShowCancel(false)
                .setOnConfirmListener((dialog1, input) -> {

                })
                .show();

        // Switches the panel to the in-progress tip and empties the 4G list, so another tap only
        // toasts.
        mBinding.tv4GUpdate.setText("已下发升级指令");
        mBinding.ll4GVersionInfo.setVisibility(View.GONE);
        mBinding.tv4GUpdatingTip.setVisibility(View.VISIBLE);
        updateFirmwares.clear();

        EventBusHelper.postEvent(EventIndex.SET_CHARGE_DATA_DEFAULT);
        // Records the send time, which have4GUpdate checks through is4GUpgradeTimeExceeded before
        // asking for updates again.
        FirmwaresUtil.cache4GUpgradeTime(deviceName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //升级中，需要展示弹窗
            if (TextUtils.equals(updateState, UPDATING)) {
                WSModalDialog.builder(this)
                        .setTitle("温馨提示")
                        .setMessage(getString(R.string.升级中退出页面))
                        .setOnConfirmListener((dialog1, input) -> {
                            onBack();
                        })
                        .show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // With no earlier activity in AppManager's stack, MainActivity is opened in a new task so
        // the user still lands on the home screen.
        if (AppManager.getAppManager().preActivity() == null) {
            // 当前页面栈为空，返回主页
            startActivityNewTask(MainActivity.class);
        } else {
            finish();
        }
    }

    @Override
    protected boolean useEvent(boolean use) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the scan state back to 1 after the success path set it to 2. It also drops the
        // pending delayed download and stops the sender, so nothing is sent after the page is
        // gone.
        BleHelper.getInstance().setScanState(1);
        nextPackageHandler.removeCallbacksAndMessages(null);
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }
}
