/*
 * Drives the AC charging panel of RechargeFragment: it turns taps on its rows and seek bar into
 * commands and repaints the panel from pile state. Most methods check mFragment.isBleConnState()
 * to choose both the data source and the command path. With a Bluetooth link they use the
 * WSRealTimeData singleton; without one they use WSServerData and WSConfigParam. Bluetooth frames
 * enter through onCharacterCallback and server messages through onServerCallback; each first
 * brings this panel forward with onViewSwitch. Both can then reach upDateParamData, which redraws
 * icons, toggles, the status ring, the state text, the error code and the readings. The
 * charging-current seek bar is mirrored against currentList, whose index is the level sent to the
 * pile.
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
 * Implements both listener interfaces itself, so initListener can register this instance for
 * clicks on option rows and the plus and minus icons, and for toggle taps on the two switch rows.
 */
public class AcChargeController implements View.OnClickListener, SettingOptionView.OnToggleClickListener {
    private final Context mContext;
    private final RechargeFragment mFragment;
    private final FragmentRechargeBinding mBinding;
    private final ViewAcrechargeBinding viewBinding;
    private final ViewAcDischargeBinding otherViewBinding;

    /**
     * Takes the context from the fragment and both sibling panels from the shared binding, then
     * builds the UI at once. The fragment must already be attached, because getContext() supplies
     * every string and colour used during initView.
     */
    public AcChargeController(RechargeFragment mFragment, FragmentRechargeBinding mBinding) {
        this.mContext = mFragment.getContext();
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        this.viewBinding = mBinding.acRechargeView;
        this.otherViewBinding = mBinding.acDischargeView;
        this.decimalFormat = new DecimalFormat("0.0");
        initView();
    }

    private final DecimalFormat decimalFormat;

    /**
     * The animator is created first because setDefaultUI reaches setCircular, which hands it to
     * operateAnimation. Listeners are attached last, after the seek bar already has its range and
     * first position.
     */
    public void initView() {
        animator = mFragment.initAnimator(viewBinding.ivCircular);
        setDefaultUI();
        initListener();
    }

    public void onChargeView(){}
    public void onChargeView1(){}

