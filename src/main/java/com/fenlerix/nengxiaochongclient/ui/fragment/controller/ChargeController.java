/*
 * Drives the charging panel of RechargeFragment from two data sources: Bluetooth real-time frames
 * and server messages. The fragment's isBleConnState decides which source each redraw and each
 * user action uses. Data enters through onCharacterCallback or onServerCallback, which first bring
 * the charging panel forward and then reach upDateParamData and setChargeStrategy. Those repaint
 * the icons, SOC, state ring, error code, mode rows and meter rows from the WSRealTimeData or
 * WSServerData singletons and WSConfigParam. Taps come back through onClick, onToggleClick and the
 * seek bar listener, are checked against the current state, and are forwarded to fragment methods.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment.controller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.wandersnail.ble.Device;

import com.example.base.utils.TimeUtil;
import com.renveto.sdk.bean.EWSChargeStrategy;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.server.ChargeStartStatusDC;
import com.renveto.sdk.server.OrderUploadDC;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.WSConfigParam;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.databinding.FragmentRechargeBinding;
import com.fenlerix.nengxiaochongclient.databinding.ViewDischargeBinding;
import com.fenlerix.nengxiaochongclient.databinding.ViewRechargeBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.fragment.RechargeFragment;
import com.fenlerix.nengxiaochongclient.utils.TextUtil;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.text.DecimalFormat;
import java.util.UUID;

/**
 * 充电页面 控制类
 */
public class ChargeController implements View.OnClickListener, SettingOptionView.OnToggleClickListener {
    /**
     * Owning fragment; supplies the connection state, the animator, the power list and the
     * commands this class sends to the device or the server.
     */
    private final RechargeFragment mFragment;
    /**
     * Read from the fragment at construction, so the fragment must already be attached, since
     * Fragment.getContext returns null otherwise.
     */
    private final Context mContext;
    //充电上限
    private static final int socProgressSize = 20;
    /**
     * Animator bound to ivCircular, created in initView and started or stopped through
     * operateAnimation each time the ring is redrawn.
     */
    private ObjectAnimator animator;

    /**
     * Charging panel whose widgets this class repaints.
     */
    private final ViewRechargeBinding viewBinding;
    /**
     * Discharge panel; this class only hides it, in onViewSwitch, when the charging panel is
     * brought forward.
     */
    private final ViewDischargeBinding otherViewBinding;
    /**
     * Root binding, used here for the container background that onViewSwitch sets.
     */
    private final FragmentRechargeBinding mBinding;
    private final DecimalFormat decimalFormat;

    public ChargeController(RechargeFragment fragment, FragmentRechargeBinding binding) {
        mContext = fragment.getContext();
        mFragment = fragment;
        mBinding = binding;
        viewBinding = binding.rechargeView;
        otherViewBinding = mBinding.dischargeView;
        decimalFormat = new DecimalFormat("0.0");
        // Runs last because initView and the default rendering read mFragment, mContext and
        // viewBinding, which are assigned above.
        initView();
    }

    public void initView() {
        // Created before setDefaultUI, because setCircular passes this animator to
        // operateAnimation.
        animator = mFragment.initAnimator(viewBinding.ivCircular);
        setDefaultUI();
        initListener();
    }

    /**
     * Puts the rows into their idle look. The ring, state text and error code still go through
     * setCircular, setWorkState and setExCode, which read the current singletons, so they reflect
     * whatever data is already stored.
     */
    public void setDefaultUI() {
        setBleConnIcon(false);
        set4GConnIcon(false);
        setWIFIIcon(false);
        setNetIcon(false);
        setCircular();
        setSoc("");
        setWorkState();
        setExCode();
        updateChargeData(null);
        setChargeBtnText(false);
        setPlugCharge(false);
        setVinCharge(false);
        setSenselessCharge(false);
        setSilentView(false);
        // Also stores tag 0 on the power-level row, which onPowerLevelClick casts to int, so the
        // tag exists before the picker can open.
        setPowerLevelDefault();
        setChargeStrategy(false, 0, 0);
        setAppointmentDefault();
        // 100% maps to seek bar position 20, because positions are offset by minSocLimit (100 -
        // 80).
        setProgress(100);
    }


