/*
 * Shows and edits a charger's scheduled-charging settings: the scheduled on/off switch with its
 * time range and task type, appointment authentication, and one-click appointment. Each read and
 * write goes one of two ways, chosen per call by isBleConnState: as Bluetooth frames sent through
 * BleHelper, whose replies arrive in onCharacterCallback, or through the presenter to the server,
 * whose replies come back into mqttDate. Both reply paths store values in shared singletons
 * (WSRealTimeData, WSConfigParam) and then redraw through initAppointmentData. That method also
 * rebuilds the AppointmentBean handed to ScheduledTimeActivity. The BLE callback is registered
 * only between onResume and onPause, and a BLE disconnect event for this device switches reading
 * to the server.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import cn.wandersnail.ble.Device;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.AppointmentBean;
import com.renveto.sdk.ble.QueryVinResp;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.WSConfigParam;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAppointmentBinding;
import com.fenlerix.nengxiaochongclient.ui.model.AppointmentModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.AppointmentPresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * @Description 预约
 */
public class AppointmentActivity extends BaseActivity<AppointmentPresenter, AppointmentModel> implements OnCharacterCallback, SettingOptionView.OnToggleClickListener {
    private ActivityAppointmentBinding mBinding;
    private int mode = 0;
    private int serviceType = 3;//3:充满自停，1:时间，2:电量
    private int minuteInt = 0;//分钟
    private int degreesInt = 0;//度数

    /**
     * Gate that showState checks before opening a picker.
     */
    private boolean isShow = true;

    private String timeStr;
    private String deviceName;
    /**
     * Snapshot of the current appointment, rebuilt on every initAppointmentData call and passed to
     * ScheduledTimeActivity when the time row or the scheduled switch is tapped.
     */
    private AppointmentBean bean;


    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    private List<String> typeList;
    private List<String> hourList;
    private List<String> minuteList;
    private List<String> timeOptions;
    private List<String> energyOptions;
    private String macAddress;

    /**
     * Label and picker indexes: defaultSelect1 indexes typeList, 2 and 3 are the start hour and
     * minute, and 4 and 5 are the end hour and minute, which keep 8 and 15 when the device reports
     * no end time.
     */
    private int defaultSelect1 = 0;
    private int defaultSelect2 = 0;
    private int defaultSelect3 = 15;
    private int defaultSelect4 = 8;
    private int defaultSelect5 = 15;

    /**
     * Set only when the stored tags are non-empty; otherwise sovOneClick keeps its layout
     * visibility.
     */
    private List<String> tagsList;

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityAppointmentBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //设置标题栏
        QMUIQQFaceView titleTextView = mBinding.topBar.setTitle(getString(R.string.设备配置));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleTextView.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton leftBack = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        leftBack.setPadding(30, 30, 30, 30);
        leftBack.setOnClickListener(v -> finish());

        typeList = Arrays.asList(getResources().getStringArray(R.array.appLeft));
        hourList = Arrays.asList(getResources().getStringArray(R.array.hour));
        minuteList = Arrays.asList(getResources().getStringArray(R.array.minute));
        timeOptions = Arrays.asList(getResources().getStringArray(R.array.state_times));
        energyOptions = Arrays.asList(getResources().getStringArray(R.array.state_electric));
        // The stored MAC address decides which BLE link this screen checks, sends on and accepts
        // replies from.
        macAddress = MMKVBase.getInstance().getString("macAddress");

        deviceName = getIntent().getStringExtra("deviceName");
        EWSDeviceType deviceType = EWSDeviceType.getInstance(deviceName);
        // AC device types hide the authentication row.
        if (deviceType.isACoACB()) {
            mBinding.sovAuth.setVisibility(View.GONE);
            mBinding.sovAuth.setDescription(R.string.预约鉴权交流描述);
        } else {
            mBinding.sovAuth.setDescription(R.string.预约鉴权直流描述);
        }

