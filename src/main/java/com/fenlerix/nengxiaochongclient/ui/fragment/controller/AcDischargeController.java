/*
 * Drives the AC discharge panel inside RechargeFragment. It draws charger state from one of two
 * sources, picked on each refresh by mFragment.isBleConnState(): the Bluetooth real-time singleton
 * WSRealTimeData, or the network singletons WSServerData and WSConfigParam. Data arrives through
 * onCharacterCallback (raw Bluetooth bytes parsed by WSMessageFactory) and onServerCallback (typed
 * server messages). Each first calls onViewSwitch so this panel replaces the AC recharge panel,
 * then refreshes the UI through upDateParamData and setChargeStrategy. Clicks and toggles pass
 * through state guards that show a toast and stop, or hand a command to the fragment. The
 * discharge-current slider is backed by currentList, and slider positions run opposite to list
 * indices.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment.controller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import cn.wandersnail.ble.Device;

import com.example.base.MMKVBase;
import com.example.base.utils.TimeUtil;
import com.renveto.sdk.bean.EWSChargeStrategy;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.DebugModeParamAC;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.server.ChargeStartStatusDC;
import com.renveto.sdk.server.OrderUploadDC;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.WSConfigParam;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.databinding.FragmentRechargeBinding;
import com.fenlerix.nengxiaochongclient.databinding.ViewAcDischargeBinding;
import com.fenlerix.nengxiaochongclient.databinding.ViewAcrechargeBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.fragment.RechargeFragment;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 外放交流
 */
public class AcDischargeController implements View.OnClickListener, SettingOptionView.OnToggleClickListener {
    /**
     * Taken from the fragment once, at construction, and used for every string, colour and toast;
     * the fragment must be attached when this controller is built, because getContext() returns
     * null otherwise.
     */
    private final Context mContext;
    private final RechargeFragment mFragment;
    private final FragmentRechargeBinding mBinding;
    /**
     * The discharge panel this controller fills; otherViewBinding below is the AC recharge panel,
     * which onViewSwitch hides whenever this one is shown.
     */
    private final ViewAcDischargeBinding viewBinding;
    private final ViewAcrechargeBinding otherViewBinding;
    /**
     * Created by the fragment for ivCircular and started or stopped through
     * mFragment.operateAnimation, which is given whether the pile is in the working state.
     */
    private ObjectAnimator animator;
    private final DecimalFormat decimalFormat;
    /**
     * Current-level labels, where a list index is the level number sent to the device. Index 0 is
     * shown as the maximum (tvMax) and the last index as the minimum (tvMin), while slider
     * position p maps to level size-1-p.
     */
    public List<String> currentList = new ArrayList<>();

    /**
     * All bindings are assigned before initView runs, because initView and everything it calls
     * read viewBinding and otherViewBinding.
     */
    public AcDischargeController(RechargeFragment fragment, FragmentRechargeBinding binding) {
        this.mContext = fragment.getContext();
        mFragment = fragment;
        mBinding = binding;
        viewBinding = mBinding.acDischargeView;
        otherViewBinding = mBinding.acRechargeView;

        decimalFormat = new DecimalFormat("0.0");

        initView();
    }

    /**
     * The animator must exist before setDefaultUI, because setCircular passes it to
     * operateAnimation; listeners are attached only after the default state has been drawn.
     */
    public void initView() {
        animator = mFragment.initAnimator(viewBinding.ivCircular);
        setDefaultUI();
        initListener();
    }

    /**
     * 设置页面默认UI
     */
    public void setDefaultUI() {
        // Resets every indicator to its off state, then reads the current pile state for the
        // circle, status text and error code. setCurrentLevelDefault runs last, so it rebuilds
        // currentList and the slider range before anything else reads them.
        setBleConnIcon(false);
        set4GConnIcon(false);
        setWIFIIcon(false);
        setNetIcon(false);
        setCircular();
        setWorkState();
        setExCode();
        updateChargeData(null);
        setChargeBtnText(false);
        setPlugCharge(false);
        setSenselessCharge(false);
        setChargeStrategy(false, 0, 0);
        setAppointmentDefault();
        setCurrentLevelDefault();
    }