    //******************************************************* 设备数据更新（4G） begin *************************************************
    public void onServerCallback(IWSMessage message) {
        // Runs before the type check, so even message types not handled below bring the charging
        // panel forward.
        onViewSwitch();
        switch (message.getMessageType()) {
            // Types 21 to 24 refresh from the WSServerData singleton and stored config rather than
            // from the message object itself.
            case 21:
            case 22:
            case 23:
            case 24:
                handlerRemoteSignalData();
                upDateParamData(WSServerData.getInstance());
                break;
            case 43:
                // The cast assumes a type-43 message is a ChargeStartStatusDC; the same assumption
                // is made for type 47 and OrderUploadDC below.
                handlerChargeStartStatus((ChargeStartStatusDC) message);
                break;
            case 47:
                handlerOrderUpload((OrderUploadDC) message);
                break;
        }
    }

    /**
     * While the server reports charging, the strategy row shows the strategy and parameter held in
     * WSConfigParam; in any other state it is shown as closed.
     */
    public void handlerRemoteSignalData() {
        if (WSServerData.getInstance().isWorkingState()) {
            setChargeStrategy(true, (Integer) WSConfigParam.get(WSConfigParam.CHARGE_STRATEGY), (Integer) WSConfigParam.get(WSConfigParam.STRATEGY_PARAM));
        } else {
            setChargeStrategy(false, 0, 0);
        }
    }

    private void handlerOrderUpload(OrderUploadDC orderUploadDC) {
        // The uploaded error code reaches the screen only while the server state is an error;
        // otherwise this message changes nothing here.
        if (WSServerData.getInstance().isErrorWorkState()) {
            setExCode(orderUploadDC.getErrorCode());
        }
    }

    private void handlerChargeStartStatus(ChargeStartStatusDC chargeStartStatusDC) {
        // Only a stop reason equal to 0x07 puts the message's error code on screen.
        if (chargeStartStatusDC.getStopReason() == 0x07) {
            setExCode(chargeStartStatusDC.getErrorCode());
        }
    }

    //******************************************************* 设备数据获取（4G） end *************************************************

    //******************************************************* 设备数据更新（蓝牙） begin *************************************************
    public void onCharacterCallback(Device bleDevice, UUID serviceId, UUID characterId, byte[] value) {
        // Runs before parsing, so even frames that fail to parse bring the charging panel forward.
        onViewSwitch();
        // Parses the raw characteristic bytes; the device, service and characteristic ids are not
        // used to filter frames.
        IWSMessage wsMessage = WSMessageFactory.createBleData(value);
        // A null result means the bytes did not form a recognised message, so nothing is redrawn.
        if (wsMessage == null) {
            return;
        }
        switch (wsMessage.getMessageType()) {
            // Only type 84 is rendered; handlerRealTimeData then reads the WSRealTimeData
            // singleton, not wsMessage.
            case 84:
                handlerRealTimeData();
                break;
        }
    }

    /**
     * Refreshes the whole panel first, then the strategy row, which shows the device's own
     * strategy and parameter while it is charging.
     */
    public void handlerRealTimeData() {
        // The singleton is a WSRealTimeData, so upDateParamData takes its Bluetooth branch.
        upDateParamData(WSRealTimeData.getInstance());
        if (WSRealTimeData.getInstance().isWorkingState()) {
            setChargeStrategy(true, WSRealTimeData.getInstance().getChargeStrategy(), WSRealTimeData.getInstance().getStrategyParam());
        } else {
            setChargeStrategy(false, 0, 0);
        }
    }
    //******************************************************* 设备数据获取（蓝牙） end *************************************************

