/*
 * Shows a charging device's SIM number, Bluetooth address, carrier, frequency band and
 * RSRP/SINR/RSRQ/RSSI, and fills the signal fields from one of two sources. If the Bluetooth link
 * to the device is up at startup, it sends a signal-level query over BLE and reads the reply in
 * onCharacterCallback. Otherwise it asks the presenter to monitor the device remotely and reads
 * the remote frames that arrive as EventBus messages. Both paths drop frames for plugs other than
 * the one stored under MMKV "plugNo", copy the values into the shared signal fields, then call
 * setSignalLevel to render them.
 */
package com.fenlerix.nengxiaochongclient.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.wandersnail.ble.Device;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.QueryParamResp;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.utils.WSBleData;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityNetInfoBinding;
import com.fenlerix.nengxiaochongclient.ui.model.NetInfoModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.NetInfoPresenter;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetInfoActivity extends BaseActivity<NetInfoPresenter, NetInfoModel> implements OnCharacterCallback {

    private ActivityNetInfoBinding mBinding;

    @Override
    public ActivityNetInfoBinding getBinding() {
        // Caches the inflated binding in mBinding as well as returning it; every view access in
        // this class goes through mBinding, so it stays null until this has run.
        return mBinding = ActivityNetInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private String address;
    private String deviceName;

    private static String TAG = "NetInfoActivity";
    private int connectModel = 0; //连接方式，0:蓝牙，1:远程
    private int carrier, frequencyBand;
    private int bleSignalLevel;
    /**
     * Overwritten in initView from the "pileInt" intent extra with the same default of 1, then
     * sent in the BLE query as big-endian bytes.
     */
    private int pileInt = 1;

    @Override
    public void initView() {
        //设置标题
        QMUIQQFaceView topTitle = mBinding.topBar.setTitle(getString(R.string.联网信息));
        topTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        topTitle.setTextSize(Utils.dip2px(this, 18));

        //返回按钮
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        String iccid = getIntent().getStringExtra("iccid"); //SIM卡号
        address = getIntent().getStringExtra("btMac"); //蓝牙地址
        pileInt = getIntent().getIntExtra("pileInt", 1);
        // Used to pick the EWSDeviceType when remote frames are parsed in onEvent.
        deviceName = MMKVBase.getInstance().getString("name");

        mBinding.tvSimNumberValue.setText(iccid); //设备SIM卡号
        mBinding.tvBleMac.setText(address); //蓝牙地址

        mBinding.clWifiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WifiInfoActivity.class);
            }
        });

        //判断蓝牙是否连接上
        if (BleHelper.getInstance().getConnectionState(address)) {
            // The reply to this query comes back through onCharacterCallback, because onResume
            // registers this activity as BleHelper's callback.
            connectModel = 0;
            getSignalLevel(pileInt, getPlugNo());
        } else {
            // Without a BLE link the values come from remote monitoring instead, delivered to
            // onEvent as message id 17.
            connectModel = 1;
            sendMonitor();
        }
    }

    /**
     * 监听设备数据
     */
    private void sendMonitor() {
        int id = MMKVBase.getInstance().getInt("id");
        // An id of 0 is treated as no device, so no monitor request is made and the signal fields
        // stay empty.
        if (id == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("kind", 0);
        map.put("plug", getPlugNo());
        mPresenter.monitor(id + "", map);
    }

    //获取通讯信号电平值
    private void getSignalLevel(int pileInt, int pileOneIndex) {
        // The pile number is encoded as big-endian bytes, while the plug index is passed as a
        // plain int.
        byte[] data = WSBleData.getSignalLevel(HexUtil.intToByteBig(pileInt), pileOneIndex);
        BleHelper.getInstance().sendData(address, data);
    }

    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume, not once in initView, makes BLE data route here again each
        // time this screen comes back to the foreground.
        BleHelper.getInstance().setCallback(this);
    }

    /**
     * 获取充电模组号
     *
     * @return
     */
    private int getPlugNo() {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        // A stored -1 means no module is selected, so the plug falls back to the link type: 1 when
        // BLE is connected, 0 otherwise.
        if (plugNo == -1) {
            boolean bleConnState = isBleConnState();
            plugNo = (bleConnState == true ? 1 : 0);
        }
        return plugNo;
    }

    /**
     * 判断是否是当前选中的模组
     *
     * @param plugNo
     * @return
     */
    private boolean isCurrentPlug(int plugNo) {
        int plugNo1 = MMKVBase.getInstance().getInt("plugNo");
        // A stored -1 accepts frames for any plug; a stored 2 accepts only frames whose plug
        // number is 2.
        if (-1 == plugNo1 || plugNo == plugNo1) {
            return true;
        }
        return false;
    }

    private int RSSI, SINR, RSRP, RSRQ;

    //接收事件消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        if (eventMsg.getMsgId() == 17) { //远程数据
            byte[] value = eventMsg.getValue();
            connectModel = 1;
            //判断是否是当前选中的模组
            int plugNo = value[6];
            if (!isCurrentPlug(plugNo)) {
                return;
            }
            IWSMessage iwsMessage = WSMessageFactory.createServerData(value, EWSDeviceType.getInstance(deviceName));
            // A null result means the factory did not recognize the frame, so it is ignored.
            if (iwsMessage == null) { //解析不是固件数据
                return;
            }
            Log.e("TAG", "桩类型：" + EWSDeviceType.getInstance(deviceName) + "，: " + iwsMessage);
            // Message type 21 carries network status; updateData stores it in the WSServerData
            // singleton, and the values are then copied from there into the fields that
            // setSignalLevel reads.
            if (iwsMessage.getMessageType() == 21) {
                //设备网络情况
                WSServerData.getInstance().updateData(iwsMessage, EWSDeviceType.getInstance(deviceName));

                RSRP = WSServerData.getInstance().getRSRP();
                RSRQ = WSServerData.getInstance().getRSRQ();
                SINR = WSServerData.getInstance().getSINR();
                RSSI = WSServerData.getInstance().getRSSI();
                frequencyBand = WSServerData.getInstance().getFrequencyBand();
                carrier = WSServerData.getInstance().getCarrier();
                Log.e(TAG, "遥信数据: carrier、frequencyBand、RSRP、RSRQ、SINR、RSSI = " + carrier + "、" + frequencyBand + "、" + RSRP + "、" + RSRQ + "、" + SINR + "、" + RSSI);
                setSignalLevel();
            }
        } else if (eventMsg.getMsgId() == EventIndex.BLE_DISCONNECT) { //蓝牙断开
            String address1 = (String) eventMsg.getObj();
            // Disconnect events for other devices are ignored, and so are all disconnect events
            // when this screen has no address.
            if (TextUtils.isEmpty(address) || !address.equals(address1)) {
                return;
            }
            Log.e(TAG, "蓝牙断开：" + address1 + ":" + address);
            connectModel = 1;
        } else if (eventMsg.getMsgId() == EventIndex.ON_BLUETOOTH_SERVICE_DISCOVERED) { //蓝牙连接
            String address1 = (String) eventMsg.getObj();
            if (TextUtils.isEmpty(address) || !address.equals(address1)) {
                return;
            }
            connectModel = 0;
            // After services are discovered, the signal query is sent again so the fields refresh
            // over BLE.
            getSignalLevel(pileInt, getPlugNo());
        }
    }

    @Override
    protected boolean useEvent(boolean useEvent) {
        return true;
    }

    @Override
    public void onCharacterCallback(Device device, UUID uuid, UUID uuid1, byte[] value) {
        // When this screen has no address, data from any device is accepted.
        if (!TextUtils.isEmpty(address) && !device.getAddress().equals(address)) { //接收不是当前设备数据
            return;
        }
        // If byte 2 is -128 (0x80 as a signed byte), the frame carries its plug number as a 4-byte
        // little-endian int at bytes 91 to 94, and frames of 95 bytes or fewer skip the plug
        // check. Other frames carry the plug number at byte 7, which is checked only when the
        // frame has at least 8 bytes.
        if (value.length > 2 && -128 == value[2]) {
            if (value.length > 94) { //判断是否是当前选中的模组
                int plugNo = HexUtil.bytes2IntLittle(new byte[]{value[91], value[92], value[93], value[94]});
                if (!isCurrentPlug(plugNo)) {
                    return;
                }
            }
        } else {
            if (value.length > 7 && !isCurrentPlug(value[7])) {
                return;
            }
        }
        connectModel = 0;
        IWSMessage iwsMessage = WSMessageFactory.createBleData(value);
        if (iwsMessage == null) { //解析不是固件数据
            return;
        }
        Log.e(TAG, "onCharacterCallback: " + iwsMessage.getMessageType());
        // Type 148 is read from the QueryParamResp singleton, one field at a time, and only when
        // the frame is long enough. For example, a 12-byte frame updates the signal level, RSRP,
        // SINR and RSRQ, but keeps the previous RSSI, band and carrier.
        if (iwsMessage.getMessageType() == 148) {
            if (value.length > 8) {
                bleSignalLevel = QueryParamResp.getInstance().getSignalLevel();
            }
            if (value.length > 9) {
                RSRP = QueryParamResp.getInstance().getRSRP();
            }
            if (value.length > 10) {
                SINR = QueryParamResp.getInstance().getSINR();
            }
            if (value.length > 11) {
                RSRQ = QueryParamResp.getInstance().getRSRQ();
            }
            if (value.length > 12) {
                RSSI = QueryParamResp.getInstance().getRSSI();
            }
            if (value.length > 13) {
                frequencyBand = QueryParamResp.getInstance().getFrequencyBand();
            }
            if (value.length > 17) {
                carrier = QueryParamResp.getInstance().getCarrier();
            }
            Log.e(TAG, "蓝牙数据: carrier、frequencyBand、RSRP、RSRQ、SINR、RSSI = " + carrier + "、" + frequencyBand + "、" + RSRP + "、" + RSRQ + "、" + SINR + "、" + RSSI);
            setSignalLevel();
        }
    }

    /**
     * Renders all six values from the fields, whichever path set them; a value never received
     * shows 0, and a carrier of 0 shows the unknown string.
     */
    private void setSignalLevel() {
        String carrierStr = getCarrier(carrier);
        mBinding.tvCarrierValue.setText(carrierStr);

        String frequencyBandStr = getFrequencyBand(frequencyBand);
        mBinding.tvFrequencyBandValue.setText(frequencyBandStr); //频段

        mBinding.tvRSRPValue.setText(String.valueOf(RSRP));
        mBinding.tvSINRValue.setText(String.valueOf(SINR));
        mBinding.tvRSRQValue.setText(String.valueOf(RSRQ));
        mBinding.tvRSSIValue.setText(String.valueOf(RSSI));
    }

    // 获取频段值
    private String getFrequencyBand(int code) {
        // The band is shown as the label followed by the raw number, so code 3 becomes the label
        // followed by "3".
        return getString(R.string.频段) + code;
    }

    // 中国移动、联通、电信、广电网络运营商
    private static final int[] CHINA_MOBILE_MNC = {46000, 46002, 46004, 46007, 46008, 46013};
    private static final int[] CHINA_UNICOM_MNC = {46001, 46006, 46009, 46010};
    private static final int[] CHINA_TELECOM_MNC = {46003, 46005, 46011, 46012};
    private static final int[] CHINA_BROADCAST_NETWORK_MNC = {46015};

    // 获取运营商名称
    public String getCarrier(int code) {
        // The code is compared as a full five-digit MCC+MNC, for example 46001 maps to Unicom; any
        // unlisted code, 0 included, gives the unknown string.
        if (isInArray(code, CHINA_MOBILE_MNC)) {
            return getString(R.string.中国移动);
        } else if (isInArray(code, CHINA_UNICOM_MNC)) {
            return getString(R.string.中国联通);
        } else if (isInArray(code, CHINA_TELECOM_MNC)) {
            return getString(R.string.中国电信);
        } else if (isInArray(code, CHINA_BROADCAST_NETWORK_MNC)) {
            return getString(R.string.中国广电);
        }
        return getString(R.string.未知);
    }

    // 判断code是否在array数组中
    private boolean isInArray(int code, int[] array) {
        // A linear scan, which is enough for these arrays of at most six entries.
        for (int element : array) {
            if (element == code) {
                return true;
            }
        }
        return false;
    }
}