    /**
     * 刷新界面
     */
    public void setDefaultUI() {
        // Resets the widgets to an idle look: all four link icons dimmed, the two toggles off, and
        // the strategy and appointment rows showing 已关闭. The ring, state text and error code are
        // still drawn from whichever data source is current. The current-level list is loaded
        // last, so the seek bar ends with its range set and level 0's label shown.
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
     * Brings this panel forward, then dispatches on the message type. Type 43 is cast to
     * ChargeStartStatusDC and 47 to OrderUploadDC. Types 21 to 24 refresh the strategy row and
     * then the whole panel from the WSServerData singleton, not from the message. Any other type
     * only causes the view switch.
     */
    public void onServerCallback(IWSMessage message) {
        onViewSwitch();
        switch (message.getMessageType()) {
            case 43:
                handlerChargeStartStatus((ChargeStartStatusDC) message);
                break;
            case 21:
            case 22:
            case 23:
            case 24:
                handlerRemoteSignalData();
                upDateParamData(WSServerData.getInstance());
                break;
            case 47:
                handlerOrderUpload((OrderUploadDC) message);
                break;
        }
    }

    public void handlerRemoteSignalData() {
        // The strategy row follows the server's working state. While working, the strategy and its
        // parameter come from WSConfigParam, which must hold Integer values under both keys for
        // the unboxing to succeed.
        if (WSServerData.getInstance().isWorkingState()) {
            setChargeStrategy(true, (Integer) WSConfigParam.get(WSConfigParam.CHARGE_STRATEGY), (Integer) WSConfigParam.get(WSConfigParam.STRATEGY_PARAM));
        } else {
            setChargeStrategy(false, 0, 0);
        }
    }

    private void handlerOrderUpload(OrderUploadDC message) {
        // An order upload only changes the displayed error code, and only while the server reports
        // an error state; otherwise the panel is left alone.
        if (WSServerData.getInstance().isErrorWorkState()) {
            setExCode(message.getErrorCode());
        }
    }

    private void handlerChargeStartStatus(ChargeStartStatusDC message) {
        // Shows the message's error code only when the stop reason equals 0x07; any other stop
        // reason leaves the error text as it was.
        if (message.getStopReason() == 0x07) {
            setExCode(message.getErrorCode());
        }
    }

    public void onCharacterCallback(Device device, UUID service, UUID character, byte[] value) {
        onViewSwitch();
        // Parses the raw characteristic bytes, and a frame that yields null is dropped after the
        // view switch. Only type 84 causes a repaint, and that repaint reads the WSRealTimeData
        // singleton, not the parsed message object.
        IWSMessage message = WSMessageFactory.createBleData(value);
        if (message == null) {
            return;
        }
        if (message.getMessageType() == 84) {
            handlerRealTimeData();
        }
    }

    public void handlerRealTimeData() {
        // The strategy row is written after upDateParamData, from the same singleton. It is on
        // with the pile's own strategy and parameter while working, and off otherwise.
        upDateParamData(WSRealTimeData.getInstance());
        if (WSRealTimeData.getInstance().isWorkingState()) {
            setChargeStrategy(true, WSRealTimeData.getInstance().getChargeStrategy(), WSRealTimeData.getInstance().getStrategyParam());
        } else {
            setChargeStrategy(false, 0, 0);
        }
    }

    /**
     * Current labels indexed by the power level sent to the pile. With the defaults, level 0 is
     * 32A and level 3 is 8A. The seek bar shows them reversed, so its position is size-1-level.
     * setCurrentLevelDefault replaces this list with a new one whenever a stored list is found.
     */
    public List<String> currentList = new ArrayList<>();

    /**
     * 初始化点击事件监听器
     */
    private void initListener() {
        viewBinding.llSwitchMode.setOnClickListener(this::onClick);
        viewBinding.sovStart.setOnClickListener(this);

        viewBinding.sovPlugCharge.setOnToggleClickListener(this::onToggleClick);
        viewBinding.sovSeamless.setOnToggleClickListener(this::onToggleClick);
        viewBinding.sovChargeStrategy.setOnClickListener(this);
        viewBinding.sovScheduledCharge.setOnClickListener(this);
        // Attached here, after setDefaultUI has already positioned the bar, so that first
        // positioning never reaches chargeProgressListener.
        viewBinding.progress.setOnSeekBarChangeListener(chargeProgressListener);
        viewBinding.ivReduceProgress.setOnClickListener(this);
        viewBinding.ivAddProgress.setOnClickListener(this);
    }

    /**
     * 点击事件处理方法
     *
     * @param v 视图
     */
    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so one instance serves every row registered in initListener. Ids
        // not listed here are ignored.
        if (v.getId() == R.id.llSwitchMode) {
            mFragment.onSwitchWorkType(1);
        } else if (v.getId() == R.id.sovStart) {
            onChargeClick(0, 0);
        } else if (v.getId() == R.id.sovChargeStrategy) {
            mFragment.onShowStrategyDialog(true);
        } else if (v.getId() == R.id.sovScheduledCharge) {
            mFragment.toAppointment(true);
        } else if (v.getId() == R.id.ivAddProgress) {
            changeProgress(true);
        } else if (v.getId() == R.id.ivReduceProgress) {
            changeProgress(false);
        }
    }

    public void changeProgress(boolean bigger) {
        // Steps the seek position by one. If the new position is still inside the list, it is
        // converted to a level and sent over Bluetooth, or as config parameter 0x1E to the server.
        // The bar itself is not moved here. Example with four levels at position 2 (16A): plus
        // gives position 3 and level 4-1-3 = 0, which is 32A. Pressing plus at position 3 gives 4,
        // which is out of range, so nothing is sent.
        int value = viewBinding.progress.getProgress();
        if (bigger) {
            value += 1;
        } else {
            value -= 1;
        }
        if (value >= 0 && value < currentList.size()) {
            value = currentList.size() - 1 - value;
            if (mFragment.isBleConnState()) {
                mFragment.setPowerLevel(value);
            } else {
                mFragment.setConfigParam(0x1E, value);
            }
        }
    }

    @Override
    public void onToggleClick(SettingOptionView view, boolean newState) {
        if (view.getId() == R.id.sovPlugCharge) {
            onPlugChargeClick();
        } else if (view.getId() == R.id.sovSeamless) {
            onInsensibilityChargeClick();
        }
    }

