/*
 * Lets the user pick the start and end of a quiet window for a device's current outlet, then sends
 * that window either straight over Bluetooth or as a server config request through the presenter.
 * initView loads the hour and minute label arrays and the passed AppointmentBean, shows the
 * current times and registers this screen as the BleHelper callback. The picker dialogs write the
 * chosen indices back into the bean and show the save button. Saving picks Bluetooth when
 * BleHelper reports the stored MAC as connected and the server path otherwise. Incoming Bluetooth
 * notifications and EventBus frames are filtered by the outlet number stored in MMKV under
 * "plugNo".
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
import com.fenlerix.nengxiaochongclient.ui.model.ScheduledTimeQuietModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ScheduledTimeQuietPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerTimeDialog;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分段静音定时
 */
public class ScheduledTimeQuietActivity extends BaseActivity<ScheduledTimeQuietPresenter, ScheduledTimeQuietModel> implements OnCharacterCallback, View.OnClickListener {
    private static final String TAG = "ScheduledTimeActivity";
    public static final String CHARGE = "charge";
    public static final String QUIET = "quiet";
    private ActivityScheduledTimeBinding mBinding;
    /**
     * Top-bar save button: updateTime shows it, and a successful Bluetooth reply or server write
     * hides it again.
     */
    QMUIAlphaImageButton rightButton;
    //时 和 分list
    private List<String> hourList;
    /**
     * Labels looked up by position, so the bean's hour and minute fields hold list indices that
     * also act as the hour and minute values.
     */
    private List<String> minuteList;
    /**
     * Appointment being edited, read back as a Serializable extra and changed in place by
     * updateTime; an endHour or endMinute of -1 leaves the end label unset.
     */
    private AppointmentBean bean;
    /**
     * MAC read from MMKV; Bluetooth callbacks and disconnect events are ignored unless their
     * address equals it, and saves over Bluetooth are sent to it.
     */
    private String macAddress;
    private String deviceName;
    private List<String> tagsList;
    private boolean isChange = false;
    private int defaultSelect1 = 0;
    private int defaultSelect2 = 0;
    private int defaultSelect3 = 15;
    private int defaultSelect4 = 8;
    private int defaultSelect5 = 15;

