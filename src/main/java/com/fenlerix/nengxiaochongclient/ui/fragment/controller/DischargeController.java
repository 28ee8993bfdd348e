/*
 * Drives the discharge panel of the recharge screen, filling it from either the BLE real-time
 * singleton (WSRealTimeData) or the server singleton (WSServerData), chosen each time by
 * mFragment.isBleConnState(). Server messages arrive through onServerCallback and BLE
 * notifications through onCharacterCallback; both first make the discharge view visible, then
 * route by message type to upDateParamData or the error-code label. Taps and toggles become either
 * BLE commands on the fragment or setConfigParam calls with numeric keys. The constructor runs
 * initView, which creates the animator before setDefaultUI needs it and builds the two-page data
 * pager that upDateParamData refreshes.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment.controller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.wandersnail.ble.Device;

import com.example.base.utils.TimeUtil;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.server.ChargeStartStatusDC;
import com.renveto.sdk.server.OrderUploadDC;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.WSConfigParam;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.ble.util.BleUtil;
import com.fenlerix.nengxiaochongclient.databinding.FragmentRechargeBinding;
import com.fenlerix.nengxiaochongclient.databinding.LayoutDischargeData2Binding;
import com.fenlerix.nengxiaochongclient.databinding.LayoutDischargeDataBinding;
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
 * Holds no device state of its own: every refresh re-reads the singletons, and every command is
 * delegated to the fragment, which decides how it reaches the device.
 */
public class DischargeController implements View.OnClickListener, SettingOptionView.OnToggleClickListener {

    /**
     * The seek bar stores offsets from minSocLimit, not percentages: position 0 means 10% and a
     * lower limit of 80% sits at position 70.
     */
    private static final int minSocLimit = 10;
    private static final int maxSocLimit = 80;
    /**
     * Width of the allowed lower-limit range, 80 - 10 = 70.
     */
    private static final int socProgressSize = maxSocLimit - minSocLimit;

    /**
     * Taken once from fragment.getContext() at construction, so the fragment must be attached when
     * this controller is built.
     */
    private final Context mContext;
    private final RechargeFragment mFragment;
    private final FragmentRechargeBinding mBinding;
    private final ViewDischargeBinding viewBinding;
    private final ViewRechargeBinding otherViewBinding;
    /**
     * Created by the fragment for the status circle in initView; setCircularBle and
     * setCircularServer start or stop it through operateAnimation.
     */
    private ObjectAnimator animator;

    /**
     * Construction immediately builds and populates the view through initView, so the bindings
     * passed in must already be inflated.
     */
    public DischargeController(RechargeFragment fragment, FragmentRechargeBinding binding) {
        mContext = fragment.getContext();
        mFragment = fragment;
        mBinding = binding;
        viewBinding = binding.dischargeView;
        otherViewBinding = binding.rechargeView;
        initView();
    }

    public void initView() {
        // The animator must exist before setDefaultUI, because setCircular passes it to
        // operateAnimation.
        animator = mFragment.initAnimator(viewBinding.ivCircular);
        // Runs before initViewPager, so viewPagerAdapter is still null here and the null check in
        // setDefaultUI skips the pager update on this first call.
        setDefaultUI();
        initViewPager();
        initListener();
    }

    /**
     * Resets the panel to a disconnected look: icons off, controls off and the slider at the 80%
     * maximum. setCircular, setWorkState and setExCode still read whichever source is currently
     * active, so the circle and state text may show live values.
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
        if (viewPagerAdapter != null)
            viewPagerAdapter.update(null);
        setChargeBtnText(false);

        setDischargeModeDefault();
        setSilentView(false);
        setPowerLevelDefault();
        setChargeStrategyDefault();
        setAppointmentDefault();
        setProgress(80);
    }

    /**
     * Every server message first shows the discharge view. Types 21–24 refresh from the
     * WSServerData singleton rather than from the message itself, 47 and 43 cast the message to
     * their concrete types, and any other type only switches the view.
     */
    public void onServerCallback(IWSMessage message) {
        onViewSwitch();
        switch (message.getMessageType()) {
            case 21:
            case 22:
            case 23:
            case 24:
                // Receives the singleton, so upDateParamData takes its server branch unless that
                // singleton is a WSRealTimeData.
                upDateParamData(WSServerData.getInstance());
                break;
            case 47:
                handlerOrderUpload((OrderUploadDC) message);
                break;
            case 43:
                handlerChargeStartStatus((ChargeStartStatusDC) message);
                break;
        }
    }

