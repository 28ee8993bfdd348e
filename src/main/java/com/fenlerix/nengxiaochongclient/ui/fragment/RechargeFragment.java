/*
 * Drives the charging page for one selected charging pile, reaching it over Bluetooth LE when a
 * stored address exists and the adapter is on, and otherwise over MQTT plus server API calls.
 * startModelType, run from onResume, reads the selected device from MMKVBase and resets the UI and
 * the shared data singletons through setDefaultUi. It then picks the link. Bluetooth frames arrive
 * in onCharacterCallback and MQTT frames arrive as EventBus messages in onEvent. Both first update
 * shared singletons (WSRealTimeData for Bluetooth; WSServerData and WSConfigParam for the server)
 * and then hand the frame to a controller chosen by device type and discharge mode. Commands leave
 * either as checksummed byte frames through BleHelper or as parameter maps through the presenter,
 * whose replies return through updateConfigParams and monitor.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionState;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.EasyBLE;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.renveto.sdk.utils.WSUtil;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.renveto.sdk.bean.EWSChargeStrategy;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.ControllerResponse;
import com.renveto.sdk.ble.QueryVinResp;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.alvevik.quickstart.widget.recyclerview.GridSpaceItemDecoration;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.FirmwaresBean;
import com.fenlerix.nengxiaochongclient.bean.LogsEvent;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.TagBean;
import com.fenlerix.nengxiaochongclient.bean.WSCameraConfigParam;
import com.fenlerix.nengxiaochongclient.bean.WSConfigParam;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.BleSppGattAttributes;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.BleUtil;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.FragmentRechargeBinding;
import com.fenlerix.nengxiaochongclient.mqtt.MyMqttManager;
import com.fenlerix.nengxiaochongclient.ui.DeviceDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.SoftWareInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.AppointmentActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.LogsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.QuietActivity;
import com.fenlerix.nengxiaochongclient.ui.adapter.TagAdapter;
import com.fenlerix.nengxiaochongclient.ui.fragment.controller.AcChargeController;
import com.fenlerix.nengxiaochongclient.ui.fragment.controller.AcDischargeController;
import com.fenlerix.nengxiaochongclient.ui.fragment.controller.BduController;
import com.fenlerix.nengxiaochongclient.ui.fragment.controller.ChargeController;
import com.fenlerix.nengxiaochongclient.ui.fragment.controller.DischargeController;
import com.fenlerix.nengxiaochongclient.ui.model.RechargeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.RechargePresenter;
import com.fenlerix.nengxiaochongclient.utils.FirmwaresUtil;
import com.fenlerix.nengxiaochongclient.utils.ReflectionUtil;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.LoadingDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.text.DecimalFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnCharacterCallback so that BleHelper delivers received Bluetooth notifications here
 * once onResume registers this fragment. Implements View.OnClickListener for the more button and
 * the popup entries.
 */
public class RechargeFragment extends BaseFragment<RechargePresenter, RechargeModel, FragmentRechargeBinding> implements View.OnClickListener, OnCharacterCallback {
    /**
     * Target address for every sendData call in the frame builders. It is loaded from the MMKVBase
     * key "address" and replaced by macAddress when the page falls back to MQTT. It is also
     * overwritten with the sender's address on each accepted Bluetooth frame.
     */
    private String address = "";
    /**
     * Key used to filter incoming Bluetooth frames and disconnect events and to test connection
     * state. It stays empty until startModelType reads it from MMKVBase.
     */
    public String macAddress = "";
    /**
     * onActivityResult re-queries server parameters only while this is 1. onCharacterCallback sets
     * it back to 0 on every accepted Bluetooth frame.
     */
    public int connectModel = 0;//0为蓝牙，1为mqtt
    /**
     * Sum of the three field versions read from a monitor frame. It is -1 until such a frame
     * arrives, and a sum of 0 triggers the forced-upgrade prompt. It is passed as an extra to
     * SoftWareInfoActivity and DeviceDetailActivity.
     */
    private int versionInt = -1;
    private String versionStr = "";
    /**
     * Reset to false on every onResume, so the firmware check, or the upgrade-in-progress prompt,
     * runs at most once per visible session.
     */
    private boolean isCheckedFirmwaresUpdate = false;
    /**
     * Makes BleUtil.compareTime run only once per loaded device. startModelType clears it whenever
     * the device or plug changes.
     */
    private boolean isCompareTime = false;
    /**
     * -2 means no device has been loaded yet, so the first startModelType call never takes the
     * early return.
     */
    private int plugNo = -2;
    /**
     * Holds one entry because subscribeTopic always subscribes exactly one topic; the qos array
     * must match topicFilter in length.
     */
    private int[] qos = {0};            // 订阅质量

    /**
     * Power gears for the controllers. initPowerLevel replaces this list with a new instance, so a
     * reference taken earlier does not see later gears.
     */
    public List<String> powerList = new ArrayList<>();
    /**
     * setVinList refills this list in place rather than replacing it, so references held by
     * controllers stay current.
     */
    public List<String> vinList = new ArrayList<>();
    /**
     * Feature tags from MMKVBase. showDeviceDtailsPop checks them to decide which popup entries to
     * show.
     */
    List<String> tagsList = new ArrayList<>();

    private AcChargeController acChargeController;
    private AcDischargeController acDischargeController;
    private QMUIPopup mNormalPopup;
    /**
     * The labels from here to kWH50 are rebuilt on every initQuantified call. The strategy button
     * compares the selected tag text against charged, batteryLevel and custom to decide the method
     * and value.
     */
    private String batteryLevel;
    private BduController bduController;
    private String byTime;
    private String charged;
    private ChargeController chargeController; //充电控制器
    private String custom;
    private String deviceName;
    private DischargeController dischargeController; //放电控制器
    private String hour1;
    private String hour2;
    private String hour3;
    private String hour4;
    private String hour5;
    private String kWH10;
    private String kWH20;
    private String kWH30;
    private String kWH40;
    private String kWH50;
    private MyMqttManager mqttManager;
    private QMUIBottomSheet strategyBottomSheet;
    private View strategyDialogView;
    private TagAdapter strategyTypeAdapter;
    /**
     * The one topic currently subscribed. It is kept so that a new subscription and onDestroyView
     * can unsubscribe it first.
     */
    private String[] topicFilter;
    private TagAdapter typeValueAdapter;
    /**
     * One decimal place, used for charged energy in getDataByFieldName. For example, 12.34 is
     * shown as "12.3".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * These three lists are reused for every dialog opening: they are cleared and refilled in
     * initQuantified, and the selected flags are set again each time.
     */
    private final List<TagBean> strategyTypeList = new ArrayList<>();
    private final List<TagBean> batteryLevelList = new ArrayList<>();
    private final List<TagBean> byTimeList = new ArrayList<>();

