/*
 * Shows and changes a device's quiet (silent) mode and its time window. It talks over Bluetooth
 * when the saved MAC address is connected and otherwise through the presenter's server path.
 * initView fills the toggle and time text from BLE real-time data or from cached config params,
 * and onResume re-queries the server whenever Bluetooth is down. Server replies come back through
 * mqttDate, which caches params and redraws. BLE notifications arrive in onCharacterCallback and
 * EventBus frames in onEvent, and all of them are filtered by the saved plug number. Writes go
 * through setAppointment or cancelScheduled, which pick the channel by connection state.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import cn.wandersnail.ble.Device;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.AppointmentBean;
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
import com.fenlerix.nengxiaochongclient.databinding.ActivityQuietBinding;
import com.fenlerix.nengxiaochongclient.ui.model.QuietModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.QuietPresenter;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnCharacterCallback so BleHelper can deliver notifications here; it is registered in
 * onResume and cleared in onDestroy.
 */
public class QuietActivity extends BaseActivity<QuietPresenter, QuietModel> implements OnCharacterCallback {
    private static final String TAG = "QuietActivity";
    private ActivityQuietBinding mBinding;
    /**
     * Silent-mode value sent with every window write; it stays 0 until the picker's confirm button
     * sets it to 1.
     */
    private int mode = 0;
    private int minuteInt = 0;
    private int degreesInt = 0;
    private String timeStr;
    private String macAddress;
    private String deviceName;
    private boolean isShow = true;

    private List<String> appLeftItems;
    private List<String> hourItems;
    private List<String> minuteItems;
    private List<String> stateTimesItems;
    private List<String> stateElectricItems;
    private List<String> tagsList;

    private int defaultSelect1 = 0;
    /**
     * Positions in hourItems and minuteItems for the window on screen; these defaults remain when
     * no window has been loaded, and they are copied into the AppointmentBean.
     */
    private int startHourIndex = 0;
    private int startMinuteIndex = 15;
    private int endHourIndex = 8;
    private int endMinuteIndex = 15;

    /**
     * Hour and minute values read from the picker; setAppointmentBle and setAppointment4G format
     * these, not the index fields.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * Rebuilt by every initQuietData call and handed to the scheduling screen; it is null until
     * the first load.
     */
    private AppointmentBean bean;
    public List<String> vinList = new ArrayList<>();

