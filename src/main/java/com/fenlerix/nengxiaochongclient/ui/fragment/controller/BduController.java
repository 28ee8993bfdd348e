/*
 * Drives the BDU panel of the recharge screen: it resets the bound views to an offline default,
 * then redraws them from the shared WSServerData singleton whenever a server message of type 21 or
 * 22 arrives. Taps on the start switch, the six work-mode toggles and the capacity option open a
 * confirmation dialog. On confirm, the dialog sends a remote-control command through the
 * fragment's presenter or a config change through the fragment. The code here does not set toggle
 * state on confirm; toggles are redrawn from server data in handlerRemoteSignalData. Real-time
 * values are read by field name through reflection and scaled or formatted per field.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment.controller;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import cn.wandersnail.ble.Device;

import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.renveto.sdk.utils.WSUtil;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.WSConfigParam;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.databinding.FragmentRechargeBinding;
import com.fenlerix.nengxiaochongclient.databinding.ViewBduBinding;
import com.fenlerix.nengxiaochongclient.ui.fragment.RechargeFragment;
import com.fenlerix.nengxiaochongclient.ui.presenter.RechargePresenter;
import com.fenlerix.nengxiaochongclient.utils.ReflectionUtil;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Both listener interfaces are implemented here, and initListener registers them as method
 * references on the individual option views.
 */
public class BduController implements View.OnClickListener, SettingOptionView.OnToggleClickListener {

  private final Context mContext;
  private final RechargeFragment mFragment;
  private final FragmentRechargeBinding mBinding;
  private final ViewBduBinding viewBinding;
  /**
   * One-decimal pattern used only for chargedAmount, so 12.34 is displayed as "12.3".
   */
  private final DecimalFormat decimalFormat;

  /**
   * The no-argument Handler binds to the looper of the thread that constructs the controller.
   */
  private final Handler mHandler = new Handler();
  /**
   * Delay of 30000 ms, that is 30 seconds.
   */
  private final long delayMillis = 30000;
  /**
   * Running this runnable shows the mode-switch failure toast and redraws the panel from server
   * data.
   */
  private final Runnable switchWorkModeRunnable = this::onSwitchWorkMode;

  public BduController(RechargeFragment fragment, FragmentRechargeBinding binding) {
    // The context is captured once at construction and is later used for dialogs and colour
    // lookups, so the fragment should already be attached.
    mContext = fragment.getContext();
    this.mFragment = fragment;
    this.mBinding = binding;
    this.viewBinding = binding.bduDeviceView;
    decimalFormat = new DecimalFormat("0.0");
    // Called last because it touches viewBinding and decimalFormat, which must already be
    // assigned.
    initView();
  }

  /**
   * After the failure toast, the panel is resynced from WSServerData so the toggles fall back to
   * the mode the device actually reports.
   */
  public void onSwitchWorkMode(){
    mFragment.showShortToast("工作模式切换失败");
    handlerRemoteSignalData();
  }

  public void initView() {
    setDefaultUI();
    initListener();
  }

  /**
   * Offline baseline: both link icons off, offline image, start switch off, mode 0, capacity 0.0
   * and every value shown as "--".
   */
  public void setDefaultUI() {
    setBleConnIcon(false);
    set4GConnIcon(false);
    viewBinding.bduTopologyView.setBduImages(R.mipmap.work_state_offline, false, "离线");
    viewBinding.bduTopologyView.setBduRunning( false);
    setSwitchStart(false);
    // Mode 0 turns on the low-power toggle, so the default screen shows low power as selected.
    setWorkMode(0);
    setMeterRatedCapacity(0.0);
    // A null message makes getDataByFieldName return "--" for every field, and because null is not
    // a WSServerData, the capacity set just above stays at 0.0.
    updateChargeData(null);

  }

  /**
   * Other message types are ignored. Both calls read the singleton rather than the message, so the
   * singleton must already hold the new data when this runs.
   */
  public void onServerCallback(IWSMessage message) {
    int messageType = message.getMessageType();
    if (messageType == 21 || messageType == 22) {
      handlerRemoteSignalData();
      updateChargeData(WSServerData.getInstance());
    }
  }

  public void onCharacterCallback(Device device, UUID serviceUuid, UUID uuid, byte[] value) {
    // The parsed result is discarded, and no view is updated from BLE data here.
    WSMessageFactory.createBleData(value);
  }