        // Tags are a comma-separated string, and the one-click row is shown only when one entry
        // equals the one-click tag exactly.
        String tagStr = MMKVBase.getInstance().getString("tags");
        if (!TextUtils.isEmpty(tagStr)) {
            tagsList = Arrays.asList(tagStr.split(","));

            if (tagsList.contains("一键预约")) {
                mBinding.sovOneClick.setVisibility(View.VISIBLE);
            } else {
                mBinding.sovOneClick.setVisibility(View.GONE);
            }
        }

        setListeners();

        // The connection is checked once here. Over BLE, the values cached in WSRealTimeData are
        // drawn and a VIN query is sent. Otherwise the cached WSConfigParam values are drawn and a
        // server query refreshes them.
        if (isBleConnState()) {
            initAppointmentBleData();
            queryVINBle();
        } else {
            initAppointmentServerData();
            getConfigBy4G();
            queryVINServer();
        }

        // Runs last, so its titles and descriptions replace the ones set above.
        initViewByDischargeSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this screen for BLE notifications each time it returns to the foreground,
        // paired with the clearing in onPause.
        BleHelper.getInstance().setCallback(this);

        // Without BLE the server values are queried again, so changes made while this screen was
        // hidden are shown on return.
        if (!isBleConnState()) {
            getConfigBy4G();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Drops this screen as the BLE callback while it is not in the foreground.
        BleHelper.getInstance().setCallback(null);
    }

    //初始化预约数据
    private void initAppointmentServerData() {
        // Reads the task type and time strings cached in WSConfigParam; mqttDate calls this again
        // after storing each parameter.
        int mode = (int) WSConfigParam.get(WSConfigParam.APPOINTMENT_CHARGE);
        String startTimeStr = (String) WSConfigParam.get(WSConfigParam.APPOINTMENT_TIME_START);

        //启动时间--时
        int startHour = Integer.parseInt(TimeUtil.convertDateFormat(startTimeStr, "HH"));
        int startMinute = Integer.parseInt(TimeUtil.convertDateFormat(startTimeStr, "mm"));

        // -1 marks a missing end time; initAppointmentData then keeps the default end indexes and
        // shows -- in the label.
        int endHour = -1;
        int endMinute = -1;
        String endTimeStr = (String) WSConfigParam.get(WSConfigParam.APPOINTMENT_TIME_END);
        if (!TextUtils.isEmpty(endTimeStr)) {
            endHour = Integer.parseInt(TimeUtil.convertDateFormat(endTimeStr, "HH"));
            endMinute = Integer.parseInt(TimeUtil.convertDateFormat(endTimeStr, "mm"));
        }

        initAppointmentData(mode, startHour, startMinute, endHour, endMinute);
    }

    //初始化预约数据
    private void initAppointmentBleData() {
        // Mode stays 0 while the device reports the appointment off, so the switch is drawn off
        // whatever type is stored.
        int mode = 0;
        if (WSRealTimeData.getInstance().isAppointmentOn()) {
            mode = WSRealTimeData.getInstance().getAppointmentType();
        }

        //启动时间--时
        int startHour = WSRealTimeData.getInstance().getAppointmentStartHour();
        int startMinute = WSRealTimeData.getInstance().getAppointmentStartMinute();

        int endHour = WSRealTimeData.getInstance().getAppointmentEndHour();
        int endMinute = WSRealTimeData.getInstance().getAppointmentEndMinute();

        // Each hour and minute pair goes through TimeUtil.convertToLocalTime only when
        // TimeUtil.isTime accepts it; other values pass through unchanged.
        if (TimeUtil.isTime(startHour, startMinute)) {
            LocalTime toTime = TimeUtil.convertToLocalTime(startHour, startMinute, 0);
            startHour = toTime.getHour();
            startMinute = toTime.getMinute();
        }

        if (TimeUtil.isTime(endHour, endMinute)) {
            LocalTime toTime = TimeUtil.convertToLocalTime(endHour, endMinute, 0);
            endHour = toTime.getHour();
            endMinute = toTime.getMinute();
        }

        initAppointmentData(mode, startHour, startMinute, endHour, endMinute);
    }