    /**
     * The bean must be Serializable, because initView reads it back with getSerializableExtra and
     * casts it.
     */
    public static void startActivity(Context context, String deviceName, String type, AppointmentBean bean) {
        Intent intent = new Intent(context, ScheduledTimeQuietActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getBinding() {
        // Kept in mBinding so every later method can reach the views.
        mBinding = ActivityScheduledTimeBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected boolean useEvent(boolean useEvent) {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both rows share onClick, which tells them apart by view id.
        mBinding.sovStart.setOnClickListener(this::onClick);
        mBinding.sovEnd.setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle("分段静音");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton imageBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageBtn.setPadding(30, 30, 30, 30);
        imageBtn.setOnClickListener(v -> finish());

        mBinding.llRepeat.setVisibility(View.GONE);
        // This button and the bottom confirm button both end in onSave, so either one sends the
        // whole window.
        rightButton = mBinding.topBar.addRightImageButton(R.mipmap.check_save, R.mipmap.check_save);
        rightButton.setPadding(40, 40, 40, 40);
        rightButton.setOnClickListener(view -> {
            onSave();
        });

        mBinding.btnConfirm.setOnClickListener(v -> {
            onSave();
        });

        // The lists must be loaded before updateAppointmentBean, which indexes into them.
        hourList = Arrays.asList(getResources().getStringArray(R.array.hour));
        minuteList = Arrays.asList(getResources().getStringArray(R.array.minute));
        macAddress = MMKVBase.getInstance().getString("macAddress");
        deviceName = getIntent().getStringExtra("deviceName");
        bean = (AppointmentBean) getIntent().getSerializableExtra("bean");
        updateAppointmentBean();
        // Registers for raw Bluetooth notifications; onDestroy removes the registration so
        // callbacks stop once the screen is gone.
        BleHelper.getInstance().setCallback(this);
    }

    @Override
    public void onDestroy() {
        BleHelper.getInstance().clearCallback(this);
        super.onDestroy();
    }

    private void updateAppointmentBean() {
        // Builds "hour:minute" labels by index, e.g. startHour 8 and startMinute 30 give
        // hourList[8] + ":" + minuteList[30]. An out-of-range index or a null bean throws here, is
        // caught and logged, and leaves the labels as they were.
        try {
            String startTime = hourList.get(bean.startHour) + ":" + minuteList.get(bean.startMinute);
            mBinding.sovStart.setRightText(startTime);
            if (bean.endHour != -1 && bean.endMinute != -1) {
                String endTime = hourList.get(bean.endHour) + ":" + minuteList.get(bean.endMinute);
                mBinding.sovEnd.setRightText(endTime);
            }
        } catch (Exception e) {
            Log.e(TAG, "updateAppointmentBean: " + e);
        }
    }

    /**
     * 根据蓝牙连接状态获取当前展示的插座号
     * <p>
     * 4g设备未选中某一路或其它个别情况时会返回 0
     *
     * @return
     */

    private int getPlugNo() {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        // A stored -1 is mapped to 1 while Bluetooth is connected and to 0 otherwise; any other
        // stored value is returned unchanged.
        if (plugNo == -1) {
            if (isBleConnState()) {
                plugNo = 1;
            } else {
                plugNo = 0;
            }
        }
        return plugNo;
    }

    /**
     * 判断传入的插座号是否为当前选中插座号
     *
     * @param plugNo1
     * @return
     */
    private boolean isCurrentPlug(int plugNo1) {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        // A stored -1 accepts every outlet number; a stored 2 accepts only frames for outlet 2.
        return -1 == plugNo || plugNo1 == plugNo;
    }

    /**
     * 是否为单路设备
     *
     * @return
     */
    private boolean isSinglePlug() {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        return plugNo == -1;
    }

    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(macAddress);
    }

    public void mqttDate(int what, DevInfoBean.DataBean dataBean, int number) {
        // The null checks run first, so unboxing getResult() can't throw; any non-zero result
        // counts as failure.
        if (dataBean != null && dataBean.getResult() != null && dataBean.getResult() == 0) {
            // A what of 1 is handled as a write acknowledgement; any other value is read as a
            // parameter query result.
            if (what == 1) {
                setSaveIconVisible(false);
                ToastUtil.showShortToast(mContext, getString(R.string.成功));
                //重新获取数据
                if (number == 24) {
                    queryConfigParam(24, 52);
                } else {
                    queryConfigParam(number);
                }
            } else {
                List<DevInfoBean.DataBean.ParamsBean> list = dataBean.getParams();
                if (list == null) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                } else {
                    // Only parameters 24 and 52 are stored in WSConfigParam; other numbers are
                    // skipped.
                    for (DevInfoBean.DataBean.ParamsBean item : list) {
                        switch (item.getNumber()) {
                            case 24:
                                // The value has to be a boxed Double for this cast; 1.0 becomes 1.
                                int value = (int) ((double) item.getValue());
                                WSConfigParam.put(item.getNumber(), value);
                                break;
                            case 52:
                                @SuppressWarnings("unchecked")
                                ArrayList<String> values = (ArrayList<String>) item.getValue();
                                WSConfigParam.put(item.getNumber(), values);
                                break;
                        }

                    }
                }
            }

        } else {
            ToastUtil.showShortToast(mContext, getString(R.string.失败));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Message 17 carries a raw frame; byte 6 holds its outlet number, so the frame must be at
        // least 7 bytes long.
        if (msg.getMsgId() == 17) {
            byte[] value = (byte[]) msg.getValue();
            if (!isCurrentPlug(value[6])) {
                return;
            }
            Log.e("TAG12345", "messageArrived: =======value1======" + HexUtil.encodeHexStr(value));
            // The frame is parsed for the device type derived from deviceName; null means it
            // couldn't be parsed and the frame is dropped.
            IWSMessage iwsMessage = WSMessageFactory.createServerData(value, EWSDeviceType.getInstance(deviceName));
            if (iwsMessage == null) {
                return;
            }
            switch (iwsMessage.getMessageType()) {
                // Types 21 to 24 update the shared WSServerData; every other type is ignored.
                case 21:
                case 22:
                case 23:
                case 24:
                    WSServerData.getInstance().updateData(iwsMessage, EWSDeviceType.getInstance(deviceName));
                    break;
            }

        } else if (msg.getMsgId() == EventIndex.BLE_DISCONNECT) {
            String bleMacAddress = (String) msg.getObj();
            if (!TextUtils.isEmpty(macAddress) && macAddress.equals(bleMacAddress)) {
                Log.e("TAG", "蓝牙断开：" + bleMacAddress);
            }
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID serviceUuid, UUID characterUuid, byte[] value) {
        // The outlet number sits in different places by frame kind. When byte 2 is 0x80 (-0x80 as
        // a signed Java byte), it is a little-endian int in bytes 91 to 94, e.g. 02 00 00 00 gives
        // 2, and it is only checked when the frame is longer than 94 bytes. Other frames carry it
        // in byte 7.
        if (!TextUtils.isEmpty(macAddress) && macAddress.equals(device.getAddress())) {
            if (-0x80 == value[2]) {
                if (value.length > 94) {
                    int i = HexUtil.bytes2IntLittle(new byte[]{value[91], value[92], value[93], value[94]});
                    if (!isCurrentPlug(i)) {
                        return;
                    }
                }
            } else {
                if (!isCurrentPlug(value[7])) {
                    return;
                }
            }
            IWSMessage lBleData = WSMessageFactory.createBleData(value);
            if (lBleData == null) {
                return;
            }
            switch (lBleData.getMessageType()) {
                // Type 105 is the device's reply to a control command, including the silent-mode
                // frame sent by setAppointmentBle.
                case 105:
                    boolean success = ((ControllerResponse) lBleData).isSuccess();
                    if (success) {
                        setSaveIconVisible(false);
                        ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    } else {
                        ToastUtil.showShortToast(mContext, getString(R.string.失败));
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (R.id.sovStart == view.getId()) {
            // Each dialog opens on the bean's current indices and can't be dismissed by touching
            // outside. Confirming passes the hour and minute indices to updateTime.
            PickerTimeDialog.builder(mContext)
                    .setTitle(getString(R.string.开始时间))
                    .setSelectedHour(bean.startHour)
                    .setSelectedMinute(bean.startMinute)
                    .setCanceledOnTouchOutside(false)
                    .setOnConfirmListener((dialog, index1, t1, index2, t2) -> {
                        updateTime(true, index1, index2);
                        Log.e(TAG, "onClick: " + index1 + "," + t1 + "," + index2 + "," + t2);
                    }).show();
        } else if (R.id.sovEnd == view.getId()) {
            PickerTimeDialog.builder(mContext)
                    .setTitle(getString(R.string.结束时间))
                    .setSelectedHour(bean.endHour)
                    .setSelectedMinute(bean.endMinute)
                    .setCanceledOnTouchOutside(false)
                    .setOnConfirmListener((dialog, index1, t1, index2, t2) -> {
                        updateTime(false, index1, index2);
                        Log.e(TAG, "onClick: " + index1 + "," + t1 + "," + index2 + "," + t2);
                    }).show();

        }
    }

    /**
     * A true type sets the start and false sets the end. Nothing is sent until onSave; this only
     * marks the edit as pending and refreshes the labels.
     */
    private void updateTime(boolean type, int index1, int index2) {
        setSaveIconVisible(true);
        if (type) {
            bean.startHour = index1;
            bean.startMinute = index2;
        } else {
            bean.endHour = index1;
            bean.endMinute = index2;
        }
        updateAppointmentBean();
    }

    private void setSaveIconVisible(boolean isChange) {
        // Hides the button with GONE, so it takes no space in the top bar while no edit is
        // pending.
        rightButton.setVisibility(isChange ? View.VISIBLE : View.GONE);
    }

    private void onSave() {
        setAppointment();
    }

    private void setAppointment() {
        // Bluetooth wins whenever the stored MAC is connected; otherwise the window goes to the
        // server as config parameters.
        if (isBleConnState()) {
            setAppointmentBle();
        } else {
            setAppointment4G();
        }
    }

    private void setAppointmentBle() {
        // The start stamp always uses today's date. The outlet here comes from WSRealTimeData
        // rather than getPlugNo.
        String startDate = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMD);
        String dateMin = getAppointmentTime(startDate, bean.startHour, bean.startMinute);

        //开始小时时间 > = 结束小时时间
        String endDate = startDate;
        // A result of 0 or more (start not before end) puts the end on the next date: 22:00 to
        // 06:00 ends the next day, 08:00 to 12:00 stays on today, and equal times span a full day.
        int i = compareTime();
        if (i >= 0) {
            //结束时间选择明天
            endDate = TimeUtil.getDateBaseToday(6, 1, TimeUtil.dateFormatYMD);

        }
        String dateMax = getAppointmentTime(endDate, bean.endHour, bean.endMinute);
        byte[] setSilentMode = WSBleData.getSetSilentMode(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo(), 1, new String[]{dateMin, dateMax});
        Log.e(TAG, "setAppointmentBle: " + HexUtil.encodeHexStr(setSilentMode));
        BleHelper.getInstance().sendData(macAddress, setSilentMode);
    }

    private void setAppointment4G() {
        String startDate = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMD);
        // Applies the same date rule as setAppointmentBle before building the request.
        String dateMin = getAppointmentTime(startDate, bean.startHour, bean.startMinute);

        //开始小时时间 > = 结束小时时间
        String endDate = startDate;
        int i = compareTime();
        if (i >= 0) {
            //结束时间选择明天
            endDate = TimeUtil.getDateBaseToday(6, 1, TimeUtil.dateFormatYMD);

        }
        String dateMax = getAppointmentTime(endDate, bean.endHour, bean.endMinute);
        Log.e("TAG", "setAppointment4G: date = " + dateMin + ", endDay = " + dateMax);
        // Parameter 24 set to 1 and parameter 52 set to the start and end stamps go out in one
        // batch. Passing number 24 makes the acknowledgement re-query both.
        setConfigParam(24, WSConfigParam.getConfigParamItem(Integer.valueOf(24), Integer.valueOf(1)), WSConfigParam.getConfigParamItem(Integer.valueOf(52), new ArrayList<>(Arrays.asList(dateMin, dateMax))));
    }

    /**
     * The bean's indices are passed in as clock hour and minute, converted by
     * TimeUtil.convertToBjTime, and formatted with a fixed +08:00 offset. For example, 8 and 5
     * converting to 08:05 give date + "T08:05:00+08:00".
     */
    public String getAppointmentTime(String date, int hour, int minute) {
        LocalTime localTime = TimeUtil.convertToBjTime(hour, minute);
        return date + "T" + getTimeString(localTime.getHour(), localTime.getMinute(), 0) + "+08:00";
    }

    /**
     * 比较时间
     * @return :开始时间 > = 结束时间
     */
    public int compareTime() {
        // Seconds are fixed at 0, so only hour and minute decide the order.
        String startTime = getTimeString(bean.startHour, bean.startMinute, 0);
        String endTime = getTimeString(bean.endHour, bean.endMinute, 0);
        return TimeUtil.compareTime(startTime, endTime);
    }

    public String getTimeString(int h, int m, int s) {
        // Each part is padded to two digits, e.g. (8, 5, 0) gives "08:05:00".
        return HexUtil.padWithZeros(h, 2) +
                ":" + HexUtil.padWithZeros(m, 2) +
                ":" + HexUtil.padWithZeros(s, 2);
    }

    public void setConfigParam(int number, Object value) {
        // The device id comes from MMKV key "id" and is sent as a string; flag 1 and the number go
        // along so the acknowledgement can decide what to re-query.
        HashMap<String, Object> setConfigParam = WSConfigParam.getSetConfigParam(getPlugNo(), number, value);
        Log.e("TAG", "setConfigParam: =======map=====" + setConfigParam.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList(id + "", setConfigParam, 1, number);
    }

    //批量设置，写入
    @SafeVarargs
    public final void setConfigParam(int number, HashMap<String, Object>... value) {
        // Merges every item map into one request for the current outlet, so several parameters are
        // written in a single call.
        HashMap<String, Object> setConfigParam = WSConfigParam.getSetConfigParam(getPlugNo(), value);
        Log.e("TAG", "setConfigParam: =======map=====" + setConfigParam.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList(id + "", setConfigParam, 1, number);
    }

    //查询以获得分段充电数据
    public void queryConfigParam(int... value) {
        // isSinglePlug tells the builder whether the stored outlet is -1. The query is sent with
        // flag 0 and number 0.
        HashMap<String, Object> info = WSConfigParam.getQueryConfigParam(getPlugNo(), isSinglePlug(), value);
        int id = MMKVBase.getInstance().getInt("id");
        Log.e("TAG", "queryConfigParam: =======map=====" + info.toString());
        mPresenter.getDevInfoList(id + "", info, 0, 0);
    }
}
