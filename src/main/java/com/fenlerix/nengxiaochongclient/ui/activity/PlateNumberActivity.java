/*
 * Shows the plate or VIN entries stored for a charging device, lets the user delete one, and opens
 * EntryPlateNumActivity to add more. Each resume registers the screen as the BLE data callback and
 * queries the list. The query goes over Bluetooth when the device at address is connected, and
 * through the presenter over the network otherwise. Bluetooth replies reach onCharacterCallback,
 * which filters them by device address and plug number and parses them with WSMessageFactory. A
 * parsed reply either refreshes the list or, after a successful control command, triggers a new
 * query. The intent extras read in initView feed both transports.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wandersnail.ble.Device;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.ControllerResponse;
import com.renveto.sdk.ble.QueryPlateResp;
import com.renveto.sdk.ble.QueryVinResp;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.databinding.ActivityPlateNumberBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.NfcBindAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.PlateNumberModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.PlateNumberPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 车牌绑定
 */
public class PlateNumberActivity extends BaseActivity<PlateNumberPresenter, PlateNumberModel> implements OnCharacterCallback {


    /**
     * viewBinding
     **/
    private ActivityPlateNumberBinding mBinding;

    /**
     * BLE address used both to send commands and to drop callbacks that come from other devices.
     */
    private String address;
    /**
     * Device id, sent as a string to the presenter; it is -1 when the extra is missing.
     */
    private int id;
    private String deviceName;
    /**
     * A value of -1 means the caller gave no plug. That turns off plug filtering in isCurrentPlug
     * and lets getPlugNo choose 1 or 0 from the connection state.
     */
    private int plugNo;
    private NfcBindAdapter nfcBindAdapter;
    /**
     * Copy of the latest list, cast to ArrayList when passed to the entry screen. The cast holds
     * because the field is created as an ArrayList and never reassigned.
     */
    private List<String> plateList = new ArrayList<>();

    /**
     * These extra keys must match the ones read in initView, or the screen falls back to null and
     * -1.
     */
    public static void startActivity(Context mContext, String address, int id, String deviceName, int plugNo) {
        Intent intent = new Intent(mContext, PlateNumberActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("id", id);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("plugNo", plugNo);
        mContext.startActivity(intent);
    }

    @Override
    public ActivityPlateNumberBinding getBinding() {
        mBinding = ActivityPlateNumberBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(R.string.我的车辆));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(this, R.color.color333));
        title.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton button = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        button.setPadding(30, 30, 30, 30);

        button.setOnClickListener(view -> finish());

        address = getIntent().getStringExtra("address");
        id = getIntent().getIntExtra("id", -1);
        deviceName = getIntent().getStringExtra("deviceName");
        plugNo = getIntent().getIntExtra("plugNo", -1);

        // The adapter and layout manager are set only once, even if initView runs again.
        if (nfcBindAdapter == null) {
            nfcBindAdapter = new NfcBindAdapter();
            mBinding.bindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.bindRecyclerView.setAdapter(nfcBindAdapter);
        }
        // Empty values are ignored. Non-empty ones go to the overload that chooses Bluetooth or
        // network deletion.
        nfcBindAdapter.setOnClickDelete((position, vinCode) -> {
            if (!TextUtils.isEmpty(vinCode)) {
                //删除车牌
                deletePlateNumber(position, vinCode);
            }
        });

        //添加车牌号
        mBinding.ivAddNfc.setOnClickListener(v -> EntryPlateNumActivity.startActivity(PlateNumberActivity.this, address, id, plugNo, deviceName, (ArrayList<String>) plateList));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume routes BLE data here. Querying here also refreshes the list
        // after returning from the entry screen. onDestroy clears the callback.
        BleHelper.getInstance().setCallback(this);