    @Override
    public FragmentRechargeBinding getBinding(LayoutInflater inflater, ViewGroup container, boolean isAttach) {
        // Always inflates with attachToRoot false; the isAttach argument is ignored.
        return FragmentRechargeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Hands only the top system inset to clContain, zeroing left, right and bottom. It then
     * installs a listener that returns later insets unchanged instead of passing them to the
     * container's default handling. Root insets are null before the decor view is attached, and in
     * that case nothing happens. Any exception is only logged.
     */
    protected void setFitsSystemWindows() {
        try {
            WindowInsets insets = requireActivity().getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                mBinding.clContain.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0));
                mBinding.clContain.setOnApplyWindowInsetsListener((v, s) -> s);
            }
        } catch (Exception e) {
            Log.e("TAG", "setFitsSystemWindows: " + e);
        }
    }

    /**
     * The controllers must exist before setDefaultUi runs, which happens when startModelType is
     * called from onResume. initQuantified(true) builds the strategy bottom sheet eagerly, so the
     * null check in onShowStrategyDialog passes afterwards.
     */
    @Override
    protected void initView() {
        setFitsSystemWindows();

        dischargeController = new DischargeController(this, mBinding);
        chargeController = new ChargeController(this, mBinding);
        acChargeController = new AcChargeController(this, mBinding);
        acDischargeController = new AcDischargeController(this, mBinding);
        bduController = new BduController(this, mBinding);
        setListeners();// 监听事件
        initQuantified(true);
    }

    private void setListeners() {
        // Returns to tab 0. The cast assumes the host activity is MainActivity.
        mBinding.ivChargeBack.setOnClickListener(view -> {
            ((MainActivity) getActivity()).currentItem(0);
        });
        mBinding.ivMore.setOnClickListener(this);
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh acts only when a device is selected (id not 0) and Bluetooth is not
        // connected. It rebuilds the MQTT link, reruns the 4G upgrade check, and retries Bluetooth
        // with macAddress if the adapter is on. The spinner is closed right away in every case.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (MMKVBase.getInstance().getInt("id") != 0 && !isBleConnState()) {
                switch2Mqtt();
                have4GUpdate();
                if (BleHelper.getInstance().isBluetoothOn()) {
                    BleHelper.getInstance().connDevice(getActivity(), macAddress);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        });
    }

    /**
     * A stored plug of -1 marks a single-plug device; it maps to 1 while Bluetooth is connected
     * and 0 otherwise. Examples: stored -1 with Bluetooth connected gives 1; stored 2 gives 2
     * whatever the link.
     */
    public int getPlugNo() {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        if (plugNo == -1) {
            return isBleConnState() ? 1 : 0;
        }
        return plugNo;
    }

    /**
     * True when the stored plug is -1 or equals the given number. For example, stored -1 and frame
     * plug 3 gives true; stored 2 and frame plug 3 gives false, and the frame is dropped.
     */
    public boolean isCurrentPlug(int plugNo) {
        int mPlugNo = MMKVBase.getInstance().getInt("plugNo");
        return !(-1 != mPlugNo && plugNo != mPlugNo);
    }

    public boolean isSinglePlug() {
        int mPlugNo = MMKVBase.getInstance().getInt("plugNo");
        return mPlugNo == -1;
    }

    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(macAddress);
    }

    /**
     * Guards callbacks that can arrive after the fragment has been detached, such as MQTT
     * subscription and monitor work.
     */
    private boolean isPageNotAdded() {
        return (getContext() == null || getActivity() == null || !isAdded());
    }

    /**
     * Loads the selected device and chooses the link. It does nothing without an attached page or
     * a selected id. It also returns early when the name and resolved plug match the last load,
     * which keeps the current connection and UI across repeated onResume calls. Otherwise it
     * resets the UI, records the new name and plug, updates the titles and mode-switch visibility,
     * connects Bluetooth or MQTT, and rebuilds the gear and tag lists.
     */
    public void startModelType() {
        if (isPageNotAdded()) {
            return;
        }
        if (MMKVBase.getInstance().getInt("id") == 0) {
            return;
        }
        address = MMKVBase.getInstance().getString("address");
        macAddress = MMKVBase.getInstance().getString("macAddress");
        Log.e("TAG", "蓝牙MAC地址：" + address);
        String deviceName1 = MMKVBase.getInstance().getString("name");
        int plugNo1 = getPlugNo();
        // Early return only if a device was loaded before (plugNo not -2) and neither the name nor
        // the plug changed. Example: the same device with the plug stored at 1 both times skips
        // everything below.
        if (!TextUtils.isEmpty(deviceName) && deviceName.equals(deviceName1)) {
            if (plugNo != -2 && plugNo == plugNo1) {
                return;
            }
        }
        // Runs before deviceName is updated. setDefaultUi reads the name from MMKVBase itself and
        // therefore already sees the new device.
        setDefaultUi();
        isCompareTime = false;
        plugNo = plugNo1;
        deviceName = deviceName1;

        String nameCharge = MMKVBase.getInstance().getString("nameCharge");
        String deviceAlias = MMKVBase.getInstance().getString("deviceAlias");
        // A non-empty device alias overrides nameCharge in the header.
        if (!TextUtils.isEmpty(deviceAlias)) nameCharge = deviceAlias;
        mBinding.tvDeviceAlias.setText(getString(R.string.能效) + " " + nameCharge);
        String plugAlias = MMKVBase.getInstance().getString("plugAlias", null);
        if (TextUtils.isEmpty(plugAlias))
            mBinding.tvDeviceName.setText(deviceName);
        else
            mBinding.tvDeviceName.setText(plugAlias);

        Log.e("TAG", "startModelType: ========getContext=======" + getContext());
        // The DC charge and discharge views show their mode switch only for DCB types, and the AC
        // views only for ACB types. The two checks are independent.
        if (EWSDeviceType.getInstance(deviceName).isDCB()) {
            mBinding.rechargeView.llSwitchMode.setVisibility(View.VISIBLE);
            mBinding.dischargeView.llSwitchMode.setVisibility(View.VISIBLE);
        } else {
            mBinding.rechargeView.llSwitchMode.setVisibility(View.GONE);
            mBinding.dischargeView.llSwitchMode.setVisibility(View.GONE);
        }
        if (EWSDeviceType.getInstance(deviceName).isACB()) {
            mBinding.acRechargeView.llSwitchMode.setVisibility(View.VISIBLE);
            mBinding.acDischargeView.llSwitchMode.setVisibility(View.VISIBLE);
        } else {
            mBinding.acRechargeView.llSwitchMode.setVisibility(View.GONE);
            mBinding.acDischargeView.llSwitchMode.setVisibility(View.GONE);
        }
        Log.e("TAG", "fragment: =====address======" + address);
        // Takes the Bluetooth path when a stored address exists and the adapter is on. It connects
        // only when there is no connection or it is DISCONNECTED, so an existing or pending link
        // is not duplicated.
        if (!TextUtils.isEmpty(address) && BleHelper.getInstance().isBluetoothOn()) {
            connectModel = 0;
            Connection connection = EasyBLE.getInstance().getConnection(address);
            if (connection == null || connection.getConnectionState() == ConnectionState.DISCONNECTED) {
                BleHelper.getInstance().connDevice(getActivity(), address);
            }
        } else {
            // Without Bluetooth, address falls back to macAddress before switching to MQTT.
            address = macAddress;
            switch2Mqtt();
        }
        initPowerLevel();
        initTagsList();
        have4GUpdate();
    }

    /**
     * Shows the BDU view, the DC view (DCoDCB) or, for any other type, the AC view. Both discharge
     * views are always hidden. The shared data singletons and config parameters are cleared so
     * values from the previous device are not shown. Finally each controller resets its own part
     * of the page.
     */
    private void setDefaultUi() {
        String deviceName = MMKVBase.getInstance().getString("name");
        if (EWSDeviceType.getInstance(deviceName).isBDU()) {
            mBinding.rechargeView.getRoot().setVisibility(View.GONE);
            mBinding.acRechargeView.getRoot().setVisibility(View.GONE);
            mBinding.bduDeviceView.getRoot().setVisibility(View.VISIBLE);
            // The more button is INVISIBLE rather than GONE for BDU, so it keeps its layout space.
            mBinding.ivMore.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).updateTabTitle(1, "BDU");
        } else if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) { //DCoDC
            mBinding.rechargeView.getRoot().setVisibility(View.VISIBLE);
            mBinding.acRechargeView.getRoot().setVisibility(View.GONE);
            mBinding.bduDeviceView.getRoot().setVisibility(View.GONE);
            mBinding.ivMore.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).updateTabTitle(1, mContext.getString(R.string.充电));
        } else {
            mBinding.rechargeView.getRoot().setVisibility(View.GONE);
            mBinding.acRechargeView.getRoot().setVisibility(View.VISIBLE);
            mBinding.bduDeviceView.getRoot().setVisibility(View.GONE);
            mBinding.ivMore.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).updateTabTitle(1, mContext.getString(R.string.充电));
        }

        mBinding.clContain.setBackgroundResource(R.drawable.main_bg);
        mBinding.dischargeView.getRoot().setVisibility(View.GONE);      // 隐藏放电
        mBinding.acDischargeView.getRoot().setVisibility(View.GONE);      // 隐藏放电

        // Cleared before the controllers reset, so setDefaultUI in each controller reads empty
        // data.
        WSRealTimeData.getInstance().clearData();       //清空数据
        WSServerData.getInstance().clearData();       //清空数据
        WSConfigParam.init();
        WSCameraConfigParam.init();

        chargeController.setDefaultUI();
        dischargeController.setDefaultUI();
        acChargeController.setDefaultUI();
        acDischargeController.setDefaultUI();
        bduController.setDefaultUI();
    }

    /**
     * Sets connectModel to 1 and queries server config parameters first. It then replaces any
     * existing MQTT client with one built from the stored "tcpEndpoint". updateMqtt depends on the
     * deviceName field, which startModelType sets before calling here.
     */
    private void switch2Mqtt() {
        //切换到mqtt
        connectModel = 1;
        updateMqtt();
        int id = MMKVBase.getInstance().getInt("id");
        connectMqtt(MMKVBase.getInstance().getString("tcpEndpoint"));
    }

    /**
     * Asks the server, with kind 0 and the current plug, to start monitoring. It is skipped when
     * no device is selected (id 0).
     */
    private void sendMonitor() {
        int id = MMKVBase.getInstance().getInt("id");
        if (id == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("kind", 0);
        map.put("plug", getPlugNo());
        mPresenter.monitor(id + "", map);
    }

    //连接mqtt并订阅
    public void connectMqtt(String tcpEndpoint) {
        if (mqttManager != null) {
            mqttManager.disconnect();
            mqttManager = null;
        }
        mqttManager = new MyMqttManager(tcpEndpoint);
        mqttManager.setCallbackListener(new MyMqttManager.MqttCallbackExtendedImpl() {//基础订阅监听
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                isMqttConnectionLost = false;
                if (reconnect) {
                    // Only a reconnect resubscribes here; the first connection is handled by the
                    // connect listener below.
                    subscribeTopic();
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                isMqttConnectionLost = true;
            }
        });
        mqttManager.connect(new MyMqttManager.IMqttActionListenerImpl() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {// 第一次连接时，直接进行订阅
                subscribeTopic();
            }

            @Override
            public void onConnected() {//已经连接上，可能并未触发过onSuccess，也直接进行订阅
                subscribeTopic();
            }
        });
    }

    private boolean isMqttConnectionLost = false;    //mqtt异常断开标志位

    /**
     * Unsubscribes the previous filter before building the topic from the stored charge name and
     * device name. For example, nameCharge "P1" and name "D1" give "/P1/D1/user/update". It then
     * asks the server to push data. It returns early once the page is detached, because it is also
     * reached from MQTT client callbacks.
     */
    private void subscribeTopic() {
        if (isPageNotAdded()) return;
        if (topicFilter != null) {//解除之前订阅
            mqttManager.unsubscribe(topicFilter);
        }
        //订阅
        String deviceName = MMKVBase.getInstance().getString("name");
        topicFilter = new String[]{"/" + MMKVBase.getInstance().getString("nameCharge") +
                "/" + deviceName + "/user/update"};
        mqttManager.subscribe(topicFilter, qos);
        //立即监控
        requireActivity().runOnUiThread(this::sendMonitor);
    }


    /**
     * Splits the stored "gears" string on commas; for example "5,7,11" becomes ["5","7","11"]. A
     * missing or empty value gives the defaults "0" to "3".
     */
    private void initPowerLevel() {
        powerList.clear();
        String gears = MMKVBase.getInstance().getString("gears");
        if (!TextUtils.isEmpty(gears)) {//有分档
            String gearsSeparator = ",";
            String[] split = gears.split(gearsSeparator);
            powerList = new ArrayList<>(Arrays.asList(split));
        }
        if (powerList.isEmpty()) {
            powerList.add("0");
            powerList.add("1");
            powerList.add("2");
            powerList.add("3");
        }
    }

    /**
     * Splits the stored "tags" string on commas. A missing value leaves the list empty, which
     * hides every tag-dependent popup entry.
     */
    private void initTagsList() {
        tagsList.clear();
        String tags = MMKVBase.getInstance().getString("tags");
        if (!TextUtils.isEmpty(tags)) {
            String tagSeparator = ",";
            String[] split = tags.split(tagSeparator);
            tagsList = new ArrayList<>(Arrays.asList(split));
        }
    }

    //通过服务器查询配置参数
    private void updateMqtt() {
        // BDU devices query parameters 1 and 2, which updateConfigParams treats as work mode and
        // rated capacity. Other devices query the charge-related list that updateConfigParams
        // dispatches to the DC and AC controllers.
        if (EWSDeviceType.getInstance(deviceName).isBDU()) {
            queryConfigParam(1, 2);
        } else {
            queryConfigParam(22, 24, 25, 26, 27, 28, 29, 30, 31, 37, 38, 39, 40, 41, 42, 52);
        }
    }

    /**
     * Reads standby from the Bluetooth singleton while connected, and from the server singleton
     * otherwise.
     */
    public boolean isStandbyState() {
        if (isBleConnState()) {
            return WSRealTimeData.getInstance().isStandbyState();
        } else {
            return WSServerData.getInstance().isStandbyState();
        }
    }

    private void queryData() {
        if (isBleConnState()) {//蓝牙
            queryVINBle();
        } else {//mqtt查询
            queryVINServer();
        }
    }

    /**
     * 查询vin码数据
     */
    private void queryVINBle() {
        if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {
            byte[] queryVin = WSBleData.getQueryVin(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo());
            BleHelper.getInstance().sendData(address, queryVin);
        }
    }

    /**
     * mqtt查询vin码数据
     */
    private void queryVINServer() {
        // Server counterpart of queryVINBle: a whitelist request with cmd 0, also limited to
        // DCoDCB devices.
        if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {
            int id = MMKVBase.getInstance().getInt("id");
            HashMap<String, Object> map = new HashMap<>();
            map.put("cmd", 0);
            Log.e("TAG", "initView: ========id====" + id);
            mPresenter.whitelist(id + "", map, 0);
        }
    }

    /**
     * Copies into the existing list; null simply clears it.
     */
    public void setVinList(List<String> vinList) {
        this.vinList.clear();
        if (vinList != null) {
            this.vinList.addAll(vinList);
        }
    }

    /**
     * EventBus delivers this on the main thread. It handles three ids: 17 for an MQTT payload, the
     * Bluetooth disconnect event, and the request to reset the charge data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getMsgId() == 17) {//mqtt
            byte[] bytes = msg.getValue();
            // Byte 6 of the MQTT payload carries the plug number and is compared as a signed byte
            // with the stored plug.
            Log.e("TAG", "messageArrived: =======value======" + HexUtil.encodeHexStr(bytes));
            connectModel = 1;
            if (!isCurrentPlug(bytes[6])) {
                return;
            }
            // Returns when the factory cannot build a message for this payload and device type.
            IWSMessage wsData = WSMessageFactory.createServerData(bytes, EWSDeviceType.getInstance(deviceName));
            if (wsData == null) {
                return;
            }
            Log.e("TAG", "桩类型：" + EWSDeviceType.getInstance(deviceName) + "，: " + wsData);
            switch (wsData.getMessageType()) {
                // Status messages 21 to 24 update the server singleton before any controller sees
                // the frame. The discharge switch is copied into WSConfigParam so config-based
                // checks match the latest report. A working state closes the start loading dialog
                // and cancels its 15 s timeout.
                case 21:
                case 22:
                case 23:
                case 24:
                    WSServerData.getInstance().updateData(wsData, EWSDeviceType.getInstance(deviceName));
                    WSConfigParam.put(WSConfigParam.DISCHARGE_SWITCH, WSServerData.getInstance().getDischargeSwitch());
                    //重新启动且成功
                    if (WSServerData.getInstance().isWorkingState()) {
                        onRechargeAgaintSuccess();
                    }
                    break;
            }
            // BDU goes to its own controller. DC and AC each pick the discharge or charge
            // controller from the server's discharge type.
            if (EWSDeviceType.getInstance(deviceName).isBDU()) {
                bduController.onServerCallback(wsData);
            } else if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {//DCoDC
                if (WSServerData.getInstance().isOnDischargeType()) {
                    dischargeController.onServerCallback(wsData);
                } else {
                    chargeController.onServerCallback(wsData);
                }
            } else {//ACB
                if (WSServerData.getInstance().isOnDischargeType()) {
                    acDischargeController.onServerCallback(wsData);
                } else {
                    acChargeController.onServerCallback(wsData);
                }
            }
        } else if (msg.getMsgId() == EventIndex.BLE_DISCONNECT) {
            // Ignores disconnects of other devices. For the current one it resets the UI, toasts
            // only while the page is resumed, and falls back to MQTT.
            String address1 = (String) msg.getObj();
            if (!macAddress.equals(address1)) {
                return;
            }
            setDefaultUi();
            if (isResumed()) {
                ToastUtil.showShortToast(mContext, getString(R.string.蓝牙连接已断开));
            }
            Log.e("TAG", "蓝牙断开：" + address1 + ":" + address);
            switch2Mqtt();
        } else if (msg.getMsgId() == EventIndex.SET_CHARGE_DATA_DEFAULT) {
            setDefaultUi();
        }
    }

    //旋转动画加载
    public ObjectAnimator initAnimator(ImageView img) {
        // Rotates 0 to 360 degrees in 2000 ms at constant speed and repeats without end. The
        // caller starts and stops it through operateAnimation.
        ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(img, "rotation", 0f, 360f);
        rotationAnimation.setRepeatCount(-1);//设置动画重复次数 这里-1代表无限
        rotationAnimation.setDuration(2000);///设置动画时间
        rotationAnimation.setInterpolator(new LinearInterpolator());//动画时间线性渐变 匀速
        return rotationAnimation;
    }

    //直接执行即可
    public void operateAnimation(ObjectAnimator rotationAnimation, boolean isOpen) {
        if (isOpen) {
            if (!rotationAnimation.isRunning())
                rotationAnimation.start();
        } else {
            if (rotationAnimation.isRunning())
                rotationAnimation.end();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "RechargeFragment-----------onResume");
        // The callback is registered on every resume so Bluetooth frames reach this fragment again
        // after another page has taken them.
        BleHelper.getInstance().setCallback(this);

        // With no device selected, the prompt is shown and startModelType then returns at its own
        // id check.
        if (MMKVBase.getInstance().getInt("id") == 0) {
            showDialog();
        }
        // isCheckedFirmwaresUpdate is cleared before startModelType so a new monitor frame checks
        // firmware again. changeUpgradeTip runs last because it needs the deviceName that
        // startModelType sets.
        isCheckedFirmwaresUpdate = false;
        startModelType();
        changeUpgradeTip();
    }

    private void showDialog() {
        // The prompt has no cancel button; its only action sends the user back to tab 0.
        WSModalDialog
                .builder(getContext())
                .setTitle("温馨提示")
                .setMessage(getString(R.string.请先选择设备))
                .setShowCancel(false)
                .setOnConfirmListener((dialog, which) -> {
                    ((MainActivity) getActivity()).currentItem(0);
                })
                .show();
    }

    /**
     * Syncs the device clock through BleUtil once per loaded device. The flag is set after the
     * call.
     */
    private void compareTime() {
        if (!isCompareTime) {
            BleUtil.compareTime(WSRealTimeData.getInstance(), address);
            isCompareTime = true;
        }
    }

    private void hanlderSetDischargeModeRes(ControllerResponse wsData) {
        // A command feedback of 1 means the discharge-mode switch succeeded; any other value is
        // shown as a failure.
        if (wsData.getCommandFeedback() == 1) {
            showShortToast(getString(R.string.切换成功));
        } else {
            showShortToast(getString(R.string.切换失败));
        }
    }

    private void onChargeInfoMonitor(byte[] data) {
        // Skipped while FirmwaresUtil reports any state other than NO_UPDATE.
        if (FirmwaresUtil.getInstance().stateUpdate != FirmwaresUtil.UpdateState.NO_UPDATE) {
            return;//正在升级或强制升级中
        }
        // Bytes 29 to 34 hold three version fields, two bytes each. versionInt is their sum and
        // versionStr is built from the same six bytes, so the frame must be at least 35 bytes
        // long.
        versionInt = BleUtil.calcFieldVersion(data[29], data[30]) + BleUtil.calcFieldVersion(data[31], data[32]) + BleUtil.calcFieldVersion(data[33], data[34]);
        versionStr = BleUtil.getVersionStr(data[29], data[30], data[31], data[32], data[33], data[34]);
        Log.e("TAG", "onCharacterCallback: =====versionInt======" + versionInt);
        // Runs once per session. A sum of 0 means no version is present and forces the upgrade
        // prompt. Otherwise the firmware list for kind 1 is fetched for this product and version.
        if (!isCheckedFirmwaresUpdate) {
            isCheckedFirmwaresUpdate = true;
            String productId = MMKVBase.getInstance().getString("productID");
            if (versionInt == 0) {
                needForceUpdate();//版本无
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("kind", 1);
            map.put("page", 1);
            map.put("limit", 1);
            map.put("version", versionInt);
            map.put("deviceName", deviceName);
            FirmwaresUtil.haveUpdate(getContext(), productId, 1, versionInt, deviceName, new FirmwaresUtil.HaveUpdateListener() {
                @Override
                public void onSuccess(List<FirmwaresBean.DataBean> result) {
                    if (result == null || result.isEmpty()) {
                        return;
                    }
                    // Update URLs are taken from the last result entry and matched against
                    // versionStr. The prompt appears only if some entry is forced and that URL
                    // list is non-empty.
                    List<String> updateUrls = BleUtil.getUpdateUrls(result.get(result.size() - 1).getFirmwares(), versionStr);
                    for (FirmwaresBean.DataBean firmwaresBean : result) {
                        if (firmwaresBean.getForce() && !updateUrls.isEmpty()) {
                            needForceUpdate();
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID service, UUID character, byte[] data) {
        // Drops frames from any device other than macAddress, including everything that arrives
        // before startModelType sets it.
        if (TextUtils.isEmpty(macAddress) || !macAddress.equals(device.getAddress())) {
            return;
        }
        // -128 is byte 0x80. Those frames carry the plug as a little-endian int in bytes 91 to 94,
        // and it is checked only when the frame is long enough to hold it. All other frames carry
        // the plug in byte 7.
        if (-128 == data[2]) {
            if (data.length > 94) {
                if (!isCurrentPlug(HexUtil.bytes2IntLittle(new byte[]{data[91], data[92], data[93], data[94]}))) {
                    return;
                }
            }
        } else {
            if (!isCurrentPlug(data[7])) {
                return;
            }
        }

        // The sender address is saved so the next startModelType takes the Bluetooth path.
        address = device.getAddress();
        MMKVBase.getInstance().put("address", device.getAddress());

        connectModel = 0;
        // A received Bluetooth frame ends MQTT use. The manager is disconnected but kept;
        // connectMqtt replaces it on the next fallback.
        if (mqttManager != null) {
            mqttManager.disconnect();
        }

        //检查升级
        String cmd = new String(data);
        if (!TextUtils.isEmpty(cmd) && cmd.startsWith("@%DP")) { //设备处于升级中
            Log.e("TAG", "正处在升级中" + isCheckedFirmwaresUpdate);
            if (!isCheckedFirmwaresUpdate) {
                isCheckedFirmwaresUpdate = true;
                needForceUpdate();
            }
            return;
        }

        IWSMessage wsData = WSMessageFactory.createBleData(data);
        if (wsData == null) {
            return;
        }

        // Placed after parsing, so only a valid frame starts the one-time clock sync.
        compareTime();

        Log.e("TAG", "桩类型：" + EWSDeviceType.getInstance(deviceName) + "，: " + wsData);
        switch (wsData.getMessageType()) {
            // Log frames 128 and 129 are forwarded to the log page and still reach the controllers
            // below.
            case 128:
            case 129:    //日志
                // Log frames (0x80 and 0x81) are forwarded to the log page and still reach the
                // controllers below.
                EventBus.getDefault().post(new LogsEvent(data));
                break;
            // A working state in real-time data confirms a pending start, closing the dialog and
            // cancelling the timeout.
            case 84:    //实时数据
                Log.e("TAG", "实时数据" + wsData);
                if (WSRealTimeData.getInstance().isWorkingState()) {
                    onRechargeAgaintSuccess();
                }
                //重新启动且成功
                break;
            case 104:    //监控数据
                onChargeInfoMonitor(data);
                break;
            case 98:    //单个指令回复
                // After a successful single-command reply, notifications on the SPP AT
                // characteristic are enabled again.
                if (((ControllerResponse) wsData).isSuccess()) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    BleHelper.getInstance().setNotifyData(device.getAddress(), BleSppGattAttributes.BLE_SPP_AT_Characteristic);
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
            // A failed start reply closes the loading dialog at once instead of waiting for the 15
            // s timeout.
            case 82://启动
                if (((ControllerResponse) wsData).isSuccess()) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                } else {
                    onRechargeAgaintFail();
                }
                break;
            case 117://vin
                setVinList(QueryVinResp.getInstance().getVinList());
                break;
            case 133://切换放电模式回复
                hanlderSetDischargeModeRes((ControllerResponse) wsData);
                break;
            default:
                // Other command replies listed in ControllerResponse.messageTypes get a generic
                // success or failure toast; any other type gets none.
                if (ControllerResponse.messageTypes.contains(wsData.getMessageType())) {
                    if (((ControllerResponse) wsData).isSuccess()) {
                        ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    } else {
                        ToastUtil.showShortToast(mContext, getString(R.string.失败));
                    }
                }
                break;
        }

        // The frame is forwarded whatever its type. Any type that is not DCoDCB, BDU included,
        // goes to the AC controllers, and the charge or discharge controller is chosen from the
        // real-time discharge mode.
        if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {//DCoDC
            if (WSRealTimeData.getInstance().isOnDischargeMode()) {
                dischargeController.onCharacterCallback(device, service, character, data);
            } else {
                chargeController.onCharacterCallback(device, service, character, data);
            }
        } else {//ACB
            if (WSRealTimeData.getInstance().isOnDischargeMode()) {
                acDischargeController.onCharacterCallback(device, service, character, data);
            } else {
                acChargeController.onCharacterCallback(device, service, character, data);
            }
        }
    }

    /**
     * On confirm it opens SoftWareInfoActivity with the device's softVer, or 0 when there is no
     * device bean, plus the versionInt and versionStr from the latest monitor frame.
     */
    private void needForceUpdate() {
        WSModalDialog
                .builder(getContext())
                .setTitle(getString(R.string.需要强制升级))
                .setOnConfirmListener((dialog, which) -> {
                    int softVer = 0;
                    ResponseDeviceListBean.Data deviceBean = FirmwaresUtil.getDeviceBean();
                    if (deviceBean != null) {
                        softVer = deviceBean.getSoftVer();
                    }
                    Intent intent = new Intent(mContext, SoftWareInfoActivity.class);
                    intent.putExtra("softVer", softVer);
                    intent.putExtra("versionInt", versionInt);
                    intent.putExtra("versionStr", versionStr);
                    startActivity(intent);
                })
                .show();
    }

    //登录指令
    private void loginByte(int encode, int plugNo, int vin) {
        //转换成byte类型
        byte[] head = new byte[13];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 1;

        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        byte[] vinBytes = HexUtil.intToByteLittle(vin);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = vinBytes[0];
        head[9] = vinBytes[1];
        head[10] = vinBytes[2];
        head[11] = vinBytes[3];
        head[12] = 102;
        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "loginByte: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    //启动停止
    public void powerOnOff(boolean powerOnOff) {
        // Delegates the start/stop frame to BleUtil and sends it to macAddress rather than
        // address.
        BleUtil.powerOnOff(WSRealTimeData.getInstance(), macAddress, powerOnOff);
    }

    //启动停止充电 按策略
    public void powerOnByStrategy(int strategyType, int strategyTypeParam) {
        // 启动充电-按充电策略
        BleUtil.powerOnByStrategy(WSRealTimeData.getInstance(), macAddress, strategyType, strategyTypeParam);
    }

    //启动停止
    private void powerOnOff(int encode, int plugNo, boolean powerOnOff) {
        byte[] head = new byte[9];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        if (powerOnOff) {//开机
            head[2] = 2;
        } else {//关机
            head[2] = 3;
        }
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "powerOnOff: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    //二次确认窗口
    public void showSecondConfirmationDialog(int index, boolean isBle) {
        String title = getString(R.string.未知);
        if (index == 0) {
            title = getString(R.string.确认开启即插即充模式吗);
        } else if (index == 1) {
            title = getString(R.string.无感充电蓝牙配对PIN码);
        } else if (index == 2) {
            title = getString(R.string.确认开启VIN码充电模式吗);
        }
        WSModalDialog.builder(getContext())
                .setTitle(title)
                .setOnConfirmListener((dialog, which) -> {
                    if (index == 0) {
                        if (isBle) {
                            plugCharge(1, getPlugNo(), true);
                        } else {
                            setConfigParam(25, 1);
                        }
                    } else if (index == 1) {
                        if (isBle) {
                            setBlePair(1, getPlugNo(), 1);
                        } else {
                            setConfigParam(27, 1);
                        }
                    } else if (index == 2) {
                        if (isBle) {
                            setVIN(1, getPlugNo(), true);
                        } else {
                            setConfigParam(26, 1);
                        }
                    }
                })
                .show();
    }

    //即插即充指令
    public void plugCharge(int encode, int plugNo, boolean plugCharge) {
        // Command 6 turns plug-and-charge on and 7 turns it off; the frame has no payload and is
        // 10 bytes.
        byte[] head = new byte[9];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        if (plugCharge) {//开启
            head[2] = 6;
        } else {//关闭
            head[2] = 7;
        }
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "plugCharge: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    //设置静音模式  开机-关机模式
    public void setSilence(int silenceMode, boolean isMqtt) {
        //是否有静音模式，有进入页面，没有直接关关闭
        String silentStartTime = WSRealTimeData.getInstance().getSilentStartTime();
        String silentEndTime = WSRealTimeData.getInstance().getSilentEndTime();
        if (!TextUtils.isEmpty(silentStartTime) && !TextUtils.isEmpty(silentEndTime)) {
            Intent intent = new Intent(mContext, QuietActivity.class);
            intent.putExtra("deviceName", deviceName);
            startActivityForResult(intent, 214);
        } else if (!isMqtt) {
            byte[] silentMode = WSBleData.getSetSilentMode(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo(),
                    silenceMode);
            BleHelper.getInstance().sendData(address, silentMode);
        }
    }

    /**
     * 静音模式 开关 时间
     */
    private void setSilence(int encode, int plugNo, int isSilence) {
        // Command 25 with one payload byte for the silence flag; 11 bytes in total.
        byte[] head = new byte[10];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 25;
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = (byte) isSilence;
        head[9] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "setSilence: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    //充电限制SOC设置
    public void setSocLimit(int socLimit) {
        // Built by WSBleData from the reported encode and plug, and sent to address.
        byte[] socLimitByte = WSBleData.getSetSocUpperLimit(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo(),
                socLimit);
        BleHelper.getInstance().sendData(address, socLimitByte);
    }

    //放电限制SOC设置
    public void setMinDischargeSoc(int minDischargeSoc) {
        //放电限制SOC设置
        BleUtil.setMinDischargeSoc(WSRealTimeData.getInstance(), macAddress, minDischargeSoc);
    }

    //充电限制SOC设置
    private void setMaxSOC(int encode, int plugNo, int maxSOC) {

        // Command 40 carries maxSOC in one byte, so values above 255 wrap; for example 300 becomes
        // 44.
        byte[] head = new byte[10];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 40;
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = (byte) maxSOC;
        head[9] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "setMaxSOC: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    //群充分档充电分档
    public void setPowerLevel(int powerLevel) {
        // The power gear frame comes from WSBleData with the reported encode and plug.
        byte[] powerScheduling = WSBleData.getPowerScheduling(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo(),
                powerLevel);
        BleHelper.getInstance().sendData(address, powerScheduling);

    }

    //群充分档充电分档
    private void setGears(int encode, int plugNo, int powerLevel) {
        // Command 50 with the gear in one byte.
        byte[] head = new byte[10];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 50;
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = (byte) powerLevel;
        head[9] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "setGears: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    //启动VIN码充电
    public void setVIN(int encode, int plugNo, boolean isPlugCharge) {
        //转换成byte类型
        byte[] head = new byte[10];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 38;
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        if (isPlugCharge) {
            head[8] = 1;
        } else {
            head[8] = 0;
        }
        head[9] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "setVIN: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    //启动电子锁
    private void setElectLock(int encode, int plugNo) {
        // Command 5 with no payload; 10 bytes.
        byte[] head = new byte[9];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 5;
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "setElectLock: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }


    //启动无感充电
    private void setNoSense(int encode, int plugNo) {
        // Command 5 with payload 1; 11 bytes.
        byte[] head = new byte[10];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 5;
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = 1;
        head[9] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "setNoSense: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    // 蓝牙和APP配对
    public void setBlePair(int encode, int plugNo, int powerOnOff) {
        //转换成byte类型
        byte[] head = new byte[10];
        head[0] = 35;
        head[1] = (byte) (head.length + 1);
        head[2] = 18;
        byte[] encodeBytes = HexUtil.intToByteBig(encode);
        head[3] = encodeBytes[0];
        head[4] = encodeBytes[1];
        head[5] = encodeBytes[2];
        head[6] = encodeBytes[3];
        head[7] = (byte) plugNo;
        head[8] = (byte) powerOnOff;
        head[9] = 102;

        byte checksum = HexUtil.sumCheck(head, head.length);
        byte[] allByte = new byte[head.length + 1];
        System.arraycopy(head, 0, allByte, 0, head.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "setBlePair: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    /**
     * 强制监控回复
     *
     * @param isSuccess
     */
    public void monitor(boolean isSuccess) {
        // Both outcomes only close the refresh spinner.
        if (isSuccess) {
            mBinding.refreshLayout.finishRefresh();
        } else {
            mBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Type 0 is a query reply and type 1 a set reply; number is the parameter that was set. Result
     * 0 means success. Numeric values arrive as Double, hence the casts, and each parameter is
     * stored in WSConfigParam before the affected controllers are updated. A successful set of 31
     * re-queries everything and asks for monitoring; any other set re-queries only that parameter.
     */
    public void updateConfigParams(int type, DevInfoBean.DataBean t, int number) {
        Log.e("TAG", "updateConfigParams: ======type====" + type);
        Log.e("TAG", "updateConfigParams: ======number====" + number);
        if (type == 0) { //查询
            if (t == null || t.getResult() == null || t.getResult() != 0) {
                return;//失败
            }
            List<DevInfoBean.DataBean.ParamsBean> params = t.getParams();
            if (params == null) {
                return;
            }
            for (DevInfoBean.DataBean.ParamsBean paramsBean : params) {
                // Entries without a number are skipped; unknown numbers fall through the switch
                // untouched.
                if (paramsBean.getNumber() == null) {
                    continue;
                }
                Log.e("TAG", "WSConfigParam: " + paramsBean.getNumber() + "====value====" + paramsBean.getValue());
                switch (paramsBean.getNumber()) {
                    case 1://工作模式
                        // The int cast truncates; for example 2.0 becomes work mode 2.
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        bduController.setWorkMode((int) ((Double) paramsBean.getValue()).doubleValue());
                        break;
                    case 2://额定容量
                        // Rated capacity arrives in tenths; for example 125.0 is stored as 12.5.
                        WSConfigParam.put(paramsBean.getNumber(), ((Double) paramsBean.getValue()).doubleValue() / 10);
                        bduController.setMeterRatedCapacity(((Double) paramsBean.getValue()).doubleValue() / 10);
                        break;
                    case 21:
                        WSConfigParam.put(paramsBean.getNumber(), ((Double) paramsBean.getValue()).doubleValue());
                        break;
                    case 22:
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        chargeController.setProgress((int) ((Double) paramsBean.getValue()).doubleValue());
                        break;
                    case 24://静音模式是否开启
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        setSilentViewServer();
                        break;
                    case 25://即插即充
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        chargeController.setPlugCharge((int) ((Double) paramsBean.getValue()).doubleValue() == 1);
                        acChargeController.setPlugCharge((int) ((Double) paramsBean.getValue()).doubleValue() == 1);
                        acDischargeController.setPlugCharge((int) ((Double) paramsBean.getValue()).doubleValue() == 1);
                        break;
                    case 26://vin充电
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        chargeController.setVinCharge((int) ((Double) paramsBean.getValue()).doubleValue() == 1);
                        break;
                    case 27://无感充电
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        chargeController.setSenselessCharge((int) ((Double) paramsBean.getValue()).doubleValue() == 1);
                        acChargeController.setSenselessCharge((int) ((Double) paramsBean.getValue()).doubleValue() == 1);
                        acDischargeController.setSenselessCharge((int) ((Double) paramsBean.getValue()).doubleValue() == 1);
                        break;
                    case 28://预约开关
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        setAppointmentServer();
                        setWorkStateServer();
                        break;
                    case 29://预约时间段
                    // Parameters 29 and 40 arrive as strings and refresh the appointment and
                    // work-state views.
                    case 40:
                        WSConfigParam.put(paramsBean.getNumber(), (String) paramsBean.getValue());
                        setAppointmentServer();
                        setWorkStateServer();
                        break;
                    case 30://群充分档限功率
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        setPowerLevelServer((int) ((Double) paramsBean.getValue()).doubleValue());
                        break;
                    case 31: //充放电模式
                    case 32:
                    case 34:
                    case 36:
                    case 39:
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        break;
                    case 37://放电模式
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        dischargeController.setDisChargeModeServer((int) ((Double) paramsBean.getValue()).doubleValue());
                        break;
                    case 38:
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        dischargeController.setProgress((int) ((Double) paramsBean.getValue()).doubleValue());
                        break;
                    case 41://远程信号启动
                    case 42://远程信号停止
                        WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                        chargeController.handlerRemoteSignalData();
                        acChargeController.handlerRemoteSignalData();
                        break;
                    case 52://静音时段  []
                        // Parameter 52 arrives as a list, from which setSilentViewServer reads the
                        // start and end.
                        WSConfigParam.put(paramsBean.getNumber(), (ArrayList) paramsBean.getValue());
                        setSilentViewServer();
                        break;
                }
            }
        } else if (type == 1) {//设置
            if (t == null || t.getResult() == null || t.getResult() != 0) {
                ToastUtil.showShortToast(mContext, getString(R.string.失败));
                return;//失败
            }
            ToastUtil.showShortToast(mContext, getString(R.string.成功));
            // Switching the mode (31) changes which parameters matter, so it triggers a full
            // re-query and a monitor request.
            if (number == 31) {
                updateMqtt();
                sendMonitor();
            } else {
                queryConfigParam(number);
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Only the topic is dropped here. The client itself stays until onDestroy, so a recreated
        // view can subscribe again with the same manager.
        super.onDestroyView();
        Log.d("TAG", "RechargeFragment-----------onResume");
        if (mqttManager != null) {
            if (topicFilter != null) {
                mqttManager.unsubscribe(topicFilter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mqttManager != null) {
            mqttManager.disconnect();
            mqttManager = null;
        }
    }

    private Dialog rechargeAgaintDialog;

    /**
     * Created on the thread that builds the fragment, the main thread, where the 15 s start
     * timeout is posted.
     */
    private final Handler mHandler = new Handler();

    //重启成功启动
    public void onRechargeAgaintSuccess() {
        LoadingDialog.cancelLoadingDialog(rechargeAgaintDialog);
        mHandler.removeCallbacks(rechargeAgaintFailRunnable);
    }


    //重启失败启动
    public void onRechargeAgaintFail() {
        // The timeout can fire after the fragment is detached, so nothing is shown then.
        if (!isAdded()) {
            return;
        }
        LoadingDialog.cancelLoadingDialog(rechargeAgaintDialog);
        showShortToast(getString(R.string.当前桩不在待机状态));
    }

    //重启启动
    public void onRechargeAgaint() {
        // Replaces any open loading dialog and restarts the 15000 ms timeout. For example, two
        // calls 5 s apart time out 20 s after the first call.
        if (rechargeAgaintDialog != null) {
            LoadingDialog.cancelLoadingDialog(rechargeAgaintDialog);
        }
        rechargeAgaintDialog = LoadingDialog.showLoadingDialog((Activity) getContext(), getString(R.string.启动中dot), false);
        mHandler.removeCallbacks(rechargeAgaintFailRunnable);
        mHandler.postDelayed(rechargeAgaintFailRunnable, 15000); //15秒倒计时
    }

    /**
     * A single instance, so removeCallbacks can find what postDelayed queued.
     */
    private final Runnable rechargeAgaintFailRunnable = this::onRechargeAgaintFail;

    @Override
    public void onClick(View view) {
        // The more button opens device details with the firmware version for request 214. The
        // debug entry opens the log page and closes the popup; other popup entries match neither
        // id.
        if (view.getId() == R.id.ivMore) {
            Intent intent = new Intent(mContext, DeviceDetailActivity.class);
            intent.putExtra("versionInt", versionInt);
            intent.putExtra("versionStr", versionStr);
            startActivityForResult(intent, 214);
        } else if (view.getId() == R.id.tv_device_debug) {//调试蓝牙debug
            startActivity(LogsActivity.class);
            mNormalPopup.dismiss();
        }
    }


    //跳设备预约
    public void toAppointment(boolean charge) {
        // Gating depends on the link. Over Bluetooth with appointment off, real-time states are
        // checked in order and the first match shows a toast and aborts. Without Bluetooth and
        // with appointment charge off, the server must be online and the config states are
        // checked. When an appointment is already on, the page opens without any checks.
        if (isBleConnState() && !WSRealTimeData.getInstance().isAppointmentOn()) {
            if (WSRealTimeData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.请先拔枪清除故障));
                return;
            } else if (WSRealTimeData.getInstance().isEndWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            } else if (WSRealTimeData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.请先停止充电 : R.string.请先停止放电));
                return;
            } else if (WSRealTimeData.getInstance().isPlugCharge()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.当前为即插即充模式 : R.string.当前为即插即放模式));
                return;
            } else if (WSRealTimeData.getInstance().isVinCharge()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.当前为VIN码充电模式 : R.string.当前为VIN码放电模式));
                return;
            } else if (WSRealTimeData.getInstance().isSenselessCharge()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.当前为无感充电模式 : R.string.当前为无感放电模式));
                return;
            } else if (EWSDeviceType.getInstance(deviceName).isACoACB() && WSRealTimeData.getInstance().isPlugIn()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            }
        } else if (!isBleConnState() && !WSConfigParam.isAppointmentCharge()) {
            if (isServerOfflineWithToast()) return;
            if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.请先拔枪清除故障));
                return;
            } else if (WSServerData.getInstance().isCompleteWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            } else if (WSServerData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.请先停止充电 : R.string.请先停止放电));
                return;
            } else if (WSConfigParam.isPlugCharge()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.当前为即插即充模式 : R.string.当前为即插即放模式));
                return;
            } else if (WSConfigParam.isSeamlessCharge()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.当前为无感充电模式 : R.string.当前为无感放电模式));
                return;
            } else if (WSConfigParam.isVinCharge()) {
                ToastUtil.showShortToast(mContext, getString(charge ? R.string.当前为VIN码充电模式 : R.string.当前为VIN码放电模式));
                return;
            } else if (EWSDeviceType.getInstance(deviceName).isACoACB() && WSServerData.getInstance().isPlugIn()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            }
        }
        Intent intent = new Intent(mContext, AppointmentActivity.class);
        intent.putExtra("deviceName", deviceName);
        startActivityForResult(intent, 214);
    }

    private void showDeviceDtailsPop(View v) {
        // Builds a new popup on each call. Entries show by device type and by exact,
        // case-sensitive tag text. The video entry also needs isOwner, and the plate-number entry
        // needs Util.isChinese for the current context.
        boolean isOwner = MMKVBase.getInstance().getBoolean("isOwner", false);
        View customView = View.inflate(getContext(), R.layout.pop_device_charge_details, null);
        TextView tvDeviceDetails = customView.findViewById(R.id.tv_device_details);
        TextView tv_device_setting = customView.findViewById(R.id.tv_device_setting);
        TextView tvDeviceDebug = customView.findViewById(R.id.tv_device_debug);
        TextView tvVinBind = customView.findViewById(R.id.tvVinBind);
        TextView tvPlateNumBind = customView.findViewById(R.id.tvPlateNumBind);
        TextView tvNfcBind = customView.findViewById(R.id.tvNfcBind);
        TextView tvChargeRecord = customView.findViewById(R.id.tvChargeRecord);
        TextView tvWifiBind = customView.findViewById(R.id.tv_wifi_bind);
        TextView tvVideoView = customView.findViewById(R.id.tvVideoView);

        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(customView, builder);
        builder.release();
        mNormalPopup = QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 180))
                .preferredDirection(1)
                .view(customView)
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                .arrow(false)
                .animStyle(3)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .onDismiss(() -> {
                    mNormalPopup.dismiss();//dismiss消失
                });
        mNormalPopup.show(v);
        tvDeviceDetails.setOnClickListener(this::onClick);
        tv_device_setting.setOnClickListener(this::onClick);
        tvDeviceDebug.setOnClickListener(this::onClick);
        tvVinBind.setOnClickListener(this::onClick);
        tvPlateNumBind.setOnClickListener(this::onClick);
        tvNfcBind.setOnClickListener(this::onClick);
        tvChargeRecord.setOnClickListener(this::onClick);
        tvWifiBind.setOnClickListener(this::onClick);
        tvVideoView.setOnClickListener(this::onClick);

        // vin码按钮显示
        if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {
            tvVinBind.setVisibility(View.VISIBLE);
        } else {
            tvVinBind.setVisibility(View.GONE);
        }
        // wifi显示
        if (tagsList.contains("WIFI")) {
            tvWifiBind.setVisibility(View.VISIBLE);
        } else {
            tvWifiBind.setVisibility(View.GONE);
        }
        // nfc显示
        if (tagsList.contains("NFC")) {
            tvNfcBind.setVisibility(View.VISIBLE);
        } else {
            tvNfcBind.setVisibility(View.GONE);
        }
        // 视频监控显示
        if (isOwner && tagsList.contains("视频监控")) {
            tvVideoView.setVisibility(View.VISIBLE);
        } else {
            tvVideoView.setVisibility(View.GONE);
        }
        // 打开ocr按钮显示
        if (Util.isChinese(getContext()) && tagsList.contains("车牌识别")) {
            tvPlateNumBind.setVisibility(View.VISIBLE);
        } else {
            tvPlateNumBind.setVisibility(View.GONE);
        }
    }

    //显示策略弹窗
    public void onShowStrategyDialog(boolean charge) {
        // Refuses while a session is working, using the singleton for the current link. Each
        // opening refreshes the sheet for charge or discharge wording and shows it only if it is
        // not already visible.
        if (isBleConnState()) {
            if (WSRealTimeData.getInstance().isWorkingState()) {
                showShortToast(mContext.getString(charge ? R.string.正在充电中 : R.string.正在放电中));
                return;
            }
        } else {
            if (WSServerData.getInstance().isWorkingState()) {
                showShortToast(mContext.getString(charge ? R.string.正在充电中 : R.string.正在放电中));
                return;
            }
        }
        if (strategyBottomSheet == null) {
            return;
        }
        if (!strategyBottomSheet.isShowing()) {
            initQuantified(charge);
            strategyBottomSheet.show();
        }
    }


    /**
     * 充电策略弹窗 电量时间
     */
    private void initQuantified(boolean charge) {
        // The sheet and its view are created once. Later calls only refresh labels, lists,
        // selection and the button listener.
        if (strategyBottomSheet == null) {

            strategyBottomSheet = new QMUIBottomSheet(getContext());
            strategyDialogView = LayoutInflater.from(getContext()).inflate(R.layout.charge_strategy_dialog, null);
            strategyBottomSheet.addContentView(strategyDialogView, new QMUIPriorityLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView tvStrategyTitle = strategyDialogView.findViewById(R.id.tvStrategyTitle);
        tvStrategyTitle.setText(mContext.getString(charge ? R.string.充电策略 : R.string.放电策略));
        // The saved strategy type codes are 0 for full or normal, 3 for by energy and 1 for by
        // time. getParamData turns the stored param back into the value the user picked.
        int localType = MMKVBase.getInstance().getInt("chargeStrategy", 0);
        int localParam = MMKVBase.getInstance().getInt("chargeStrategyParam", 0);
        int localValue = EWSChargeStrategy.getParamData(localType, localParam);
        if (strategyTypeAdapter == null) {//关于充电策略方式
            strategyTypeAdapter = new TagAdapter();
            RecyclerView rvStrategyType = strategyDialogView.findViewById(R.id.rvStrategyType);
            rvStrategyType.setAdapter(strategyTypeAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            rvStrategyType.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(getContext(), 8), Utils.dip2px(getContext(), 12)));
            rvStrategyType.setLayoutManager(layoutManager);
            strategyTypeAdapter.setOnItemClickListener(this::onStrategyTypeClick);
        }
        charged = getString(charge ? R.string.充满 : R.string.正常放电);

        batteryLevel = getString(R.string.按电量);
        byTime = getString(R.string.按时间);
        strategyTypeList.clear();
        strategyTypeList.addAll(TagBean.getTagList(
                new TagBean(charged, 0),
                new TagBean(batteryLevel, 3),
                new TagBean(byTime, 1)
        ));
        for (TagBean tagBean : strategyTypeList) {
            if ((int) tagBean.getType() == localType) {
                tagBean.setSelected(true);
                break;
            }
        }
        strategyTypeAdapter.setList(strategyTypeList);

        if (typeValueAdapter == null) {//关于充电策略的范围限定
            typeValueAdapter = new TagAdapter();
            RecyclerView rvTypeValue = strategyDialogView.findViewById(R.id.rvTypeValue);
            rvTypeValue.setAdapter(typeValueAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            rvTypeValue.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(getContext(), 8), Utils.dip2px(getContext(), 12)));
            rvTypeValue.setLayoutManager(layoutManager);
            typeValueAdapter.setOnItemClickListener(this::onTypeValueClick);
        }

        custom = getString(R.string.自定义);

        kWH10 = "10" + getString(R.string.度);
        kWH20 = "20" + getString(R.string.度);
        kWH30 = "30" + getString(R.string.度);
        kWH40 = "40" + getString(R.string.度);
        kWH50 = "50" + getString(R.string.度);

        batteryLevelList.clear();
        batteryLevelList.addAll(TagBean.getTagList(
                new TagBean(kWH10, "10"),
                new TagBean(kWH20, "20"),
                new TagBean(kWH30, "30"),
                new TagBean(kWH40, "40"),
                new TagBean(kWH50, "50"),
                new TagBean(custom, "0")
        ));
        // With a saved energy strategy, the matching preset is selected. Otherwise custom is
        // selected and the value is put in the text field; for example 25 matches no preset, so
        // custom is selected and the field shows "25". For other saved types the first preset is
        // selected.
        if (localType == 3) {
            boolean isSelect = false;
            for (TagBean tagBean : batteryLevelList) {
                if (Integer.parseInt((String) tagBean.getType()) == localValue) {
                    tagBean.setSelected(true);
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                batteryLevelList.get(batteryLevelList.size() - 1).setSelected(true);
                AppCompatEditText etTypeValue = strategyDialogView.findViewById(R.id.etTypeValue);
                etTypeValue.setText(String.valueOf(localValue));
            }
        } else {
            batteryLevelList.get(0).setSelected(true);
        }
        hour1 = "1" + getString(R.string.小时);
        hour2 = "2" + getString(R.string.小时);
        hour3 = "3" + getString(R.string.小时);
        hour4 = "4" + getString(R.string.小时);
        hour5 = "5" + getString(R.string.小时);
        byTimeList.clear();
        byTimeList.addAll(TagBean.getTagList(
                new TagBean(hour1, "1"),
                new TagBean(hour2, "2"),
                new TagBean(hour3, "3"),
                new TagBean(hour4, "4"),
                new TagBean(hour5, "5"),
                new TagBean(custom, "0")
        ));
        // Same selection rule for hours: a saved time of 2 selects the 2-hour preset, and a value
        // such as 7 selects custom and fills the field.
        if (localType == 1) {
            boolean isSelect = false;
            for (TagBean tagBean : byTimeList) {
                if (Integer.parseInt((String) tagBean.getType()) == localValue) {
                    tagBean.setSelected(true);
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                byTimeList.get((byTimeList.size() - 1)).setSelected(true);
                AppCompatEditText etTypeValue = strategyDialogView.findViewById(R.id.etTypeValue);
                etTypeValue.setText(String.valueOf(localValue));
            }
        } else {
            byTimeList.get(0).setSelected(true);
        }

        onStrategyViewShow(localType);

        TextView btnChargingByStrategy = strategyDialogView.findViewById(R.id.btnChargingByStrategy);
        btnChargingByStrategy.setText(mContext.getString(charge ? R.string.开启设备 : R.string.开始放电));
        // Choosing the full or normal tag sends method 0 and value 0. Otherwise the value comes
        // from the preset or the custom field, where empty or 0 shows a toast and keeps the sheet
        // open. The method becomes 3 for energy and 1 for time, and getParamValue encodes the
        // value. The choice is saved before the DC or AC controller starts.
        btnChargingByStrategy.setOnClickListener(v -> {
            TagBean strategyTypeTag = strategyTypeAdapter.getSelectedTagBean();
            int method = 0;
            int value = 0;
            if (!TextUtils.isEmpty(charged) && !charged.equals(strategyTypeTag.getTagText())) {//选择了时间or电量
                TagBean typeValueTag = typeValueAdapter.getSelectedTagBean();
                String typeValue;
                if (!TextUtils.isEmpty(custom) && custom.equals(typeValueTag.getTagText())) {
                    //自定义时间or电量
                    AppCompatEditText etTypeValue = strategyDialogView.findViewById(R.id.etTypeValue);
                    typeValue = etTypeValue.getText().toString().trim();
                    if (TextUtils.isEmpty(typeValue) || Integer.parseInt(typeValue) == 0) {
                        if (strategyTypeTag.getTagText().equals(batteryLevel)) {
                            showShortToast(getString(R.string.请输入自定义电量度));
                        } else {
                            showShortToast(getString(R.string.请输入自定义时间小时));
                        }
                        return;
                    }
                } else {
                    typeValue = (String) typeValueTag.getType();
                }
                if (strategyTypeTag.getTagText().equals(batteryLevel)) {
                    method = 3;
                } else {
                    method = 1;
                }
                EWSChargeStrategy ewsChargeStrategy = EWSChargeStrategy.getInstance(method);
                value = ewsChargeStrategy.getParamValue(Integer.parseInt(typeValue));
            }
            MMKVBase.getInstance().put("chargeStrategy", method);
            MMKVBase.getInstance().put("chargeStrategyParam", value);
            if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {//DCoDC
                chargeController.onChargeClick(method, value);
            } else {//ACB
                acChargeController.onChargeClick(method, value);
            }
            strategyBottomSheet.dismiss();
        });
        View cancelButton = strategyDialogView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(v -> {
            strategyBottomSheet.dismiss(); // 关闭弹窗
        });
    }

    private void onTypeValueClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The custom text field is visible only while the custom tag is selected.
        typeValueAdapter.updateSelected(position);
        if (!TextUtils.isEmpty(custom) && custom.equals(typeValueAdapter.getSelectedTagBean().getTagText())) {
            strategyDialogView.findViewById(R.id.etTypeValue).setVisibility(View.VISIBLE);
        } else {
            strategyDialogView.findViewById(R.id.etTypeValue).setVisibility(View.GONE);
        }
    }

    private void onStrategyTypeClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        strategyTypeAdapter.updateSelected(position);
        // Strategy tags hold Integer types, unlike the String types of the value presets.
        int method = (int) strategyTypeAdapter.getSelectedTagBean().getType();
        onStrategyViewShow(method);
    }

    private void onStrategyViewShow(int method) {
        // Method 0 hides the value section. Method 3 shows the energy presets and any other method
        // the hour presets. The custom field visibility then follows the list's current selection.
        if (method == 0) {
            strategyDialogView.findViewById(R.id.llTypeValue).setVisibility(View.GONE);
        } else {
            strategyDialogView.findViewById(R.id.llTypeValue).setVisibility(View.VISIBLE);
            if (3 == method) {//电量
                typeValueAdapter.setList(batteryLevelList);
                TextView tvTypeTitle = strategyDialogView.findViewById(R.id.tvTypeTitle);
                tvTypeTitle.setText(R.string.请选择充电电量);
                AppCompatEditText etTypeValue = strategyDialogView.findViewById(R.id.etTypeValue);
                etTypeValue.setHint(R.string.请输入自定义电量度);
            } else {//时间
                typeValueAdapter.setList(byTimeList);
                TextView tvTypeTitle = strategyDialogView.findViewById(R.id.tvTypeTitle);
                tvTypeTitle.setText(R.string.请选择充电时长);
                AppCompatEditText etTypeValue = strategyDialogView.findViewById(R.id.etTypeValue);
                etTypeValue.setHint(R.string.请输入自定义时间小时);
            }
            if (!TextUtils.isEmpty(custom) && custom.equals(typeValueAdapter.getSelectedTagBean().getTagText())) {
                strategyDialogView.findViewById(R.id.etTypeValue).setVisibility(View.VISIBLE);
            } else {
                strategyDialogView.findViewById(R.id.etTypeValue).setVisibility(View.GONE);
            }
            typeValueAdapter.notifyDataSetChanged();
        }
    }

    public void startChargeBack() {
        // Re-queries remote signal start and stop (41, 42), which updateConfigParams passes to the
        // DC and AC charge controllers.
        queryConfigParam(41, 42);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 214 is shared by the quiet, appointment and device-detail pages. Returning from
        // any of them in MQTT mode re-queries the server parameters.
        if ((connectModel == 1) && requestCode == 214) {
            updateMqtt();
        }
    }

    /**
     * Renders the first post bytes as two-digit uppercase hex; for example {0x0A, -1} with post 2
     * gives "0AFF". post must not exceed the array length.
     */
    public static String byteToStr(byte[] bytes, int post) {
        String s = "";
        for (int i = 0; i < post; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            s += hex.toUpperCase();
        }
        return s;
    }

    /**
     * Left-pads with '0' up to length; for example ("7", 3) gives "007". Longer input is returned
     * unchanged.
     */
    public static String padWithZeros(String str, int length) {
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    private boolean isDischargeSwitchOn() {
        // Looks only at the DC discharge view, not the AC one.
        return mBinding.dischargeView.getRoot().getVisibility() == View.VISIBLE;
    }

    /////////////////mqtt

    private void setSilentViewServer(boolean isOnSilence) {
    }

    private void onViewSwitch() {
        if (isDischargeSwitchOn()) {
            dischargeController.onViewSwitch();
        } else {
            chargeController.onViewSwitch();
        }
    }

    /**
     * Switching is allowed only when not working. Over Bluetooth the frame goes through BleUtil.
     * Over the server it needs the device online, then sets parameter 31 with the discharge switch
     * set to type and discharge mode 1 in one request. That request's reply triggers the full
     * re-query in updateConfigParams.
     */
    public void onSwitchWorkType(int type) {
        if (isBleConnState()) {//蓝牙
            if (!WSRealTimeData.getInstance().isWorkingState()) {
                BleUtil.switchChargeMode(WSRealTimeData.getInstance(), macAddress, type);
            } else {
                showShortToast(mContext.getString(R.string.桩不在待机状态));
            }
        } else {//mqtt
            if (isServerOfflineWithToast()) {
                return;
            }
            if (!WSServerData.getInstance().isWorkingState()) {
                this.setConfigParam(31, WSConfigParam.getConfigParamItem(WSConfigParam.DISCHARGE_SWITCH, type),
                        WSConfigParam.getConfigParamItem(WSConfigParam.DISCHARGE_MODE, 1));
            } else {
                showShortToast(mContext.getString(R.string.桩不在待机状态));
            }
        }
    }

    public boolean isServerOfflineWithToast() {
        // Shows the toast when offline and returns the same state, checked a second time.
        if (isServerOffline()) {
            ToastUtil.showShortToast(mContext, getString(R.string.网络连接失败请下拉刷新));
        }
        return isServerOffline();
    }

    /**
     * The server reports the device offline.
     */
    public boolean isServerOffline() {
        return !WSServerData.getInstance().isOnline();
    }

    public void onChargeClickServer(int method, int value) {
        // Offline shows a toast. Upgrade or paused-service states return silently. While working
        // it asks for confirmation and then stops with reason 1. Otherwise the gun must be plugged
        // in, and the start loading dialog and timeout begin before the start request carries
        // strategy and param.
        if (isServerOfflineWithToast()) return;
        if (WSServerData.getInstance().isUpgradeWorkState() || WSServerData.getInstance().isPauseServiceWorkState()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("plug", getPlugNo());
        int id = MMKVBase.getInstance().getInt("id");
        if (WSServerData.getInstance().isWorkingState()) {
            WSModalDialog.builder(getContext())
                    .setTitle(getString(isDischargeSwitchOn() ? R.string.确定要结束放电吗 : R.string.确定要结束充电吗))
                    .setOnConfirmListener((dialog, which) -> {
                        map.put("reason", 1);
                        mPresenter.stopCharge(id + "", map);
                    })
                    .show();
        } else {
            if (!WSServerData.getInstance().isPlugIn()) {
                ToastUtil.showShortToast(mContext, getString(R.string.请先插枪));
                return;
            }
            //开始充电中
            onRechargeAgaint();
            map.put("strategy", method);
            map.put("param", value);
            mPresenter.startCharge(id + "", map);
        }
    }

    public void onSilenceClickServer(boolean isMqtt) {
        // With no quiet periods the silent flag (24) is toggled from its current value, and only
        // when isMqtt is false. With periods, QuietActivity opens instead.
        List<String> silentTimeSect = (ArrayList<String>) WSConfigParam.get(WSConfigParam.QUIET_TIME);
        if (silentTimeSect == null || silentTimeSect.isEmpty()) {
            if (!isMqtt) {
                setConfigParam(24, WSConfigParam.isSilentMode() ? 0 : 1);
            }
        } else {
            Intent intent = new Intent(mContext, QuietActivity.class);
            intent.putExtra("deviceName", deviceName);
            startActivityForResult(intent, 214);
        }
    }

    private void setPowerLevelServer(int power) {
        // The DC controllers receive the level through setPowerLevel and the AC ones through
        // setProgress.
        dischargeController.setPowerLevel(power);
        chargeController.setPowerLevel(power);
        acChargeController.setProgress(power);
        acDischargeController.setProgress(power);
    }

    private void setSilentViewServer() {
        //根据静音开关和静音时段更新视图
        boolean isSilent = (int) WSConfigParam.get(WSConfigParam.SILENT_MODE) == 1;
        List<String> silentTimeSect1 = (List<String>) WSConfigParam.get(WSConfigParam.QUIET_TIME);
        if (silentTimeSect1 != null && silentTimeSect1.size() > 0) {
            dischargeController.setSilentView(isSilent, silentTimeSect1.get(0), silentTimeSect1.get(1));
            chargeController.setSilentView(isSilent, silentTimeSect1.get(0), silentTimeSect1.get(1));
        } else {
            dischargeController.setSilentView(isSilent);
            chargeController.setSilentView(isSilent);
        }
    }

    private void setAppointmentServer() {
        // APPOINTMENT_CHARGE must be a stored Integer, or unboxing fails. The start and end
        // strings may be null and are passed on as they are.
        int openState = (Integer) WSConfigParam.get(WSConfigParam.APPOINTMENT_CHARGE);
        String setNightTime = (String) WSConfigParam.get(WSConfigParam.APPOINTMENT_TIME_START);
        String setEveningTime = (String) WSConfigParam.get(WSConfigParam.APPOINTMENT_TIME_END);

        dischargeController.setAppointmentServer(openState, setNightTime, setEveningTime);
        chargeController.setAppointmentServer(openState, setNightTime, setEveningTime);
        acChargeController.setAppointmentServer(openState, setNightTime, setEveningTime);
        acDischargeController.setAppointmentServer(openState, setNightTime, setEveningTime);
    }

    private void setWorkStateServer() {
        acChargeController.setWorkStateServer();
        acDischargeController.setWorkStateServer();
    }

    ///////////////////////////////////////////////////////// mqtt

    //更新图片
    public void updateImage(ImageView imageView, int resource) {
        // Keeps the last resource id in the view tag to skip redundant setImageResource calls. The
        // tag must be null or an Integer.
        Integer oResource = (Integer) imageView.getTag();
        if (oResource == null || !oResource.equals(resource)) {
            imageView.setImageResource(resource);
            imageView.setTag(resource);
        }
    }

    //获取蓝牙预约字符串 (格式01:00)
    public String getScheduleStrBle() {
        // Returns an empty string when the appointment is off. When TimeUtil.isTime accepts an
        // hour and minute pair, it is replaced by the hour and minute from
        // TimeUtil.convertToLocalTime. The end is appended only when both its parts are not -1;
        // for example start 1:00 and end 6:30 give "01:00 ~ 06:30", and an end of -1 gives
        // "01:00".
        if (WSRealTimeData.getInstance().isAppointmentOn()) {
            int startHour = WSRealTimeData.getInstance().getAppointmentStartHour();
            int startMinute = WSRealTimeData.getInstance().getAppointmentStartMinute();
            int endHour = WSRealTimeData.getInstance().getAppointmentEndHour();
            int endMinute = WSRealTimeData.getInstance().getAppointmentEndMinute();

            if (TimeUtil.isTime(startHour, startMinute)) {
                LocalTime localTime = TimeUtil.convertToLocalTime(startHour, startMinute, 0);
                startHour = localTime.getHour();
                startMinute = localTime.getMinute();
            }
            if (TimeUtil.isTime(endHour, endMinute)) {
                LocalTime localTime = TimeUtil.convertToLocalTime(endHour, endMinute, 0);
                endHour = localTime.getHour();
                endMinute = localTime.getMinute();
            }
            String start = String.format("%02d", startHour) + ":" + String.format("%02d", startMinute);
            if (endHour != -1 && endMinute != -1) {
                start = start + " ~ " + String.format("%02d", endHour) + ":" + String.format("%02d", endMinute);
            }
            return start;
        }
        return "";
    }

    //////////////////////////////platform

    /**
     * 桩升级
     */
    private void have4GUpdate() {
        // Uses the stored device bean and runs only when FirmwaresUtil.is4GUpgradeTimeExceeded
        // allows it for this name. It asks for kind 2 updates above the bean's softVer.
        ResponseDeviceListBean.Data dataBean = FirmwaresUtil.getDeviceBean();
        if (dataBean != null) {
            String productId = String.valueOf(dataBean.getProductID());
            String deviceName = dataBean.getName();
            int version = dataBean.getSoftVer();
            if (!FirmwaresUtil.is4GUpgradeTimeExceeded(deviceName)) return;

            FirmwaresUtil.haveUpdate(getContext(), productId, 2, version, deviceName, new FirmwaresUtil.HaveUpdateListener() {
                @Override
                public void onSuccess(List<FirmwaresBean.DataBean> result) {
                    // No results set NO_UPDATE and hide the red dot.
                    if (result == null || result.isEmpty()) {//已经是最新版本了
                        FirmwaresUtil.getInstance().stateUpdate = FirmwaresUtil.UpdateState.NO_UPDATE;
                        mBinding.dotMore.setVisibility(View.GONE);
                        return;
                    }

                    // The last entry's version is saved under "device4GUpgradeRedDot" plus the
                    // name, which changeUpgradeTip later compares with softVer. Update URLs decide
                    // the state and the dot, and a forced entry opens the upgrade prompt.
                    FirmwaresBean.DataBean dataBean = result.get(result.size() - 1);
                    int version = dataBean.getVersion();
                    MMKVBase.getInstance().put("device4GUpgradeRedDot" + deviceName, version);

                    List<FirmwaresBean.DataBean.Firmware> updateUrls = FirmwaresUtil.get4GUpdateUrls(dataBean);

                    if (updateUrls.isEmpty()) {
                        FirmwaresUtil.getInstance().stateUpdate = FirmwaresUtil.UpdateState.NO_UPDATE;
                        mBinding.dotMore.setVisibility(View.GONE);
                    } else {
                        FirmwaresUtil.getInstance().stateUpdate = FirmwaresUtil.UpdateState.HAS_UPDATE;
                        mBinding.dotMore.setVisibility(View.VISIBLE);
                        if (dataBean.getForce()) {
                            if (!updateUrls.isEmpty()) {
                                needForceUpdate();//跳转升级
                            }
                        }
                    }
                }
            });
        }
    }

    public void changeUpgradeTip() {
        // The dot shows only when a bean exists, the field deviceName is set, the check interval
        // has passed, and the saved version exceeds softVer. For example, saved 12 and softVer 10
        // show it; with nothing saved the default 0 hides it.
        ResponseDeviceListBean.Data dataBean = FirmwaresUtil.getDeviceBean();
        if (dataBean == null) {
            mBinding.dotMore.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(deviceName)) {
            if (FirmwaresUtil.is4GUpgradeTimeExceeded(deviceName)) {
                int version = MMKVBase.getInstance().getInt("device4GUpgradeRedDot" + deviceName, 0);
                boolean isRed = version > dataBean.getSoftVer();
                mBinding.dotMore.setVisibility(isRed ? View.VISIBLE : View.GONE);
            } else {
                mBinding.dotMore.setVisibility(View.GONE);
            }
        } else {
            mBinding.dotMore.setVisibility(View.GONE);
        }
    }


    public void setConfigParam(int paramNumber, Object paramValue) {
        // Sends a set request (mode 1) for one parameter. updateConfigParams receives paramNumber
        // as number to decide what to re-query.
        HashMap<String, Object> setConfigParam = WSConfigParam.getSetConfigParam(getPlugNo(), paramNumber, paramValue);
        Log.e("TAG", "setConfigParam: =======map=====" + setConfigParam.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList(id + "", setConfigParam, 1, paramNumber);
    }

    @SafeVarargs
    public final void setConfigParam(int type, HashMap<String, Object>... param) {
        HashMap<String, Object> setConfigParam = WSConfigParam.getSetConfigParam(getPlugNo(), param);
        Log.e("TAG", "setConfigParam: =======map=====" + setConfigParam.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList(id + "", setConfigParam, 1, type);
    }

    public void queryConfigParam(int... paramNumber) {
        // Sends a query (mode 0) for the current plug, flagged single-plug when the stored plug is
        // -1. Replies carry number 0.
        HashMap<String, Object> queryConfigParam = WSConfigParam.getQueryConfigParam(getPlugNo(), isSinglePlug(), paramNumber);
        int id = MMKVBase.getInstance().getInt("id");
        Log.e("TAG", "queryConfigParam: =======map=====" + queryConfigParam.toString());
        mPresenter.getDevInfoList(id + "", queryConfigParam, 0, 0);
    }

    /**
     * 根据字段名称从对象中获取字段值。
     *
     * @param object      要从中获取字段值的对象。
     * @param propertyKey 要获取的字段名称。
     * @return 字段的值。如果无法获取字段值，则为 "--" 。
     */
    public CharSequence getDataByFieldName(IWSMessage object, String propertyKey) {
        // With a null object, time keys give the placeholder time for -1. Other keys give "--"
        // with a unit picked by substring in the order voltage, current, power; for example
        // "voltageA" gets V. Server objects already hold display values, while WSRealTimeData ints
        // are scaled. Any exception, such as a failed cast, returns "--".
        if (object == null) {
            if ("remainedTime".equals(propertyKey)
                    || "workedTime".equals(propertyKey)) {
                return Util.convertToHoursAndMinutesByHtml(mContext, -1);
            }
            String unit = "";
            if (propertyKey.contains("voltage")) {
                unit = "V";
            } else if (propertyKey.contains("current")) {
                unit = "A";
            } else if (propertyKey.contains("power")) {
                unit = "kW";
            }
            return Util.getValueByHtml("--", unit);
        }
        try {
            Object field = ReflectionUtil.getField(object, propertyKey);
            if (!(object instanceof WSRealTimeData)) {
                switch (propertyKey) {
                    case "voltage":
                    case "voltageA":
                    case "voltageB":
                    case "voltageC":
                        return Util.getValueByHtml(String.valueOf(field), "V");
                    case "current":
                    case "currentA":
                    case "currentB":
                    case "currentC":
                        return Util.getValueByHtml(String.valueOf(field), "A");
                    case "power":
                        return Util.getValueByHtml(String.valueOf(field), "kW");
                    case "chargedAmount":
                        return Util.getValueByHtml(decimalFormat.format((double) field), mContext.getString(R.string.度));
                    case "workedTime":
                    case "remainedTime":
                        return Util.convertToHoursAndMinutesByHtml(mContext, (int) field);
                    case "remainCapacity":
                        return "--";
                    default:
                        return String.valueOf(field);
                }
            } else {
                switch (propertyKey) {
                    case "voltage":
                    case "voltageA":
                    case "voltageB":
                    case "voltageC":
                        // Real-time voltage, current and power are in tenths; for example 2205
                        // becomes 220.5 V.
                        return Util.getValueByHtml(String.valueOf(WSUtil.div((int) field, 10.0, 1)), "V");
                    case "current":
                    case "currentA":
                    case "currentB":
                    case "currentC":
                        return Util.getValueByHtml(String.valueOf(WSUtil.div((int) field, 10.0, 1)), "A");
                    case "power":
                        return Util.getValueByHtml(String.valueOf(WSUtil.div((int) field, 10.0, 1)), "kW");
                    case "chargedAmount":
                        // Real-time energy is divided by 1000 to three places and then shown with
                        // one decimal; for example 12340 becomes 12.34 and is displayed as "12.3".
                        return Util.getValueByHtml(decimalFormat.format(WSUtil.div((int) field, 1000.0, 3)), mContext.getString(R.string.度));
                    case "workedTime":
                    case "remainedTime":
                        return Util.convertToHoursAndMinutesByHtml(mContext, (int) field);
                    case "remainCapacity":
                        return "--";
                    default:
                        return String.valueOf(field);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    @Override
    protected boolean useEvent(boolean isUse) {
        // Returns true whatever isUse is; onEvent is the @Subscribe method EventBus calls.
        return true;
    }
}
