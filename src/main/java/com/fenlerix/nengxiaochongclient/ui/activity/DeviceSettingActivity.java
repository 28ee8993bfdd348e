/*
 * Shows a charger's configuration and changes it over one of two paths, picked on each action by
 * whether Bluetooth is connected to the stored MAC address. When connected, commands are built as
 * byte frames and sent through BleHelper, and current values are read from the WSRealTimeData and
 * QueryParamResp singletons after onCharacterCallback parses incoming frames. Otherwise properties
 * are set or queried by number through mPresenter.getDevInfoList, and updateConfigParams caches
 * the returned values in WSConfigParam and refreshes the rows. EWSDeviceType.isACoACB decides
 * which rows are shown, and initView must load address and name before initData and queryParam
 * run.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.wandersnail.ble.Device;

import com.example.base.MMKVBase;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.ControllerResponse;
import com.renveto.sdk.ble.QueryParamResp;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.WSConfigParam;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.BleUtil;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityDeviceSettingBinding;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceSettingModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceSettingPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Implements OnCharacterCallback so it receives parsed Bluetooth notifications once onResume
 * registers it with BleHelper.
 */
public class DeviceSettingActivity extends BaseActivity<DeviceSettingPresenter, DeviceSettingModel> implements OnCharacterCallback {

    /**
     * Set as a side effect of getBinding, so every view access below depends on getBinding having
     * run first.
     */
    private ActivityDeviceSettingBinding mBinding;

    /**
     * 功率档位
     */
    private List<String> powerList = new ArrayList<>();

    /**
     * 选择合适的充电策略
     */
    private List<String> standbyStrategyList = new ArrayList<>();
    /**
     * MAC address read from MMKV key "macAddress"; it is both the target of every sendData call
     * and the filter for incoming notifications.
     */
    private String address;
    /**
     * 设备名称
     */
    private String deviceName;