    /**
     * 服务器回调
     *
     * @param msg
     */
    public void onServerCallback(IWSMessage msg) {
        // Shows this panel first, so any server message switches the screen to discharge mode even
        // when the message type is not handled below.
        onViewSwitch();
        switch (msg.getMessageType()) {
            case 21:
            case 22:
            case 23:
            case 24:
                // Types 21 to 24 share one path: the strategy row is refreshed from WSConfigParam,
                // then the whole panel from the WSServerData singleton rather than from msg
                // itself.
                handlerRemoteSignalData();
                upDateParamData(WSServerData.getInstance());
                break;
            case 43:
                // The cast depends on type 43 always arriving as a ChargeStartStatusDC, and type
                // 47 as an OrderUploadDC; any other class would throw ClassCastException.
                handlerChargeStartStatus((ChargeStartStatusDC) msg);
                break;
            case 47:
                handlerOrderUpload((OrderUploadDC) msg);
                break;
        }
    }

    /**
     * 远程控制信号数据返回 充电/设置
     */
    public void handlerRemoteSignalData() {
        // Both config values are unboxed from Integer, so they must be stored and non-null before
        // a working state is reported; a null would throw NullPointerException here.
        if (WSServerData.getInstance().isWorkingState()) { //充电中
            setChargeStrategy(true, (Integer) WSConfigParam.get(WSConfigParam.CHARGE_STRATEGY), (Integer) WSConfigParam.get(WSConfigParam.STRATEGY_PARAM));
        } else {
            setChargeStrategy(false, 0, 0);
        }
    }

    private void handlerOrderUpload(OrderUploadDC msg) {
        // The error code is shown only when the server singleton is in its error state; otherwise
        // tvExCode keeps whatever it last displayed.
        if (WSServerData.getInstance().isErrorWorkState()) {
            setExCode(msg.getErrorCode());
        }
    }

    private void handlerChargeStartStatus(ChargeStartStatusDC msg) {
        //停止原因：7-故障
        if (msg.getStopReason() == 7) {
            setExCode(msg.getErrorCode());
        }
    }

    /**
     * 蓝牙通道数据返回
     *
     * @param device
     * @param service
     * @param characteristic
     * @param value
     */
    public void onCharacterCallback(Device device, UUID service, UUID characteristic, byte[] value) {
        onViewSwitch();
        // A null result means the bytes did not parse into a message, and the callback ends there;
        // the panel has still been switched into view.
        IWSMessage msg = WSMessageFactory.createBleData(value);
        if (msg == null) {
            return;
        }
        switch (msg.getMessageType()) {
            // Only type 84 changes the UI; all data comes from the WSRealTimeData singleton, not
            // from the parsed msg.
            case 84: //实时数据
                handlerRealTimeData();
                break;
        }
    }

    /**
     * 充电实时数据
     */
    public void handlerRealTimeData() {
        // The whole panel is redrawn first; the strategy row is then shown as active only while
        // the pile is working, using the strategy and parameter it reports.
        upDateParamData(WSRealTimeData.getInstance());
        if (WSRealTimeData.getInstance().isWorkingState()) { //充电中
            setChargeStrategy(true, WSRealTimeData.getInstance().getChargeStrategy(), WSRealTimeData.getInstance().getStrategyParam());
        } else {
            setChargeStrategy(false, 0, 0);
        }
    }

