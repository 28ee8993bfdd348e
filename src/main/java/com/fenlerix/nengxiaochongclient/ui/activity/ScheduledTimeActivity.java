/*
 * Edits one scheduled charging appointment and sends it to the charger. The appointment is an
 * AppointmentBean holding a start time, an optional end time and a repeat mode. initView reads the
 * bean from the Intent and fills the rows. The picker dialogs then change the bean in place
 * through updateTime and updateType, which show the save icon and redraw the rows. Saving checks
 * the device state and then either writes a BLE frame to the stored MAC address or sends config
 * items through the presenter. Replies come back through onCharacterCallback or mqttDate, which
 * hide the save icon and show a toast. initView must run before any click or save, because it sets
 * bean, macAddress, deviceName and the lookup lists.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import cn.wandersnail.ble.Device;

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
import com.renveto.sdk.ble.ControllerResponse;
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
import com.fenlerix.nengxiaochongclient.databinding.ActivityScheduledTimeBinding;
import com.fenlerix.nengxiaochongclient.ui.model.ScheduledTimeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ScheduledTimePresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerTimeDialog;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic arguments type the inherited mPresenter and mModel. The two interfaces let the
 * activity receive BLE notifications and clicks on the three setting rows.
 */
public class ScheduledTimeActivity extends BaseActivity<ScheduledTimePresenter, ScheduledTimeModel> implements OnCharacterCallback, View.OnClickListener {

    private static final String TAG = ScheduledTimeActivity.class.getSimpleName();

    public static final String CHARGE = "charge";//预约充电 自定义type
    public static final String QUIET = "quiet";//预约静充 自定义type