  private void setBleConnIcon(boolean isBleConn) {
    viewBinding.ivBleConn.setImageResource(isBleConn ? R.mipmap.icon_ble_enable : R.mipmap.icon_ble_unenable);
  }

  private void set4GConnIcon(boolean isGConn) {
    viewBinding.iv4GConn.setImageResource(isGConn ? R.mipmap.icon_4g_enable : R.mipmap.icon_4g_unenable);
  }

  private void initListener() {
    // The start switch and the capacity option take plain clicks, while the six mode options
    // report toggles.
    viewBinding.sovStart.setOnClickListener(this::onClick);
    viewBinding.sovLowPower.setOnToggleClickListener(this::onToggleClick);
    viewBinding.sovV2G.setOnToggleClickListener(this::onToggleClick);
    viewBinding.sovV2L.setOnToggleClickListener(this::onToggleClick);
    viewBinding.sovV2H.setOnToggleClickListener(this::onToggleClick);
    viewBinding.sovResiMeter.setOnToggleClickListener(this::onToggleClick);
    viewBinding.sovEvMeter.setOnToggleClickListener(this::onToggleClick);
    viewBinding.sovResiMeterCapacity.setOnClickListener(this::onClick);
  }

  @Override
  public void onToggleClick(SettingOptionView itemView, boolean isChecked) {
    // Low-power values are the fallback if the view id matches none of the branches below.
    int type = 0; String mTitle = "确认将工作模式切换成低功耗模式吗？";
    if (itemView.getId() == R.id.sovLowPower) {
      type = 0; mTitle = "确认将工作模式切换成低功耗模式吗？";
    } else if (itemView.getId() == R.id.sovV2G) {
      type = 1; mTitle = "确认将工作模式切换成V2G模式吗？";
    } else if (itemView.getId() == R.id.sovV2H) {
      type = 2; mTitle = "确认将工作模式切换成V2H模式吗？";
    } else if (itemView.getId() == R.id.sovV2L) {
      type = 3; mTitle = "确认将工作模式切换成V2L模式吗？";
    } else if (itemView.getId() == R.id.sovEvMeter) {
      type = 4; mTitle = "确认将工作模式切换成新能源电表模式吗？";
    } else if (itemView.getId() == R.id.sovResiMeter) {
      type = 5; mTitle = "确认将工作模式切换成民用电表模式吗？";
    }
    // An effectively final copy is needed because the lambda captures it, while type is reassigned
    // above.
    int mType = type;
    WSModalDialog.builder(mContext)
        .setTitle(mTitle)
        .setOnConfirmListener((dialog, input)->{
          // In this class, the first argument 1 is paired with a mode number and 2 with a meter
          // capacity.
          mFragment.setConfigParam(1, mType);
        })
        .show();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.sovStart){
      // The user id is read from MMKV storage under the key "id" and sent as a string.
      int userId = MMKVBase.getInstance().getInt("id");
      HashMap<String, Object> parameter = new HashMap<>();
      parameter.put("plug", 0);
      parameter.put("cmd", 1);
      // The requested state is the inverse of the current one: a switch that is on sends 0, one
      // that is off sends 1. It is captured at click time, before the dialog opens.
      parameter.put("param", viewBinding.sovStart.isOn() ? 0 : 1);
      WSModalDialog.builder(mContext)
          .setTitle(viewBinding.sovStart.isOn() ? "确定要关闭V2G桩吗？" : "确定要开启V2G桩吗？")
          .setOnConfirmListener((dialog, input)->{
            ((RechargePresenter)mFragment.mPresenter).telecontrol("" + userId, parameter);
          })
          .show();
    }else if(v.getId() == R.id.sovResiMeterCapacity){
      // The dialog is prefilled with the cached config value.
      double meterRatedCapacity = (Double) WSConfigParam.get(WSConfigParam.BDU_METER_RATED_CAPACITY);
      WSModalDialog.builder(mContext)
          .setTitle("民用电表容量配置 (A)")
          .setEditable(true)
          .setInputValue(String.valueOf(meterRatedCapacity))
          .setMaxLength(20)
          .setPlaceholder("10-100")
          .setOnConfirmListener((dialog, input)->{
            try{
              // The entered value is scaled by 10 before sending, so "32.5" goes out as 325.0.
              // Only a parse failure is rejected here, and the placeholder merely hints at the
              // range.
              double num = Double.parseDouble(input) * 10;
              // dismiss is only reached after a successful parse and send, so on bad input the
              // dialog stays open and the toast below is shown.
              mFragment.setConfigParam(2, num);
              dialog.dismiss();
            }catch (Exception e){
              mFragment.showShortToast("输入的格式不合法");
            }
          })
          .show();
    }
  }

  // region *********************************** handlerRemoteSignalData ***********************************
  //处理数据
  public void handlerRemoteSignalData() {
    // The reported mode is cached in WSConfigParam before the toggles are redrawn from it.
    WSConfigParam.put(WSConfigParam.BDU_WORK_MODE, WSServerData.getInstance().getWorkMode());
    setWorkMode(WSServerData.getInstance().getWorkMode());
    set4GConnIcon(WSServerData.getInstance().getfGConnState() == 1);
    // One component state drives both contactors: 1 shows KM1 closed, 2 shows KM2 closed, and any
    // other value shows both open. The two are never displayed closed together.
    boolean isKM1Closed = WSServerData.getInstance().getComponentState() == 1;
    boolean isKM2Closed = WSServerData.getInstance().getComponentState() == 2;
    viewBinding.KM1.setText ("接触器1：" + (isKM1Closed ? "闭合" : "断开"));
    viewBinding.KM2.setText("接触器2：" + (isKM2Closed ? "闭合" : "断开"));
    viewBinding.KM1.setTextColor(mContext.getResources().getColor(isKM1Closed ? R.color.theme : R.color.color999));
    viewBinding.KM2.setTextColor(mContext.getResources().getColor(isKM2Closed ? R.color.theme : R.color.color999));
//    工作中、空闲、待机、异常
    setSwitchStart(WSServerData.getInstance().isBDUWorkingState());
    // Checks run in priority order: working, then idle or ready, then error with its code. Any
    // other state falls through to the generic "异常" label.
    if (WSServerData.getInstance().isBDUWorkingState()) {             //工作中
      viewBinding.bduTopologyView.setBduImages(R.mipmap.charging, true,"工作中");
      viewBinding.bduTopologyView.setBduRunning( true);
    }else if (WSServerData.getInstance().isBDUIdleWorkState()
        || WSServerData.getInstance().isBDUReadyWorkState()) {      //空闲、待机
      // Idle takes precedence when choosing the label, so only the ready-only case shows "待机".
      String state = WSServerData.getInstance().isBDUIdleWorkState() ? "空闲" : "待机";
      viewBinding.bduTopologyView.setBduImages(R.mipmap.work_state_charge, true, state);
      viewBinding.bduTopologyView.setBduRunning( false);
    }else if (WSServerData.getInstance().isBDUErrorWorkState()) {     //故障，显示错误码
        viewBinding.bduTopologyView.setBduImages(R.mipmap.work_state_error, true,
            WSServerData.getInstance().getErrorCode());
        viewBinding.bduTopologyView.setBduRunning( false);
    } else {
      viewBinding.bduTopologyView.setBduImages(R.mipmap.work_state_error, true,"异常");
      viewBinding.bduTopologyView.setBduRunning( false);
    }
  }
  //endregion

  public void setWorkMode(int workMode) {
    // For modes 0 to 5, exactly one toggle ends up on. For any other value all six are off, while
    // the topology draws the low-power layout.
    setLowPower(workMode == 0);
    setSwitchV2G(workMode == 1);
    setSwitchV2H(workMode == 2);
    setSwitchV2L(workMode == 3);
    setEvMeter(workMode == 4);
    setResiMeter(workMode == 5);
    setWorkModeImages(workMode);
  }

  public void setMeterRatedCapacity(double meterRatedCapacity) {
    // The capacity option is always marked on with the theme colour, whatever the value.
    viewBinding.sovResiMeterCapacity.setAvatarBgColor(R.color.theme);
    viewBinding.sovResiMeterCapacity.setOn(true);
    // The raw double is shown, so 32 appears as "32.0".
    viewBinding.sovResiMeterCapacity.setRightText(String.valueOf(meterRatedCapacity));
  }

  private void setWorkModeImages(int type) {
    switch (type) {
      // default is placed before case 0 and falls into it, so an unknown mode draws the low-power
      // topology.
      default:
      case 0://低功耗
        viewBinding.bduTopologyView.setCivilImages(R.mipmap.state_resi_meter, false, false);
        viewBinding.bduTopologyView.setNewEnergyImages(R.mipmap.state_ev_meter, false, false);
        viewBinding.bduTopologyView.setV2gImages(R.mipmap.state_v2g_device, false, false);
        viewBinding.bduTopologyView.setLoadImages(R.mipmap.state_load, false, false);
        break;
      case 1://V2G
        // In V2G mode, the load is highlighted only when load-side power is above zero, so 0 or a
        // negative value leaves it plain.
        boolean loadPower = WSServerData.getInstance().getLoadSidePower() > 0;
        viewBinding.bduTopologyView.setCivilImages(R.mipmap.state_resi_meter, false, false);
        viewBinding.bduTopologyView.setNewEnergyImages(R.mipmap.state_ev_meter_hl, true, false);
        viewBinding.bduTopologyView.setV2gImages(R.mipmap.state_v2g_device_hl, true, true);
        viewBinding.bduTopologyView.setLoadImages(loadPower ? R.mipmap.state_load_hl : R.mipmap.state_load, loadPower, false);
        break;
      case 2://V2H
        viewBinding.bduTopologyView.setCivilImages(R.mipmap.state_resi_meter_hl, true, true);
        viewBinding.bduTopologyView.setNewEnergyImages(R.mipmap.state_ev_meter, false, false);
        viewBinding.bduTopologyView.setV2gImages(R.mipmap.state_v2g_device_hl, true, true);
        viewBinding.bduTopologyView.setLoadImages(R.mipmap.state_load_hl, true, false);
        break;
      case 3://V2L
        viewBinding.bduTopologyView.setCivilImages(R.mipmap.state_resi_meter, false, false);
        viewBinding.bduTopologyView.setNewEnergyImages(R.mipmap.state_ev_meter, false, false);
        viewBinding.bduTopologyView.setV2gImages(R.mipmap.state_v2g_device_hl, true, true);
        viewBinding.bduTopologyView.setLoadImages(R.mipmap.state_load_hl, true, false);
        break;
      case 4://新能源电表
        viewBinding.bduTopologyView.setCivilImages(R.mipmap.state_resi_meter_hl, true, true);
        viewBinding.bduTopologyView.setNewEnergyImages(R.mipmap.state_ev_meter_hl, true, true);
        viewBinding.bduTopologyView.setV2gImages(R.mipmap.state_v2g_device_hl, true, false);
        viewBinding.bduTopologyView.setLoadImages(R.mipmap.state_load_hl, true, false);
        break;
      case 5://民用电表
        viewBinding.bduTopologyView.setCivilImages(R.mipmap.state_resi_meter_hl, true, true);
        viewBinding.bduTopologyView.setNewEnergyImages(R.mipmap.state_ev_meter, false, false);
        viewBinding.bduTopologyView.setV2gImages(R.mipmap.state_v2g_device_hl, true, false);
        viewBinding.bduTopologyView.setLoadImages(R.mipmap.state_load_hl, true, false);
        break;
    }
  }

  /**
   * Colour and title follow the switch state: on shows the stop colour with the close title, off
   * shows black with the open title.
   */
  private void setSwitchStart(boolean isOn) {
    viewBinding.sovStart.setOn(isOn);
    if (isOn) {
      // R.color.stopCharge marks the switch as running.
      viewBinding.sovStart.setAvatarBgColor(R.color.stopCharge);
      viewBinding.sovStart.setTitle("关闭V2G桩");
    } else {
      viewBinding.sovStart.setAvatarBgColor(R.color.black);
      viewBinding.sovStart.setTitle("开启V2G桩");
    }
  }

  public void setSwitchV2G(boolean isOn) {
    viewBinding.sovV2G.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
    viewBinding.sovV2G.setOn(isOn);
  }

  public void setSwitchV2L(boolean isOn) {
    viewBinding.sovV2L.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
    viewBinding.sovV2L.setOn(isOn);
  }

  public void setSwitchV2H(boolean isOn) {
    viewBinding.sovV2H.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
    viewBinding.sovV2H.setOn(isOn);
  }

  public void setResiMeter(boolean isOn) {
    viewBinding.sovResiMeter.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
    viewBinding.sovResiMeter.setOn(isOn);
  }

  public void setEvMeter(boolean isOn) {
    viewBinding.sovEvMeter.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
    viewBinding.sovEvMeter.setOn(isOn);
  }

  public void setLowPower(boolean isOn) {
    viewBinding.sovLowPower.setAvatarBgColor(isOn ? R.color.theme : R.color.colorE5);
    viewBinding.sovLowPower.setOn(isOn);
  }

  //region ************************* 更新充电实时数据 *************************
  private void updateChargeData(IWSMessage message) {
    // Each field falls back to "--" when the message is null, the field is unreadable, or it is
    // remainCapacity.
    viewBinding.tvLoadSideAVoltageValue.setText(getDataByFieldName(message, "loadSideAVoltage"));  //负载侧电压
    viewBinding.tvPhaseACurrentValue.setText(getDataByFieldName(message, "phaseACurrent")); //负载侧A相电流
    viewBinding.tvLoadSidePowerValue.setText(getDataByFieldName(message, "gridSidePower"));  //电网侧功率
    viewBinding.tvGridSideAVoltageValue.setText(getDataByFieldName(message, "gridSideAVoltage"));  //电网侧A相电压
    viewBinding.tvPhaseBCurrentValue.setText(getDataByFieldName(message, "phaseBCurrent")); //负载侧B相电流
    viewBinding.tvGridSidePowerValue.setText(getDataByFieldName(message, "loadSidePower"));  //负载侧功率
    viewBinding.tvChargingPowerValue.setText(getDataByFieldName(message, "chargingPower"));  //充电负载功率
    viewBinding.tvDisChargingPowerValue.setText(getDataByFieldName(message, "disChargingPower"));  //放电负载功率
    viewBinding.tvV2GPowerValue.setText(getDataByFieldName(message, "v2GPower"));  //V2G 功率

    // Capacity is only refreshed from WSServerData messages, and onServerCallback always passes
    // the WSServerData singleton.
    if (message instanceof WSServerData) {
      double meterRatedCapacity = ((WSServerData)message).getMeterRatedCapacity();
      setMeterRatedCapacity(meterRatedCapacity);
    }
  }

  //通过字段名来获取显示的数据
  private CharSequence getDataByFieldName(IWSMessage message, String fieldName) {
    // With no message, the time fields get the helper's output for -1 and every other field gets
    // "--".
    if (message == null) {
      if ("workedTime".equals(fieldName)
          || "remainedTime".equals(fieldName)) {
        return Util.convertToHoursAndMinutesByHtml(mContext, -1);
      }
      return "--";
    }

    //通过反射获取数据
    CharSequence value = "--";
    try {
        // Any reflection or cast failure below is caught, leaving value as "--".
        Object object = ReflectionUtil.getField(message, fieldName);
        // WSRealTimeData stores raw ints. Tenth-unit fields are divided by 10 to one decimal, so
        // 2205 becomes "220.5".
        if(message instanceof WSRealTimeData){
          switch (fieldName) {
            case "power":
            case "current":
            case "voltage":
            case "phaseACurrent":
            case "phaseBCurrent":
            case "loadSideAVoltage":
            case "gridSideAVoltage":
            case "v2GPower":
            case "voltageA":
            case "currentA":
            case "voltageB":
            case "currentB":
            case "voltageC":
            case "currentC":
            case "disChargingPower":
            case "chargingPower":
            case "gridSidePower":
            case "loadSidePower":
              value = String.valueOf(WSUtil.div((int) object, 10.0, 1));
              break;
            case "chargedAmount":
              // The value is divided by 1000 to three decimals and then shown to one, so 12340
              // becomes 12.34 and displays as "12.3".
              value = decimalFormat.format(WSUtil.div((int) object, 1000.0, 3));
              break;
            case "remainCapacity":
              // remainCapacity is never displayed and keeps "--".
              break;
            case "remainedTime":
            case "workedTime":
              value = Util.convertToHoursAndMinutesByHtml(mContext, (int) object);
              break;
            default:
              value = String.valueOf(object);
          }
        }else{
          // Other message types get no scaling: time fields are read as Integer, chargedAmount as
          // Double, and the rest are printed as stored.
          switch (fieldName) {
            case "remainedTime":
            case "workedTime":
              value = Util.convertToHoursAndMinutesByHtml(mContext, (Integer) object);
              break;
            case "remainCapacity":
              break;
            case "chargedAmount":
              value = decimalFormat.format((Double) object);
              break;
            default:
              // String.valueOf on a null field yields the text "null", not "--".
              value = String.valueOf(object);
          }
        }
    } catch (Exception e) {
      // Failures are only logged, and the caller receives whatever value held at that point.
      e.printStackTrace();
    }
    return value;
  }
  //endregion
}