    private void initListener() {
        // Both the method reference and passing this reach the same onClick, which routes by view
        // id.
        viewBinding.llSwitchMode.setOnClickListener(this::onClick);
        viewBinding.sovStart.setOnClickListener(this);
        viewBinding.sovPlugCharge.setOnToggleClickListener(this::onToggleClick);
        viewBinding.sovSeamless.setOnToggleClickListener(this::onToggleClick);
        viewBinding.sovChargeStrategy.setOnClickListener(this);
        viewBinding.sovScheduledCharge.setOnClickListener(this);
        viewBinding.progress.setOnSeekBarChangeListener(chargeProgressListener);
        viewBinding.ivReduceProgress.setOnClickListener(this);
        viewBinding.ivAddProgress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llSwitchMode) {
            // Argument 0 is passed to the fragment's work-type switch; its meaning is defined in
            // the fragment.
            mFragment.onSwitchWorkType(0);
        } else if (v.getId() == R.id.sovStart) {
            // The start button sends strategy 0 and parameter 0; chosen strategies arrive later
            // through the strategy dialog, which calls onChargeClick with real values.
            onChargeClick(0, 0);
        } else if (v.getId() == R.id.sovChargeStrategy) {
            mFragment.onShowStrategyDialog(false);
        } else if (v.getId() == R.id.sovScheduledCharge) {
            mFragment.toAppointment(false);
        } else if (v.getId() == R.id.ivAddProgress) {
            changeProgress(true);
        } else if (v.getId() == R.id.ivReduceProgress) {
            changeProgress(false);
        }
    }

    /**
     * Steps one slider notch and sends the resulting level without moving the bar itself. With 4
     * entries and the bar at 1 (level 2), add gives bar 2, which is sent as level 1. Past either
     * end (bar -1 or 4) nothing is sent. The bar and label change only when a reported level later
     * reaches setProgress.
     */
    public void changeProgress(boolean add) {
        int progress = viewBinding.progress.getProgress();
        if (add) {
            progress += 1;
        } else {
            progress -= 1;
        }
        boolean valid = progress >= 0 && progress < currentList.size();

        if (valid) {
            // Converts the slider position to a list index, which is what the device and the
            // config expect.
            progress = currentList.size() - 1 - progress;
            if (mFragment.isBleConnState()) {
                mFragment.setPowerLevel(progress);
            } else {
                // In network mode the level goes out as config parameter 30, the same key the
                // slider's onStopTrackingTouch uses.
                mFragment.setConfigParam(30, progress);
            }
        }
    }

    @Override
    public void onToggleClick(SettingOptionView sov, boolean isOpen) {
        if (sov.getId() == R.id.sovPlugCharge) { //即插即放
            onPlugChargeClick();
        } else if (sov.getId() == R.id.sovSeamless) { //无感放电
            onInsensibilityChargeClick();
        }
    }

    /**
     * 充电策略设置回调
     * 开始/结束 充电
     */
    public void onChargeClick(int whichStrategy, int strategyParam) {
        // In Bluetooth mode the guards run in order: a ready pile with an appointment enabled is
        // refused, then an unplugged gun is refused. A pile already working asks for confirmation
        // to stop; any other state starts.
        if (mFragment.isBleConnState()) {
            if (WSRealTimeData.getInstance().isReadyWorkState() && WSRealTimeData.getInstance().isAppointmentOn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约放电模式));
                return;
            }
            if (!WSRealTimeData.getInstance().isPlugIn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先插枪));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) {
                WSModalDialog.builder(mContext)
                        .setTitle(mContext.getString(R.string.确定要结束放电吗))
                        .setOnConfirmListener((dialog, data) -> {
                            mFragment.powerOnOff(false);
                        }).show();
            } else {
                // onRechargeAgaint is called before powerOnByStrategy, so the fragment runs its
                // own preparation step before the start command goes out.
                mFragment.onRechargeAgaint();
                mFragment.powerOnByStrategy(whichStrategy, strategyParam);
            }
        } else {
            // In network mode no guards run here; the fragment's server path gets the strategy
            // unchanged.
            mFragment.onChargeClickServer(whichStrategy, strategyParam);
        }
    }

    /**
     * 即插即放功能点击
     */
    private void onPlugChargeClick() {
        // Bluetooth guards are checked in order and the first match shows its toast and returns:
        // error, working, ended, appointment, VIN mode, seamless mode. They apply whether the
        // feature is being turned on or off.
        if (mFragment.isBleConnState()) { //蓝牙
            if (WSRealTimeData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先拔枪清除故障));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) { //充电中
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止放电));
                return;
            }
            if (WSRealTimeData.getInstance().isEndWorkState()) { //充电结束
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.桩不在待机状态));
                return;
            }
            if (WSRealTimeData.getInstance().isAppointmentOn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约放电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isVinCharge()) { //vin
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为VIN码充电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isSenselessCharge()) { //无感放电
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为无感放电模式));
                return;
            }
            // The switch toggles against the pile's reported flag, not the switch's own isOpen
            // value: if the flag is on, the feature is turned off immediately; if it is off,
            // turning it on first needs the confirmation dialog.
            if (WSRealTimeData.getInstance().isPlugCharge()) { //关闭
                mFragment.plugCharge(1, WSRealTimeData.getInstance().getPlugNo(), false);
            } else { //开启
                // Dialog kind 0 is this plug-and-discharge feature and 1 is the seamless feature;
                // the boolean is true for the Bluetooth path and false for the network path.
                mFragment.showSecondConfirmationDialog(0, true);
            }
        } else { //网络
            // When this returns true the click is dropped; no toast is shown by this method.
            if (mFragment.isServerOfflineWithToast()) {
                return;
            }
            if (WSServerData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止放电));
                return;
            }
            if (WSServerData.getInstance().isCompleteWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.桩不在待机状态));
                return;
            }
            if (WSServerData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先拔枪清除故障));
                return;
            }
            // On the network path, turning off is config parameter 25 with value 0, while the
            // mode-conflict checks below run only when turning the feature on.
            if (WSConfigParam.isPlugCharge()) { //关闭
                mFragment.setConfigParam(25, 0);
            } else { //开启
                if (WSConfigParam.isSeamlessCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为无感放电模式));
                    return;
                }
                if (WSConfigParam.isVinCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为VIN码充电模式));
                    return;
                }
                if (WSConfigParam.isAppointmentCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约放电模式));
                    return;
                }
                mFragment.showSecondConfirmationDialog(0, false);
            }
        }
    }

    /**
     * 无感模式功能点击
     */
    public void onInsensibilityChargeClick() {
        // The Bluetooth guards match onPlugChargeClick, except that an enabled plug-and-discharge
        // mode blocks this one, and the seamless flag is used to decide on or off.
        if (mFragment.isBleConnState()) { //蓝牙
            if (WSRealTimeData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先拔枪清除故障));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) { //充电中
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止放电));
                return;
            }
            if (WSRealTimeData.getInstance().isEndWorkState()) { //充电结束
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.桩不在待机状态));
                return;
            }
            if (WSRealTimeData.getInstance().isAppointmentOn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约放电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isPlugCharge()) { //即插即放
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为即插即放模式));
                return;
            }
            if (WSRealTimeData.getInstance().isVinCharge()) { //vin
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为VIN码充电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isSenselessCharge()) { //无感放电
                // Turning the seamless mode off goes through setBlePair with 1, the plug number
                // and 0, without a confirmation dialog.
                mFragment.setBlePair(1, WSRealTimeData.getInstance().getPlugNo(), 0);
            } else { //开启
                mFragment.showSecondConfirmationDialog(1, true);
            }
        } else { //网络
            if (mFragment.isServerOfflineWithToast()) {
                return;
            }
            // With the seamless config off, the not-supported toast is shown and the method
            // returns, so the network path can only proceed to turn the feature off.
            if (!WSConfigParam.isSeamlessCharge()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.网络模式不支持无感设置));
                return;
            }
            if (WSServerData.getInstance().isWorkingState()) { //充电中
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止放电));
                return;
            }
            if (WSServerData.getInstance().isCompleteWorkState()) { //充电结束
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.桩不在待机状态));
                return;
            }
            if (WSServerData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先拔枪清除故障));
                return;
            }
            if (WSConfigParam.isSeamlessCharge()) { //关闭
                // Turning the feature off over the network writes config parameter 27 with value
                // 0.
                mFragment.setConfigParam(27, 0);
            } else { //开启
                if (WSConfigParam.isPlugCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为无感放电模式));
                    return;
                }
                if (WSConfigParam.isVinCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为VIN码充电模式));
                    return;
                }
                if (WSConfigParam.isAppointmentCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约放电模式));
                    return;
                }
                mFragment.showSecondConfirmationDialog(1, false);
            }
        }
    }

    /**
     * 静音点击
     */
    private void onSilenceClick() {
        // Sends the opposite of the current silent state: 0 when silence is on, 1 when it is off.
        if (mFragment.isBleConnState()) {
            int silent = WSRealTimeData.getInstance().isSilentOn() ? 0 : 1;
            mFragment.setSilence(silent, false);
        } else {
            mFragment.onSilenceClickServer(false);
        }
    }

    /**
     * Redraws the slider from the last stored level, the Bluetooth report or the POWER_LEVEL
     * config. This throws away any position the user dragged that the pile has not yet confirmed;
     * the config value must be a non-null Integer.
     */
    private void recoverProgress() {
        if (mFragment.isBleConnState()) {
            setProgress(WSRealTimeData.getInstance().getPowerLevel());
        } else {
            int level = (Integer) WSConfigParam.get(WSConfigParam.POWER_LEVEL);
            setProgress(level);
        }
    }

    /**
     * View状态切换
     */
    public void onViewSwitch() {
        // Acts only while this panel is hidden, so repeated callbacks do not keep resetting the
        // tab title and background.
        if (viewBinding.getRoot().getVisibility() == View.GONE) {
            viewBinding.getRoot().setVisibility(View.VISIBLE);
            otherViewBinding.getRoot().setVisibility(View.GONE);
            // requireActivity throws if the fragment is detached, and the cast assumes the host is
            // MainActivity.
            MainActivity mainActivity = (MainActivity) mFragment.requireActivity();
            mainActivity.updateTabTitle(1, mContext.getString(R.string.放电));
            mBinding.clContain.setBackgroundResource(R.drawable.main_bg_discharge);
        }
    }

    private void setBleConnIcon(boolean isConn) {
        viewBinding.ivBleConn.setImageResource(isConn ? R.mipmap.ble_enable : R.mipmap.ble_disable);
        // The background must be a GradientDrawable, or the cast throws ClassCastException; the
        // same rule holds for the other three icon setters.
        GradientDrawable bleConnBgShape = (GradientDrawable) viewBinding.ivBleConn.getBackground();
        // A connected icon gets the whiteBg colour; a disconnected one gets white at alpha 76 of
        // 255, about 30 percent opacity.
        bleConnBgShape.setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    private void set4GConnIcon(boolean isConn) {
        viewBinding.iv4GConn.setImageResource(isConn ? R.mipmap.fg_enable : R.mipmap.fg_disable);
        GradientDrawable fgConnBgShape = (GradientDrawable) viewBinding.iv4GConn.getBackground();
        fgConnBgShape.setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    private void setWIFIIcon(boolean isConn) {
        viewBinding.ivWIFIConn.setImageResource(isConn ? R.mipmap.wifi_enable : R.mipmap.wifi_disable);
        GradientDrawable wifiConnBgShape = (GradientDrawable) viewBinding.ivWIFIConn.getBackground();
        wifiConnBgShape.setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    private void setNetIcon(boolean isConn) {
        viewBinding.ivNetConn.setImageResource(isConn ? R.mipmap.network_enable : R.mipmap.network_disable);
        GradientDrawable netConnBgShape = (GradientDrawable) viewBinding.ivNetConn.getBackground();
        netConnBgShape.setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    private void setCircular() {
        if (mFragment.isBleConnState()) {
            setCircularBle(WSRealTimeData.getInstance());
        } else {
            setCircularServer();
        }
    }

    private void setCircularBle(WSRealTimeData data) {
        if (data != null) {
            // The circle animation runs only while the pile is working, and is stopped in every
            // other state.
            mFragment.operateAnimation(animator, data.isWorkingState());
            // These checks are separate ifs, not a chain, so if the singleton reports several
            // states at once the last matching one sets the image.
            if (data.isReadyWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharge);
            }
            if (data.isErrorWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);
            }
            if (data.isWorkingState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharging);
            }
            if (data.isEndWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharged);
            }
        } else {
            // A null singleton shows the prepare image with the animation stopped.
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
        }
    }

    private void setCircularServer() {
        if (WSServerData.getInstance().isOnline()) {
            mFragment.operateAnimation(animator, WSServerData.getInstance().isWorkingState());
            // Idle and appointment both show the ready discharge image; the remaining states are
            // tried in order: working, complete, error or pause, and anything else shows the
            // offline image.
            if (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharge);
            } else {
                if (WSServerData.getInstance().isWorkingState()) {
                    // A vehicle-side pause while working reuses the finished image rather than the
                    // active one.
                    if (WSServerData.getInstance().isVehiclePause()) { //车端暂停
                        mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharged);
                    } else {
                        mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharging);
                    }
                } else if (WSServerData.getInstance().isCompleteWorkState()) {
                    mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharged);
                } else {
                    if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                        mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);
                    } else {
                        mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);
                    }
                }
            }
        } else {
            // An offline pile always shows the offline image with the animation stopped, whatever
            // state was last received.
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);
        }
    }

    /**
     * 设置充电状态
     */
    private void setWorkState() {
        if (mFragment.isBleConnState()) {
            setWorkStateBle(WSRealTimeData.getInstance());
        } else {
            setWorkStateServer();
        }
    }

    private void setWorkStateBle(WSRealTimeData data) {
        if (data != null) {
            // As in setCircularBle, separate ifs mean a later matching state overwrites text set
            // by an earlier one; if no state matches, tvState keeps its previous text.
            if (data.isReadyWorkState() && data.isAppointmentOn()) {
                viewBinding.tvState.setText(mContext.getString(R.string.预约中));
            } else if (data.isReadyWorkState()) {
                viewBinding.tvState.setText(data.isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
            }

            if (data.isErrorWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.放电异常));
            }

            if (data.isWorkingState()) {
                // The vehicle-pause flag here comes from the DebugModeParamAC singleton, not from
                // data.
                viewBinding.tvState.setText(DebugModeParamAC.getInstance().isVehiclePause() ? mContext.getString(R.string.车端暂停) : mContext.getString(R.string.放电中));
            }

            if (data.isEndWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.放电完成));
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }

    public void setWorkStateServer() {
        if (WSServerData.getInstance().isOnline()) {
            // This else-if chain takes the first match. The appointment label needs both the
            // config appointment flag and an idle or appointment state; an appointment state
            // without the flag falls through to the final empty text.
            if (WSConfigParam.isAppointmentCharge() && (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState())) {
                viewBinding.tvState.setText(mContext.getString(R.string.预约中));
            } else if (WSServerData.getInstance().isIdleWorkState()) { //待机
                viewBinding.tvState.setText(WSServerData.getInstance().isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
            } else if (WSServerData.getInstance().isWorkingState()) { //充电中
                viewBinding.tvState.setText(WSServerData.getInstance().isVehiclePause() ? mContext.getString(R.string.车端暂停) : mContext.getString(R.string.放电中));
            } else if (WSServerData.getInstance().isCompleteWorkState()) { //充电完成
                viewBinding.tvState.setText(mContext.getString(R.string.放电完成));
            } else if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) { //故障
                viewBinding.tvState.setText(mContext.getString(R.string.放电异常));
            } else {
                viewBinding.tvState.setText("");
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }

    /**
     * Picks the error code from whichever source is active; outside an error state the code view
     * is hidden, not cleared.
     */
    private void setExCode() {
        if (mFragment.isBleConnState()) {
            if (WSRealTimeData.getInstance().isErrorWorkState()) {
                setExCode(WSRealTimeData.getInstance().getErrorCode());
            } else {
                viewBinding.tvExCode.setVisibility(View.GONE);
            }
        } else {
            if (WSServerData.getInstance().isErrorWorkState()) {
                setExCode(WSServerData.getInstance().getErrorCode());
            } else {
                viewBinding.tvExCode.setVisibility(View.GONE);
            }
        }
    }

    private void setExCode(String code) {
        viewBinding.tvExCode.setVisibility(View.VISIBLE);
        // Always makes the view visible and wraps the code in a fixed-colour font tag before HTML
        // parsing.
        viewBinding.tvExCode.setText(Html.fromHtml("<font color='#19D388'>" + code + "</font>"));
    }

    /**
     * 设置充电按钮文字
     *
     * @param isCharging
     */
    private void setChargeBtnText(boolean isCharging) {
        // Both the button colour and its title follow the working flag passed in.
        if (isCharging) {
            viewBinding.sovStart.setAvatarBgColor(R.color.stopCharge);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.结束放电));
        } else {
            viewBinding.sovStart.setAvatarBgColor(R.color.black);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.开始放电));
        }
    }

    /**
     * 设置即插即放状态
     *
     * @param isOpen
     */
    public void setPlugCharge(boolean isOpen) {
        // The colour and the switch position always change together, so the switch reads as on
        // exactly when it is tinted with the theme colour.
        viewBinding.sovPlugCharge.setAvatarBgColor(isOpen ? R.color.theme : R.color.colorE5);
        viewBinding.sovPlugCharge.setOn(isOpen);
    }

    /**
     * 设置无感放电状态
     *
     * @param isOpen
     */
    public void setSenselessCharge(boolean isOpen) {
        viewBinding.sovSeamless.setAvatarBgColor(isOpen ? R.color.theme : R.color.colorE5);
        viewBinding.sovSeamless.setOn(isOpen);
    }

    /**
     * 设置充电策略
     *
     * @param isOpen
     * @param strategy
     * @param param
     */
    private void setChargeStrategy(boolean isOpen, int strategy, int param) {
        viewBinding.sovChargeStrategy.setAvatarBgColor(isOpen ? R.color.theme : R.color.colorE5);
        viewBinding.sovChargeStrategy.setOn(isOpen);
        // When off, the description shows the 已关闭 string in color999; when on, it shows the text
        // built by getChargeStrategyText in the theme colour.
        viewBinding.sovChargeStrategy.setDescription(isOpen ? getChargeStrategyText(strategy, param) : mContext.getString(R.string.已关闭));
        viewBinding.sovChargeStrategy.setDescColor(isOpen ? R.color.theme : R.color.color999);
    }

    /**
     * 得到字符串信息
     *
     * @param whichStrategy
     * @param strategyParam
     * @return
     */
    private String getChargeStrategyText(int whichStrategy, int strategyParam) {
        String strategyText;
        // The raw id is mapped to an EWSChargeStrategy, and the raw parameter is turned into a
        // display number by that strategy's getParamData.
        EWSChargeStrategy strategy = EWSChargeStrategy.getInstance(whichStrategy);
        int paramData = strategy.getParamData(strategyParam);
        switch (strategy) {
            case ChargeStrategy:
                // For example, if paramData is 20, the text is the 按电量 string, a space, then "20"
                // directly followed by the 度 string, with no space before the unit.
                strategyText = mContext.getString(R.string.按电量) + " " + paramData + mContext.getString(R.string.度);
                break;
            case TimeStrategy:
                strategyText = mContext.getString(R.string.按时间) + " " + paramData + mContext.getString(R.string.小时);
                break;
            case FullStrategy:
            // Any strategy other than the charge and time strategies, including FullStrategy,
            // shows the 正常放电 string.
            default:
                strategyText = mContext.getString(R.string.正常放电);
                break;
        }
        return strategyText;
    }

    private void setAppointmentBle() {
        if (WSRealTimeData.getInstance().isAppointmentOn()) {
            // The schedule text is the repeat label (每天 or 仅一次) followed by the time string the
            // fragment builds from the Bluetooth data.
            String weekDay = WSRealTimeData.getInstance().isAppointmentEvery() ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次);
            String schedule = weekDay + " " + mFragment.getScheduleStrBle();
            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.theme);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(schedule);
            viewBinding.sovScheduledCharge.setDescColor(R.color.theme);
        } else {
            setAppointmentDefault();
        }
    }

    /**
     * @param whichDay  0:关闭 1:仅一次 2:每天
     * @param startTime 预约时间--开始时间
     * @param endTime   预约时间--结束时间
     */
    public void setAppointmentServer(int whichDay, String startTime, String endTime) {
        // A whichDay of 0 or an empty start time both reset the row to its closed look.
        if (whichDay != 0 && !TextUtils.isEmpty(startTime)) {
            // Only 2 selects the every-day label; any other non-zero value, such as 1 or 3, is
            // shown as once only.
            String weekDay = whichDay == 2 ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次);
            String schedule = weekDay + " " + TimeUtil.convertDateFormat(startTime, "HH:mm");
            // An empty end time leaves just the start time, for example the 仅一次 label and one
            // HH:mm value, with no " ~ " range.
            if (!TextUtils.isEmpty(endTime)) {
                schedule = schedule + " ~ " + TimeUtil.convertDateFormat(endTime, "HH:mm");
            }
            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.theme);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(schedule);
            viewBinding.sovScheduledCharge.setDescColor(R.color.theme);
        } else {
            setAppointmentDefault();
        }
    }

    private void setAppointmentDefault() {
        viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovScheduledCharge.setOn(false);
        viewBinding.sovScheduledCharge.setDescription(mContext.getString(R.string.已关闭));
        viewBinding.sovScheduledCharge.setDescColor(R.color.color999);
    }

    public void setProgress(int progress) {
        // Out-of-range levels fall back to level 0, the first list entry. With 4 entries, level 7
        // or -1 both display as entry 0 at slider position 3.
        if (progress < 0 || progress >= currentList.size()) {
            progress = 0;
        }
        // This second check fails only when currentList is empty, where the fallback 0 is still
        // not a valid index; the slider and label are then left unchanged.
        if (progress < currentList.size()) {
            // Level 1 of 4 gives slider position 4-1-1 = 2, so higher levels sit further left on
            // the bar.
            int realProgress = currentList.size() - 1 - progress;
            viewBinding.progress.setProgress(realProgress);
            // The label shows the 放电电流 string in black, then the entry's text, such as "24A", in
            // green.
            String text = "<font color='#000000' size='15'>" + mContext.getString(R.string.放电电流) + " </font><font color='#19D388' size='15'>" + currentList.get(progress) + "</font>";
            viewBinding.tvChargeUpLine.setText(Html.fromHtml(text));
        }
    }

    public void setCurrentLevelDefault() {
        // clear() empties the old list, but a stored gears string replaces currentList with a new
        // list object, so anything still holding the old list sees it empty.
        currentList.clear();
        String gears = MMKVBase.getInstance().getString("gears");
        if (!TextUtils.isEmpty(gears)) {
            // A stored "32A,16A" gives two entries; a string made only of commas, such as ",",
            // gives no entries, because split drops trailing empty strings, and the defaults below
            // apply.
            String[] currents = gears.split(",");
            currentList = new ArrayList<>(Arrays.asList(currents));
        }
        // The four defaults are in descending order, which the tvMin and tvMax labels assume.
        if (currentList.isEmpty()) {
            currentList.add("32A");
            currentList.add("24A");
            currentList.add("16A");
            currentList.add("8A");
        }
        // The last entry is shown as the minimum and the first as the maximum; a stored list in
        // ascending order would swap the meaning of these labels.
        viewBinding.tvMin.setText(currentList.get(currentList.size() - 1));
        viewBinding.tvMax.setText(currentList.get(0));
        // Slider positions run from 0 to size-1, one per entry; a single-entry list gives a slider
        // with max 0.
        viewBinding.progress.setMax(currentList.size() - 1);
        // Starts at level 0, the first entry, which places the bar at its right end.
        setProgress(0);
    }

    /**
     * 更新数据
     *
     * @param msg
     */
    public void upDateParamData(IWSMessage msg) {
        // Only the message's type is checked; every value is read from the singletons. The
        // Bluetooth branch also refreshes the plug, seamless, appointment and current-level
        // controls, while the network branch leaves those to other calls.
        if (msg instanceof WSRealTimeData) {
            setBleConnIcon(WSRealTimeData.getInstance().getBleConnState() == 1);
            set4GConnIcon(WSRealTimeData.getInstance().getfGConnState() == 1);
            setWIFIIcon(WSRealTimeData.getInstance().getWifiConnState() == 1);
            setNetIcon(WSRealTimeData.getInstance().getNetConnState() == 1);
            setChargeBtnText(WSRealTimeData.getInstance().isWorkingState());
            setPlugCharge(WSRealTimeData.getInstance().isPlugCharge());
            setSenselessCharge(WSRealTimeData.getInstance().isSenselessCharge());
            setAppointmentBle();
            setProgress(WSRealTimeData.getInstance().getPowerLevel());
        } else {
            // Over the network the Bluetooth icon is always shown as disconnected.
            setBleConnIcon(false);
            set4GConnIcon(WSServerData.getInstance().getfGConnState() == 1);
            setWIFIIcon(WSServerData.getInstance().getWifiConnState() == 1);
            setNetIcon(WSServerData.getInstance().getNetConnState() == 1);
            setChargeBtnText(WSServerData.getInstance().isWorkingState());
        }
        // These shared refreshes choose their source from isBleConnState, not from the type of
        // msg, so they can read a different source than the branch above.
        setCircular();
        setWorkState();
        setExCode();
        updateChargeData(msg);
    }

    public void onChargeView() {

    }

    /**
     * 根据msg更新UI
     *
     * @param msg
     */
    private void updateChargeData(IWSMessage msg) {
        // Each value is looked up by field name on msg through the fragment; a null msg from
        // setDefaultUI goes through the same calls.
        viewBinding.voltageItem.setValueText(mFragment.getDataByFieldName(msg, "voltage"));
        viewBinding.currentItem.setValueText(mFragment.getDataByFieldName(msg, "current"));
        viewBinding.powerItem.setValueText(mFragment.getDataByFieldName(msg, "power"));
        viewBinding.amountItem.setValueText(mFragment.getDataByFieldName(msg, "chargedAmount"));
        viewBinding.dischargedTimeItem.setValueText(mFragment.getDataByFieldName(msg, "workedTime"));
        // remainCapacity is always requested with a null message, never with msg.
        viewBinding.remainTimeItem.setValueText(mFragment.getDataByFieldName(null, "remainCapacity"));
    }

    public void onChargeView1() {

    }

    /**
     * Assigned as a field initializer, so it already exists when the constructor calls
     * initListener; field initializers run before the constructor body.
     */
    SeekBar.OnSeekBarChangeListener chargeProgressListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reads the bar directly; the resulting index is valid only while currentList has at
            // least one entry beyond the position.
            progress = seekBar.getProgress();
            boolean valid = progress >= 0 && progress < currentList.size();
            if (valid) {
                // setProgress converts this level back to the same bar position, so dragging only
                // refreshes the current label; nothing is sent until the touch ends.
                int level = currentList.size() - 1 - progress;
                setProgress(level);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The level is sent once, when the finger lifts, over Bluetooth or as config parameter
            // 30 for the network.
            int progress = seekBar.getProgress();
            boolean valid = progress >= 0 && progress < currentList.size();
            if (valid) {
                int level = currentList.size() - 1 - progress;
                if (mFragment.isBleConnState()) { //蓝牙模式
                    mFragment.setPowerLevel(level);
                } else {//服务器模式
                    mFragment.setConfigParam(30, level);
                }
            }
            // Called even after sending, so the bar snaps back to the last stored level and moves
            // to the new one only when the pile reports or config confirms it.
            recoverProgress();
        }
    };
}