    @Override
    public ViewBinding getBinding() {
        // mBinding stays null until this runs, and every view access in this class depends on it.
        mBinding = ActivityQuietBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected boolean useEvent(boolean isRegisterEvent) {
        // Returns true whatever the argument, opting the screen into the event delivery that the
        // @Subscribe method onEvent needs.
        return true;
    }

    @Override
    public void initView() {
        QMUIQQFaceView titleTv = mBinding.topBar.setTitle(getString(R.string.设备配置));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleTv.setTextSize(Utils.dip2px(this, 18.0F));

        QMUIAlphaImageButton backBt = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        backBt.setPadding(30, 30, 30, 30);
        backBt.setOnClickListener(v -> finish());

        // The MAC comes from MMKV, not the intent; every connection check and BLE filter below
        // compares against it.
        macAddress = MMKVBase.getInstance().getString("macAddress");
        deviceName = getIntent().getStringExtra("deviceName");
        // These arrays must be loaded before initQuietBleData or initQuietServerData, because
        // initQuietData indexes hourItems and minuteItems.
        appLeftItems = Arrays.asList(getResources().getStringArray(R.array.appLeft));
        hourItems = Arrays.asList(getResources().getStringArray(R.array.hour));
        minuteItems = Arrays.asList(getResources().getStringArray(R.array.minute));
        stateTimesItems = Arrays.asList(getResources().getStringArray(R.array.state_times));
        stateElectricItems = Arrays.asList(getResources().getStringArray(R.array.state_electric));
        setListeners();
        // The first paint uses live BLE data when connected, otherwise whatever server params are
        // already cached.
        if(isBleConnState()){
            initQuietBleData();
        }else{
            initQuietServerData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume; clearCallback in onDestroy is the matching removal.
        BleHelper.getInstance().setCallback(this);
        if(!isBleConnState()){
            // Without a Bluetooth link, both parameter numbers are read again from the server, and
            // the reply is handled in mqttDate.
            getConfigBy4G();
        }
    }

    private void initQuietServerData(){
        // The cached silent value must be a boxed Integer; 1 means on and any other value means
        // off.
        int silent = (Integer) WSConfigParam.get(WSConfigParam.SILENT_MODE);
        ArrayList<String> apps = (ArrayList<String>) WSConfigParam.get(WSConfigParam.QUIET_TIME);

        int hour = -1;
        int hour2 = -1;
        int minute = -1;
        int minute2 = -1;
        // The cached list holds the start at index 0 and the end at index 1, and each entry is
        // reduced to its HH and mm fields; when the list is null or empty, the -1 values make the
        // screen show "--".
        if (apps != null && apps.size() > 0) {
            hour = Integer.parseInt(TimeUtil.convertDateFormat(apps.get(0), "HH"));
            minute = Integer.parseInt(TimeUtil.convertDateFormat(apps.get(0), "mm"));
            hour2 = Integer.parseInt(TimeUtil.convertDateFormat(apps.get(1), "HH"));
            minute2 = Integer.parseInt(TimeUtil.convertDateFormat(apps.get(1), "mm"));
        }
        initQuietData(silent == 1,hour,minute,hour2,minute2);
    }

    private void initQuietBleData(){
        boolean silent = WSRealTimeData.getInstance().isSilentOn();
        String startAppointmentTime = WSRealTimeData.getInstance().getSilentStartTime();
        String endAppointmentTime = WSRealTimeData.getInstance().getSilentEndTime();

        int hour = -1;
        int hour2 = -1;
        int minute = -1;
        int minute2 = -1;
        // Both real-time strings must be non-empty; otherwise the -1 sentinels pass through and
        // the time text becomes "--".
        if (!TextUtils.isEmpty(startAppointmentTime) && !TextUtils.isEmpty(endAppointmentTime)) {
            hour = Integer.parseInt(TimeUtil.convertDateFormat(startAppointmentTime, "HH"));
            minute = Integer.parseInt(TimeUtil.convertDateFormat(startAppointmentTime, "mm"));
            hour2 = Integer.parseInt(TimeUtil.convertDateFormat(endAppointmentTime, "HH"));
            minute2 = Integer.parseInt(TimeUtil.convertDateFormat(endAppointmentTime, "mm"));
        }
        initQuietData(silent,hour,minute,hour2,minute2);
    }

    private void initQuietData(boolean silent,int hour,int minute,int hour2,int minute2){
        mBinding.sovQuiet.setOn(silent);

        // The time row is shown only while quiet mode is on.
        mBinding.rlQuietTime.setVisibility(silent ? View.VISIBLE : View.GONE);
        // Hour and minute values are used directly as list positions, so item i of each array must
        // stand for value i; for example 22, 30, 7, 0 shows hourItems[22]:minuteItems[30] ~
        // hourItems[7]:minuteItems[0].
        if (hour != -1 && minute != -1 && hour2 != -1 && minute2 != -1) {
            startHourIndex = hour;
            startMinuteIndex = minute;
            endHourIndex = hour2;
            endMinuteIndex = minute2;
            mBinding.tvQuietTime.setText(hourItems.get(startHourIndex) + ":" + minuteItems.get(startMinuteIndex) + " ~ " + hourItems.get(endHourIndex) + ":" + minuteItems.get(endMinuteIndex));
        } else {
            mBinding.tvQuietTime.setText("--");
        }
        // When "--" is shown, the bean still carries the current indices, either the defaults or
        // those from an earlier load.
        bean = new AppointmentBean.Builder()
                .setDeviceEncode(WSRealTimeData.getInstance().getDeviceEncode())
                .setPlugNo(WSRealTimeData.getInstance().getPlugNo())
                .setStartHour(startHourIndex)
                .setStartMinute(startMinuteIndex)
                .setEndHour(endHourIndex)
                .setEndMinute(endMinuteIndex)
                .build();
    }

    public boolean isBleConnState(){
        return BleHelper.getInstance().getConnectionState(macAddress);
    }
    //免打扰4G
    public void mqttDate(int mode, DevInfoBean.DataBean dataBean, int number) {
        // A result of 0 means success; a null dataBean or null result, or any other value, shows
        // the failure toast.
        if (dataBean != null && dataBean.getResult() != null && dataBean.getResult() == 0) {
            if (mode == 1) {  //修改设备参数
                // After a write under 24, both 24 and 52 are read back so the toggle and the
                // window both redraw; any other written number is re-read alone.
                if (number == 24) {
                    queryConfigParam(24,52);
                } else {
                    queryConfigParam(number);
                }
            } else {
                List<DevInfoBean.DataBean.ParamsBean> params = dataBean.getParams();
                if (params == null) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                    return;
                }
                // Only params 52 and 24 are cached, and each one triggers a redraw; other numbers
                // are ignored.
                for (DevInfoBean.DataBean.ParamsBean bean : params) {
                    switch (bean.getNumber()) {
                        case 52:
                            WSConfigParam.put(bean.getNumber(),(ArrayList<String>) bean.getValue());
                            initQuietServerData();
                            break;
                        case 24:
                            // The value arrives as a boxed Double, so it is unboxed and then
                            // truncated, for example 1.0 becomes 1.
                            WSConfigParam.put(bean.getNumber(),(int)(double) bean.getValue());
                            initQuietServerData();
                            break;
                    }
                }
            }
        } else {
            ToastUtil.showShortToast(mContext, getString(R.string.失败));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Message 17 carries a raw server frame whose byte 6 holds the plug number.
        if (msg.getMsgId() == 17) {
            byte[] value = msg.getValue();
            if(!isCurrentPlug(value[6])){
                return;
            }
            Log.e("TAG12345", "messageArrived: =======value1======" + HexUtil.encodeHexStr(value));
            IWSMessage iwsMessage = WSMessageFactory.createServerData(value, EWSDeviceType.getInstance(deviceName));
            if (iwsMessage == null) {
                return;
            }
            Log.e("TAG", "反序列化: " + iwsMessage);
            // Types 21 to 24 only update the shared WSServerData; nothing on this screen redraws
            // here.
            switch (iwsMessage.getMessageType()){
                case 21:
                case 22:
                case 23:
                case 24: {
                    WSServerData.getInstance().updateData(iwsMessage,EWSDeviceType.getInstance(deviceName));
                }break;
            }
        } else if (msg.getMsgId() == EventIndex.BLE_DISCONNECT) {
            String address = (String) msg.getObj();
            // Only a disconnect of this screen's device switches it to a server query.
            if (!TextUtils.isEmpty(macAddress) && macAddress.equals(address)) {
                Log.e("TAG", "蓝牙断开：" + address);
                getConfigBy4G();
            }
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        if (!TextUtils.isEmpty(macAddress) && macAddress.equals(device.getAddress())) {
            // Frames under 9 bytes are dropped because data[8] is read below.
            if (data.length < 9) return;
            // Pass-through frames carry the plug number as a 4-byte little-endian int at bytes 91
            // to 94 (02 00 00 00 gives 2), and shorter ones skip this early check; other frames
            // hold it at byte 7.
            if ((byte) 0x80 == data[2]) { //透传
                if(data.length > 94) {
                    byte[] realPlug = new byte[]{data[91],data[92],data[93],data[94]};
                    if(!isCurrentPlug(HexUtil.bytes2IntLittle(realPlug))){
                        return;
                    }
                }
            }else{
                if (!isCurrentPlug(data[7])) {
                    return;
                }
            }
            IWSMessage iwsMessage = WSMessageFactory.createBleData(data);
            if(iwsMessage ==null){
                return;
            }
            // The parsed message is checked again, so pass-through frames too short for the early
            // check are still filtered.
            if(!isCurrentPlug(iwsMessage.getPlugNo())){
                return;
            }
            // Message type 84 triggers a redraw from WSRealTimeData.
            if (84 == iwsMessage.getMessageType()) {
                initQuietBleData();
            }
            // For a set reply, byte 8 equal to 0 means failure and 1 means success; any other
            // value shows no toast.
            if (0x23 == data[0] && 0x69 == data[2]) {
                //设置回包
                if (0x00 == data[8]) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                } else if (0x01 == data[8]) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                }
            }
        }
    }

    private void setAppointment4G() {
        // Nothing is sent unless isShow is true.
        if(isShow){
            String dateToday = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMD);
            String date = getAppointmentTime(dateToday,startHour,startMinute);
            int i = compareTime();
            String endDay;
            // compareTime at or above 0 means the window starts at or after its end, as with 22:00
            // to 07:00 or equal times, so the end date comes from getDateBaseToday(6, 1, ...)
            // instead of today; 08:00 to 12:00 keeps both on today.
            if (i >= 0) {
                // 开始时间大于结束时间
                endDay = TimeUtil.getDateBaseToday(6, 1, TimeUtil.dateFormatYMD);
            } else {
                endDay = dateToday;
            }
            String stop = getAppointmentTime(endDay,endHour,endMinute);
            Log.e("TAG", "setAppointment4G: date = " + date + ", endDay = " + stop);
            // The two items go under number 24 through the varargs overload: the mode, then the
            // start and stop strings.
            setConfigParam(24,
                    WSConfigParam.getConfigParamItem(WSConfigParam.SILENT_MODE, mode),
                    WSConfigParam.getConfigParamItem(WSConfigParam.QUIET_TIME,new ArrayList<>(Arrays.asList(date, stop))));
        }

    }