    private void initListener() {
        viewBinding.llSwitchMode.setOnClickListener(this);
        viewBinding.sovStart.setOnClickListener(this);
        viewBinding.sovPlugCharge.setOnToggleClickListener(this);
        viewBinding.sovVinCharge.setOnToggleClickListener(this);
        // sovQuiet gets both listeners: a row click arrives as onSilenceClick(true) and a toggle
        // tap as onSilenceClick(false), so the fragment can tell an arrow tap from a toggle tap.
        viewBinding.sovQuiet.setOnClickListener(this);
        viewBinding.sovQuiet.setOnToggleClickListener(this);
        viewBinding.sovPowerLevel.setOnClickListener(this);
        viewBinding.sovChargeStrategy.setOnClickListener(this);
        viewBinding.sovScheduledCharge.setOnClickListener(this);

        // Dragging updates the label live; the value is sent only when the drag ends.
        viewBinding.progress.setOnSeekBarChangeListener(chargeProgressListener);
        viewBinding.ivReduceProgress.setOnClickListener(this);
        viewBinding.ivAddProgress.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llSwitchMode) {
            mFragment.onSwitchWorkType(1);
        } else if (view.getId() == R.id.sovStart) {//充电
            // The start row always passes strategy 0 with parameter 0; onChargeClick is public so
            // that other callers can pass a strategy.
            onChargeClick(0, 0);
        } else if (view.getId() == R.id.sovQuiet) {//静音模式
            onSilenceClick(true);
        } else if (view.getId() == R.id.sovPowerLevel) {//功率档位
            onPowerLevelClick();
        } else if (view.getId() == R.id.sovChargeStrategy) {//充电策略
            mFragment.onShowStrategyDialog(true);
        } else if (view.getId() == R.id.sovScheduledCharge) {//预约充电
            mFragment.toAppointment(true);
        } else if (view.getId() == R.id.ivAddProgress) {
            changeProgress(true);
        } else if (view.getId() == R.id.ivReduceProgress) {
            changeProgress(false);
        }
    }

    /**
     * Steps the limit by one percent from the bar's current position. Example: position 15 is 95%,
     * so add sends 96. At 100%, add gives 101, which fails the range check, and nothing is sent.
     * The bar itself is not moved here.
     */
    public void changeProgress(boolean isAdd) {
        int progress = viewBinding.progress.getProgress() + minSocLimit;
        if (isAdd) {
            progress++;
        } else {
            progress--;
        }
        boolean inRange = minSocLimit <= progress && progress <= maxSocLimit;
        if (inRange) {
            // Over Bluetooth the limit is written directly; otherwise it goes out as config
            // parameter 22, the same key that onStopTrackingTouch uses.
            if (mFragment.isBleConnState()) {
                mFragment.setSocLimit(progress);
            } else {
                mFragment.setConfigParam(22, progress);
            }
        }
    }

    /**
     * isOn is ignored; each handler decides between switching on and switching off from the
     * current device or config state, not from the widget.
     */
    @Override
    public void onToggleClick(SettingOptionView view, boolean isOn) {
        if (view.getId() == R.id.sovPlugCharge) {//即插即充
            onPlugChargeClick();
        } else if (view.getId() == R.id.sovVinCharge) {//VIN码充电
            onVinChargeClick();
        } else if (view.getId() == R.id.sovQuiet) {//静音模式
            onSilenceClick(false);
        }
    }

    /**
     * Over Bluetooth, the plug is checked first; then a running charge is stopped after
     * confirmation, or a new one is started. Without Bluetooth, every check is left to
     * onChargeClickServer.
     */
    public void onChargeClick(int strategyType, int strategyParam) {
        if (mFragment.isBleConnState()) {
            // With no plug in, it shows a toast and returns before any start or stop command.
            if (!WSRealTimeData.getInstance().isPlugIn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先插枪));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) {
                // Stopping needs confirmation; powerOnOff(false) runs only from the dialog's
                // confirm button.
                WSModalDialog.builder(mContext).setTitle(mContext.getString(R.string.确定要结束充电吗)).setOnConfirmListener((dialog, which) -> {
                    mFragment.powerOnOff(false);
                }).show();
            } else {
                // onRechargeAgaint runs before the start command is sent with the given strategy.
                mFragment.onRechargeAgaint();
                mFragment.powerOnByStrategy(strategyType, strategyParam);
            }
        } else {
            mFragment.onChargeClickServer(strategyType, strategyParam);
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns. Over
     * Bluetooth, an error, charging, the end state, an active appointment, VIN mode and senseless
     * mode each block the action, whether the mode is being turned on or off. A mode that is
     * already on goes to plugCharge; otherwise the confirmation dialog opens.
     */
    private void onPlugChargeClick() {
        if (mFragment.isBleConnState()) {
            if (WSRealTimeData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先拔枪清除故障));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止充电));
                return;
            }
            if (WSRealTimeData.getInstance().isEndWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.桩不在待机状态));
                return;
            }
            if (WSRealTimeData.getInstance().isAppointmentOn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约充电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isVinCharge()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为VIN码充电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isSenselessCharge()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为无感充电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isPlugCharge()) {
                mFragment.plugCharge(1, WSRealTimeData.getInstance().getPlugNo(), false);
            } else {
                // Dialog type 0 with true marks the Bluetooth path; the server path below opens
                // the same dialog type with false.
                mFragment.showSecondConfirmationDialog(0, true);
            }
        } else {
            // Stops here when the fragment reports the server as offline.
            if (mFragment.isServerOfflineWithToast()) {
                return;
            }
            if (WSServerData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止充电));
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
            // The other-mode checks guard only switching on; switching off goes straight out as
            // config parameter 25 with value 0.
            if (!WSConfigParam.isPlugCharge()) {//切换其他模式
                if (WSConfigParam.isSeamlessCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为无感充电模式));
                    return;
                }
                if (WSConfigParam.isVinCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为VIN码充电模式));
                    return;
                }
                if (WSConfigParam.isAppointmentCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约充电模式));
                    return;
                }
                mFragment.showSecondConfirmationDialog(0, false);
            } else {//关闭即插即充
                mFragment.setConfigParam(25, 0);
            }
        }
    }

    /**
     * Follows the same pattern as onPlugChargeClick, with VIN mode as the target. The first
     * failing check shows a toast and returns. A mode that is already on goes to setVIN over
     * Bluetooth, or out as config parameter 26 with 0 on the server. Otherwise confirmation dialog
     * type 2 opens.
     */
    private void onVinChargeClick() {
        if (mFragment.isBleConnState()) {
            if (WSRealTimeData.getInstance().isErrorWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先拔枪清除故障));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止充电));
                return;
            }
            if (WSRealTimeData.getInstance().isEndWorkState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.桩不在待机状态));
                return;
            }
            if (WSRealTimeData.getInstance().isAppointmentOn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约充电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isPlugCharge()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为即插即充模式));
                return;
            }
            if (WSRealTimeData.getInstance().isVinCharge()) {
                mFragment.setVIN(1, WSRealTimeData.getInstance().getPlugNo(), false);
            } else {
                mFragment.showSecondConfirmationDialog(2, true);
            }
        } else {
            if (mFragment.isServerOfflineWithToast()) {
                return;
            }
            if (WSServerData.getInstance().isWorkingState()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先停止充电));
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
            // Only switching on is checked against plug-and-charge and appointment mode; switching
            // off skips these checks.
            if (!WSConfigParam.isVinCharge()) {//切换其他模式
                if (WSConfigParam.isPlugCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为即插即充模式));
                    return;
                }
                if (WSConfigParam.isAppointmentCharge()) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约充电模式));
                    return;
                }
                mFragment.showSecondConfirmationDialog(2, false);
            } else {//关闭VIN码
                mFragment.setConfigParam(26, 0);
            }
        }
    }

    private void onSilenceClick(boolean isClickRightArrow) {
        if (mFragment.isBleConnState()) {
            // The target is the opposite of the device's current silent flag: on sends 0 and off
            // sends 1. The arrow flag is passed along unchanged.
            int isSilence = WSRealTimeData.getInstance().isSilentOn() ? 0 : 1;
            mFragment.setSilence(isSilence, isClickRightArrow);
        } else {
            // On the server path only the arrow flag is handed over.
            mFragment.onSilenceClickServer(isClickRightArrow);
        }
    }

    private void onPowerLevelClick() {
        // Preselects the index stored in the row's tag, which setPowerLevelDefault or
        // setPowerLevel always sets as an Integer. The chosen position is sent as the level index,
        // over Bluetooth or as config parameter 30.
        PickerBottomDialog.builder(mContext)
                .setTitle(mContext.getString(R.string.功率档位))
                .setSelected((int) viewBinding.sovPowerLevel.getTag())
                .setDataList(mFragment.powerList)
                .setOnConfirmListener((dialog, position, item) -> {
                    if (mFragment.isBleConnState()) {
                        mFragment.setPowerLevel(position);
                    } else {
                        mFragment.setConfigParam(30, position);
                    }
                })
                .show();
    }

    /**
     * The seek bar covers limits from minSocLimit to maxSocLimit. A bar position p means p + 80
     * percent, so position 0 is 80% and position 20 is 100%.
     */
    private static final int maxSocLimit = 100;
    private static final int minSocLimit = 80;

    SeekBar.OnSeekBarChangeListener chargeProgressListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for user drags and for programmatic setProgress. Calling setProgress here
            // re-sets the same position, which SeekBar does not report again, so the re-entry
            // stops after one round.
            int realSoc = seekBar.getProgress() + minSocLimit;
            setProgress(realSoc);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Only the released position is sent, once per drag.
            int progress = seekBar.getProgress() + minSocLimit;
            Log.e("TAG", "onStopTrackingTouch: ======progress======" + progress);
            if (mFragment.isBleConnState()) {
                mFragment.setSocLimit(progress);
            } else {
                mFragment.setConfigParam(22, progress);
            }
            // Snaps the bar back to the stored limit, so it does not keep showing the unconfirmed
            // drag value.
            recoverProgress();
        }
    };

    /**
     * Bluetooth uses the device's reported max charge SOC; otherwise the WSConfigParam value,
     * unboxed from the stored object.
     */
    private void recoverProgress() {
        if (mFragment.isBleConnState()) {
            setProgress(WSRealTimeData.getInstance().getMaxChargeSoc());
        } else {
            setProgress((int) WSConfigParam.get(WSConfigParam.MAX_CHARGE_SOC));
        }
    }

    /**
     * Does work only while the charging panel is hidden, so calling it on every message costs
     * little. It shows this panel, hides the discharge one, retitles tab 1 and sets the container
     * background. requireActivity throws if the fragment is detached.
     */
    public void onViewSwitch() {
        if (viewBinding.getRoot().getVisibility() == View.GONE) {
            viewBinding.getRoot().setVisibility(View.VISIBLE);
            otherViewBinding.getRoot().setVisibility(View.GONE);
            ((MainActivity) mFragment.requireActivity()).updateTabTitle(1, mContext.getString(R.string.充电));
            mBinding.clContain.setBackgroundResource(R.drawable.main_bg);
        }
    }

    private void setBleConnIcon(boolean connectFlag) {
        viewBinding.ivBleConn.setImageResource(connectFlag ? R.mipmap.ble_enable : R.mipmap.ble_disable);
        // Connected uses the whiteBg color; disconnected uses white at alpha 76 of 255, about 30%
        // opacity. The icon background must be a GradientDrawable for the cast below to hold.
        int color = connectFlag ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255);
        ((GradientDrawable) viewBinding.ivBleConn.getBackground()).setColor(color);

    }

    /**
     * Same look rules as setBleConnIcon, applied to the 4G icon.
     */
    private void set4GConnIcon(boolean connectFlag) {
        viewBinding.iv4GConn.setImageResource(connectFlag ? R.mipmap.fg_enable : R.mipmap.fg_disable);
        int color = connectFlag ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255);
        ((GradientDrawable) viewBinding.iv4GConn.getBackground()).setColor(color);
    }

    /**
     * Same look rules as setBleConnIcon, applied to the Wi-Fi icon.
     */
    private void setWIFIIcon(boolean connectFlag) {
        viewBinding.ivWIFIConn.setImageResource(connectFlag ? R.mipmap.wifi_enable : R.mipmap.wifi_disable);
        int color = connectFlag ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255);
        ((GradientDrawable) viewBinding.ivWIFIConn.getBackground()).setColor(color);
    }

    /**
     * Same look rules as setBleConnIcon, applied to the network icon.
     */
    private void setNetIcon(boolean connectFlag) {
        viewBinding.ivNetConn.setImageResource(connectFlag ? R.mipmap.network_enable : R.mipmap.network_disable);
        int color = connectFlag ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255);
        ((GradientDrawable) viewBinding.ivNetConn.getBackground()).setColor(color);
    }

    //两种设备连接状态： 无连接（没插枪  关机）、待机、充电中、充电结束、故障
    private void setCircular() {
        // The ring's source follows the connection state, not the message that triggered the
        // redraw.
        if (mFragment.isBleConnState()) {
            setCircularBle(WSRealTimeData.getInstance());
        } else {
            setCircularServer();
        }
    }

    /**
     * The four checks are separate ifs, so when several flags are true the last one wins: end over
     * working over error over ready. When none is true, the image is left as it was.
     */
    private void setCircularBle(WSRealTimeData wsRealTimeData) {
        if (wsRealTimeData != null) {
            // The animation runs only while the device is charging.
            mFragment.operateAnimation(animator, wsRealTimeData.isWorkingState());
            if (wsRealTimeData.isReadyWorkState()) {//准备中
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
            }
            if (wsRealTimeData.isErrorWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);
            }
            if (wsRealTimeData.isWorkingState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.charging);
            }
            if (wsRealTimeData.isEndWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_accomplish);
            }
        } else {
            // With null data, the animation is stopped and the prepare image is shown.
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
        }
    }

    private void setCircularServer() {
        if (WSServerData.getInstance().isOnline()) {
            mFragment.operateAnimation(animator, WSServerData.getInstance().isWorkingState());
            // An if-else chain: idle or appointment first, then working, complete, and error or
            // pause. Any other online state falls through to the off-line image, the same as being
            // offline.
            if (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState()) {//准备中
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
            } else if (WSServerData.getInstance().isWorkingState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.charging);
            } else if (WSServerData.getInstance().isCompleteWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_accomplish);
            } else if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);
            } else {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);
            }
        } else {
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);
        }
    }

    /**
     * An empty string clears the number. upDateParamData appends %, so it never passes an empty
     * string, while setDefaultUI passes one.
     */
    private void setSoc(String soc) {
        if (TextUtils.isEmpty(soc)) {
            viewBinding.tvNumber.setText("");
        } else {
            viewBinding.tvNumber.setText(TextUtil.changTVsize(soc));
        }
    }

    private void setWorkState() {
        if (mFragment.isBleConnState()) {
            setWorkStateBle(WSRealTimeData.getInstance());
        } else {
            setWorkStateServer();
        }
    }

    /**
     * Uses the same last-one-wins order as setCircularBle. In the ready state, the text depends on
     * whether a plug is in.
     */
    private void setWorkStateBle(WSRealTimeData wsRealTimeData) {
        if (wsRealTimeData != null) {
            if (wsRealTimeData.isReadyWorkState()) {//准备中
                viewBinding.tvState.setText(wsRealTimeData.isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
            }
            if (wsRealTimeData.isErrorWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电异常));
            }
            if (wsRealTimeData.isWorkingState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电中));
            }
            if (wsRealTimeData.isEndWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电完成));
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }

    /**
     * Follows setCircularServer's order. Unrecognised online states and being offline both clear
     * the text.
     */
    public void setWorkStateServer() {
        if (WSServerData.getInstance().isOnline()) {
            if (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState()) {//准备中
                viewBinding.tvState.setText(WSServerData.getInstance().isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
            } else if (WSServerData.getInstance().isWorkingState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电中));
            } else if (WSServerData.getInstance().isCompleteWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电完成));
            } else if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电异常));
            } else {
                viewBinding.tvState.setText("");
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }

    /**
     * Shows the error code only while the active source is in an error state; otherwise it hides
     * the row. The source follows isBleConnState.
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

    /**
     * Always makes the row visible, so callers decide when an error applies; the code is drawn in
     * green through an HTML font tag.
     */
    private void setExCode(String exCode) {
        viewBinding.tvExCode.setVisibility(View.VISIBLE);
        viewBinding.tvExCode.setText(Html.fromHtml("<font color='#19D388'>" + exCode + "</font>"));
    }

    /**
     * The start row doubles as the stop control: while charging it uses stopCharge and 结束充电,
     * otherwise black and 开启设备.
     */
    private void setChargeBtnText(boolean isWorking) {
        if (isWorking) {
            viewBinding.sovStart.setAvatarBgColor(R.color.stopCharge);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.结束充电));
        } else {
            viewBinding.sovStart.setAvatarBgColor(R.color.black);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.开启设备));
        }
    }

    /**
     * On uses the theme color and sets the toggle on; off uses colorE5. setVinCharge below follows
     * the same rule.
     */
    public void setPlugCharge(boolean isOn) {
        viewBinding.sovPlugCharge.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
        viewBinding.sovPlugCharge.setOn(isOn);
    }

    public void setVinCharge(boolean isOn) {
        viewBinding.sovVinCharge.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
        viewBinding.sovVinCharge.setOn(isOn);
    }

    public void setSenselessCharge(boolean isOn) {
    }

    /**
     * Without a time range, the row shows its toggle instead of the arrow.
     */
    public void setSilentView(boolean isOn) {
        setSilentView(isOn, "", "");
    }

    public void setSilentView(boolean isOn, String startTime, String endTime) {
        // A time range counts only when both strings are non-empty; then the toggle is replaced by
        // a right arrow.
        boolean isSetTimeRange = !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime);
        viewBinding.sovQuiet.setShowToggle(!isSetTimeRange);
        viewBinding.sovQuiet.setShowArrowRight(isSetTimeRange);

        viewBinding.sovQuiet.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
        viewBinding.sovQuiet.setOn(isOn);
        // The description is 已关闭 when off, 已打开 when on without a range, or start ~ end in HH:mm
        // when on with a range, for example 22:00 ~ 06:00.
        String description = "";
        if (!isOn) {
            description = mContext.getString(R.string.已关闭);
        } else if (isSetTimeRange) {
            String startStr = TimeUtil.convertDateFormat(startTime, "HH:mm");
            String endStr = TimeUtil.convertDateFormat(endTime, "HH:mm");
            description = startStr + " ~ " + endStr;
        } else {
            description = mContext.getString(R.string.已打开);
        }
        viewBinding.sovQuiet.setDescription(description);
        viewBinding.sovQuiet.setDescColor(isOn ? R.color.theme : R.color.color999);
    }


    public void setPowerLevel(int level) {
        // Out-of-range levels fall back to index 0. For example, level 5 with three entries shows
        // entry 0.
        if (level < 0 || level >= mFragment.powerList.size()) {
            level = 0;
        }
        // With an empty list, even index 0 fails this check, and the row is left untouched.
        if (level < mFragment.powerList.size()) {
            viewBinding.sovPowerLevel.setAvatarBgColor(R.color.theme);
            viewBinding.sovPowerLevel.setOn(true);
            viewBinding.sovPowerLevel.setDescription(mFragment.powerList.get(level));
            viewBinding.sovPowerLevel.setDescColor(R.color.theme);
            viewBinding.sovPowerLevel.setTag(level);
        }
    }

    private void setPowerLevelDefault() {
        viewBinding.sovPowerLevel.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovPowerLevel.setOn(false);
        viewBinding.sovPowerLevel.setDescription(mContext.getString(R.string.已关闭));
        viewBinding.sovPowerLevel.setDescColor(R.color.color999);
        // Index 0 is what the picker preselects while the row is closed.
        viewBinding.sovPowerLevel.setTag(0);
    }

    /**
     * With a strategy set, the row turns on with the strategy text; otherwise it shows 已关闭 in
     * color999.
     */
    private void setChargeStrategy(boolean isSetStrategy, int strategy, int strategyParam) {
        if (isSetStrategy) {
            String description = getChargeStrategyText(strategy, strategyParam);
            viewBinding.sovChargeStrategy.setAvatarBgColor(R.color.theme);
            viewBinding.sovChargeStrategy.setOn(true);
            viewBinding.sovChargeStrategy.setDescription(description);
            viewBinding.sovChargeStrategy.setDescColor(R.color.theme);
        } else {
            viewBinding.sovChargeStrategy.setAvatarBgColor(R.color.colorE5);
            viewBinding.sovChargeStrategy.setOn(false);
            viewBinding.sovChargeStrategy.setDescription(mContext.getString(R.string.已关闭));
            viewBinding.sovChargeStrategy.setDescColor(R.color.color999);
        }
    }

    private String getChargeStrategyText(int strategy, int strategyParam) {
        // The raw strategy number is mapped through EWSChargeStrategy, and the raw parameter is
        // converted by getParamData before display.
        EWSChargeStrategy chargeStrategy = EWSChargeStrategy.getInstance(strategy);
        int paramData = chargeStrategy.getParamData(strategyParam);
        String strategyText = null;
        switch (chargeStrategy) {
            case FullStrategy:
                strategyText = mContext.getString(R.string.充满);
                break;
            case TimeStrategy:
                strategyText = mContext.getString(R.string.按时间) + " " + paramData + mContext.getString(R.string.小时);
                break;
            case ChargeStrategy:
                strategyText = mContext.getString(R.string.按电量) + " " + paramData + mContext.getString(R.string.度);
                break;
            // Unrecognised strategies read 充满, the same as FullStrategy. For example, a
            // TimeStrategy whose getParamData gives 3 reads 按时间 3小时.
            default:
                strategyText = mContext.getString(R.string.充满);
                break;
        }
        return strategyText;
    }

    private void setAppointmentBle() {
        if (WSRealTimeData.getInstance().isAppointmentOn()) {
            // The description is the cycle text, 每天 for an every-day appointment or 仅一次 otherwise,
            // followed by the schedule string built by the fragment.
            String cycleStr = WSRealTimeData.getInstance().isAppointmentEvery() ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次);
            String scheduleStr = mFragment.getScheduleStrBle();
            String description = cycleStr + " " + scheduleStr;
            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.theme);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(description);
            viewBinding.sovScheduledCharge.setDescColor(R.color.theme);
        } else {
            setAppointmentDefault();
        }
    }

    public void setAppointmentServer(int cycle, String startTime, String endTime) {
        // A cycle of 0 or an empty start time counts as no appointment.
        if (cycle == 0 || TextUtils.isEmpty(startTime)) {
            setAppointmentDefault();
        } else {
            // Cycle 2 reads 每天, and any other non-zero cycle reads 仅一次. Example: cycle 1 with a
            // start that formats to 08:00 and no end time gives 仅一次 08:00.
            String description = cycle == 2 ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次);
            description += " " + TimeUtil.convertDateFormat(startTime, "HH:mm");
            if (!TextUtils.isEmpty(endTime)) {
                String tempDesc = TimeUtil.convertDateFormat(endTime, "HH:mm");
                description += " ~ " + tempDesc;
            }
            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.theme);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(description);
            viewBinding.sovScheduledCharge.setDescColor(R.color.theme);
        }
    }

    private void setAppointmentDefault() {
        viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovScheduledCharge.setOn(false);
        viewBinding.sovScheduledCharge.setDescription(mContext.getString(R.string.已关闭));
        viewBinding.sovScheduledCharge.setDescColor(R.color.color999);
    }

    public void setProgress(int chargeSoc) {
        // A chargeSoc below 80 gives a negative position, which ProgressBar clamps to its minimum;
        // the label below still shows chargeSoc as passed. The bar change re-enters through
        // onProgressChanged, which writes the label once more.
        viewBinding.progress.setProgress(chargeSoc - minSocLimit);
        //显示soc
        String str = "<font color='#000000' size='15'>" + mContext.getString(R.string.充电上限) + " </font>" +
                "<font color='#19D388' size='15'>" + chargeSoc + "%</font>";
        viewBinding.tvChargeUpLine.setText(Html.fromHtml(str));
    }

    /**
     * The message's type picks the branch, but the values are read from the singletons, not from
     * wsMessage. The Bluetooth branch refreshes every row. The server branch leaves the mode rows,
     * silent row, power level, appointment and seek bar untouched.
     */
    public void upDateParamData(IWSMessage wsMessage) {
        if (wsMessage instanceof WSRealTimeData) {
            setBleConnIcon(WSRealTimeData.getInstance().getBleConnState() == 1);
            set4GConnIcon(WSRealTimeData.getInstance().getfGConnState() == 1);
            setWIFIIcon(WSRealTimeData.getInstance().getWifiConnState() == 1);
            setNetIcon(WSRealTimeData.getInstance().getNetConnState() == 1);

            setSoc(WSRealTimeData.getInstance().getSoc() + "%");

            setChargeBtnText(WSRealTimeData.getInstance().isWorkingState());
            setPlugCharge(WSRealTimeData.getInstance().isPlugCharge());
            setVinCharge(WSRealTimeData.getInstance().isVinCharge());
            setSenselessCharge(WSRealTimeData.getInstance().isSenselessCharge());
            setSilentView(WSRealTimeData.getInstance().isSilentOn(), WSRealTimeData.getInstance().getSilentStartTime(), WSRealTimeData.getInstance().getSilentEndTime());
            setPowerLevel(WSRealTimeData.getInstance().getPowerLevel());
            setAppointmentBle();
            setProgress(WSRealTimeData.getInstance().getMaxChargeSoc());

        } else {
            // A server update always shows the Bluetooth icon as disconnected.
            setBleConnIcon(false);
            set4GConnIcon(WSServerData.getInstance().getfGConnState() == 1);
            setWIFIIcon(WSServerData.getInstance().getWifiConnState() == 1);
            setNetIcon(WSServerData.getInstance().getNetConnState() == 1);

            setSoc(WSServerData.getInstance().getSoc() + "%");

            setChargeBtnText(WSServerData.getInstance().isWorkingState());
        }
        // These calls pick their source from isBleConnState, not from the message's type.
        setCircular();
        setWorkState();
        setExCode();
        updateChargeData(wsMessage);
    }

    /**
     * Each meter row asks the fragment for a named field of the message, so the names must match
     * what getDataByFieldName recognises. setDefaultUI passes null here.
     */
    private void updateChargeData(IWSMessage wsMessage) {
        viewBinding.voltageItem.setValueText(mFragment.getDataByFieldName(wsMessage, "voltage"));
        viewBinding.currentItem.setValueText(mFragment.getDataByFieldName(wsMessage, "current"));
        viewBinding.powerItem.setValueText(mFragment.getDataByFieldName(wsMessage, "power"));
        viewBinding.amountItem.setValueText(mFragment.getDataByFieldName(wsMessage, "chargedAmount"));
        viewBinding.chargedTimeItem.setValueText(mFragment.getDataByFieldName(wsMessage, "workedTime"));
        viewBinding.remainTimeItem.setValueText(mFragment.getDataByFieldName(wsMessage, "remainedTime"));
    }
}