    /**
     * Shared by the BLE and server paths. The hour and minute values are used directly as indexes
     * into hourList and minuteList, so they must fall inside those lists.
     */
    private void initAppointmentData(int mode, int startHour, int startMinute, int endHour, int endMinute) {
        //放电任务类型,0:无需求,1:充电,2:放电
        defaultSelect1 = (mode == 0) ? defaultSelect1 : (mode == 1 ? 0 : 1);
        defaultSelect2 = startHour;
        defaultSelect3 = startMinute;

        if (endHour != -1 && endMinute != -1) {
            defaultSelect4 = endHour;
            defaultSelect5 = endMinute;
        }

        mBinding.sovScheduled.setOn(mode != 0);
        if (mode != 0) {
            // Example: start 8:30 with an end of -1 joins the hourList entry at index 8 and the
            // minuteList entry at index 30, then appends " ~ --".
            String minStr = hourList.get(defaultSelect2) + ":" + minuteList.get(defaultSelect3) + " ~ ";
            if (endHour != -1 && endMinute != -1) {
                minStr += hourList.get(defaultSelect4) + ":" + minuteList.get(defaultSelect5);
            } else {
                minStr += "--";
            }
            mBinding.tvChargingTime.setText(minStr);

            mBinding.tvChargingType.setText(typeList.get(defaultSelect1));
        }
        // The time row follows the switch state set just above, so it is hidden whenever mode is
        // 0.
        mBinding.relativeTime.setVisibility(mBinding.sovScheduled.isOn() ? View.VISIBLE : View.GONE);

        //设置其数据
        bean = new AppointmentBean.Builder()
                .setDeviceEncode(WSRealTimeData.getInstance().getDeviceEncode())
                .setPlugNo(WSRealTimeData.getInstance().getPlugNo())
                .setMode(mode)
                .setStartHour(startHour)
                .setStartMinute(startMinute)
                .setEndHour(endHour)
                .setEndMinute(endMinute)
                .build();
    }

    /**
     * The title depends on whether discharge mode is on, read from the live BLE data or the cached
     * server config to match the current link.
     */
    private void initViewByDischargeSwitch() {
        boolean isOnDischargeSwitch = false;
        if (isBleConnState()) {
            isOnDischargeSwitch = WSRealTimeData.getInstance().isOnDischargeMode();
        } else {
            isOnDischargeSwitch = WSConfigParam.isDischargeSwitch();
        }

        mBinding.sovScheduled.setTitle(isOnDischargeSwitch ? R.string.预约放电 : R.string.预约充电);
        mBinding.sovScheduled.setDescription(isOnDischargeSwitch ? R.string.预约放电提示 : R.string.预约充电提示);
        mBinding.sovAuth.setDescription(isOnDischargeSwitch ? R.string.预约鉴权放电描述 : R.string.预约鉴权直流描述);
    }

    /**
     * Plug number for outgoing commands. A stored -1 means a single-plug device, which is
     * addressed as plug 1 over BLE and plug 0 through the server.
     */
    private int getPlugNo() {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        if (plugNo == -1)
            plugNo = isBleConnState() ? 1 : 0;

        return plugNo;
    }

    /**
     * Filters incoming frames: with a stored -1 every plug number matches, otherwise only the
     * stored one does. Example: a stored 2 accepts frames for plug 2 and drops frames for plug 1.
     */
    private boolean isCurrentPlug(int no) {
        int plus = MMKVBase.getInstance().getInt("plugNo");
        return (-1 == plus || no == plus);
    }

    /**
     * A stored -1 marks a single-plug device; queryConfigParam passes this flag along with the
     * plug number.
     */
    private boolean isSinglePlug() {
        int plus = MMKVBase.getInstance().getInt("plugNo");
        return -1 == plus;
    }