    /**
     * An order upload shows its error code only while the server reports an error state; otherwise
     * the label is left as it was.
     */
    private void handlerOrderUpload(OrderUploadDC orderUploadDC) {
        if (WSServerData.getInstance().isErrorWorkState()) {
            setExCode(orderUploadDC.getErrorCode());
        }
    }

    /**
     * Only stop reason 7 shows the error code; any other reason leaves the label untouched.
     */
    private void handlerChargeStartStatus(ChargeStartStatusDC startStatusDC) {
        if (startStatusDC.getStopReason() == 7) {
            setExCode(startStatusDC.getErrorCode());
        }
    }

    /**
     * BLE notifications are parsed by WSMessageFactory; a null result means the bytes were not
     * understood, so only the view switch happens.
     */
    public void onCharacterCallback(Device device, UUID service, UUID characteristic, byte[] data) {
        onViewSwitch();
        IWSMessage message = WSMessageFactory.createBleData(data);
        if (message == null) {
            return;
        }
        switch (message.getMessageType()) {
            // Refreshes from the WSRealTimeData singleton rather than from the parsed message.
            case 84:
                //查询实时数据
                handlerRealTimeData();
                break;
        }
    }

    private void handlerRealTimeData() {
        // The singleton is a WSRealTimeData, so upDateParamData takes its full BLE branch.
        upDateParamData(WSRealTimeData.getInstance());
    }