        queryPlateNumber();
    }


    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(address);
    }

    /**
     * 获取枪号
     *
     * @return
     */
    private int getPlugNo() {
        // Example: with plugNo -1 and the device connected, this returns 1; when disconnected it
        // returns 0.
        if (-1 == plugNo) {
            //页面未指定枪号，则通过连接状态判断，(连接状态传1，其它传0)
            return isBleConnState() ? 1 : 0;
        } else {
            return plugNo;
        }
    }

    /**
     * 判断是否是当前枪号
     *
     * @param plug 返回数据中的枪号|指令中的枪号
     * @return
     */
    private boolean isCurrentPlug(int plug) {
        if (-1 == plugNo) {
            //页面未指定枪号，则不判断
            return true;
        } else {
            return plug == plugNo;
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID service, UUID character, byte[] value) {
        //判断数据来源
        if (!TextUtils.isEmpty(address) && !device.getAddress().equals(address)) {
            // A non-empty address filters out data from other devices; with an empty address every
            // device's data passes.
            return;
        }
        // Frames shorter than 8 bytes are dropped, which also keeps the value[7] read below in
        // range.
        if (value.length < 8) return;
        //充电指令返回的数据 充电状态反馈
        if (-128 == value[2]) {
            // For frames whose byte 2 is -128, the plug is at index 94. It is checked only when
            // the frame is longer than 94 bytes; shorter frames pass without a plug check.
            if (value.length > 94) {
                //直流桩多枪
                if (!isCurrentPlug(value[94])) return;
            }
        } else {
            //其它指令返回的数据
            //枪号
            if (!isCurrentPlug(value[7])) {
                return;
            }
        }


        //解析数据ControllerResponse
        IWSMessage iwsMessage = WSMessageFactory.createBleData(value);
        // Null means the factory could not turn the frame into a message, so nothing is shown.
        if (iwsMessage == null) {
            return;
        }
        switch (iwsMessage.getMessageType()) {
            //控制指令返回
            case 116:
            // Types 116 and 167 are control replies. On success the list is queried again so it
            // reflects the change.
            case 167:
                ControllerResponse controllerResponse = (ControllerResponse) iwsMessage;

                if (controllerResponse.isSuccess()) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    //请求车牌列表
                    queryPlateNumber();
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
            //车牌列表
            case 117:
                // Type 117 carries a VIN list; on success it replaces the shown list.
                QueryVinResp queryVinResp = (QueryVinResp) iwsMessage;
                if (queryVinResp.isSuccess()) {
                    updatePlateList(queryVinResp.getVinList());
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
            case 169:
                //DC类型车牌列表
                QueryPlateResp queryPlateResp = (QueryPlateResp) iwsMessage;
                if (queryPlateResp.isSuccess()) {
                    updatePlateList(queryPlateResp.getPlateList());
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
        }
    }

    /**
     * 获取车牌列表
     */
    private void queryPlateNumber() {
        // The transport is chosen fresh on each call, so a connection dropped between calls
        // switches to the network path.
        if (isBleConnState()) {
            //请求车牌列表
            queryPlateNumberBle();
        } else {
            queryPlateList();
        }
    }

    /**
     * 删除车牌
     *
     * @param pos
     * @param plateNumber
     */
    private void deletePlateNumber(int pos, String plateNumber) {
        if (isBleConnState()) {
            //蓝牙删除车牌
            deletePlateNumberBle(plateNumber);
        } else {
            // Falls back to the network overload, which needs the position rather than the value.
            deletePlateNumber(pos);
        }
    }

    /**
     * 网络获取车牌列表
     */
    public void queryPlateList() {
        // Query request: cmd 0 with request type 0. The delete path uses 1 for both.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 0);
        Log.e("TAG", "initView: ========id====" + id);
        mPresenter.plateList(id + "", map, 0);
    }

    /**
     * 网络删除车牌
     *
     * @param pos
     */
    public void deletePlateNumber(int pos) {
        // Sends the whole remaining list, not the removed entry. Every item except pos is
        // Base64-encoded with DEFAULT flags, which end each string with a newline. Example: data
        // [A, B, C] with pos 1 sends the encodings of A and C.
        List<String> nfcs = new ArrayList<>();
        for (int i = 0; i < nfcBindAdapter.getData().size(); i++) {
            if (i == pos) continue;
            byte[] encode = Base64.encode(nfcBindAdapter.getData().get(i).getBytes(), Base64.DEFAULT);
            nfcs.add(new String(encode));
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 1);
        map.put("plateList", nfcs);
        mPresenter.plateList(id + "", map, 1);
    }

    /**
     * 更新车牌列表数据
     *
     * @param list
     */
    public void updatePlateList(List<String> list) {
        // plateList is emptied first, so a null list clears it. The adapter receives the same
        // argument, null included.
        plateList.clear();
        if (list != null) {
            plateList.addAll(list);
        }
        nfcBindAdapter.setList(list);
    }

    private void queryPlateNumberBle() {
        // DC-type devices use the plate commands and other devices use the VIN commands. Both use
        // the device encoding from WSRealTimeData and the plug from getPlugNo.
        if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {
            byte[] bytes = WSBleData.queryPlateDC(WSRealTimeData.getInstance().getDeviceEncode(), getPlugNo());
            BleHelper.getInstance().sendData(address, bytes);
        } else {
            byte[] bytes = WSBleData.getQueryVin(WSRealTimeData.getInstance().getDeviceEncode(), getPlugNo());
            BleHelper.getInstance().sendData(address, bytes);
        }
    }

    private void deletePlateNumberBle(String plateNumber) {
        if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {
            // The plate value is passed as shown in the list, unlike the network path, which
            // Base64-encodes the entries it keeps.
            byte[] bytes = WSBleData.deletePlateDC(WSRealTimeData.getInstance().getDeviceEncode(), getPlugNo(), plateNumber);
            BleHelper.getInstance().sendData(address, bytes);
        } else {
            byte[] bytes = WSBleData.getDeleteVin(WSRealTimeData.getInstance().getDeviceEncode(), getPlugNo(), plateNumber);
            BleHelper.getInstance().sendData(address, bytes);
        }
    }

    @Override
    public void onDestroy() {
        // The callback is removed before super so no BLE data reaches the screen after it is
        // destroyed.
        BleHelper.getInstance().clearCallback(this);
        super.onDestroy();
    }
}