    /**
     * 充电按钮点击
     */
    public void onChargeClick(int strategy, int strategyParam) {
        // The Bluetooth path checks in this order. A ready pile with an appointment is refused
        // with a toast, and so is a pile with no gun plugged in. A working pile asks for
        // confirmation before powerOnOff(false). Otherwise the fragment's onRechargeAgaint runs
        // first, then powerOnByStrategy with the given strategy. Without Bluetooth, everything
        // goes to onChargeClickServer.
        if (mFragment.isBleConnState()) {
            if (WSRealTimeData.getInstance().isReadyWorkState() && WSRealTimeData.getInstance().isAppointmentOn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为预约充电模式));
                return;
            }
            if (!WSRealTimeData.getInstance().isPlugIn()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先插枪));
                return;
            }
            if (WSRealTimeData.getInstance().isWorkingState()) {
                // Stopping is wired only to the dialog's confirm callback.
                WSModalDialog.builder(mContext)
                        .setTitle(mContext.getString(R.string.确定要结束充电吗))
                        .setOnConfirmListener((d, e) -> mFragment.powerOnOff(false))
                        .show();
            } else {
                mFragment.onRechargeAgaint();
                mFragment.powerOnByStrategy(strategy, strategyParam);
            }
        } else {
            mFragment.onChargeClickServer(strategy, strategyParam);
        }
    }

    /**
     * 即插即充按钮点击
     */
    private void onPlugChargeClick() {
        // The Bluetooth path shows a toast and stops when the pile is in error, working, ended, or
        // already in appointment, VIN or senseless mode. The checks run in that order, so the
        // first matching reason is the one shown. If plug-and-charge is already on, plugCharge is
        // called right away with 1, the pile's plug number and false. Otherwise a
        // second-confirmation dialog for mode 0 is shown.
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
                return;
            } else {
                mFragment.showSecondConfirmationDialog(0, true);
            }
        } else {
            // The server path returns after the fragment's own offline check, then refuses while
            // the pile is working, complete or in error. The other-mode checks apply only when
            // plug-and-charge is off. When it is on, config parameter 0x19 is written with 0
            // directly, with no dialog.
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
            if (!WSConfigParam.isPlugCharge()) {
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
            } else {
                mFragment.setConfigParam(0x19, 0);
            }
        }
    }

    /**
     * 无感充电按钮点击
     */
    public void onInsensibilityChargeClick() {
        // Same guard order as onPlugChargeClick, except that plug-and-charge takes the place of
        // senseless mode among the refusals. If senseless charging is already on, setBlePair is
        // called with 1, the plug number and 0. Otherwise a confirmation dialog for mode 1
        // follows.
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
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前为VIN码充电模式));
                return;
            }
            if (WSRealTimeData.getInstance().isSenselessCharge()) {
                mFragment.setBlePair(1, WSRealTimeData.getInstance().getPlugNo(), 0);
                return;
            } else {
                mFragment.showSecondConfirmationDialog(1, true);
            }
        } else {
            // The server path first runs the offline check. It then refuses unless WSConfigParam
            // already reports senseless charging, and after that applies the working, complete and
            // error refusals. Passing all of them writes config parameter 0x1B with 0.
            if (mFragment.isServerOfflineWithToast()) {
                return;
            }
            if (!WSConfigParam.isSeamlessCharge()) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.网络模式不支持无感设置));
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
            if (!WSConfigParam.isSeamlessCharge()) {
                if (WSConfigParam.isPlugCharge()) {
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
                mFragment.showSecondConfirmationDialog(1, false);
            } else {
                mFragment.setConfigParam(0x1B, 0);
            }
        }
    }

    /**
     * 静音按钮点击
     */
    private void onSilenceClick() {
        if (mFragment.isBleConnState()) {
            // Over Bluetooth, sends the opposite of the pile's current silent flag: 1 when silence
            // is off, 0 when it is on.
            mFragment.setSilence(!WSRealTimeData.getInstance().isSilentOn() ? 1 : 0, false);
        } else {
            mFragment.onSilenceClickServer(false);
        }
    }

    /**
     * While dragging, only the label changes. The level is sent once, when the finger lifts.
     */
    SeekBar.OnSeekBarChangeListener chargeProgressListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress mirrors the level back to the same position, so the thumb stays where
            // the user put it and only the current label changes. Example with four levels:
            // position 1 gives level 2 and label 16A, and the bar is set back to 4-1-2 = 1.
            int value = seekBar.getProgress();
            if (!(value >= 0 && value < currentList.size())) {
                return;
            }
            value = currentList.size() - 1 - value;
            setProgress(value);
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int value = seekBar.getProgress();
            if (value >= 0 && value < currentList.size()) {
                value = currentList.size() - 1 - value;
                if (mFragment.isBleConnState()) {
                    mFragment.setPowerLevel(value);
                } else {
                    mFragment.setConfigParam(0x1E, value);
                }
            }
            // After sending, the bar is put back on the last level the data source reported, so it
            // shows the stored value rather than the dragged one.
            recoverProgress();
        }
    };

    private void recoverProgress() {
        // Reads the level from WSRealTimeData over Bluetooth, or from WSConfigParam's POWER_LEVEL,
        // which must hold an Integer. An out-of-range level falls back to level 0 inside
        // setProgress.
        if (mFragment.isBleConnState()) {
            setProgress(WSRealTimeData.getInstance().getPowerLevel());
        } else {
            setProgress((Integer) WSConfigParam.get(WSConfigParam.POWER_LEVEL));
        }
    }

    public void onViewSwitch() {
        // Does nothing once this panel is visible, so both callbacks can run it on every message.
        // When the panel is hidden, it shows this panel, hides the discharge panel, renames tab 1
        // and sets the main background. requireActivity() needs the fragment attached, and the
        // cast needs the host to be MainActivity.
        if (viewBinding.getRoot().getVisibility() == View.GONE) {
            viewBinding.getRoot().setVisibility(View.VISIBLE);
            otherViewBinding.getRoot().setVisibility(View.GONE);
            ((MainActivity) mFragment.requireActivity()).updateTabTitle(1, mContext.getString(R.string.充电));
            mBinding.clContain.setBackgroundResource(R.drawable.main_bg);
        }
    }

    private void setBleConnIcon(boolean show) {
        // Enabled icons get the whiteBg colour; disabled ones get white at alpha 76 of 255, about
        // 30 percent opacity. The icon's background must be a GradientDrawable, since it is cast
        // before its colour is set.
        viewBinding.ivBleConn.setImageResource(show ? R.mipmap.ble_enable : R.mipmap.ble_disable);
        GradientDrawable drawable = (GradientDrawable) viewBinding.ivBleConn.getBackground();
        drawable.setColor(show ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    private void set4GConnIcon(boolean show) {
        viewBinding.iv4GConn.setImageResource(show ? R.mipmap.fg_enable : R.mipmap.fg_disable);
        GradientDrawable drawable = (GradientDrawable) viewBinding.iv4GConn.getBackground();
        drawable.setColor(show ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    private void setWIFIIcon(boolean show) {
        viewBinding.ivWIFIConn.setImageResource(show ? R.mipmap.wifi_enable : R.mipmap.wifi_disable);
        GradientDrawable drawable = (GradientDrawable) viewBinding.ivWIFIConn.getBackground();
        drawable.setColor(show ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    private void setNetIcon(boolean show) {
        viewBinding.ivNetConn.setImageResource(show ? R.mipmap.network_enable : R.mipmap.network_disable);
        GradientDrawable drawable = (GradientDrawable) viewBinding.ivNetConn.getBackground();
        drawable.setColor(show ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }

    /**
     * Created by the fragment for ivCircular in initView. It is only started or stopped through
     * mFragment.operateAnimation.
     */
    private ObjectAnimator animator;

    private void setCircular() {
        // The Bluetooth renderer is always given the singleton, so its null branch runs only if
        // getInstance() returns null.
        if (mFragment.isBleConnState()) {
            setCircularBle(WSRealTimeData.getInstance());
        } else {
            setCircularServer();
        }
    }

    /**
     * 蓝牙 圆环显示
     *
     * @param state 蓝牙实时数据
     */
    private void setCircularBle(WSRealTimeData state) {
        if (state != null) {
            // The state checks below are separate ifs, not an else chain, so if several were true,
            // the last one checked would set the image. The animation runs only while working and
            // while the debug parameters report no vehicle pause. A paused vehicle shows
            // ic_accomplish with the animation stopped.
            mFragment.operateAnimation(animator, !DebugModeParamAC.getInstance().isVehiclePause() && state.isWorkingState());
            if (state.isReadyWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
            }
            if (state.isErrorWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);
            }
            if (state.isWorkingState()) {
                mFragment.updateImage(viewBinding.ivCircular, DebugModeParamAC.getInstance().isVehiclePause() ? R.mipmap.ic_accomplish : R.mipmap.charging);
            }
            if (state.isEndWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_accomplish);
            }
        } else {
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
        }
    }

    /**
     * 网络 圆环显示
     */
    private void setCircularServer() {
        // Unlike the Bluetooth renderer, this is an else-if chain. Any state it does not recognise
        // falls through to the offline image, the same one shown when the server is offline.
        if (WSServerData.getInstance().isOnline()) {
            mFragment.operateAnimation(animator, !WSServerData.getInstance().isVehiclePause() && WSServerData.getInstance().isWorkingState());
            if (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
            } else if (WSServerData.getInstance().isWorkingState()) {
                if (WSServerData.getInstance().isVehiclePause()) {
                    mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_accomplish);
                } else {
                    mFragment.updateImage(viewBinding.ivCircular, R.mipmap.charging);
                }
            } else if (WSServerData.getInstance().isCompleteWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_accomplish);
            } else if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);
            } else { //未知，则为离线
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);
            }
        } else {
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);
        }
    }

    private void setWorkState() {
        if (mFragment.isBleConnState()) {
            setWorkStateBle(WSRealTimeData.getInstance());
        } else {
            setWorkStateServer();
        }
    }

    private void setWorkStateBle(WSRealTimeData state) {
        if (state != null) {
            // Ready with an appointment wins over the plug text. The later separate ifs overwrite
            // the text if the pile also reports error, working or end.
            if (state.isReadyWorkState() && state.isAppointmentOn()) {
                viewBinding.tvState.setText(mContext.getString(R.string.预约中));
            } else if (state.isReadyWorkState()) {
                viewBinding.tvState.setText(state.isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
            }

            if (state.isErrorWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电异常));
            }

            if (state.isWorkingState()) {
                viewBinding.tvState.setText(DebugModeParamAC.getInstance().isVehiclePause() ? mContext.getString(R.string.车端暂停) : mContext.getString(R.string.充电中));
            }

            if (state.isEndWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.充电完成));
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }

    public void setWorkStateServer() {
        // 预约中 depends on the configured appointment mode as well as the pile state: it appears
        // only when WSConfigParam has appointment charging and the pile is idle or in its
        // appointment state. Any unmatched state, and an offline server, clear the text.
        if (WSServerData.getInstance().isOnline()) {
            if (WSConfigParam.isAppointmentCharge() && (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState())) {
                viewBinding.tvState.setText(mContext.getString(R.string.预约中));
            } else {
                if (WSServerData.getInstance().isIdleWorkState()) {
                    viewBinding.tvState.setText(WSServerData.getInstance().isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
                } else if (WSServerData.getInstance().isWorkingState()) {
                    viewBinding.tvState.setText(WSServerData.getInstance().isVehiclePause() ? mContext.getString(R.string.车端暂停) : mContext.getString(R.string.充电中));
                } else if (WSServerData.getInstance().isCompleteWorkState()) {
                    viewBinding.tvState.setText(mContext.getString(R.string.充电完成));
                } else if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                    viewBinding.tvState.setText(mContext.getString(R.string.充电异常));
                } else {
                    viewBinding.tvState.setText("");
                }
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }

    private void setExCode() {
        // Shows the error code from the active data source only in its error state. Otherwise the
        // view is hidden, but its text is kept, so the last code stays in the view.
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

    private void setExCode(String errorCode) {
        // Always makes the view visible, and wraps the code in a font tag coloured #19D388 for
        // Html.fromHtml. A null code is joined in as the text null by string concatenation.
        viewBinding.tvExCode.setVisibility(View.VISIBLE);
        String info = "<font color='#19D388'>" + errorCode + "</font>";
        viewBinding.tvExCode.setText(Html.fromHtml(info));
    }

    /**
     * 更新充电按钮
     *
     * @param isWorkingState 是否是 工作状态
     */
    private void setChargeBtnText(boolean isWorkingState) {
        if (isWorkingState) {
            viewBinding.sovStart.setAvatarBgColor(R.color.stopCharge);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.结束充电));
        } else {
            viewBinding.sovStart.setAvatarBgColor(R.color.black);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.开启设备));
        }
    }

    /**
     * 即插即充状态显示
     *
     * @param show 开启/关闭
     */
    public void setPlugCharge(boolean show) {
        // Only changes the look and sends no command, which is why upDateParamData can call it on
        // every frame.
        viewBinding.sovPlugCharge.setAvatarBgColor(show ? R.color.theme : R.color.colorE5);
        viewBinding.sovPlugCharge.setOn(show);
    }

    /**
     * 无感充电状态显示
     *
     * @param show 开启/关闭
     */
    public void setSenselessCharge(boolean show) {
        viewBinding.sovSeamless.setAvatarBgColor(show ? R.color.theme : R.color.colorE5);
        viewBinding.sovSeamless.setOn(show);
    }

    /**
     * 充电策略状态显示
     *
     * @param show          是否开启
     * @param strategy      充电 策略
     * @param strategyParam 充电策略 值
     */
    private void setChargeStrategy(boolean show, int strategy, int strategyParam) {
        // When off, the strategy arguments are not read, so callers pass 0 and 0, and the
        // description falls back to 已关闭 in grey.
        viewBinding.sovChargeStrategy.setAvatarBgColor(show ? R.color.theme : R.color.colorE5);
        viewBinding.sovChargeStrategy.setOn(show);
        viewBinding.sovChargeStrategy.setDescription(show ? getChargeStrategyText(strategy, strategyParam) : mContext.getString(R.string.已关闭));
        viewBinding.sovChargeStrategy.setDescColor(show ? R.color.theme : R.color.color999);
    }

    private String getChargeStrategyText(int strategy, int strategyParam) {
        // The raw parameter is converted by the strategy's getParamData before display. Example: a
        // TimeStrategy whose converted value is 3 gives the 按时间 text, a space, 3 and the 小时 text.
        // ChargeStrategy uses 按电量 and 度, while FullStrategy and any other value give 充满.
        EWSChargeStrategy chargeStrategy = EWSChargeStrategy.getInstance(strategy);
        int value = chargeStrategy.getParamData(strategyParam);
        String strategyTxt;
        switch (chargeStrategy) {
            case FullStrategy:
                strategyTxt = mContext.getString(R.string.充满);
                break;
            case TimeStrategy:
                strategyTxt = mContext.getString(R.string.按时间) + " " + value + mContext.getString(R.string.小时);
                break;
            case ChargeStrategy:
                strategyTxt = mContext.getString(R.string.按电量) + " " + value + mContext.getString(R.string.度);
                break;
            default:
                strategyTxt = mContext.getString(R.string.充满);
                break;
        }
        return strategyTxt;
    }

    /**
     * 预约充电状态显示
     */
    private void setAppointmentBle() {
        // The label is 每天 or 仅一次, chosen by isAppointmentEvery, then a space and the fragment's
        // Bluetooth schedule string. With appointments off, the row goes back to the default
        // closed look.
        if (WSRealTimeData.getInstance().isAppointmentOn()) {
            String lastExecuteTime = (WSRealTimeData.getInstance().isAppointmentEvery() ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次)) + " " + mFragment.getScheduleStrBle();
            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.theme);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(lastExecuteTime);
            viewBinding.sovScheduledCharge.setDescColor(R.color.theme);
        } else {
            setAppointmentDefault();
        }
    }

    /**
     * 预约充电状态显示
     */
    public void setAppointmentServer(int ordered, String beginTime, String endTime) {
        // ordered 0 or an empty begin time means no appointment. Any other ordered value turns the
        // row on, with 2 reading 每天 and every other value 仅一次. Example: ordered 1 with times
        // converting to 08:00 and 10:00 gives 仅一次 08:00 ~ 10:00. With an empty end time, the range
        // part is left out.
        if (ordered == 0 || TextUtils.isEmpty(beginTime)) {
            setAppointmentDefault();
        } else {
            String lastExecuteTime = (ordered == 2 ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次)) + " " + TimeUtil.convertDateFormat(beginTime, "HH:mm");
            if (!TextUtils.isEmpty(endTime)) {
                lastExecuteTime += " ~ " + TimeUtil.convertDateFormat(endTime, "HH:mm");
            }
            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.theme);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(lastExecuteTime);
            viewBinding.sovScheduledCharge.setDescColor(R.color.theme);
        }
    }

    private void setAppointmentDefault() {
        viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovScheduledCharge.setOn(false);
        viewBinding.sovScheduledCharge.setDescription(mContext.getString(R.string.已关闭));
        viewBinding.sovScheduledCharge.setDescColor(R.color.color999);
    }

    public void setProgress(int progress) {
        // Takes a level, not a seek position. Levels outside 0..size-1 fall back to 0, the first
        // entry. Example: level 5 with four entries becomes 0, the bar goes to position 3 and the
        // label reads 32A.
        if (progress < 0 || progress >= currentList.size()) {
            progress = 0;
        }
        // After the fallback, this guard only stops an empty list, where get(0) would throw.
        if (!(progress < currentList.size())) {
            return;
        }
        int value = currentList.size() - 1 - progress;
        viewBinding.progress.setProgress(value);
        String txt = "<font color='#000000' size='15'>" + mContext.getString(R.string.充电电流) + " </font>" +
                "<font color='#19D388' size='15'>" + currentList.get(progress) + "</font>";
        viewBinding.tvChargeUpLine.setText(Html.fromHtml(txt));
    }

    public void setCurrentLevelDefault() {
        // Loads the comma-separated gears string from MMKV; String.split keeps empty middle
        // entries but drops trailing ones. The first entry is shown as the maximum and the last as
        // the minimum. If nothing is stored, the four defaults from 32A down to 8A are used. The
        // bar's max becomes size-1, so four levels give positions 0 to 3, and the bar starts at
        // level 0.
        currentList.clear();
        String levels = MMKVBase.getInstance().getString("gears");
        if (!TextUtils.isEmpty(levels)) {
            final String[] split = levels.split(",");
            currentList = new ArrayList<String>(Arrays.asList(split));
        }
        if (currentList.isEmpty()) {
            currentList.add("32A");
            currentList.add("24A");
            currentList.add("16A");
            currentList.add("8A");
        }
        viewBinding.tvMin.setText(currentList.get(currentList.size() - 1));
        viewBinding.tvMax.setText(currentList.get(0));
        viewBinding.progress.setMax(currentList.size() - 1);
        setProgress(0);
    }

    /**
     * 更新充电状态
     *
     * @param message 充电桩信息
     */
    public void upDateParamData(IWSMessage message) {
        // Only a WSRealTimeData message takes the Bluetooth branch. That branch reads the
        // singleton, not the argument, and also refreshes both mode toggles, the appointment row
        // and the current level. Any other message dims the Bluetooth icon and updates only the
        // other link icons and the start button here. Both branches then redraw the ring, state
        // text and error code, which choose their source by isBleConnState(), not by the message
        // type.
        if (message instanceof WSRealTimeData) {
            setBleConnIcon(WSRealTimeData.getInstance().getBleConnState() != 0);
            set4GConnIcon(WSRealTimeData.getInstance().getfGConnState() != 0);
            setWIFIIcon(WSRealTimeData.getInstance().getWifiConnState() != 0);
            setNetIcon(WSRealTimeData.getInstance().getNetConnState() != 0);
            setChargeBtnText(WSRealTimeData.getInstance().isWorkingState());
            setPlugCharge(WSRealTimeData.getInstance().isPlugCharge());
            setSenselessCharge(WSRealTimeData.getInstance().isSenselessCharge());
            setAppointmentBle();
            setProgress(WSRealTimeData.getInstance().getPowerLevel());
        } else {
            setBleConnIcon(false);
            set4GConnIcon(WSServerData.getInstance().getfGConnState() != 0);
            setWIFIIcon(WSServerData.getInstance().getWifiConnState() != 0);
            setNetIcon(WSServerData.getInstance().getNetConnState() != 0);
            setChargeBtnText(WSServerData.getInstance().isWorkingState());
        }
        setCircular();
        setWorkState();
        setExCode();
        updateChargeData(message);
    }

    private void updateChargeData(IWSMessage message) {
        // Each reading is looked up on the message by field name through the fragment;
        // setDefaultUI passes null as the message.
        viewBinding.voltageItem.setValueText(mFragment.getDataByFieldName(message, "voltage"));
        viewBinding.currentItem.setValueText(mFragment.getDataByFieldName(message, "current"));
        viewBinding.powerItem.setValueText(mFragment.getDataByFieldName(message, "power"));
        viewBinding.amountItem.setValueText(mFragment.getDataByFieldName(message, "chargedAmount"));
        viewBinding.chargedTimeItem.setValueText(mFragment.getDataByFieldName(message, "workedTime"));
        viewBinding.remainTimeItem.setValueText(mFragment.getDataByFieldName(null, "remainedTime"));
    }

}