    /**
     * The quiet row gets both listeners: a plain click reaches onSilenceClick(true) and a toggle
     * reaches onSilenceClick(false), so the fragment can tell the two gestures apart.
     */
    private void initListener() {
        viewBinding.llSwitchMode.setOnClickListener(this::onClick);
        viewBinding.sovStart.setOnClickListener(this::onClick);
        viewBinding.sovV2L.setOnToggleClickListener(this::onToggleClick);
        viewBinding.sovV2G.setOnToggleClickListener(this::onToggleClick);
        viewBinding.sovQuiet.setOnClickListener(this);
        viewBinding.sovQuiet.setOnToggleClickListener(this::onToggleClick);
        viewBinding.sovPowerLevel.setOnClickListener(this);
        viewBinding.sovChargeStrategy.setOnClickListener(this);
        viewBinding.sovScheduledCharge.setOnClickListener(this);
        viewBinding.progress.setOnSeekBarChangeListener(chargeProgressListener);
        viewBinding.ivReduceProgress.setOnClickListener(this);
        viewBinding.ivAddProgress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llSwitchMode) {
            // Hands control to the fragment to switch work type with 0; this controller changes no
            // views itself.
            mFragment.onSwitchWorkType(0);
        } else if (v.getId() == R.id.sovStart) {
            onChargeClick();
        } else if (v.getId() == R.id.sovQuiet) {
            onSilenceClick(true);
        } else if (v.getId() == R.id.sovPowerLevel) {
            onPowerLevelClickLimit();
        } else if (v.getId() == R.id.sovChargeStrategy) {
            mFragment.showShortToast(mContext.getString(R.string.敬请期待));
        } else if (v.getId() == R.id.sovScheduledCharge) {
            mFragment.toAppointment(false);
        } else if (v.getId() == R.id.ivAddProgress) {
            changeProgress(true);
        } else if (v.getId() == R.id.ivReduceProgress) {
            changeProgress(false);
        }
    }

    /**
     * Steps the lower limit by one percent from the bar's current position and sends it only when
     * the result stays in 10–80. Example: bar at 70 (80%) plus one gives 81, which is rejected and
     * nothing is sent; bar at 20 minus one sends 29. The bar itself is not moved here; it moves
     * when new data reaches setProgress.
     */
    public void changeProgress(boolean isAdd) {
        int socProgress = viewBinding.progress.getProgress() + minSocLimit;
        boolean result;
        if (isAdd)//增加
            socProgress++;
        else//减少
            socProgress--;

        result = minSocLimit <= socProgress && socProgress <= maxSocLimit;
        if (result) {
            if (mFragment.isBleConnState()) {
                mFragment.setMinDischargeSoc(socProgress);
            } else {
                // Key 38 is the same key onStopTrackingTouch uses to send the lower limit over the
                // server path.
                mFragment.setConfigParam(38, socProgress);
            }
        }
    }

    @Override
    public void onToggleClick(SettingOptionView view, boolean isOpen) {
        if (view.getId() == R.id.sovV2L) {
            onSwitchDischargeMode(0);
        } else if (view.getId() == R.id.sovV2G) {
            onSwitchDischargeMode(1);
        } else if (view.getId() == R.id.sovQuiet) {
            onSilenceClick(false);
        }
    }

    /**
     * Over BLE, starting requires a plugged-in gun; while discharging, a confirmation dialog
     * guards powerOnOff(false); otherwise the fragment is reset with onRechargeAgaint before
     * powerOnOff(true). Without BLE the whole decision is delegated to onChargeClickServer(0, 0).
     */
    private void onChargeClick() {
        boolean connState = mFragment.isBleConnState();
        if (connState) {//蓝牙
            WSRealTimeData realTimeData = WSRealTimeData.getInstance();
            boolean plugIn = realTimeData.isPlugIn();
            if (!plugIn) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.请先插枪));
                return;
            }

            if (realTimeData.isWorkingState()) {
                WSModalDialog.builder(mContext)
                        .setTitle(mContext.getString(R.string.确定要结束放电吗))
                        .setOnConfirmListener(((dialog, value) -> mFragment.powerOnOff(false))).show();
            } else {
                mFragment.onRechargeAgaint();
                mFragment.powerOnOff(true);
            }
        } else {
            mFragment.onChargeClickServer(0, 0);
        }
    }

    /**
     * Mode changes are refused unless the fragment reports standby. BLE sends through BleUtil with
     * the fragment's macAddress, and the server path writes key 37 with the new mode.
     */
    private void onSwitchDischargeMode(int newDischargeMode) {
        boolean standbyState = mFragment.isStandbyState();
        if (!standbyState) {
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.当前桩不在待机状态));
            return;
        }
        boolean connState = mFragment.isBleConnState();
        if (connState) {//蓝牙
            WSRealTimeData realTimeData = WSRealTimeData.getInstance();
            BleUtil.switchDischargeMode(realTimeData, mFragment.macAddress, newDischargeMode);
        } else {
            mFragment.setConfigParam(37, newDischargeMode);
        }
    }

    /**
     * Over BLE the command is the inverse of the current state: silent on sends 0 and silent off
     * sends 1. The enableClick flag from the caller is passed on unchanged.
     */
    private void onSilenceClick(boolean enableClick) {
        boolean connState = mFragment.isBleConnState();
        if (connState) {//蓝牙
            WSRealTimeData realTimeData = WSRealTimeData.getInstance();
            int onoff = realTimeData.isSilentOn() ? 0 : 1;
            mFragment.setSilence(onoff, enableClick);
        } else {
            mFragment.onSilenceClickServer(enableClick);
        }
    }

    /**
     * Reads the current discharge mode from the active source before allowing the picker;
     * WSConfigParam returns an Object, so the cast unboxes it to an int.
     */
    private void onPowerLevelClickLimit() {
        int dischargeMode;
        boolean connState = mFragment.isBleConnState();
        if (connState) {//蓝牙
            dischargeMode = WSRealTimeData.getInstance().getDischargeMode();
        } else {
            dischargeMode = (Integer) WSConfigParam.get(WSConfigParam.DISCHARGE_MODE);
        }

        // mode 0 is off-grid (V2L) discharge, which has no power adjustment
        boolean v2l = dischargeMode == 0;
        if (v2l) {
            mFragment.showShortToast(mContext.getString(R.string.离网放电不支持功率调节));
        } else {
            onPowerLevelClick();
        }
    }

    /**
     * The picker is preselected from the row's tag, which setPowerLevel and setPowerLevelDefault
     * always set to an Integer index. Confirming sends the chosen index pos over BLE or as server
     * key 30; the row text updates only when data comes back.
     */
    private void onPowerLevelClick() {
        PickerBottomDialog.builder(mContext).setTitle(mContext.getString(R.string.功率档位)).setSelected(((Integer) viewBinding.sovPowerLevel.getTag())).setDataList(mFragment.powerList).setOnConfirmListener((dialog, pos, entity) -> {
            boolean connState = mFragment.isBleConnState();
            if (connState) {//蓝牙
                mFragment.setPowerLevel(pos);
            } else {
                mFragment.setConfigParam(30, pos);
            }
        }).show();
    }

    /**
     * Offsets from the bar are turned back into percentages by adding minSocLimit before anything
     * is shown or sent.
     */
    SeekBar.OnSeekBarChangeListener chargeProgressListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Feeding the same value back through setProgress writes the same bar position, so in
            // effect only the label text follows the drag.
            int socProgress = seekBar.getProgress() + minSocLimit;
            setProgress(socProgress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The value is sent only when the finger lifts, so dragging does not flood the device
            // with commands.
            int socProgress = seekBar.getProgress() + minSocLimit;
            Log.e("TAG", "onStopTrackingTouch: ======progress======" + socProgress);
            if (mFragment.isBleConnState()) {
                mFragment.setMinDischargeSoc(socProgress);
            } else {
                mFragment.setConfigParam(38, socProgress);
            }

            // Snaps the bar back to the last value the active source reported; the new limit
            // appears only once the device or server confirms it.
            recoverProgress();
        }
    };

    /**
     * Reads the confirmed lower limit from the BLE singleton or from WSConfigParam, whose Object
     * value is cast to int.
     */
    private void recoverProgress() {
        int soc;
        if (mFragment.isBleConnState()) {
            WSRealTimeData wsRealTimeData = WSRealTimeData.getInstance();
            soc = wsRealTimeData.getMinDischargeSoc();
        } else {
            soc = (int) WSConfigParam.get(WSConfigParam.MIN_DISCHARGE_SOC);
        }
        setProgress(soc);
    }

    /**
     * Stays null until initViewPager runs, hence the null checks wherever it is updated.
     */
    private ViewPagerAdapter viewPagerAdapter;

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(mContext);
        viewBinding.viewPager2Data.setAdapter(viewPagerAdapter);

        // Keeps the tab selection following the swiped page; getTabAt is expected to return a tab
        // for both page positions 0 and 1.
        viewBinding.viewPager2Data.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                viewBinding.tabLayout.getTabAt(position).select();
            }
        });
    }

    /**
     * Acts only while the discharge view is GONE, so repeated callbacks cost nothing. It hides the
     * recharge view, retitles tab 1 of MainActivity and swaps the background; the fragment's host
     * must be a MainActivity or the cast fails.
     */
    public void onViewSwitch() {
        if (viewBinding.getRoot().getVisibility() == View.GONE) {
            viewBinding.getRoot().setVisibility(View.VISIBLE);
            otherViewBinding.getRoot().setVisibility(View.GONE);
            ((MainActivity) mFragment.requireActivity()).updateTabTitle(1, mContext.getString(R.string.放电));
            mBinding.clContain.setBackgroundResource(R.drawable.main_bg_discharge);
        }
    }

    //region 蓝牙连接状态显示
    private void setBleConnIcon(boolean isConn) {
        // The background must be a GradientDrawable for the cast; a connected icon gets the
        // whiteBg colour, otherwise white at alpha 76 of 255, roughly 30% opaque.
        viewBinding.ivBleConn.setImageResource(isConn ? R.mipmap.ble_enable : R.mipmap.ble_disable);
        ((GradientDrawable) viewBinding.ivBleConn.getBackground()).setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }
    //endregion

    //region 4G连接状态显示
    private void set4GConnIcon(boolean isConn) {
        // Same pattern as the BLE icon: image and tinted GradientDrawable background, with alpha
        // 76 white when disconnected.
        viewBinding.iv4GConn.setImageResource(isConn ? R.mipmap.fg_enable : R.mipmap.fg_disable);
        ((GradientDrawable) viewBinding.iv4GConn.getBackground()).setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }
    //endregion

    //region WIFI连接状态显示
    private void setWIFIIcon(boolean isConn) {
        // Same pattern as the BLE icon, driven by the Wi-Fi connection flag.
        viewBinding.ivWIFIConn.setImageResource(isConn ? R.mipmap.wifi_enable : R.mipmap.wifi_disable);
        ((GradientDrawable) viewBinding.ivWIFIConn.getBackground()).setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }
    //endregion

    //region 网络连接状态显示
    private void setNetIcon(boolean isConn) {
        // Same pattern as the BLE icon, driven by the network connection flag.
        viewBinding.ivNetConn.setImageResource(isConn ? R.mipmap.network_enable : R.mipmap.network_disable);
        ((GradientDrawable) viewBinding.ivNetConn.getBackground()).setColor(isConn ? mContext.getResources().getColor(R.color.whiteBg) : Color.argb(76, 255, 255, 255));
    }
    //endregion

    //region 愿景圈显示

    private void setCircular() {
        // Picks the data source on every call, so a dropped BLE connection switches the circle to
        // server data at the next refresh.
        if (mFragment.isBleConnState()) {//蓝牙
            WSRealTimeData realTimeData = WSRealTimeData.getInstance();
            setCircularBle(realTimeData);
        } else {
            setCircularServer();
        }
    }

    /**
     * The state checks are separate ifs, so if several predicates were true at once the last match
     * wins (end over working over error over ready), and if none match the image stays unchanged.
     * A null object stops the animation and shows the prepare image.
     */
    private void setCircularBle(WSRealTimeData realTimeData) {
        if (realTimeData != null) {
            mFragment.operateAnimation(animator, realTimeData.isWorkingState());

            if (realTimeData.isReadyWorkState()) {//就绪状态
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharge);
            }

            if (realTimeData.isErrorWorkState()) {//异常状态
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);
            }

            if (realTimeData.isWorkingState()) {//工作状态
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharging);
            }

            if (realTimeData.isEndWorkState()) {//结束状态
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharged);
            }
        } else {
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_prepare);
        }
    }

    /**
     * An else-if chain, so the first matching state wins. Idle and appointment both show the ready
     * image, pause is grouped with error, and any other online state falls through to the offline
     * image, as does being offline.
     */
    private void setCircularServer() {
        boolean online = WSServerData.getInstance().isOnline();
        if (online) {
            mFragment.operateAnimation(animator, WSServerData.getInstance().isWorkingState());

            if (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharge);//就绪
            } else if (WSServerData.getInstance().isWorkingState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharging);//放电
            } else if (WSServerData.getInstance().isCompleteWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.discharged);//完成
            } else if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_anomaly);//异常
            } else {
                mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);//离线
            }
        } else {
            mFragment.operateAnimation(animator, false);
            mFragment.updateImage(viewBinding.ivCircular, R.mipmap.ic_off_line);//离线
        }
    }
    //endregion

    //region 当前soc显示

    private void setSoc(String soc) {
        // An empty string clears the number; callers pass values such as "56%", which
        // TextUtil.changTVsize formats for display.
        if (TextUtils.isEmpty(soc)) {
            viewBinding.tvNumber.setText("");
        } else {
            viewBinding.tvNumber.setText(TextUtil.changTVsize(soc));
        }
    }
    //endregion

    //region 当前工作状态显示

    private void setWorkState() {
        // Picks the source the same way as setCircular so the circle and the text always describe
        // the same data.
        if (mFragment.isBleConnState()) {//蓝牙
            WSRealTimeData realTimeData = WSRealTimeData.getInstance();
            setWorkStateBle(realTimeData);
        } else {
            setWorkStateServer();
        }
    }

    /**
     * Same last-match-wins pattern as setCircularBle; the ready state is split into plugged-in and
     * not plugged-in text, and a null object clears the text.
     */
    private void setWorkStateBle(WSRealTimeData realTimeData) {
        if (realTimeData != null) {
            if (realTimeData.isReadyWorkState()) {//就绪状态
                viewBinding.tvState.setText(realTimeData.isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
            }

            if (realTimeData.isErrorWorkState()) {//异常状态
                viewBinding.tvState.setText(mContext.getString(R.string.放电异常));
            }

            if (realTimeData.isWorkingState()) {//工作状态
                viewBinding.tvState.setText(mContext.getString(R.string.放电中));
            }

            if (realTimeData.isEndWorkState()) {//结束状态
                viewBinding.tvState.setText(mContext.getString(R.string.放电完成));
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }

    /**
     * Mirrors the image chain in setCircularServer: idle or appointment shows the plug state,
     * pause shares the error text, and unknown or offline states clear the text.
     */
    public void setWorkStateServer() {
        boolean online = WSServerData.getInstance().isOnline();
        if (online) {
            if (WSServerData.getInstance().isIdleWorkState() || WSServerData.getInstance().isAppointmentWorkState()) {
                viewBinding.tvState.setText(WSServerData.getInstance().isPlugIn() ? mContext.getString(R.string.已插枪) : mContext.getString(R.string.未插枪));
            } else if (WSServerData.getInstance().isWorkingState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.放电中));
            } else if (WSServerData.getInstance().isCompleteWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.放电完成));
            } else if (WSServerData.getInstance().isErrorWorkState() || WSServerData.getInstance().isPauseWorkState()) {
                viewBinding.tvState.setText(mContext.getString(R.string.放电异常));
            } else {
                viewBinding.tvState.setText("");
            }
        } else {
            viewBinding.tvState.setText("");
        }
    }
    //endregion

    private void setExCode() {
        // The code is shown only while the active source reports an error state; any other state
        // hides the label.
        if (mFragment.isBleConnState()) {//蓝牙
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
     * Makes the label visible and colours the code with an inline HTML font tag, #19D388.
     */
    private void setExCode(String code) {
        viewBinding.tvExCode.setVisibility(View.VISIBLE);
        viewBinding.tvExCode.setText(Html.fromHtml("<font color='#19D388'>" + code + "</font>"));
    }

    private void setChargeBtnText(boolean isOpen) {
        // true means discharging, so the button offers stopping in the stop colour; false offers
        // starting.
        if (isOpen) {
            viewBinding.sovStart.setAvatarBgColor(R.color.stopCharge);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.结束放电));
        } else {
            viewBinding.sovStart.setAvatarBgColor(R.color.black);
            viewBinding.sovStart.setTitle(mContext.getString(R.string.开始放电));
        }
    }

    /**
     * Called only from the BLE branch of upDateParamData, but it rechecks the connection and falls
     * back to both toggles off.
     */
    private void setDischargeModeBle() {
        if (mFragment.isBleConnState()) {
            int disChargeMode = WSRealTimeData.getInstance().getDischargeMode();
            setDisChargeMode(disChargeMode);
        } else {
            setDischargeModeDefault();
        }
    }

    /**
     * Public entry for the mode reported over the server path; it shares the same styling as the
     * BLE path.
     */
    public void setDisChargeModeServer(int disChargeMode) {
        setDisChargeMode(disChargeMode);
    }

    /**
     * Exactly one toggle is on for modes 0 and 1; any other value turns both off with the grey
     * colour.
     */
    private void setDisChargeMode(int disChargeMode) {
        viewBinding.sovV2L.setAvatarBgColor(disChargeMode == 0 ? R.color.themeDischarge : R.color.colorE5);
        viewBinding.sovV2L.setOn(disChargeMode == 0);

        viewBinding.sovV2G.setAvatarBgColor(disChargeMode == 1 ? R.color.themeDischarge : R.color.colorE5);
        viewBinding.sovV2G.setOn(disChargeMode == 1);
    }

    private void setDischargeModeDefault() {
        viewBinding.sovV2L.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovV2L.setOn(false);

        viewBinding.sovV2G.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovV2G.setOn(false);
    }

    public void setSilentView(boolean isOn) {
        setSilentView(isOn, "", "");
    }

    /**
     * Custom hours exist only when both times are non-empty; then the row shows a right arrow
     * instead of the toggle. The description is the closed text when off, "HH:mm - HH:mm" when on
     * with custom hours, and the opened text when on without them.
     */
    public void setSilentView(boolean isOn, String startTime, String endTime) {
        boolean customize = !(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime));
        viewBinding.sovQuiet.setShowToggle(!customize);
        viewBinding.sovQuiet.setShowArrowRight(customize);
        viewBinding.sovQuiet.setAvatarBgColor(isOn ? R.color.themeDischarge : R.color.colorE5);
        viewBinding.sovQuiet.setOn(isOn);

        String desc = !isOn ? mContext.getString(R.string.已关闭) : customize ? TimeUtil.convertDateFormat(startTime, "HH:mm") + " - " + TimeUtil.convertDateFormat(endTime, "HH:mm") : mContext.getString(R.string.已打开);
        viewBinding.sovQuiet.setDescription(desc);
        viewBinding.sovQuiet.setDescColor(isOn ? R.color.themeDischarge : R.color.color999);
    }

    /**
     * Indices outside the list fall back to 0, e.g. with three levels an index of 5 or -1 shows
     * the first entry. The second check matters only for an empty list, where 0 is not below 0 and
     * nothing changes. Any valid level, including 0, gets the enabled styling.
     */
    public void setPowerLevel(int mode) {
        if (mode < 0 || mode >= mFragment.powerList.size()) {
            mode = 0;
        }
        if (mode < mFragment.powerList.size()) {
            viewBinding.sovPowerLevel.setAvatarBgColor(R.color.themeDischarge);
            viewBinding.sovPowerLevel.setOn(true);
            viewBinding.sovPowerLevel.setDescription(mFragment.powerList.get(mode));
            viewBinding.sovPowerLevel.setDescColor(R.color.themeDischarge);
            viewBinding.sovPowerLevel.setTag(mode);
        }
    }

    /**
     * Tag 0 keeps the picker's preselection a valid Integer before any data arrives.
     */
    private void setPowerLevelDefault() {
        viewBinding.sovPowerLevel.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovPowerLevel.setOn(false);
        viewBinding.sovPowerLevel.setDescription(mContext.getString(R.string.已关闭));
        viewBinding.sovPowerLevel.setDescColor(R.color.color999);
        viewBinding.sovPowerLevel.setTag(0);
    }

    private void setChargeStrategyDefault() {
        viewBinding.sovChargeStrategy.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovChargeStrategy.setOn(false);
        viewBinding.sovChargeStrategy.setDescription(mContext.getString(R.string.已关闭));
        viewBinding.sovChargeStrategy.setDescColor(R.color.color999);
    }

    /**
     * The description combines every day or once with the schedule text the fragment builds from
     * BLE data; off falls back to the default row.
     */
    private void setAppointmentBle() {
        boolean appointmentOn = WSRealTimeData.getInstance().isAppointmentOn();
        if (appointmentOn) {
            String desc = (WSRealTimeData.getInstance().isAppointmentEvery() ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次)) + " " + mFragment.getScheduleStrBle();
            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.themeDischarge);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(desc);
            viewBinding.sovScheduledCharge.setDescColor(R.color.themeDischarge);
        } else {
            setAppointmentDefault();
        }
    }

    /**
     * A repeat of 0 or an empty charge time means no schedule. Otherwise the text is the repeat
     * word, the charge time as HH:mm and, when present, " ~ " plus the discharge time, e.g. repeat
     * 2 with both times gives every day, start, tilde, end.
     */
    public void setAppointmentServer(int repeat, String chargeTime, String disChargeTime) {
        // repeat: 0 = off, 2 = every day, otherwise once
        if (repeat == 0 || TextUtils.isEmpty(chargeTime)) {
            setAppointmentDefault();
        } else {
            String desc = "";
            desc += repeat == 2 ? mContext.getString(R.string.每天) : mContext.getString(R.string.仅一次);
            desc += (" " + TimeUtil.convertDateFormat(chargeTime, "HH:mm"));
            if (!TextUtils.isEmpty(disChargeTime)) {
                desc += (" ~ " + TimeUtil.convertDateFormat(disChargeTime, "HH:mm"));
            }

            viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.themeDischarge);
            viewBinding.sovScheduledCharge.setOn(true);
            viewBinding.sovScheduledCharge.setDescription(desc);
            viewBinding.sovScheduledCharge.setDescColor(R.color.themeDischarge);
        }
    }

    private void setAppointmentDefault() {
        viewBinding.sovScheduledCharge.setAvatarBgColor(R.color.colorE5);
        viewBinding.sovScheduledCharge.setOn(false);
        viewBinding.sovScheduledCharge.setDescription(mContext.getString(R.string.已关闭));
        viewBinding.sovScheduledCharge.setDescColor(R.color.color999);
    }

    /**
     * Takes a percentage and stores the offset, e.g. 30 puts the bar at 20 and the label reads the
     * lower-limit text followed by a green 30%. Values outside 10–80 are not checked here.
     */
    public void setProgress(int progress) {
        viewBinding.progress.setProgress(progress - minSocLimit);
        String format = "<font color='#000000' size='15'>" + mContext.getString(R.string.放电下限) + " </font>" + "<font color='#19D388' size='15'>" + progress + "%</font>";
        viewBinding.tvChargeUpLine.setText(Html.fromHtml(format));
    }

    /**
     * The BLE branch refreshes every element, including the mode, quiet, power, schedule and
     * slider rows, from the singleton. The server branch forces the BLE icon off and refreshes
     * only status, SOC, error code, data pages and the button, leaving the setting rows to the
     * public setters.
     */
    public void upDateParamData(IWSMessage message) {
        if (message instanceof WSRealTimeData) {
            setBleConnIcon(WSRealTimeData.getInstance().getBleConnState() == 1);//蓝牙状态
            set4GConnIcon(WSRealTimeData.getInstance().getfGConnState() == 1);
            setWIFIIcon(WSRealTimeData.getInstance().getWifiConnState() == 1);//WIFI状态
            setNetIcon(WSRealTimeData.getInstance().getNetConnState() == 1);
            setCircular();//愿景圈状态，状态图片，动画
            // The SOC number is turned into text with a percent sign, e.g. 56 becomes "56%", which
            // setSoc then formats.
            setSoc(WSRealTimeData.getInstance().getSoc() + "%");//当前soc显示
            setWorkState();//当前工作状态显示
            setExCode();//异常码显示
            if (viewPagerAdapter != null)
                viewPagerAdapter.update(message);
            setChargeBtnText(WSRealTimeData.getInstance().isWorkingState());//开始放电 结束放电按钮

            setDischargeModeBle();
            setSilentView(WSRealTimeData.getInstance().isSilentOn(), WSRealTimeData.getInstance().getSilentStartTime(), WSRealTimeData.getInstance().getSilentEndTime());
            setPowerLevel(WSRealTimeData.getInstance().getPowerLevel());
            setAppointmentBle();
            setProgress(WSRealTimeData.getInstance().getMinDischargeSoc());
        } else {
            setBleConnIcon(false);
            set4GConnIcon(WSServerData.getInstance().getfGConnState() == 1);
            setWIFIIcon(WSServerData.getInstance().getWifiConnState() == 1);
            setNetIcon(WSServerData.getInstance().getNetConnState() == 1);
            setCircular();
            setSoc(WSServerData.getInstance().getSoc() + "%");
            setWorkState();
            setExCode();
            if (viewPagerAdapter != null)
                viewPagerAdapter.update(message);
            setChargeBtnText(WSServerData.getInstance().isWorkingState());
        }
    }

    /**
     * A fixed two-page pager: the view type equals the position, so page 0 uses the
     * voltage/current/power layout and page 1 the per-phase layout. Both pages read the stored
     * message by field name through the fragment.
     */
    public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Null until the first update; getDataByFieldName receives it as-is, including before any
         * data has arrived.
         */
        private IWSMessage message;
        private final Context mContext;
        private final DecimalFormat decimalFormat;

        public ViewPagerAdapter(Context mContext) {
            this.mContext = mContext;
            decimalFormat = new DecimalFormat("0.0");
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // View type 0 is the first page; every other type inflates the per-phase page.
            if (viewType == 0) {
                LayoutDischargeDataBinding dataBinding = LayoutDischargeDataBinding.inflate(inflater, parent, false);
                return new LeftViewHolder(dataBinding);
            } else {
                LayoutDischargeData2Binding dataBinding = LayoutDischargeData2Binding.inflate(inflater, parent, false);
                return new RightViewHolder(dataBinding);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every value is looked up by field name on the current message through the fragment,
            // so renaming a field on the message classes silently breaks this lookup.
            if (holder instanceof LeftViewHolder) {
                LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                leftViewHolder.dataBinding.voltageItem.setValueText(mFragment.getDataByFieldName(message, "voltage"));
                leftViewHolder.dataBinding.currentItem.setValueText(mFragment.getDataByFieldName(message, "current"));
                leftViewHolder.dataBinding.powerItem.setValueText(mFragment.getDataByFieldName(message, "power"));
                leftViewHolder.dataBinding.amountItem.setValueText(mFragment.getDataByFieldName(message, "chargedAmount"));
                leftViewHolder.dataBinding.dischargedTimeItem.setValueText(mFragment.getDataByFieldName(message, "workedTime"));
                leftViewHolder.dataBinding.remainTimeItem.setValueText(mFragment.getDataByFieldName(null, "remainCapacity"));
            } else {
                RightViewHolder rightViewHolder = (RightViewHolder) holder;
                rightViewHolder.dataBinding.voltageItemA.setValueText(mFragment.getDataByFieldName(message, "voltageA"));
                rightViewHolder.dataBinding.currentItemA.setValueText(mFragment.getDataByFieldName(message, "currentA"));
                rightViewHolder.dataBinding.voltageItemB.setValueText(mFragment.getDataByFieldName(message, "voltageB"));
                rightViewHolder.dataBinding.currentItemB.setValueText(mFragment.getDataByFieldName(message, "currentB"));
                rightViewHolder.dataBinding.voltageItemC.setValueText(mFragment.getDataByFieldName(message, "voltageC"));
                rightViewHolder.dataBinding.currentItemC.setValueText(mFragment.getDataByFieldName(message, "currentC"));
            }
        }

        /**
         * Replaces the message and rebinds both pages; called with null from setDefaultUI to blank
         * them.
         */
        public void update(IWSMessage message) {
            this.message = message;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two tab positions that onPageSelected selects.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the binding of the per-phase page so onBindViewHolder can set its values without
         * looking views up again.
         */
        public static class RightViewHolder extends RecyclerView.ViewHolder {

            public LayoutDischargeData2Binding dataBinding;


            public RightViewHolder(LayoutDischargeData2Binding dataBinding) {
                super(dataBinding.getRoot());
                this.dataBinding = dataBinding;
            }
        }

        /**
         * Holds the binding of the first data page for the same reason.
         */
        public static class LeftViewHolder extends RecyclerView.ViewHolder {
            public LayoutDischargeDataBinding dataBinding;

            public LeftViewHolder(LayoutDischargeDataBinding dataBinding) {
                super(dataBinding.getRoot());
                this.dataBinding = dataBinding;
            }
        }
    }
}