    /**
     * The same extra keys are read back in initView. bean is required, because the click and save
     * paths read its fields directly.
     */
    public static void startActivity(Context context, String deviceName, String type, AppointmentBean bean) {
        Intent intent = new Intent(context, ScheduledTimeActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    private ActivityScheduledTimeBinding mBinding;
    @Override
    public ViewBinding getBinding() {
        // Keeps the binding in mBinding before returning it, because every other method reaches
        // its views through that field.
        mBinding = ActivityScheduledTimeBinding.inflate(getLayoutInflater());
        return mBinding;
    }
    @Override
    protected boolean useEvent(boolean isEvent) {
        // Returns true whatever isEvent is.
        return true;
    }
    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model before any request is made through
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        super.initListener();
        // All three rows share onClick, which branches on the view id.
        mBinding.sovStart.setOnClickListener(this::onClick);
        mBinding.sovEnd.setOnClickListener(this::onClick);
        mBinding.sovType.setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        // This charge title is only provisional: initViewByDischargeSwitch, at the end of
        // initView, sets the title again from the discharge state.
        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(R.string.预约充电));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(this, R.color.color333));
        title.setTextSize(Utils.dip2px(this, 18));
        //左
        QMUIAlphaImageButton ibtLeft = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        ibtLeft.setPadding(30, 30, 30, 30);
        ibtLeft.setOnClickListener(view -> finish());
        // The save icon doubles as an unsaved-change marker. setSaveIconVisible shows it after
        // each edit and hides it after the device confirms success.
        rightButton = mBinding.topBar.addRightImageButton(R.mipmap.check_save, R.mipmap.check_save);
        rightButton.setPadding(40, 40, 40, 40);
        rightButton.setOnClickListener(view -> onSave());
        // The confirm button and the top-bar check icon both lead to the same save path.
        mBinding.btnConfirm.setOnClickListener(view -> onSave());
        // The lists must be loaded before updateAppointmentBean, which indexes them. typeList
        // position 0 maps to mode 1 and position 1 to the other mode.
        typeList = Arrays.asList(getResources().getStringArray(R.array.appLeft));
        hourList = Arrays.asList(getResources().getStringArray(R.array.hour));
        minuteList = Arrays.asList(getResources().getStringArray(R.array.minute));
        // Every BLE filter and connection check in this class compares against this stored
        // address.
        macAddress = MMKVBase.getInstance().getString("macAddress");
        deviceName = getIntent().getStringExtra("deviceName");
        bean = (AppointmentBean)  getIntent().getSerializableExtra("bean");
        // Runs only after the lists and bean are set, because it renders the bean through them.
        updateAppointmentBean();
        // Registers for BLE notifications. The matching clearCallback in onDestroy stops BleHelper
        // from holding or calling a finished activity.
        BleHelper.getInstance().setCallback(this);
        initViewByDischargeSwitch();
    }

    @Override
    public void onDestroy() {
        BleHelper.getInstance().clearCallback(this);
        super.onDestroy();
    }

    //更新 预约充电 文字
    private void updateAppointmentBean() {
        try {
            // A mode of 0 is rewritten to 1 on the bean itself, so a later save sends 1. For
            // example, mode 0 selects typeList[0], and any mode other than 1 selects typeList[1].
            if (bean.mode == 0) {
                bean.mode = 1; // 默认值
            }
            int selectIndex = bean.mode == 1 ? 0 : 1;
            mBinding.sovType.setRightText(typeList.get(selectIndex));
            // The hours and minutes are used as indices into the resource arrays. For example,
            // start 8:15 renders hourList[8] + ":" + minuteList[15]. An out-of-range value throws
            // and is caught below, which can leave the rows partly updated.
            String startTimeText = hourList.get(bean.startHour) + ":" + minuteList.get(bean.startMinute);
            mBinding.sovStart.setRightText(startTimeText);
            // -1 marks "no end time". The end row is shown only when both end fields are set, so a
            // bean with -1 can never open the end picker.
            if (bean.endHour != -1 && bean.endMinute != -1) {
                String endTimeText = hourList.get(bean.endHour) + ":" + minuteList.get(bean.endMinute);
                mBinding.sovEnd.setRightText(endTimeText);
                mBinding.sovEnd.setVisibility(View.VISIBLE);
            } else {
                mBinding.sovEnd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure here, such as a null bean or a bad index, is only logged.
            Log.e(TAG, "updateAppointmentBean: " + e );
        }
    }

    QMUIAlphaImageButton rightButton;

    //根据电源开关控制充电放电的显示
    private void initViewByDischargeSwitch() {
        // While BLE is connected, the discharge state comes from the live device data; otherwise
        // it comes from the cached config switch.
        boolean isDischargeVisibility = isBleConnState() ? WSRealTimeData.getInstance().isOnDischargeMode() : WSConfigParam.isDischargeSwitch();
        mBinding.topBar.setTitle(isDischargeVisibility ? R.string.预约放电 : R.string.预约充电);
    }

    /**
     * 获取 枪口，单双枪 主从机
     */
    private int getPlugNo() {
        // A stored value of -1 is treated as "no plug saved". Example: with no plug saved, the
        // result is 1 while BLE is connected and 0 otherwise; with 2 saved, the result is 2.
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        //未保存枪口时，蓝牙连接返回1，否则返回0
        if (plugNo == -1) {
            return isBleConnState() ? 1 : 0;
        }
        return plugNo;
    }

    private boolean isCurrentPlug(int plugNo) {
        // Example: with plug 1 stored, only frames for plug 1 pass; with -1 stored, every plug
        // number passes.
        int currentPlug = MMKVBase.getInstance().getInt("plugNo");
        //未保存枪口时接受所有枪口
        return -1 == currentPlug ? true : plugNo == currentPlug;
    }

    /**
     * 是否单枪主机
     */
    private boolean isSinglePlug() {
        // Counts as single only when no plug number is stored (-1).
        return MMKVBase.getInstance().getInt("plugNo") == -1;
    }

    public boolean isBleConnState() {
        // Decides, among other things, whether saving goes over BLE or through the server path.
        return BleHelper.getInstance().getConnectionState(macAddress);
    }

    /**
     * Uses the same flag convention as the request methods: 1 is a set result and 0 a query
     * result. A null data, a null result or a non-zero result shows the failure toast.
     */
    public void mqttDate(int flag, DevInfoBean.DataBean data, int startNumber) {
        if (data != null && data.getResult() != null && data.getResult() == 0) {
            if (flag == 1) {//=1设置成功则执行查询
                setSaveIconVisible(false);
                // The plug-in reminder appears only for key 28 while the cached config says the
                // appointment is off and the server data shows no plug in. This is checked before
                // the re-query below refreshes that cache.
                if (startNumber == 28 && !WSConfigParam.isAppointmentCharge() && !WSServerData.getInstance().isPlugIn()) {
                    ToastUtil.showShortToast(mContext, getString(R.string.预约成功请及时插枪));
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                }
                // Key 28 is the one setAppointment4G uses. After it succeeds, items 28, 29 and 40
                // are all re-read so the cache holds the mode and both times; any other key
                // re-reads only itself.
                if (startNumber == 28) {
                    queryConfigParam(28, 29, 40);
                }  else {
                    queryConfigParam(startNumber);
                }
            } else {//=0查询
                // A query result with no params list counts as a failure.
                List<DevInfoBean.DataBean.ParamsBean> list = data.getParams();
                if (list == null) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                    return;
                }
                for (DevInfoBean.DataBean.ParamsBean paramsBean : list) {
                    switch (paramsBean.getNumber()) {
                        case 28:
                            // Item 28 is expected as a Double and is truncated to an int, so 2.0
                            // becomes 2.
                            int shortenedInt = (int) ((Double) paramsBean.getValue()).doubleValue();
                            WSConfigParam.put(paramsBean.getNumber(), shortenedInt);
                            break;
                        case 29:
                        case 40:
                            // Items 29 and 40 are stored as strings; any other item number is
                            // ignored.
                            WSConfigParam.put(paramsBean.getNumber(), (String) paramsBean.getValue());
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            ToastUtil.showShortToast(mContext, getString(R.string.失败));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        // For message 17, byte 6 of the raw payload carries the plug number and is checked before
        // parsing, so frames for another plug are dropped early.
        if (eventMsg.getMsgId() == 17) {
            byte[] value = eventMsg.getValue();
            if (!isCurrentPlug(value[6])) return;
            Log.e("TAG12345", "messageArrived: =======value1======" + HexUtil.encodeHexStr(value));
            //数据解析
            IWSMessage iMessage = WSMessageFactory.createServerData(value, EWSDeviceType.getInstance(deviceName));
            if (iMessage == null) return;
            // Only message types 21 to 24 update the shared server data; every other type is
            // dropped.
            switch (iMessage.getMessageType()) {
                case 21:
                case 22:
                case 23:
                case 24:
                    //更新数据
                    WSServerData.getInstance().updateData(iMessage, EWSDeviceType.getInstance(deviceName));
                    break;
                default:
                    break;
            }
        } else if (eventMsg.getMsgId() == EventIndex.BLE_DISCONNECT) {
            // 蓝牙状态发生变化
            String macAddress = (String) eventMsg.getObj();
            if (!TextUtils.isEmpty(this.macAddress) && this.macAddress.equals(macAddress)) {
                Log.e("TAG", "蓝牙断开：" + macAddress);
            }
        }
    }

    /**
     * 接受数据返回 (包含服务和特征码（UUID）)
     */
    @Override
    public void onCharacterCallback(Device device, UUID service, UUID character, byte[] value) {
        // Notifications from any other device, or arriving before macAddress is known, are
        // ignored.
        if (TextUtils.isEmpty(this.macAddress) || !this.macAddress.equals(device.getAddress())) {
            return;
        }
        //判断枪口
        boolean isContinue = true;
        // -128 is the signed value of byte 0x80. Such frames carry the plug number in bytes 91 to
        // 94, read through bytes2IntLittle, but only when the frame has at least 95 bytes; shorter
        // frames of this kind pass the filter.
        if (-128 == value[2]) {
            if (value.length > 94) {
                isContinue = isCurrentPlug(HexUtil.bytes2IntLittle(new byte[]{value[91], value[92], value[93], value[94]}));
            }
        } else {
            // For other frames, byte 7 is the plug number.
            isContinue = isCurrentPlug(value[7]);
        }
        if (!isContinue) return;

        // Frames the factory cannot parse return null and are dropped.
        IWSMessage iMessage = WSMessageFactory.createBleData(value);
        if (iMessage == null) return;
        switch (iMessage.getMessageType()) {
            // Only type 88, a ControllerResponse, is handled here. On success, the reminder to
            // plug in appears if the live data shows no plug inserted.
            case 88: {
                ControllerResponse iMessage1 = (ControllerResponse) iMessage;
                if (iMessage1.isSuccess()) {
                    //配置成功
                    setSaveIconVisible(false);
                    if (!WSRealTimeData.getInstance().isPlugIn()) {
                        ToastUtil.showShortToast(mContext, getString(R.string.预约成功请及时插枪));
                    } else {
                        ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    }
                } else {
                    //配置失败
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
            }
        }
    }

    private int defaultSelect1 = 0;
    private int defaultSelect2 = 0;
    private int defaultSelect3 = 15;
    private int defaultSelect4 = 8;
    private int defaultSelect5 = 15;

    private List<String> tagsList ;
    private List<String> typeList;
    /**
     * bean.startHour and bean.endHour index hourList, and the minute fields index minuteList, so
     * they must stay within the array sizes.
     */
    private List<String> hourList;
    private List<String> minuteList;

    /**
     * Picker callbacks edit this object in place, updateAppointmentBean renders it, and the save
     * methods read it. An end hour or minute of -1 means no end time.
     */
    private AppointmentBean bean;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sovStart) {
            // The dialog opens at the current start time. Confirming writes the chosen hour and
            // minute back to the bean through updateTime.
            PickerTimeDialog.builder(mContext)
                    .setTitle(getString(R.string.开始时间))
                    .setSelectedHour(bean.startHour)
                    .setSelectedMinute(bean.startMinute)
                    .setCanceledOnTouchOutside(false)
                    .setOnConfirmListener((dialog, selectedHour, selectedHourText, selectedMinute, selectedMinuteText) -> {
                        updateTime(true, selectedHour, selectedMinute);
                        Log.e(TAG, "onClick: " + selectedHour + "," + selectedHourText + "," + selectedMinute + "," + selectedMinuteText );
                    }).show();
        } else if (v.getId() == R.id.sovEnd) {
            // The dialog opens at the current end time, which is always set here, because this row
            // is hidden when the end is -1.
            PickerTimeDialog.builder(mContext)
                    .setTitle(getString(R.string.结束时间))
                    .setSelectedHour(bean.endHour)
                    .setSelectedMinute(bean.endMinute)
                    .setCanceledOnTouchOutside(false)
                    .setOnConfirmListener((dialog, selectedHour, selectedHourText, selectedMinute, selectedMinuteText) -> {
                        updateTime(false, selectedHour, selectedMinute);
                        Log.e(TAG, "onClick: " + selectedHour + "," + selectedHourText + "," + selectedMinute + "," + selectedMinuteText );
                    }).show();
        } else if (v.getId() == R.id.sovType) {
            PickerBottomDialog.builder(mContext)
                    .setTitle("重复类型")
                    .setDataList(typeList)
                    .setSelected(bean.mode > 0 ? bean.mode - 1 : 0)
                    .setOnConfirmListener((dialog, selectedIndex, selectedText) -> {
                        updateType(selectedIndex + 1);
                    }).show();
        }
    }

    private void updateTime(boolean isStartTime, int selectedHour, int selectedMinute) {
        // Marks the change as unsaved before redrawing. Nothing reaches the device until onSave.
        setSaveIconVisible(true);
        if (isStartTime) {
            bean.startHour = selectedHour;
            bean.startMinute = selectedMinute;
        } else {
            bean.endHour = selectedHour;
            bean.endMinute = selectedMinute;
        }
        updateAppointmentBean();
    }

    private void updateType(int newValue) {
        setSaveIconVisible(true);
        bean.mode = newValue;
        updateAppointmentBean();
    }

    private void setSaveIconVisible(boolean visibility) {
        // Uses GONE rather than INVISIBLE, so a hidden icon takes no space in the top bar.
        rightButton.setVisibility(visibility  ? View.VISIBLE : View.GONE);
    }

    private void onSave() {
        setAppointment();
    }

    /**
     * 下发预约充电
     */
    private void setAppointment() {
        // The guards run in order, and the first one that matches shows its toast and stops the
        // save. The BLE branch reads the live WSRealTimeData. The other branch reads WSServerData
        // and the cached WSConfigParam, and it also rejects the pause state.
        if (isBleConnState()) {
            if (WSRealTimeData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.请先拔枪清除故障));
                return;
            }
            if (WSRealTimeData.getInstance().isEndWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.请先停止充电));
                return;
            }

            if (WSRealTimeData.getInstance().isPlugCharge()) {
                ToastUtil.showShortToast(mContext, getString(R.string.当前为即插即充模式));
                return;
            }

            if (WSRealTimeData.getInstance().isVinCharge()) {
                ToastUtil.showShortToast(mContext, getString(R.string.当前为VIN码充电模式));
                return;
            }

            if (WSRealTimeData.getInstance().isSenselessCharge()) {
                ToastUtil.showShortToast(mContext, getString(R.string.当前为无感充电模式));
                return;
            }

            // A plugged-in gun blocks the save only for device types where isACoACB is true.
            if (WSRealTimeData.getInstance().isPlugIn() && EWSDeviceType.getInstance(deviceName).isACoACB()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            }
            setAppointmentBle();
        } else {
            if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.请先拔枪清除故障));
                return;
            }
            if (WSServerData.getInstance().isCompleteWorkState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            }
            if (WSServerData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, getString(R.string.请先停止充电));
                return;
            }

            if (WSConfigParam.isPlugCharge()) {
                ToastUtil.showShortToast(mContext, getString(R.string.当前为即插即充模式));
                return;
            }

            if (WSConfigParam.isSeamlessCharge()) {
                ToastUtil.showShortToast(mContext, getString(R.string.当前为无感充电模式));
                return;
            }

            if (WSConfigParam.isVinCharge()) {
                ToastUtil.showShortToast(mContext, getString(R.string.当前为VIN码充电模式));
                return;
            }

            if (WSServerData.getInstance().isPlugIn() && EWSDeviceType.getInstance(deviceName).isACoACB()) {
                ToastUtil.showShortToast(mContext, getString(R.string.桩不在待机状态));
                return;
            }


            setAppointment4G();
        }

    }

    private void setAppointmentBle() {
        // The device code and plug number come from the live BLE data, not from the stored plug.
        // The start time passes through convertToBjTime before it is packed.
        LocalTime convertedTime = TimeUtil.convertToBjTime(bean.startHour, bean.startMinute);
        AppointmentBean.Builder appointmentBeanBuilder = new AppointmentBean.Builder()
                .setDeviceEncode(WSRealTimeData.getInstance().getDeviceEncode())
                .setPlugNo(WSRealTimeData.getInstance().getPlugNo())
                .setMode(bean.mode)
                .setStartHour(convertedTime.getHour())
                    .setStartMinute(convertedTime.getMinute());
        // Both end fields must be non-negative to be converted. Otherwise the raw values, such as
        // -1, go to the builder unchanged.
        if (bean.endHour >= 0 && bean.endMinute >= 0) {
            LocalTime endTime = TimeUtil.convertToBjTime(bean.endHour, bean.endMinute);
            appointmentBeanBuilder
                    .setEndHour(endTime.getHour())
                    .setEndMinute(endTime.getMinute());
        } else {
            appointmentBeanBuilder
                    .setEndHour(bean.endHour)
                    .setEndMinute(bean.endMinute);
        }
        AppointmentBean modifiedBean = appointmentBeanBuilder.build();
        // The frame goes only to the stored macAddress.
        byte[] allByte = WSBleData.getEnableAppointmentCharge(modifiedBean);
        Log.e("TAG", "querySubscribe: ======allByte====="+HexUtil.encodeHexStr(allByte) );
        BleHelper.getInstance().sendData(macAddress, allByte);
    }

    private void setAppointment4G() {
        // The start date is always today, formatted with dateFormatYMD.
        String currentDay = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMD);
        String startDay = getAppointmentTime(currentDay, bean.startHour, bean.startMinute);
        Log.e("TAG", "setAppointment4G: date = "+startDay);
        if (bean.endHour >= 0 && bean.endMinute >= 0) {
            String endDay = currentDay;
            // compareTime compares the unconverted start and end. A result of 0 or more, which
            // includes an invalid start, takes the end day from getDateBaseToday instead of today.
            if (compareTime() >= 0) {
                String dateBaseToday = TimeUtil.getDateBaseToday(6, 1, TimeUtil.dateFormatYMD);
                endDay = dateBaseToday;
            }
            endDay = getAppointmentTime(endDay, bean.endHour, bean.endMinute);
            Log.e("TAG", "setAppointment4G: endDay = "+endDay);
            // Mode, start and end are sent together under key 28 in one request. Without an end
            // time, only mode and start are sent.
            setConfigParam(28, WSConfigParam.getConfigParamItem(WSConfigParam.APPOINTMENT_CHARGE, bean.mode),
                    WSConfigParam.getConfigParamItem(WSConfigParam.APPOINTMENT_TIME_START, startDay),
                    WSConfigParam.getConfigParamItem(WSConfigParam.APPOINTMENT_TIME_END, endDay));
        } else {
            setConfigParam(28, WSConfigParam.getConfigParamItem(WSConfigParam.APPOINTMENT_CHARGE, bean.mode),
                    WSConfigParam.getConfigParamItem(WSConfigParam.APPOINTMENT_TIME_START, startDay));
        }
    }
    public String getAppointmentTime(String day, int startHour, int startminute) {
        LocalTime convertedTime = TimeUtil.convertToBjTime(startHour, startminute);
        // The day, a "T", the converted HH:mm:00 and a fixed "+08:00" offset are joined. For
        // example, a converted time of 8:15 gives day + "T08:15:00+08:00".
        return day + "T" + getTimeString(convertedTime.getHour(), convertedTime.getMinute(), 0) + "+08:00";
    }

    /**
     * Returns -1 when the end is unset. It returns 0, after logging, when the start is negative.
     * Otherwise it returns TimeUtil.compareTime on the two HH:mm:00 strings.
     */
    public int compareTime() {
       if (bean.startHour >= 0 && bean.startMinute >= 0) {
            if (bean.endHour >= 0 && bean.endMinute >= 0) {
                String startTime = getTimeString(bean.startHour, bean.startMinute, 0);
                String endTime = getTimeString(bean.endHour, bean.endMinute, 0);
                return TimeUtil.compareTime(startTime, endTime);
            }
            return -1;
        } else {
            Log.e(TAG, "compareTime: invalid start time values, start="+bean.startHour+ ":" + bean.startMinute);
       }
        return 0;
    }

    public String getTimeString(int startHour, int startminute, int second) {
        // Negative parts are clamped to 0 before padding to width 2. For example, (-1, 30, 0) is
        // built as hour 0, minute 30, second 0.
        startHour = startHour < 0 ? 0 : startHour;
        startminute = startminute < 0 ? 0 : startminute;
        second = second < 0 ? 0 : second;
        return HexUtil.padWithZeros(startHour, 2) + ":"
                + HexUtil.padWithZeros(startminute, 2) + ":"
                + HexUtil.padWithZeros(second, 2);
    }

    private String deviceName;
    private String macAddress;

    private void getConfigBy4G() {
        // Reads the same three items that mqttDate re-reads after a successful key 28 set.
        queryConfigParam(28, 29, 40);
    }

    /**
     * 设置配置项
     */
    public void setConfigParam(int key, Object value) {
        // The map targets getPlugNo(), and the user id stored under "id" is sent as a string. The
        // flag 1 is the value mqttDate treats as a set result.
        HashMap<String, Object> map = WSConfigParam.getSetConfigParam(getPlugNo(), key, value);
        Log.e("TAG", "setConfigParam: =======map====="+map.toString() );
        int userId = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList(""+userId, map, 1, key);
    }

    /**
     * 设置配置项
     */
    @SafeVarargs
    public final void setConfigParam(int key, HashMap<String, Object>... values) {
        HashMap<String, Object> map = WSConfigParam.getSetConfigParam(getPlugNo(), values);
        Log.e("TAG", "setConfigParam: =======map====="+map.toString() );
        int userId = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList(""+userId, map, 1, key);
    }

    /**
     * 查询配置项
     */
    public void queryConfigParam(int... values) {
        // isSinglePlug is passed alongside the plug number. Flag 0 and key 0 mark the request as a
        // query.
        HashMap<String, Object> map = WSConfigParam.getQueryConfigParam(getPlugNo(), isSinglePlug(), values);
        int userId = MMKVBase.getInstance().getInt("id");
        Log.e("TAG", "queryConfigParam: =======map====="+map.toString() );
        mPresenter.getDevInfoList(""+userId, map, 0, 0);
    }
}