    public String getAppointmentTime(String dateToday,int hour,int minute){
        // The date is kept, the time goes through convertToBjTime, and a fixed +08:00 offset is
        // appended; if the converted time is 22:30, the result ends in T22:30:00+08:00.
        LocalTime time = TimeUtil.convertToBjTime(hour, minute);
        return dateToday + "T" + getTimeString(time.getHour(), time.getMinute(), 0) + "+08:00";
    }

    public int compareTime(){
        String time = getTimeString(startHour, startMinute, 0);
        String time2 = getTimeString(endHour, endMinute, 0);
        // Both times are formatted as HH:mm:ss; callers read a result of 0 or more as the start
        // not being before the end.
        return TimeUtil.compareTime(time,time2);
    }

    public String getTimeString(int hour,int minute,int second){
        // Each field is padded to two digits, so 7, 5, 0 gives "07:05:00".
        String hourStr = HexUtil.padWithZeros(hour, 2);
        String minuteStr = HexUtil.padWithZeros(minute, 2);
        String secondStr = HexUtil.padWithZeros(second, 2);
        return  hourStr + ":" + minuteStr + ":" + secondStr;
    }
    //蓝牙
    private void setAppointmentBle(){
        String dateToday = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMD);
        String date = getAppointmentTime(dateToday,startHour,startMinute);
        int i = compareTime();
        String endDay;
        if (i >= 0) {
            // 开始时间大于结束时间
            endDay = TimeUtil.getDateBaseToday(6, 1, TimeUtil.dateFormatYMD);
        } else {
            endDay = dateToday;
        }
        String stop = getAppointmentTime(endDay,endHour,endMinute);
        // Uses the same date logic as setAppointment4G, but the plug number comes from
        // WSRealTimeData rather than getPlugNo.
        byte[] setSilentMode = WSBleData.getSetSilentMode(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo(), mode, new String[]{date, stop});
        Log.e("QuietActivity", "setAppointmentBle: "+HexUtil.encodeHexStr(setSilentMode) );
        BleHelper.getInstance().sendData(macAddress, setSilentMode);
    }


    private void setListeners() {
        // Switching on writes nothing here and only opens the scheduling screen; switching off
        // cancels at once.
        mBinding.sovQuiet.setOnToggleClickListener((view, isOn) -> {
            if(isOn){
                ScheduledTimeQuietActivity.startActivity(QuietActivity.this,deviceName,"charge",bean);
            }else{
                cancelScheduled();
            }
        });

        mBinding.rlQuietTime.setOnClickListener(v -> {
            ScheduledTimeQuietActivity.startActivity(QuietActivity.this,deviceName,"charge",bean);
        });
    }

    private void getConfigBy4G() {
        queryConfigParam(24, 52);
    }
    //取消免打扰
    private void cancelScheduled() {
        if(isBleConnState()){
            // The three-argument overload sends mode 0 with no window.
            byte[] setSilentMode = WSBleData.getSetSilentMode(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo(), 0);
            BleHelper.getInstance().sendData(macAddress, setSilentMode);
        }else{
            // Boxing with Integer.valueOf selects the Object overload, which sends a plain 0 under
            // number 24.
            setConfigParam(24, Integer.valueOf(0));
        }
    }

    private void showTimeBottomSheet() {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(this);
        View view = LayoutInflater.from(this).inflate(R.layout.time_range_picker_quiet_dialog, null);
        bottomSheet.addContentView(view, new QMUIPriorityLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The four wheels are non-cyclic and open at the stored index fields.
        WheelView startHourWheel = view.findViewById(R.id.wheelview2);
        startHourWheel.setCyclic(false); //是否可以连续滚动
        startHourWheel.setDividerColor(Color.TRANSPARENT);
        ArrayWheelAdapter startHourAdapter = new ArrayWheelAdapter<>(hourItems);
        startHourWheel.setAdapter(startHourAdapter);
        startHourWheel.setCurrentItem(startHourIndex);

        WheelView startMinuteWheel = view.findViewById(R.id.wheelview3);
        startMinuteWheel.setCyclic(false); //是否可以连续滚动
        startMinuteWheel.setDividerColor(Color.TRANSPARENT);
        ArrayWheelAdapter startMinuteAdapter = new ArrayWheelAdapter<>(minuteItems);
        startMinuteWheel.setAdapter(startMinuteAdapter);
        startMinuteWheel.setCurrentItem(startMinuteIndex);

        WheelView endHourWheel = view.findViewById(R.id.wheelview4);
        endHourWheel.setCyclic(false); //是否可以连续滚动
        endHourWheel.setDividerColor(Color.TRANSPARENT);
        ArrayWheelAdapter endHourAdapter = new ArrayWheelAdapter<>(hourItems);
        endHourWheel.setAdapter(endHourAdapter);
        endHourWheel.setCurrentItem(endHourIndex);

        WheelView endMinuteWheel = view.findViewById(R.id.wheelview5);
        endMinuteWheel.setCyclic(false); //是否可以连续滚动
        endMinuteWheel.setDividerColor(Color.TRANSPARENT);
        ArrayWheelAdapter endMinuteAdapter = new ArrayWheelAdapter<>(minuteItems);
        endMinuteWheel.setAdapter(endMinuteAdapter);
        endMinuteWheel.setCurrentItem(endMinuteIndex);

        // Confirm sets mode to 1 and parses each chosen item as an int, so the array entries must
        // be numeric text; the channel is picked at tap time, and the index fields are left
        // unchanged.
        view.findViewById(R.id.btnChargingByStrategy).setOnClickListener(view1 -> {
            mode = 1;
            startHour = Integer.parseInt(hourItems.get(startHourWheel.getCurrentItem()));
            startMinute = Integer.parseInt(minuteItems.get(startMinuteWheel.getCurrentItem()));
            endHour = Integer.parseInt(hourItems.get(endHourWheel.getCurrentItem()));
            endMinute = Integer.parseInt(minuteItems.get(endMinuteWheel.getCurrentItem()));
            setAppointment();
            bottomSheet.dismiss();
        });

        bottomSheet.show();

    }


    private void setAppointment() {
        if(isBleConnState()){
            setAppointmentBle();
        }else{
            setAppointment4G();
        }
    }

    /**
     * 设置设备参数
     * @param params 配置参数
     */
    public void setConfigParam(int number, Object params) {
        // The 1 marks a write and number is passed along; mqttDate's mode 1 branch re-reads by
        // that number, and the device id comes from MMKV key "id".
        HashMap<String, Object> configParam = WSConfigParam.getSetConfigParam(getPlugNo(), number, params);
        Log.e("TAG", "setConfigParam: =======map=====" + configParam.toString());
        int deviceId = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList("" + deviceId, configParam, 1, number);
    }

    @SafeVarargs
    public final void setConfigParam(int number, HashMap<String, Object>... params) {
        HashMap<String, Object> configParam = WSConfigParam.getSetConfigParam(getPlugNo(), params);
        Log.e("TAG", "setConfigParam: =======map=====" + configParam.toString());
        int deviceId = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList("" + deviceId, configParam, 1, number);
    }

    /**
     * 查询设备参数
     */
    public void queryConfigParam(int... number) {
        // Mode 0 and number 0 mark a read; isSinglePlug tells the builder that no plug number is
        // saved.
        HashMap<String, Object> configParam = WSConfigParam.getQueryConfigParam(getPlugNo(), isSinglePlug(), number);
        int deviceId = MMKVBase.getInstance().getInt("id");
        Log.e("TAG", "queryConfigParam: =======map=====" + configParam.toString());
        mPresenter.getDevInfoList("" + deviceId, configParam, 0, 0);
    }

    private boolean isTime(int hour, int minute) {
        // Both bounds are inclusive: hours 0 to 23 and minutes 0 to 59.
        return (hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59);
    }

    // 未保存枪号时：蓝牙连接用 1，否则用 0
    private int getPlugNo(){
        // A stored -1 means no plug number has been saved.
        int currentIndex = MMKVBase.getInstance().getInt("plugNo");
        if(-1 == currentIndex){
            return isBleConnState() ? 1 : 0;
        }
        return currentIndex;
    }

    private boolean isCurrentPlug(int realPlug){
        int currentIndex = MMKVBase.getInstance().getInt("plugNo");
        // With no saved plug, every frame is accepted; otherwise the numbers must match exactly,
        // so a saved 2 rejects plug 1.
        if(-1 != currentIndex){
            if(realPlug != currentIndex){
                return false;
            }
        }
        return true;
    }

    private boolean isSinglePlug(){
        // True only when no plug number is saved, using the same -1 rule as getPlugNo.
        return MMKVBase.getInstance().getInt("plugNo") == -1;
    }

    @Override
    public void onDestroy() {
        // The callback is cleared before the base teardown so BleHelper stops delivering to this
        // screen.
        BleHelper.getInstance().clearCallback(this);
        super.onDestroy();
    }

}