    @Override
    public ActivityDeviceSettingBinding getBinding() {
        // Returns the inflated binding and also stores it in mBinding for later use.
        return (mBinding = ActivityDeviceSettingBinding.inflate(getLayoutInflater()));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(R.string.设备配置));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(this, R.color.color333));
        title.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton button = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        button.setPadding(30, 30, 30, 30);
        button.setOnClickListener(v -> finish());
        // Must be loaded before initData and queryParam, because isBleConnState and getPlugNo look
        // up the connection state by this address.
        address = MMKVBase.getInstance().getString("macAddress");
        //设备名称
        deviceName = MMKVBase.getInstance().getString("name");
        //设备名称
        mBinding.sovDeviceName.setRightText(deviceName);
        // Fills the rows from already known values first; queryParam then requests fresh ones
        // whose answers update the same rows.
        initData();
        queryParam();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers this activity as the BleHelper callback each time it comes to the
        // foreground, including on return from QuietActivity.
        BleHelper.getInstance().setCallback(this);
    }


    private void initData() {
        // For this device type the quiet and power rows are hidden and the standby strategy row is
        // used; the other branch hides ground-free and standby strategy instead.
        if (EWSDeviceType.getInstance(deviceName).isACoACB()) {
            mBinding.sovQuiet.setVisibility(View.GONE);
            mBinding.sovPower.setVisibility(View.GONE);

            // Order matters: position 0 is auto-continue and position 1 is terminate, matching the
            // ==1 check below and the position sent by showStandbyStrategyOptions.
            standbyStrategyList.add(getString(R.string.自动续充));
            standbyStrategyList.add(getString(R.string.终止充电));

            int standbyStrategy;

            // Connected devices report the live value; otherwise the value cached in WSConfigParam
            // from the last server query is used.
            if (isBleConnState()) {
                standbyStrategy = WSRealTimeData.getInstance().getStandbyStrategy();
            } else {
                standbyStrategy = (int) WSConfigParam.get(WSConfigParam.STANDBY_STRATEGY);
            }
            mBinding.tvStandbyStrategyValue.setText(getString(standbyStrategy == 1 ? R.string.终止充电 : R.string.自动续充));
            // The raw strategy value is kept as the tag so the picker can preselect it; for
            // example value 1 preselects position 1, the terminate entry.
            mBinding.clStandbyStrategy.setTag(standbyStrategy);

            SpannableStringBuilder spannableStringBuilder = getSpannableStringBuilder();
            mBinding.tvStandbyStrategyDesc.setText(spannableStringBuilder);
        } else {
            mBinding.sovGroundFree.setVisibility(View.GONE);
            mBinding.clStandbyStrategy.setVisibility(View.GONE);

            int powerLevel;
            if (isBleConnState()) {
                powerLevel = WSRealTimeData.getInstance().getPowerLevel();
                //蓝牙连接状态下
                //设置静音模式
                setSilentView(WSRealTimeData.getInstance().isSilentOn(), WSRealTimeData.getInstance().getSilentStartTime(), WSRealTimeData.getInstance().getSilentEndTime());
            } else {
                powerLevel = (int) WSConfigParam.get(WSConfigParam.POWER_LEVEL);
                //服务器状态下设置静音
                setSilentViewServer();
            }

            //设置功率档位
            initPowerLevel(powerLevel);
        }
    }


    private void setSilentViewServer() {
        boolean isSilent;
        // Silent mode 1 means on; QUIET_TIME holds a list whose first entry is the start time and
        // second the end time.
        int silentMode = (int) WSConfigParam.get(WSConfigParam.SILENT_MODE);
        List<String> silentTime = (ArrayList<String>) WSConfigParam.get(WSConfigParam.QUIET_TIME);
        isSilent = silentMode == 1;
        if (silentTime != null && silentTime.size() > 0) {
            setSilentView(isSilent, silentTime.get(0), silentTime.get(1));
        } else {
            // No stored times passes empty strings, which makes setSilentView show a plain toggle
            // instead of a time range.
            setSilentView(isSilent, "", "");
        }
    }


    /**
     * 设置静音模式显示与之关联的描述
     *
     * @param open
     * @param startTime
     * @param endTime
     */
    public void setSilentView(boolean open, String startTime, String endTime) {

        //是否有开始时间与结束时间
        boolean isTime = !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime);

        // With both times set the row shows an arrow (tapping opens QuietActivity); without them
        // it shows a toggle.
        mBinding.sovQuiet.setShowToggle(!isTime);
        mBinding.sovQuiet.setShowArrowRight(isTime);
        mBinding.sovQuiet.setAvatarBgColor(open ? R.color.theme : R.color.colorE5);
        mBinding.sovQuiet.setOn(open);

        //设置描述内容
        String setDesc;

        // Closed wins over times: open=false shows the closed text even when times exist; open
        // with times shows "start - end" in HH:mm, open without times shows the opened text.
        if (!open) {
            setDesc = mContext.getString(R.string.已关闭);
        } else if (isTime) {
            setDesc = TimeUtil.convertDateFormat(startTime, "HH:mm") + " - " + TimeUtil.convertDateFormat(endTime, "HH:mm");
        } else {
            setDesc = mContext.getString(R.string.已打开);
        }

        mBinding.sovQuiet.setDescription(setDesc);
        //描述颜色
        mBinding.sovQuiet.setDescColor(open ? R.color.theme : R.color.color999);

    }

    private void queryParam() {

        // Bluetooth path for this type sends a signal-level query; server path asks for properties
        // 32, 47, 48, 53 and 54, which updateConfigParams maps to ground-free, short-circuit,
        // plate, compatibility and NRCD rows.
        if (EWSDeviceType.getInstance(deviceName).isACoACB()) {
            if (isBleConnState()) {
                getSignalLevel(1, getPlugNo());
            } else {
                queryConfigParam(32, 47, 48, 53, 54);
            }
        } else {
            // When connected nothing is queried here; the rows are refreshed by the real-time
            // report handled in onCharacterCallback.
            if (!isBleConnState()) {
                // Single plug also asks for property 53 on top of silent mode (24) and quiet time
                // (52).
                if (isSinglePlug()) {
                    //单路
                    queryConfigParam(24, 52, 53);
                } else {
                    //分路
                    queryConfigParam(24, 52);
                }
            }
        }
    }

    /**
     * 通过蓝牙发送查询指令
     */
    private void getSignalLevel(int deviceEncode, int plugNo) {
        // The device encode is turned into bytes by HexUtil.intToByteBig before being framed by
        // WSBleData and sent to the stored address.
        byte[] byteData = WSBleData.getSignalLevel(HexUtil.intToByteBig(deviceEncode), plugNo);
        BleHelper.getInstance().sendData(address, byteData);
    }


    @NonNull
    private SpannableStringBuilder getSpannableStringBuilder() {
        // Builds the strategy help text: a black heading line, then each strategy name in bold
        // black followed by its description in the default text colour.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String part = this.getString(R.string.请选择合适的充电策略) + "\n";
        SpannableString spanPart = new SpannableString(part);
        ForegroundColorSpan colorPart = new ForegroundColorSpan(Color.BLACK);
        spanPart.setSpan(colorPart, 0, spanPart.length(), 0);
        spannableStringBuilder.append(spanPart);

        String part1 = this.getString(R.string.自动续充) + "：";
        SpannableString spanPart1 = new SpannableString(part1);
        spanPart1.setSpan(new StyleSpan(Typeface.BOLD), 0, spanPart1.length(), 0);
        spanPart1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanPart1.length(), 0);
        spannableStringBuilder.append(spanPart1);

        String part2 = this.getString(R.string.自动续充描述) + "\n";
        spannableStringBuilder.append(part2);

        String part3 = this.getString(R.string.终止充电) + "：";
        SpannableString spanPart3 = new SpannableString(part3);
        spanPart3.setSpan(new StyleSpan(Typeface.BOLD), 0, spanPart3.length(), 0);
        spanPart3.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanPart3.length(), 0);
        spannableStringBuilder.append(spanPart3);

        String part4 = this.getString(R.string.终止充电描述);
        spannableStringBuilder.append(part4);
        return spannableStringBuilder;
    }

    /**
     * 初始化功率等级
     */
    private void initPowerLevel(int powerLevel) {

        // A comma-separated "gears" string becomes the picker entries, e.g. "A,B,C" gives three
        // gears; with no stored string the defaults "0" to "3" are used.
        String gears = MMKVBase.getInstance().getString("gears");
        if (!TextUtils.isEmpty(gears)) {
            powerList = Arrays.asList(gears.split(","));
        }

        if (powerList.isEmpty()) {
            powerList.add("0");
            powerList.add("1");
            powerList.add("2");
            powerList.add("3");
        }
        // Only shows the level when the list has that index; for example level 2 with four entries
        // satisfies 4 >= 3 and shows entry "2".
        if (powerList.size() >= powerLevel + 1) {
            setPowerLevelView(powerLevel);
        }
    }

    /**
     * 设置功率档位View
     *
     * @param powerLevel 功率档位
     */
    private void setPowerLevelView(int powerLevel) {
        // Out-of-range levels leave both text and tag unchanged; the tag holds the index that
        // showOptions preselects.
        if (powerLevel >= 0 && powerLevel < powerList.size()) {
            mBinding.sovPower.setRightText(powerList.get(powerLevel));
            mBinding.sovPower.setTag(powerLevel);
        }

    }

    @Override
    public void initListener() {
        super.initListener();

        mBinding.sovPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptions();
            }
        });

        mBinding.clStandbyStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStandbyStrategyOptions();
            }
        });

        // A row tap (onRow true) only opens QuietActivity when quiet times exist; the toggle tap
        // (onRow false) below also sends the on/off change when no times exist.
        mBinding.sovQuiet.setOnClickListener(v -> {
            if (isBleConnState()) {
                //蓝牙连接状态下
                int silentMode = WSRealTimeData.getInstance().getSilentMode();
                // Flips the current mode: 1 becomes 0, any other value becomes 1.
                setSilence(silentMode == 1 ? 0 : 1, true);
            } else {
                onSilenceClickServer(true);
            }
        });

        mBinding.sovQuiet.setOnToggleClickListener((v, b) -> {
            if (isBleConnState()) {
                int silentMode = WSRealTimeData.getInstance().getSilentMode();
                setSilence(silentMode == 1 ? 0 : 1, false);
            } else {
                onSilenceClickServer(false);
            }
        });

        // The Bluetooth ground command carries mode, short-circuit and plate flags together, so
        // the two unchanged flags are re-sent from QueryParamResp while only the mode is flipped.
        mBinding.sovGroundFree.setOnToggleClickListener((v, b) -> {
            if (isBleConnState()) {
                int mode = WSRealTimeData.getInstance().getGroundFreeMode() == 1 ? 0 : 1;
                int shortCircuit = QueryParamResp.getInstance().getShortCircuit();
                int plateNum = QueryParamResp.getInstance().getPlateNum();
                setGround(1, getPlugNo(), mode, shortCircuit, plateNum);
            } else {
                // Server path flips property 32; the new value is held in plugNo.
                int plugNo = ((int) WSConfigParam.get(WSConfigParam.GROUND_FREE_MODE) == 1) ? 0 : 1;
                setConfigParam(32, plugNo);
            }
        });

        // Same combined ground command as above, this time flipping only the short-circuit flag;
        // the server path flips property 47.
        mBinding.sovShortCircuit.setOnToggleClickListener((v, b) -> {
            if (isBleConnState()) {

                int mode = WSRealTimeData.getInstance().getGroundFreeMode();
                int shortCircuit = QueryParamResp.getInstance().getShortCircuit() == 1 ? 0 : 1;
                int plateNum = QueryParamResp.getInstance().getPlateNum();
                setGround(1, getPlugNo(), mode, shortCircuit, plateNum);
            } else {

                int plugNo = (int) WSConfigParam.get(WSConfigParam.SHORT_CIRCUIT_DETECTION) == 1 ? 0 : 1;
                setConfigParam(47, plugNo);
            }

        });

        // Flips only the plate flag in the combined command; the server path flips property 48.
        mBinding.sovPlateNotify.setOnToggleClickListener((v, b) -> {
            if (isBleConnState()) {

                int mode = WSRealTimeData.getInstance().getGroundFreeMode();
                int shortCircuit = QueryParamResp.getInstance().getShortCircuit();
                int plateNum = QueryParamResp.getInstance().getPlateNum() == 1 ? 0 : 1;

                setGround(1, getPlugNo(), mode, shortCircuit, plateNum);
            } else {

                int plugNo = (int) WSConfigParam.get(WSConfigParam.PLATE_NUM_NOTIFY) == 1 ? 0 : 1;
                setConfigParam(48, plugNo);
            }

        });


        // Compatibility mode has its own Bluetooth command; the server path flips property 53.
        mBinding.sovCompatibilityMode.setOnToggleClickListener((v, b) -> {

            if (isBleConnState()) {

                int mode = WSRealTimeData.getInstance().getCompatibilityMode() == 1 ? 0 : 1;

                byte[] byteSilent = WSBleData.setCompatibilityMode(HexUtil.intToByteBig(1), getPlugNo(), mode);
                BleHelper.getInstance().sendData(address, byteSilent);
            } else {

                int plugNo = (int) WSConfigParam.get(WSConfigParam.COMPATIBILITY_MODE) == 1 ? 0 : 1;

                setConfigParam(53, plugNo);
            }

        });

        // NRCD mode likewise has its own command; the server path flips property 54.
        mBinding.sovNRCDMode.setOnToggleClickListener((v, b) -> {

            if (isBleConnState()) {

                int mode = WSRealTimeData.getInstance().getNRCDMode() == 1 ? 0 : 1;

                byte[] byteSilent = WSBleData.setNRCDMode(HexUtil.intToByteBig(1), getPlugNo(), mode);
                BleHelper.getInstance().sendData(address, byteSilent);
            } else {
                int plugNo = (int) WSConfigParam.get(WSConfigParam.NRCD_MODE) == 1 ? 0 : 1;

                setConfigParam(54, plugNo);
            }

        });
    }


    /**
     * 设置静音模式(蓝牙连接状态下操作)
     *
     * @param isOn  1:打开 0:关闭
     * @param onRow 设置静谧模式开关是否是行点击
     */
    public void setSilence(int isOn, boolean onRow) {

        // Quiet times decide the action: when both exist, any tap opens QuietActivity with request
        // code 214 and isOn is not used.
        String silentStartTime = WSRealTimeData.getInstance().getSilentStartTime();
        String silentEndTime = WSRealTimeData.getInstance().getSilentEndTime();

        if (!TextUtils.isEmpty(silentStartTime) && !TextUtils.isEmpty(silentEndTime)) {
            //如果有开始时间与结束时间,直接跳转到设置界面去设置
            Intent intent = new Intent(mContext, QuietActivity.class);
            intent.putExtra("deviceName", deviceName);
            startActivityForResult(intent, 214);
        } else if (!onRow) {
            // Unlike the other commands, which use encode 1 and getPlugNo, this frame takes device
            // encode and plug number from the latest real-time data.
            byte[] byteSilent = WSBleData.getSetSilentMode(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo(), isOn);
            BleHelper.getInstance().sendData(address, byteSilent);
        }


    }

    /**
     * 设置静音模式单击事件(连接服务器状态)
     *
     * @param onRow 设置静谧模式开关是否是行点击
     */
    public void onSilenceClickServer(boolean onRow) {
        // A non-empty cached quiet-time list means times are configured, so any tap opens
        // QuietActivity with request code 214.
        List<String> silentTime = (ArrayList<String>) WSConfigParam.get(WSConfigParam.QUIET_TIME);
        if (silentTime != null && !silentTime.isEmpty()) {
            //如果有开始时间与结束时间,直接跳转到设置界面去设置
            Intent intent = new Intent(mContext, QuietActivity.class);
            intent.putExtra("deviceName", deviceName);
            startActivityForResult(intent, 214);
        } else if (!onRow) {
            // Sends the inverse of the cached silent state as property 24, e.g. currently silent
            // sends 0.
            int silentMode = !WSConfigParam.isSilentMode() ? 1 : 0;
            //设置静音模式
            setConfigParam(24, silentMode);
        }
    }

    /**
     * 设置接地保护
     *
     * @param deviceEncode 设备主类型
     * @param plugNo       路数
     * @param mode         接地保护模式
     * @param shortCircuit 短路检测
     * @param plateNum     插座检测
     */
    private void setGround(int deviceEncode, int plugNo, int mode, int shortCircuit, int plateNum) {
        // Frames mode, short-circuit and plate flags in one command for the given plug and sends
        // it to the stored address.
        byte[] byteData = WSBleData.getGroundFree(HexUtil.intToByteBig(deviceEncode), plugNo, mode, shortCircuit, plateNum);
        BleHelper.getInstance().sendData(address, byteData);
    }

    /**
     * 蓝牙是否连接
     *
     * @return true 蓝牙连接成功
     */
    public boolean isBleConnState() {
        // Decides every branch between the Bluetooth and server paths in this activity.
        return BleHelper.getInstance().getConnectionState(address);
    }


    private int getPlugNo() {
        // A stored -1 marks a single-plug device; it then maps to plug 1 over Bluetooth and plug 0
        // for the server.
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        if (plugNo == -1) {
            return isBleConnState() ? 1 : 0;
        } else {
            return plugNo;
        }
    }

    private boolean isCurrentPlug(int plugNo) {
        int currentPlugNo = MMKVBase.getInstance().getInt("plugNo");
        // A stored -1 accepts frames from any plug; otherwise only frames for the stored plug
        // pass.
        return -1 == currentPlugNo || plugNo == currentPlugNo;
    }


    /**
     * 判断当前是单路还是分路
     *
     * @return true 单路
     */
    public boolean isSinglePlug() {
        // Uses the same -1 marker as getPlugNo and isCurrentPlug.
        return MMKVBase.getInstance().getInt("plugNo") == -1;
    }

    private void showOptions() {
        // The picked position is sent as the gear value itself, over Bluetooth through setGears or
        // to the server as property 30.
        PickerBottomDialog.builder(mContext)
                .setTitle(mContext.getString(R.string.功率档位))
                .setSelected((Integer) mBinding.sovPower.getTag())
                .setDataList(powerList)
                .setOnConfirmListener((dialog, position, item) -> {
                    if (isBleConnState()) {
                        //蓝牙连接状态下
                        setGears(1, getPlugNo(), position);
                    } else {
                        setConfigParam(30, position);
                    }
                })
                .show();
    }

    private void showStandbyStrategyOptions() {
        // Position 0 means auto-continue and 1 means terminate, following the list order built in
        // initData; the server path sends it as property 39.
        PickerBottomDialog.builder(mContext)
                .setTitle(getString(R.string.停充待机策略))
                .setSelected((Integer) mBinding.clStandbyStrategy.getTag())
                .setDataList(standbyStrategyList)
                .setOnConfirmListener((dialog, position, item) -> {
                    if (isBleConnState()) {
                        BleUtil.setStandbyStrategy(WSRealTimeData.getInstance(), address, position);
                    } else {
                        setConfigParam(39, position);
                    }
                })
                .show();
    }


    /**
     * netStatus matches the third argument given to mPresenter.getDevInfoList: 1 for a set result,
     * 0 for a query result; propNumber is the fourth argument (0 for queries).
     */
    public void updateConfigParams(int netStatus, DevInfoBean.DataBean dataBean, int propNumber) {

        // A successful set re-queries only that property so the row shows the value the device now
        // reports.
        if (netStatus == 1) {
            //设置参数
            if (dataBean != null && dataBean.getResult() != null && dataBean.getResult() == 0) {
                ToastUtil.showShortToast(mContext, getString(R.string.成功));
                //查询当前设置属性
                queryConfigParam(propNumber);
            } else {
                ToastUtil.showShortToast(mContext, getString(R.string.失败));
            }
        } else if (netStatus == 0 && dataBean != null && dataBean.getResult() != null && dataBean.getResult() == 0) {
            //查询参数
            List<DevInfoBean.DataBean.ParamsBean> params = dataBean.getParams();
            if (params == null) {
                return;
            }

            // Entries without a number are skipped; unknown numbers fall through the switch with
            // no effect.
            for (DevInfoBean.DataBean.ParamsBean param : params) {
                if (param.getNumber() == null) {
                    continue;
                }

                switch (param.getNumber()) {
                    case 24://静音模式
                        // Values arrive as Double and are cast via double to int, e.g. 1.0 becomes
                        // 1, before caching and refreshing the view.
                        WSConfigParam.put(WSConfigParam.SILENT_MODE, (int) ((double) param.getValue()));
                        //更新UI
                        setSilentViewServer();
                        break;
                    case 30://功率档位
                        WSConfigParam.put(param.getNumber(), (int) ((double) param.getValue()));
                        setPowerLevelView((int) ((double) param.getValue()));
                        break;
                    // Property 52 carries a list of strings rather than a number, so it is stored
                    // as a list before the silent row is redrawn.
                    case 52:
                        WSConfigParam.put(param.getNumber(), (ArrayList<String>) param.getValue());
                        setSilentViewServer();
                        break;
                    case 32://接地模式
                        WSConfigParam.put(WSConfigParam.GROUND_FREE_MODE, (int) ((double) param.getValue()));
                        mBinding.sovGroundFree.setOn((int) ((double) param.getValue()) == 1);
                        break;
                    case 39:
                        WSConfigParam.put(WSConfigParam.STANDBY_STRATEGY, (int) ((double) param.getValue()));
                        mBinding.tvStandbyStrategyValue.setText(getString((int) ((double) param.getValue()) == 1 ? R.string.终止充电 : R.string.自动续充));
                        mBinding.clStandbyStrategy.setTag((int) ((double) param.getValue()));
                        break;
                    case 47:
                        WSConfigParam.put(WSConfigParam.SHORT_CIRCUIT_DETECTION, (int) ((double) param.getValue()));
                        // Short-circuit and plate rows are redrawn together from both cached
                        // values, so one arriving alone still redraws with the other's cached
                        // value.
                        setParamDataServer();
                        break;
                    case 48:
                        WSConfigParam.put(WSConfigParam.PLATE_NUM_NOTIFY, (int) ((double) param.getValue()));
                        setParamDataServer();
                        break;

                    case 53:
                        //存储在p53属性中
                        WSConfigParam.put(WSConfigParam.COMPATIBILITY_MODE, (int) ((double) param.getValue()));
                        // Redraws compatibility and NRCD rows together from the two cached values.
                        setCompatibilityAndNRCDMServer();
                        break;
                    case 54:
                        //存储在p54属性中
                        WSConfigParam.put(WSConfigParam.NRCD_MODE, (int) ((double) param.getValue()));
                        setCompatibilityAndNRCDMServer();
                        break;
                }
            }

        }
    }

    //通过蓝牙设置功率档位
    private void setGears(int deviceEncode, int plugNo, int gears) {
        // Frame is ten bytes plus a checksum: bytes 0-2 and 9 are fixed, 3-6 the encoded device, 7
        // the plug, 8 the gear; e.g. plug 1 gear 2 puts 1 at index 7 and 2 at index 8.
        byte[] value = new byte[10];
        value[0] = 0x23;
        value[1] = 0x0B;

        value[2] = 0x32;

        byte[] deviceType = HexUtil.intToByteBig(deviceEncode);

        value[3] = deviceType[0];
        value[4] = deviceType[1];
        value[5] = deviceType[2];
        value[6] = deviceType[3];
        value[7] = (byte) plugNo;
        value[8] = (byte) gears;
        value[9] = 0x66;
        // The checksum is computed by HexUtil.sumCheck over the first ten bytes and appended as
        // byte 10 of the eleven-byte frame sent.
        byte sum = HexUtil.sumCheck(value, value.length);
        byte[] allByte = new byte[11];
        System.arraycopy(value, 0, allByte, 0, value.length);
        allByte[10] = sum;
        Log.e("TAG", "setGears: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }


    /**
     * 设置静谧模式回调（此内容是从静谧模式设置界面返回）
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth mode returns early because its rows refresh from notifications; only server
        // mode re-queries after QuietActivity returns with code 214.
        if (isBleConnState()) return;
        //网络模式重新查询静谧模式信息
        if (requestCode == 214) {
            queryParam();
        }
    }

    @Override
    public void onCharacterCallback(@NonNull Device device, @NonNull UUID serviceUuid, @NonNull UUID characterUuid, @NonNull byte[] value) {

        // Ignores notifications from any device other than the stored address, including when no
        // address was stored.
        if (TextUtils.isEmpty(address) || !address.equals(device.getAddress())) return;

        //拆解数据包
        byte infoId = value[2];

        // Frames with id 0x80 carry the plug number little-endian in bytes 91-94, read only when
        // the frame is long enough; shorter 0x80 frames are not filtered by plug.
        if ((byte) 0x80 == infoId) {
            if (value.length > 94) {
                int readPlugNo = HexUtil.bytes2IntLittle(new byte[]{value[91], value[92], value[93], value[94]});
                if (!isCurrentPlug(readPlugNo)) {
                    return;
                }
            }
        } else {
            // Other frames carry the plug at index 7, the same position setGears writes it; e.g. a
            // frame for plug 2 is dropped when the stored plug is 1.
            int readPlugNo = value[7];
            if (!isCurrentPlug(readPlugNo)) {
                return;
            }
        }


        // Frames the factory cannot turn into a message are ignored.
        IWSMessage wsMessage = WSMessageFactory.createBleData(value);
        if (wsMessage == null) {
            return;
        }

        Log.e("TAG", "桩类型：" + EWSDeviceType.getInstance(deviceName) + "，: " + wsMessage);

        switch (wsMessage.getMessageType()) {
            //实时信息上报
            case 84:
                //设置静音模式
                setSilentView(WSRealTimeData.getInstance().isSilentOn(), WSRealTimeData.getInstance().getSilentStartTime(), WSRealTimeData.getInstance().getSilentEndTime());
                setPowerLevelView(WSRealTimeData.getInstance().getPowerLevel());

                mBinding.sovGroundFree.setOn(WSRealTimeData.getInstance().getGroundFreeMode() == 1);
                mBinding.tvStandbyStrategyValue.setText(getString(WSRealTimeData.getInstance().getStandbyStrategy() == 1 ? R.string.终止充电 : R.string.自动续充));
                mBinding.clStandbyStrategy.setTag(WSRealTimeData.getInstance().getStandbyStrategy());
                setCompatibilityAndNRCDM(WSRealTimeData.getInstance().getCompatibilityMode(), WSRealTimeData.getInstance().getNRCDMode());
                break;
            // Query answer: refreshes short-circuit and plate rows from QueryParamResp.
            case 148:
                //问询应答--就是查询参数的命令
                setParamData(QueryParamResp.getInstance().getShortCircuit(), QueryParamResp.getInstance().getPlateNum());
                break;
            default:
                // Any other controller response reports success or failure; type 134 also triggers
                // queryParam first.
                if (ControllerResponse.messageTypes.contains(wsMessage.getMessageType())) {
                    if (134 == wsMessage.getMessageType()) {
                        //设置系统配置,然后查询参数
                        queryParam();
                    }
                    if (((ControllerResponse) wsMessage).isSuccess()) {
                        ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    } else {
                        ToastUtil.showShortToast(mContext, getString(R.string.失败));
                    }
                }
                break;
        }
    }

    /**
     * 判断兼容模式隐藏
     *
     * @param compatibility 兼容模式
     */
    private void setCompatibilityAndNRCDM(int compatibility, int nrcdState) {
        //值为255时隐藏对应选项
        mBinding.sovCompatibilityMode.setOn(compatibility == 1);
        // A value of 255 hides the row; any other value shows it, on only when the value is 1.
        mBinding.sovCompatibilityMode.setVisibility(compatibility == 255 ? View.GONE : View.VISIBLE);

        mBinding.sovNRCDMode.setOn(nrcdState == 1);
        mBinding.sovNRCDMode.setVisibility(nrcdState == 255 ? View.GONE : View.VISIBLE);

    }


    /**
     * Server counterpart of setCompatibilityAndNRCDM using properties 53 and 54 cached in
     * WSConfigParam.
     */
    private void setCompatibilityAndNRCDMServer() {
        setCompatibilityAndNRCDM((int) WSConfigParam.get(WSConfigParam.COMPATIBILITY_MODE), (int) WSConfigParam.get(WSConfigParam.NRCD_MODE));
    }

    /**
     * 设置接地保护或者漏电检测
     *
     * @param shortCircuit 接地保护或漏电保护开关状态
     * @param plateNum     插座存在检测开关状态
     */
    private void setParamData(int shortCircuit, int plateNum) {
        //值为255时隐藏对应选项
        mBinding.sovShortCircuit.setOn(shortCircuit == 1);
        // Same rule as the compatibility row: 255 hides, 1 is on, anything else is off.
        mBinding.sovShortCircuit.setVisibility(shortCircuit == 255 ? View.GONE : View.VISIBLE);

        mBinding.sovPlateNotify.setOn(plateNum == 1);
        mBinding.sovPlateNotify.setVisibility(plateNum == 255 ? View.GONE : View.VISIBLE);
    }

    private void setParamDataServer() {
        //p47   p48
        setParamData((int) WSConfigParam.get(WSConfigParam.SHORT_CIRCUIT_DETECTION), (int) WSConfigParam.get(WSConfigParam.PLATE_NUM_NOTIFY));
    }


    /**
     * 更新设置系统参数
     *
     * @param propNumber 属性编号
     * @param value      属性值
     */
    public void setConfigParam(int propNumber, Object value) {

        // Builds the set request for the current plug, then sends it with the device id stored
        // under MMKV "id", netStatus 1 and propNumber so updateConfigParams can re-query it.
        HashMap<String, Object> setConfigParam = WSConfigParam.getSetConfigParam(getPlugNo(), propNumber, value);

        Log.e("TAG", "setConfigParam: =======map=====" + setConfigParam.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList("" + id, setConfigParam, 1, propNumber);
    }

    /**
     * 更新设置系统参数
     *
     * @param propNumber     属性编号
     */
    @SafeVarargs
    public final void setConfigParam(int propNumber, HashMap<String, Object>... valueList) {
        // Varargs variant sends several property maps in one request; propNumber here only picks
        // what updateConfigParams re-queries after success.
        HashMap<String, Object> setConfigParam = WSConfigParam.getSetConfigParam(getPlugNo(), valueList);

        Log.e("TAG", "setConfigParam: =======map=====" + setConfigParam.toString());
        int id = MMKVBase.getInstance().getInt("id");
        mPresenter.getDevInfoList("" + id, setConfigParam, 1, propNumber);
    }

    /**
     * 查询系统参数(连接服务器)
     *
     * @param propNumberList 属性列表
     */
    public void queryConfigParam(int... propNumberList) {
        // Queries with netStatus 0 and propNumber 0; the single-plug flag is passed along so
        // WSConfigParam can shape the request for the plug layout.
        HashMap<String, Object> queryConfigParam = WSConfigParam.getQueryConfigParam(getPlugNo(), isSinglePlug(), propNumberList);
        int id = MMKVBase.getInstance().getInt("id");
        Log.e("TAG", "queryConfigParam: =======map=====" + queryConfigParam.toString());
        mPresenter.getDevInfoList("" + id, queryConfigParam, 0, 0);
    }
}
