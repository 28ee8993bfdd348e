/*
 * Shows one device's details and live signal readings, and lets the device's owner rename it and
 * manage shared members. The presenter delivers the device through getInfo. That fills the name,
 * version, owner and station fields, which the upgrade dot, the click handlers and the rename
 * dialog read afterwards. Signal values reach the same fields by two routes: Bluetooth replies in
 * onCharacterCallback when the device's address is connected, and server frames in onEvent after
 * sendMonitor runs. Both routes end in setSignalLevel. Frames are kept only for the plug stored
 * under MMKV key plugNo, where -1 accepts every plug.
 */
package com.fenlerix.nengxiaochongclient.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wandersnail.ble.Device;

import com.bumptech.glide.Glide;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.QueryParamResp;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityDeviceInfoBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.MemberUseAdapter;
import com.fenlerix.nengxiaochongclient.ui.home.HomeShareStationActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceInfoModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceInfoPresenter;
import com.fenlerix.nengxiaochongclient.utils.FirmwaresUtil;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceInfoActivity extends BaseActivity<DeviceInfoPresenter, DeviceInfoModel> implements View.OnClickListener, OnCharacterCallback {
    private MemberUseAdapter adapter;
    /**
     * softVer stays 0 until getInfo, so the upgrade comparison runs against 0 before then.
     * versionInt is the Bluetooth version passed in the intent, or -1 if it is absent.
     */
    private int softVer = 0,versionInt;
    private String hardVer;
    private String iccid;
    private ActivityDeviceInfoBinding mBinding;
    private String alias, name,deviceId;
    private String avatar;
    private int mPosition;
    private int ownerID;
    private String stationId;
    private String btMac;

    /**
     * Puts only three extras. The pile number is not passed here, so initView falls back to 1 for
     * it.
     */
    public static void startActivity(Context context, int versionInt, String versionStr, String mac) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra("versionInt", versionInt);
        intent.putExtra("versionStr", versionStr);
        intent.putExtra("btMac", mac);
        context.startActivity(intent);
    }

    @Override
    public ActivityDeviceInfoBinding getBinding() {
        mBinding = ActivityDeviceInfoBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.设备信息));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton ibLeft = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back,
                R.mipmap.icon_back);
        ibLeft.setPadding(30, 30, 30, 30);
        ibLeft.setOnClickListener(view -> finish());

        versionInt = getIntent().getIntExtra("versionInt", -1);
        btMac = getIntent().getStringExtra("btMac");
        pileInt = getIntent().getIntExtra("pileInt", 1);
        // With a live Bluetooth link, the signal query goes straight to the device. Otherwise the
        // server monitor request is sent, and readings can then only arrive through onEvent.
        if (BleHelper.getInstance().getConnectionState(btMac)) {
            getSignalLevel(pileInt, getPlugNo());
        } else {
            sendMonitor();
        }

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so that Bluetooth replies reach onCharacterCallback while this
        // screen is in front.
        BleHelper.getInstance().setCallback(this);
        //固件是否有新版本
        changeUpgradeTip();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.sovDeviceAlias.setOnClickListener(this);
        mBinding.sovSoftwareVersion.setOnClickListener(this);
        mBinding.clShare.setOnClickListener(this);

    }

    //是否展示固件升级提示点
    public void changeUpgradeTip() {
        // name is empty until getInfo has run, so the first onResume after opening always hides
        // the dot.
        if (!TextUtils.isEmpty(this.name)) {
            //是否有新的固件版本
            boolean is4GServerUpgradeVersion = MMKVBase.getInstance().getInt("device4GUpgradeRedDot" + this.name, 0) > this.softVer;
            // Even when a newer version exists, the dot shows only once FirmwaresUtil reports the
            // time check as passed for this device name.
            if (!FirmwaresUtil.is4GUpgradeTimeExceeded(this.name)) {
                mBinding.sovSoftwareVersion.setShowTitleDot(false);
            } else {
                mBinding.sovSoftwareVersion.setShowTitleDot(is4GServerUpgradeVersion);
            }
            // The Bluetooth version is shown only when the server has nothing newer and the link
            // is up. Otherwise the server softVer is shown.
            if (!is4GServerUpgradeVersion && isBleConnState()) {
                mBinding.sovSoftwareVersion.setRightText("蓝牙版本：" + versionInt);
            } else {
                mBinding.sovSoftwareVersion.setRightText(getString(R.string.版本) + this.softVer);
            }
        } else { //没有设备名称，不显示固件红点
            mBinding.sovSoftwareVersion.setShowTitleDot(false);
        }
    }

    private void initAdapter() {
        // The null guard sets up the adapter and its delete listener only once, so repeated calls
        // add no second listener.
        if (adapter == null) {
            adapter = new MemberUseAdapter();
            mBinding.recyclerViewMember.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerViewMember.setAdapter(adapter);
            //点击事件
            adapter.addChildClickViewIds(R.id.tv_delete);
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_delete) {
                    //删除成员
                    StationShareUsers.Data bean = (StationShareUsers.Data) adapter.getData().get(position);
                    // Remembered on confirm so refreshDeleteSuccess removes this row. A second
                    // delete confirmed before the first reply overwrites it.
                    WSModalDialog.builder(this)
                            .setTitle("移除成员")
                            .setMessage("确认移除成员“" + bean.getName() + "”？")
                            .setConfirmText("移除")
                            .setConfirmColor(R.color.delete)
                            .setConfirmBgColor(R.color.colorF2)
                            .setOnConfirmListener((dialog, value) -> {
                                    mPosition = position;
                                    mPresenter.deleteShareUser(
                                            String.valueOf(bean.getId()),
                                            this.stationId
                                    );
                            }).show();
                }
            });
        }
    }

    /**
     * 是否是当前用户的
     */
    private boolean isOwnerDevice(int ownerID) {
        // Compares as strings. Before getInfo sets ownerID it is 0, so the check fails unless the
        // stored userId is "0".
        String user_id = MMKVBase.getInstance().getString("userId");
        return String.valueOf(ownerID).equals(user_id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sovDeviceAlias) {
            // Non-owners tapping the alias row get no reaction; getInfo also hides the arrow for
            // them.
            if (!isOwnerDevice(this.ownerID)) return;
            showChangeDeviceAlias();
        } else if (v.getId() == R.id.sovSoftwareVersion) {
            Intent intent = new Intent(mContext, SoftWareInfoActivity.class);
            intent.putExtra("softVer", softVer);
            intent.putExtra("versionInt", versionInt);
            // Passes on this screen's own versionStr extra unchanged.
            intent.putExtra("versionStr", getIntent().getStringExtra("versionStr"));
            startActivity(intent);
        } else if (v.getId() == R.id.clShare) {
            HomeShareStationActivity.startActivity(this, this.deviceId, 2);
        }
    }

    public void getInfo(DeviceInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            //dataBean转字符串存在MMKV中
            Gson gson = new Gson();
            // The whole bean is cached as JSON under key deviceBean, replacing whatever was stored
            // there before.
            String jsonBean = gson.toJson(dataBean);
            MMKVBase.getInstance().put("deviceBean", jsonBean);
            deviceId = String.valueOf(dataBean.getId());
            hardVer = dataBean.getHardVer() + "";
            softVer = dataBean.getSoftVer();
            iccid = dataBean.getIccid();
            // Replaces the MAC from the intent. It is upper-cased because later matches against
            // Bluetooth and event addresses use exact equals.
            btMac = dataBean.getBtMac().toUpperCase();

            Log.e("TAG", "getInfo: ==========bean=======" + dataBean.toString());

            stationId = dataBean.getStationID() + "";
            ownerID = dataBean.getStation().getOwnerID();
            name = dataBean.getName();
            alias = dataBean.getAlias();
            avatar = dataBean.getProduct().getAvatar();
            String product_name = dataBean.getProduct().getName();
            //如果用户未设置别名,设置默认设备名
            if (TextUtils.isEmpty(alias)) {
                alias = product_name;
            }
            // Runs again now that name and softVer are set, because the earlier call in onResume
            // saw an empty name.
            changeUpgradeTip();
            Glide.with(this).load(avatar).error(R.mipmap.icon_device_default).into(mBinding.ivPicture);
            mBinding.sovFirmwareVersion.setRightText(getString(R.string.版本) + this.hardVer);
            //名称
            mBinding.sovDeviceName.setRightText(name);
            //设备别名
            mBinding.sovDeviceAlias.setRightText(alias);
            mBinding.sovDeviceAlias.setShowArrowRight(isOwnerDevice(this.ownerID));
            //sim
            mBinding.sovSIM.setRightText(iccid);
            //ble蓝牙mac:
            mBinding.sovBle.setRightText(this.btMac);
            //获取设备共享用户列表
            if (isOwnerDevice(this.ownerID)) {
                mPresenter.getStationShareUser(stationId);
            }
            mBinding.groupMemberList.setVisibility(isOwnerDevice(this.ownerID) ? View.VISIBLE : View.GONE);
            mBinding.clShare.setVisibility(isOwnerDevice(this.ownerID) ? View.VISIBLE : View.GONE);

        }

    }

    public void onChangeAliasSuccess() {
        // changeName holds the last value submitted from the dialog. Copying it into alias makes
        // the next dialog prefill it and compare against it.
        alias = changeName;
        mBinding.sovDeviceAlias.setRightText(changeName);
        showMsg(getString(R.string.修改设备名) + getString(R.string.成功));
    }

    /**
     * 修改昵称弹窗
     */
    String changeName;
    private void showChangeDeviceAlias() {
        WSModalDialog.builder(mContext)
                .setTitle(getString(R.string.修改设备名))
                .setEditable(true)
                .setInputValue(alias)
                .setMaxLength(20)
                .setPlaceholder("请输入设备名")
                .setOnConfirmListener((dialog, value) -> {
                    // Trimmed first, so input made only of spaces counts as empty. Empty or
                    // unchanged input only shows a toast and leaves the dialog open. Only a valid
                    // new name closes it and goes to the presenter.
                    changeName = value.trim();
                    if (TextUtils.isEmpty(changeName)){
                        ToastUtil.showShortToast(mContext,getString(R.string.修改昵称内容不能为空));
                    }else if (alias.equals(changeName)){
                        ToastUtil.showShortToast(mContext,getString(R.string.新旧昵称重复));
                    }else {
                        dialog.dismiss();
                        mPresenter.putDeviceInfo(deviceId, changeName);
                    }
                })
                .show();
    }

    public void refreshList(List<StationShareUsers.Data> list) {
        // A null or empty list leaves the rows already shown unchanged.
        if (list != null && list.size() > 0) {
            if (adapter != null)  adapter.setList(list);
        }
    }

    public void refreshDeleteSuccess() {
        // Removes the row recorded by the last confirmed delete, not necessarily the one the
        // server deleted.
        adapter.removeAt(mPosition);
    }

    /**
     * 发送监视请求
     */
    private void sendMonitor() {
        // If the stored id is 0, nothing is sent, and this screen then receives no server
        // readings.
        int userId = MMKVBase.getInstance().getInt("id");
        if (userId == 0) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("kind", 0);
        map.put("plug", getPlugNo());
        mPresenter.monitor(userId + "", map);
    }


    private void getSignalLevel(int pileNo, int plug) {
        // The pile number is turned into bytes with HexUtil.intToByteBig and framed together with
        // the plug number before sending to btMac.
        byte[] ble = WSBleData.getSignalLevel(HexUtil.intToByteBig(pileNo), plug);
        BleHelper.getInstance().sendData(btMac, ble);
    }

    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(btMac);
    }

    /**
     * Both the Bluetooth and server routes write these fields. Whichever arrives last is what
     * setSignalLevel shows.
     */
    private int bleSignalLevel;
    private int RSRP;
    private int SINR;
    private int RSRQ;
    private int RSSI;
    private int frequencyBand;
    private int carrier;
    private int pileInt = 1;

    private int getPlugNo() {
        // -1 means no plug is chosen. In that case 1 is used while Bluetooth is connected and 0
        // otherwise, so the same selection can produce different plug numbers on the two routes.
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        if (plugNo == -1) {
            return isBleConnState() ? 1 : 0;
        }
        return plugNo;
    }

    /**
     * 是否是当前选中的插头
     *
     * @param plugNo
     * @return
     */
    private boolean isCurrentPlug(int plugNo) {
        int currentPlugNo = MMKVBase.getInstance().getInt("plugNo");
        // A stored -1 accepts frames for any plug. Otherwise the plug number must match exactly,
        // for example 2 against 2.
        return -1 == currentPlugNo || plugNo == currentPlugNo;
    }

    /**
     * 事件数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        // The value for this message id is a raw byte[] frame. Its byte 6 carries the plug number
        // checked against the selection.
        if (event.getMsgId() == 17) { //服务端数据
            byte[] data = (byte[]) event.getValue();
            if (!isCurrentPlug(data[6])) return;
            // The device type used for parsing is derived from the device name set in getInfo.
            IWSMessage serverData = WSMessageFactory.createServerData(data, EWSDeviceType.getInstance(name));
            if (serverData == null) return;
            Log.e("TAG", "桩类型：" + EWSDeviceType.getInstance(name) + "，: " + serverData);

            switch (serverData.getMessageType()) {
                case 0x15://CMD_CLOUD_RSSI_DATA
                    // The frame first updates the shared WSServerData singleton. The six readings
                    // are then copied from it, not from serverData.
                    WSServerData.getInstance().updateData(serverData, EWSDeviceType.getInstance(name));
                    RSRP = WSServerData.getInstance().getRSRP();
                    RSRQ = WSServerData.getInstance().getRSRQ();
                    SINR = WSServerData.getInstance().getSINR();
                    RSSI = WSServerData.getInstance().getRSSI();
                    frequencyBand = WSServerData.getInstance().getFrequencyBand();
                    carrier = WSServerData.getInstance().getCarrier();

                    Log.e("TAG", "遥信数据: carrier、frequencyBand、RSRP、RSRQ、SINR、RSSI = " + carrier + "、" + frequencyBand + "、" + RSRP + "、" + RSRQ + "、" + SINR + "、" + RSSI);
                    setSignalLevel();
                    break;
            }
        } else if (event.getMsgId() == EventIndex.BLE_DISCONNECT) {
            // A disconnect of this device is only logged. The readings on screen stay as they
            // were.
            String address = (String) event.getObj();
            if (!TextUtils.isEmpty(btMac) && btMac.equals(address)) {
                Log.e("TAG", "蓝牙断开：" + address + ":" + btMac);
            }
        } else if (event.getMsgId() == EventIndex.ON_BLUETOOTH_SERVICE_DISCOVERED) {
            String address = (String) event.getObj();
            // When services are found again for this device, the signal query is resent, so a
            // reconnect refreshes the readings.
            if (!TextUtils.isEmpty(btMac) && btMac.equals(address)) {
                getSignalLevel(pileInt, getPlugNo());
            }
        }
    }

    /**
     * 蓝牙数据
     *
     * @param device
     * @param service
     * @param character
     * @param data
     */
    @Override
    public void onCharacterCallback(Device device, UUID service, UUID character, byte[] data) {
        // While btMac is empty, frames from any device are accepted.
        if (TextUtils.isEmpty(btMac) || device.getAddress().equals(btMac)) {
            // Frames with byte 2 equal to -128 carry the plug as a little-endian int in bytes 91
            // to 94. For example, 02 00 00 00 gives plug 2. Frames of 95 bytes or fewer skip the
            // plug check. All other frames carry the plug in byte 7.
            if (-128 == data[2]) {
                if (data.length > 94
                        && !isCurrentPlug(HexUtil.bytes2IntLittle(new byte[]{data[91], data[92], data[93], data[94]}))) {
                    return;
                }
            } else {
                if (!isCurrentPlug(data[7])) return;
            }
            IWSMessage serverData = WSMessageFactory.createBleData(data);
            if (serverData == null) return;
            // Only message type 0x94 is used. The readings are taken from the QueryParamResp
            // singleton rather than from serverData.
            if (serverData.getMessageType() == 0x94) {
                // Each reading is refreshed only if the frame is long enough; otherwise the
                // earlier value stays. For example, a 12-byte frame updates the signal level,
                // RSRP, SINR and RSRQ, but keeps the old RSSI, band and carrier.
                if (data.length > 8) {
                    bleSignalLevel = QueryParamResp.getInstance().getSignalLevel();
                }
                if (data.length > 9) {
                    RSRP = QueryParamResp.getInstance().getRSRP();
                }
                if (data.length > 10) {
                    SINR = QueryParamResp.getInstance().getSINR();
                }
                if (data.length > 11) {
                    RSRQ = QueryParamResp.getInstance().getRSRQ();
                }
                if (data.length > 12) {
                    RSSI = QueryParamResp.getInstance().getRSSI();
                }
                if (data.length > 13) {
                    frequencyBand = QueryParamResp.getInstance().getFrequencyBand();
                }
                if (data.length > 17) {
                    carrier = QueryParamResp.getInstance().getCarrier();
                }
                Log.e("TAG", "蓝牙数据: carrier、frequencyBand、RSRP、RSRQ、SINR、RSSI = " + carrier + "、" + frequencyBand + "、" + RSRP + "、" + RSRQ + "、" + SINR + "、" + RSSI);
                setSignalLevel();
            }
        }
    }

    /**
     * Writes all six rows at once, whichever route triggered it. Fields never filled keep their
     * default 0.
     */
    private void setSignalLevel(){
        mBinding.sovCarrier.setRightText(getCarrier(carrier));
        mBinding.sovFrequencyBand.setRightText(getFrequencyBand(frequencyBand));
        mBinding.sovRSRP.setRightText(String.valueOf(RSRP));
        mBinding.sovSINR.setRightText(String.valueOf(SINR));
        mBinding.sovRSRQ.setRightText(String.valueOf(RSRQ));
        mBinding.sovRSSI.setRightText(String.valueOf(RSSI));
    }

    private String getFrequencyBand(int frequencyBand) {
        return getString(R.string.频段) + frequencyBand;
    }

    /**
     * 运营商MNC：移动、联通、电信、广电
     */
    private static final int[] CHINA_MOBILE_MNC = {46000, 46002, 46004, 46007, 46008,46013};
    private static final int[] CHINA_UNICOM_MNC = {46001,46006, 46009,46010};
    private static final int[] CHINA_TELECOM_MNC = {46003, 46005, 46011,46012};
    private static final int[] CHINA_BROADCAST_NETWORK_MNC = {46015};
    /**
     * Checks the four lists in order and returns the first match. For example, 46001 is in
     * CHINA_UNICOM_MNC, and a value found in no list, such as 0, gives the 未知 string.
     */
    public String getCarrier(int mnc) {
        if(isInArray(mnc, CHINA_MOBILE_MNC)) {
            return getString(R.string.中国移动);
        } else if(isInArray(mnc, CHINA_UNICOM_MNC)) {
            return getString(R.string.中国联通);
        } else if(isInArray(mnc, CHINA_TELECOM_MNC)) {
            return getString(R.string.中国电信);
        } else if(isInArray(mnc, CHINA_BROADCAST_NETWORK_MNC)) {
            return getString(R.string.中国广电);
        }
        return getString(R.string.未知);
    }

    /**
     * Linear scan; an empty array returns false.
     */
    private boolean isInArray(int target, int[] array) {
        for(int i = 0; i < array.length; i++) {
            if(array[i] == target) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean useEvent(boolean isEvent) {
        // Always true, so onEvent relies on this screen being opted in to event delivery.
        return true;
    }
}