    /**
     * Evaluated on every call, so a link that drops while the screen is open sends later commands
     * through the server.
     */
    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(macAddress);
    }

    /**
     * Receives presenter replies. A cmdType of 1 answers a write made by setConfigParam, and any
     * other value answers a query from queryConfigParam; number is the parameter that was written.
     * A null bean, a null result or a non-zero result shows the failure toast.
     */
    public void mqttDate(int cmdType, DevInfoBean.DataBean dataBean, int number) {
        if (dataBean != null && dataBean.getResult() != null && dataBean.getResult() == 0) {
            if (cmdType == 1) {
                //设置值
                if (number == 28 && !WSConfigParam.isAppointmentCharge() && !WSServerData.getInstance().isPlugIn()) {//没插枪
                    ToastUtil.showShortToast(mContext, getString(R.string.预约成功请及时插枪));
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                }

                if (number == 28) { //立即充电/预约充电
                    // Writing the task type also re-reads the start and end times, because the
                    // label combines all three.
                    queryConfigParam(28, 29, 40);
                } else {
                    queryConfigParam(number);
                }
            } else {
                List<DevInfoBean.DataBean.ParamsBean> params = dataBean.getParams();
                if (params == null) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                    return;
                }

                // Each returned parameter is stored in WSConfigParam before redrawing, so
                // initAppointmentServerData reads the new value. Numeric values are expected as
                // Double and truncated to int, so 1.0 becomes 1.
                for (DevInfoBean.DataBean.ParamsBean paramsBean : params) {
                    switch (paramsBean.getNumber()) {
                        case 28://放电任务类型,0:无需求,1:充电,2:放电
                            WSConfigParam.put(paramsBean.getNumber(), (int) ((Double) paramsBean.getValue()).doubleValue());
                            initAppointmentServerData();
                            break;
                        case 29: //启动时间
                        case 40://结束时间
                            WSConfigParam.put(paramsBean.getNumber(), (String) paramsBean.getValue());
                            initAppointmentServerData();
                            break;
                        case 34://预约鉴权
                            int auth = (int) ((Double) paramsBean.getValue()).doubleValue();
                            WSConfigParam.put(paramsBean.getNumber(), auth);
                            // Only a value of exactly 1 turns the switch on.
                            mBinding.sovAuth.setOn(auth == 1);
                            break;
                        case 36://一键预约
                            int oneClickAppointment = (int) ((Double) paramsBean.getValue()).doubleValue();
                            WSConfigParam.put(paramsBean.getNumber(), oneClickAppointment);
                            mBinding.sovOneClick.setOn(oneClickAppointment == 1);
                            break;
                    }
                }
            }
        } else {
            ToastUtil.showShortToast(mContext, getString(R.string.失败));
        }
    }

    /**
     * Delivered on the main thread, so this handler may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        // Message 17 carries raw server bytes with the plug number at index 6, and frames for
        // other plugs are dropped before parsing.
        if (event.getMsgId() == 17) {
            byte[] value1 = event.getValue();
            if (!isCurrentPlug(value1[6])) return;

            Log.e("TAG12345", "messageArrived: =======value1======" + HexUtil.encodeHexStr(value1));

            EWSDeviceType deviceType = EWSDeviceType.getInstance(deviceName);
            IWSMessage message = WSMessageFactory.createServerData(value1, deviceType);
            if (message == null) return;
            Log.e("TAG", "反序列化成对象: " + message);
            // Only message types 21 to 24 update WSServerData, and this handler redraws nothing
            // itself.
            switch (message.getMessageType()) {
                case 21:
                case 22:
                case 23:
                case 24:
                    WSServerData.getInstance().updateData(message, deviceType);
                    break;
            }
        } else if (event.getMsgId() == EventIndex.BLE_DISCONNECT) {
            String macAddress = (String) event.getObj();
            // Only a disconnect of this screen's own device switches reading to the server.
            if (!TextUtils.isEmpty(this.macAddress) && this.macAddress.equals(macAddress)) {
                Log.e("TAG", "蓝牙断开：" + macAddress);
                getConfigBy4G();
            }
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        // Frames from other devices are ignored. For type -128 frames the plug number is a
        // little-endian int in bytes 91 to 94, checked only when the frame is long enough to hold
        // it; every other frame carries it at index 7.
        if (!TextUtils.isEmpty(macAddress) && macAddress.equals(device.getAddress())) {
            if (-128 == value[2]) {
                if (value.length > 94 && !isCurrentPlug(HexUtil.bytes2IntLittle(new byte[]{value[91], value[92], value[93], value[94]}))) {
                    return;
                }
            } else {
                if (!isCurrentPlug(value[7])) return;
            }

            IWSMessage message = WSMessageFactory.createBleData(value);
            if (message == null) return;
            // Type 0x54 refreshes both switches and the appointment from WSRealTimeData, and type
            // 0x75 copies in the VIN list that setAuth checks.
            switch (message.getMessageType()) {
                case 0x54://一键预约 预约鉴权
                    mBinding.sovAuth.setOn(WSRealTimeData.getInstance().isAppointmentAuth());
                    mBinding.sovOneClick.setOn(WSRealTimeData.getInstance().isOneClickAppointment());
                    initAppointmentBleData();
                    break;
                case 0x75://VIN码
                    setVinList(QueryVinResp.getInstance().getVinList());
                    break;
            }

            // The acknowledgement checks below apply only to frames starting with 0x23, the same
            // first byte that setOneClickByBle and setAuthByBle write.
            if (value[0] != 0x23) return;

            // Command byte 'X' acknowledges a set-appointment frame. A result byte of 0 at index 8
            // shows the failure toast, 1 shows a success toast, and any other value shows nothing.
            if (value[2] == (byte) 'X') {
                //设预约参数
                int state = value[8];
                if (state == 0) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                } else if (state == 1) {
                    //当前是没有插枪，没有插枪，是不会执行预约的。
                    if (!WSRealTimeData.getInstance().isPlugIn()) {
                        ToastUtil.showShortToast(mContext, getString(R.string.预约成功请及时插枪));
                    } else {
                        ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    }
                }
            } else if (value[2] == (byte) 'Y' || value[2] == (byte) 0x92 || value[2] == (byte) 0x93) {
                //预约鉴权
                int state = value[8];
                // Replies with command byte 'Y', 0x92 or 0x93 all report through the byte at index
                // 8, with the same meaning for 0 and 1.
                if (state == 0) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                } else if (state == 1) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                }
            }
        }
    }

    private void setListeners() {
        // serviceType follows the radio choice. The time and energy choices also open the picker
        // each time they are checked.
        mBinding.radioGroupState.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_state_times) {
                serviceType = 1;
                showState(1);
            } else if (checkedId == R.id.radio_state_electric) {
                serviceType = 2;
                showState(2);
            } else if (checkedId == R.id.radio_state_auto) {
                serviceType = 3;
            }
        });
        mBinding.sovScheduled.setOnToggleClickListener(this::onToggleClick);
        mBinding.sovAuth.setOnToggleClickListener(this::onToggleClick);
        mBinding.sovOneClick.setOnToggleClickListener(this::onToggleClick);

        // Opening the time editor leaves the switch unchanged; the bean carries the values last
        // drawn.
        mBinding.relativeTime.setOnClickListener(view -> {
            ScheduledTimeActivity.startActivity(this, deviceName, "charge", bean);
        });
    }

    @Override
    public void onToggleClick(SettingOptionView sov, boolean b) {
        // Turning the switch on opens the time editor with the current bean instead of sending a
        // command, while turning it off sends the cancel at once.
        if (sov.getId() == R.id.sovScheduled) {
            if (b) {
                ScheduledTimeActivity.startActivity(this, deviceName, "charge", bean);
            } else {
                cancelScheduled();
            }
        } else if (sov.getId() == R.id.sovAuth) {
            setAuth(b);
        } else if (sov.getId() == R.id.sovOneClick) {
            setOneClick(b);
        }
    }

    /**
     * Queries all five parameters in one request, and mqttDate applies each entry of the reply.
     */
    private void getConfigBy4G() {
        //立即充电/预约充电
        //启动时间
        //结束时间
        //预约鉴权
        //一键预约
        queryConfigParam(28, 29, 40, 34, 36);
    }

    /**
     * BLE is used when connected; otherwise parameter 36 is written through the server as 1 or 0.
     */
    private void setOneClick(boolean b) {
        if (isBleConnState()) {
            setOneClickByBle(b);
        } else {
            setConfigParam(36, b ? 1 : 0);
        }
    }

    private void setOneClickByBle(boolean b) {
        // Builds a 10-byte body: fixed 0x23 and 0x0B first, command byte 'C', the int 1 in
        // big-endian form from index 3, the plug number at 7, the on/off flag at 8 and a fixed
        // 0x66 at 9. The plug number at index 7 relies on intToByteBig returning at most four
        // bytes.
        byte[] bytes = new byte[10];
        bytes[0] = 0x23;
        bytes[1] = 0x0B;
        bytes[2] = (byte) 'C';

        byte[] num = HexUtil.intToByteBig(1);
        System.arraycopy(num, 0, bytes, 3, num.length);

        bytes[7] = (byte) getPlugNo();
        bytes[8] = (byte) (b ? 1 : 0);
        bytes[9] = 0x66;

        // The frame sent is 11 bytes: the body followed by the sumCheck result over its 10 bytes.
        byte[] buffer = new byte[11];
        // 调用方法计算校验码
        byte checkSum = HexUtil.sumCheck(bytes, 10);
        System.arraycopy(bytes, 0, buffer, 0, 10);
        buffer[10] = checkSum;

        Log.e("TAG", "setOneClickByBle: ======allByte=====" + HexUtil.encodeHexStr(buffer));
        BleHelper.getInstance().sendData(macAddress, buffer);
    }

    private void setAuth(boolean b) {
        // Turning authentication on needs at least one known VIN; turning it off has no such
        // check.
        if (b && vinList.isEmpty()) {
            showTipDialog(getString(R.string.未查询到VIN码请先添加));
            return;
        }

        if (isBleConnState()) {
            setAuthByBle(b);
        } else {
            setConfigParam(34, b ? 1 : 0);
        }
    }

    /**
     * Same frame layout as setOneClickByBle, with command byte 'B'; the device reply is handled in
     * onCharacterCallback.
     */
    private void setAuthByBle(boolean b) {
        byte[] bytes = new byte[10];
        bytes[0] = 0x23;
        bytes[1] = 0x0B;
        bytes[2] = (byte) 'B';

        byte[] num = HexUtil.intToByteBig(1);
        System.arraycopy(num, 0, bytes, 3, num.length);

        bytes[7] = (byte) getPlugNo();
        bytes[8] = (byte) (b ? 1 : 0);
        bytes[9] = 0x66;

        byte[] buffer = new byte[11];
        // 调用方法计算校验码
        byte checkSum = HexUtil.sumCheck(bytes, 10);
        System.arraycopy(bytes, 0, buffer, 0, 10);
        buffer[10] = checkSum;

        Log.e("TAG", "setAuthByBle: ======allByte=====" + HexUtil.encodeHexStr(buffer));
        BleHelper.getInstance().sendData(macAddress, buffer);
    }

    /**
     * Over BLE, WSBleData builds the disable frame. Through the server, task type 28 is set to 0,
     * the value that means no task.
     */
    private void cancelScheduled() {
        if (isBleConnState()) {
            byte[] bytes = WSBleData.getDisableAppointmentCharge(WSRealTimeData.getInstance().getDeviceEncode(), getPlugNo());
            BleHelper.getInstance().sendData(macAddress, bytes);
        } else {
            setConfigParam(28, 0);
        }
    }

    //显示电量和时间的选择弹窗
    private void showState(int type) {
        if (!isShow) {
            return;
        }

        // Only the first picker column is used, and its index selects the option.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            if (type == 1) {
                //时间
                minuteInt = Integer.parseInt(timeOptions.get(options1).replaceAll("\\D", "")) * 60;
                Log.e("TAG", "showState: ====minuteInt=======" + minuteInt);
            } else {
                //电量
                degreesInt = Integer.parseInt(energyOptions.get(options1).replaceAll("\\D", ""));
                Log.e("TAG", "showState: ====degreesInt=======" + degreesInt);
            }
        }).setTitleBgColor(0)
                .setTitleText(getString(1 == type ? R.string.时间 : R.string.电量))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_bfbfbf))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color1E96FF))
                .setDividerColor(0)
                .build();

        pvOptions.getDialogContainerLayout().setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_language_select));

        if (type == 1) {
            pvOptions.setPicker(timeOptions);
        } else {
            pvOptions.setPicker(energyOptions);
        }
        pvOptions.show();
    }

    /**
     * Sends one parameter write through the presenter with cmdType 1 and the parameter number, so
     * mqttDate can tell which write a reply belongs to. The device id comes from the stored "id".
     */
    public void setConfigParam(int number, Object value) {
        HashMap<String, Object> map = WSConfigParam.getSetConfigParam(getPlugNo(), number, value);

        Log.e("TAG", "setConfigParam: =======map=====" + map.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList("" + id, map, 1, number);
    }

    /**
     * Variant that sends several parameter maps in one write; number still selects the follow-up
     * handling in mqttDate.
     */
    @SafeVarargs
    public final void setConfigParam(int number, HashMap<String, Object>... maps) {
        HashMap<String, Object> map = WSConfigParam.getSetConfigParam(getPlugNo(), maps);
        Log.e("TAG", "setConfigParam: =======map=====" + map.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList("" + id, map, 1, number);
    }

    /**
     * Reads the given parameter numbers with cmdType 0, so replies go to the query branch of
     * mqttDate.
     */
    public void queryConfigParam(int... value) {
        HashMap<String, Object> map = WSConfigParam.getQueryConfigParam(getPlugNo(), isSinglePlug(), value);
        int id = MMKVBase.getInstance().getInt("id");
        Log.e("TAG", "queryConfigParam: =======map=====" + map.toString());
        //这里再查询一下
        mPresenter.getDevInfoList("" + id, map, 0, 0);
    }

    @Override
    protected boolean useEvent(boolean z) {
        return true;
    }


    /**
     * VINs known for this device; setAuth refuses to turn authentication on while this list is
     * empty.
     */
    public List<String> vinList = new ArrayList<>();

    /**
     * Replaces the contents rather than the list object, and a null argument leaves the list
     * empty.
     */
    public void setVinList(List<String> vinList) {
        this.vinList.clear();
        if (vinList != null)
            this.vinList.addAll(vinList);
    }

    private void queryVINBle() {
        EWSDeviceType deviceType = EWSDeviceType.getInstance(deviceName);
        // Only DC device types are queried, so for other types the list stays as it was unless
        // another call fills it.
        if (deviceType.isDCoDCB()) {
            //直流需要与黑白名单进行匹配
            byte[] bytes = WSBleData.getQueryVin(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo());
            BleHelper.getInstance().sendData(macAddress, bytes);
        }
    }

    private void queryVINServer() {
        EWSDeviceType deviceType = EWSDeviceType.getInstance(deviceName);
        if (deviceType.isDCoDCB()) {
            //直流需要与黑白名单进行匹配
            int id = MMKVBase.getInstance().getInt("id");
            HashMap<String, Object> map = new HashMap<>();
            // The whitelist request carries only cmd 0 for the stored device id.
            map.put("cmd", 0);

            Log.e("TAG", "initView: ========id====" + id);
            mPresenter.whitelist("" + id, map, 0);
        }
    }

    /**
     * One-button dialog with no cancel, whose confirm handler does nothing more.
     */
    private void showTipDialog(String str) {
        new CommonDialog.Builder(this)
                .setTitle(str)
                .setCancelStr(null)
                .cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm))
                .setEnsureClick(view -> { })
                .show();
    }
}
