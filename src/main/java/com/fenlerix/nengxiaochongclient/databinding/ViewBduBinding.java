/*
 * Turns the view_bdu layout into one object whose public final fields point at its child views, so
 * callers reach each widget directly. Both inflate overloads build or attach the view tree and
 * then hand its root to bind. bind looks up every required id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. Only when every
 * lookup succeeds does it call the private constructor, which stores each view once. Nothing
 * changes after construction, and each instance is tied to the single view tree it was bound from.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;
import com.fenlerix.nengxiaochongclient.widget.bdu.TopologyView;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads that call
 * it. Because bind aborts on the first missing view, every field of a returned binding refers to a
 * real view in the tree.
 */
public final class ViewBduBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root it receives to that class. It stays private
   * and is exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView KM1;

  @NonNull
  public final TextView KM2;

  /**
   * Stored with its own widget type, TopologyView, rather than as a plain View, so its own methods
   * can be called without a cast.
   */
  @NonNull
  public final TopologyView bduTopologyView;

  /**
   * The three ConstraintLayout fields, clCharge, clDischarge and clVoltage, are bound exactly as
   * the layout declares them, with no extra checks beyond being present.
   */
  @NonNull
  public final ConstraintLayout clCharge;

  @NonNull
  public final ConstraintLayout clDischarge;

  @NonNull
  public final ConstraintLayout clVoltage;

  @NonNull
  public final ImageView iv4GConn;

  @NonNull
  public final ImageView ivBleConn;

  /**
   * The LinearLayout fields are kept as LinearLayout, so callers can change orientation or
   * children directly. None of them is given a fallback when absent, because bind throws instead.
   */
  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llChargeTitle;

  @NonNull
  public final LinearLayout llConnectType;

  @NonNull
  public final LinearLayout llDischarge;

  @NonNull
  public final LinearLayout llDischargeTitle;

  @NonNull
  public final LinearLayout llKM;

  @NonNull
  public final LinearLayout llParamData;

  @NonNull
  public final LinearLayout llVoltage;

  @NonNull
  public final LinearLayout llVoltage2;

  @NonNull
  public final LinearLayout llVoltage3;

  @NonNull
  public final RelativeLayout relativeBar;

  /**
   * Eight fields, from sovEvMeter to sovV2L, share the SettingOptionView type. Swapping any two of
   * them in the constructor call would still compile, so their order there must match the field
   * order.
   */
  @NonNull
  public final SettingOptionView sovEvMeter;

  @NonNull
  public final SettingOptionView sovLowPower;

  @NonNull
  public final SettingOptionView sovResiMeter;

  @NonNull
  public final SettingOptionView sovResiMeterCapacity;

  @NonNull
  public final SettingOptionView sovStart;

  @NonNull
  public final SettingOptionView sovV2G;

  @NonNull
  public final SettingOptionView sovV2H;

  @NonNull
  public final SettingOptionView sovV2L;

  /**
   * Most readings use three TextViews, a base view, a Tag view and a Value view, such as
   * tvChargingPower, tvChargingPowerTag and tvChargingPowerValue.
   */
  @NonNull
  public final TextView tvChargingPower;

  @NonNull
  public final TextView tvChargingPowerTag;

  @NonNull
  public final TextView tvChargingPowerValue;

  @NonNull
  public final TextView tvDisChargingPower;

  @NonNull
  public final TextView tvDisChargingPowerTag;

  @NonNull
  public final TextView tvDisChargingPowerValue;

  @NonNull
  public final TextView tvGridSideAVoltage;

  @NonNull
  public final TextView tvGridSideAVoltageTag;

  @NonNull
  public final TextView tvGridSideAVoltageValue;

  @NonNull
  public final TextView tvGridSidePower;

  @NonNull
  public final TextView tvGridSidePowerTag;

  @NonNull
  public final TextView tvGridSidePowerValue;

  /**
   * Unlike the grid-side voltage group, the load-side voltage has only a base view and a Value
   * view here, and no Tag view is bound for it.
   */
  @NonNull
  public final TextView tvLoadSideAVoltage;

  @NonNull
  public final TextView tvLoadSideAVoltageValue;

  @NonNull
  public final TextView tvLoadSidePower;

  @NonNull
  public final TextView tvLoadSidePowerTag;

  @NonNull
  public final TextView tvLoadSidePowerValue;

  @NonNull
  public final TextView tvPhaseACurrent;

  @NonNull
  public final TextView tvPhaseACurrentTag;

  @NonNull
  public final TextView tvPhaseACurrentValue;

  @NonNull
  public final TextView tvPhaseBCurrent;

  @NonNull
  public final TextView tvPhaseBCurrentTag;

  @NonNull
  public final TextView tvPhaseBCurrentValue;

  @NonNull
  public final TextView tvV2GPower;

  @NonNull
  public final TextView tvV2GPowerTag;

  @NonNull
  public final TextView tvV2GPowerValue;

  /**
   * tvVoltageTag stands alone, with no matching base view or Value view among these fields.
   */
  @NonNull
  public final TextView tvVoltageTag;

  /**
   * viewKMLine and viewLine1 to viewLine6 are held as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View viewKMLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Each parameter is assigned to the field of the same name. Many parameters share a type, for
   * example more than twenty TextViews, so a reordered argument in bind would compile and silently
   * bind the wrong view.
   */
  private ViewBduBinding(@NonNull ScrollView rootView, @NonNull TextView KM1,
      @NonNull TextView KM2, @NonNull TopologyView bduTopologyView,
      @NonNull ConstraintLayout clCharge, @NonNull ConstraintLayout clDischarge,
      @NonNull ConstraintLayout clVoltage, @NonNull ImageView iv4GConn,
      @NonNull ImageView ivBleConn, @NonNull LinearLayout llCharge,
      @NonNull LinearLayout llChargeTitle, @NonNull LinearLayout llConnectType,
      @NonNull LinearLayout llDischarge, @NonNull LinearLayout llDischargeTitle,
      @NonNull LinearLayout llKM, @NonNull LinearLayout llParamData,
      @NonNull LinearLayout llVoltage, @NonNull LinearLayout llVoltage2,
      @NonNull LinearLayout llVoltage3, @NonNull RelativeLayout relativeBar,
      @NonNull SettingOptionView sovEvMeter, @NonNull SettingOptionView sovLowPower,
      @NonNull SettingOptionView sovResiMeter, @NonNull SettingOptionView sovResiMeterCapacity,
      @NonNull SettingOptionView sovStart, @NonNull SettingOptionView sovV2G,
      @NonNull SettingOptionView sovV2H, @NonNull SettingOptionView sovV2L,
      @NonNull TextView tvChargingPower, @NonNull TextView tvChargingPowerTag,
      @NonNull TextView tvChargingPowerValue, @NonNull TextView tvDisChargingPower,
      @NonNull TextView tvDisChargingPowerTag, @NonNull TextView tvDisChargingPowerValue,
      @NonNull TextView tvGridSideAVoltage, @NonNull TextView tvGridSideAVoltageTag,
      @NonNull TextView tvGridSideAVoltageValue, @NonNull TextView tvGridSidePower,
      @NonNull TextView tvGridSidePowerTag, @NonNull TextView tvGridSidePowerValue,
      @NonNull TextView tvLoadSideAVoltage, @NonNull TextView tvLoadSideAVoltageValue,
      @NonNull TextView tvLoadSidePower, @NonNull TextView tvLoadSidePowerTag,
      @NonNull TextView tvLoadSidePowerValue, @NonNull TextView tvPhaseACurrent,
      @NonNull TextView tvPhaseACurrentTag, @NonNull TextView tvPhaseACurrentValue,
      @NonNull TextView tvPhaseBCurrent, @NonNull TextView tvPhaseBCurrentTag,
      @NonNull TextView tvPhaseBCurrentValue, @NonNull TextView tvV2GPower,
      @NonNull TextView tvV2GPowerTag, @NonNull TextView tvV2GPowerValue,
      @NonNull TextView tvVoltageTag, @NonNull View viewKMLine, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6) {
    // No null checks happen here. The @NonNull promise on every field rests entirely on bind
    // having verified each lookup before calling this constructor.
    this.rootView = rootView;
    this.KM1 = KM1;
    this.KM2 = KM2;
    this.bduTopologyView = bduTopologyView;
    this.clCharge = clCharge;
    this.clDischarge = clDischarge;
    this.clVoltage = clVoltage;
    this.iv4GConn = iv4GConn;
    this.ivBleConn = ivBleConn;
    this.llCharge = llCharge;
    this.llChargeTitle = llChargeTitle;
    this.llConnectType = llConnectType;
    this.llDischarge = llDischarge;
    this.llDischargeTitle = llDischargeTitle;
    this.llKM = llKM;
    this.llParamData = llParamData;
    this.llVoltage = llVoltage;
    this.llVoltage2 = llVoltage2;
    this.llVoltage3 = llVoltage3;
    this.relativeBar = relativeBar;
    this.sovEvMeter = sovEvMeter;
    this.sovLowPower = sovLowPower;
    this.sovResiMeter = sovResiMeter;
    this.sovResiMeterCapacity = sovResiMeterCapacity;
    this.sovStart = sovStart;
    this.sovV2G = sovV2G;
    this.sovV2H = sovV2H;
    this.sovV2L = sovV2L;
    this.tvChargingPower = tvChargingPower;
    this.tvChargingPowerTag = tvChargingPowerTag;
    this.tvChargingPowerValue = tvChargingPowerValue;
    this.tvDisChargingPower = tvDisChargingPower;
    this.tvDisChargingPowerTag = tvDisChargingPowerTag;
    this.tvDisChargingPowerValue = tvDisChargingPowerValue;
    this.tvGridSideAVoltage = tvGridSideAVoltage;
    this.tvGridSideAVoltageTag = tvGridSideAVoltageTag;
    this.tvGridSideAVoltageValue = tvGridSideAVoltageValue;
    this.tvGridSidePower = tvGridSidePower;
    this.tvGridSidePowerTag = tvGridSidePowerTag;
    this.tvGridSidePowerValue = tvGridSidePowerValue;
    this.tvLoadSideAVoltage = tvLoadSideAVoltage;
    this.tvLoadSideAVoltageValue = tvLoadSideAVoltageValue;
    this.tvLoadSidePower = tvLoadSidePower;
    this.tvLoadSidePowerTag = tvLoadSidePowerTag;
    this.tvLoadSidePowerValue = tvLoadSidePowerValue;
    this.tvPhaseACurrent = tvPhaseACurrent;
    this.tvPhaseACurrentTag = tvPhaseACurrentTag;
    this.tvPhaseACurrentValue = tvPhaseACurrentValue;
    this.tvPhaseBCurrent = tvPhaseBCurrent;
    this.tvPhaseBCurrentTag = tvPhaseBCurrentTag;
    this.tvPhaseBCurrentValue = tvPhaseBCurrentValue;
    this.tvV2GPower = tvV2GPower;
    this.tvV2GPowerTag = tvV2GPowerTag;
    this.tvV2GPowerValue = tvV2GPowerValue;
    this.tvVoltageTag = tvVoltageTag;
    this.viewKMLine = viewKMLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Either way,
    // the value passed on to bind is the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_bdu, parent, false);
    // The child is added before binding, so if a view is missing, bind throws after the root has
    // already joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the new root. Passing the parent instead would widen the search to the
    // parent's other children.
    return bind(root);
  }

  @NonNull
  public static ViewBduBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message then reports.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. If KM1 and KM2 are found but bduTopologyView is not, id holds the bduTopologyView id,
    // the remaining lookups never run, and the message names that id.
    missingId: {
      id = R.id.KM1;
      // findChildViewById returns null when no view in the tree carries the id. The result is cast
      // to the local variable's type, so a view of a different class under this id fails here with
      // ClassCastException rather than taking the missing-id path.
      TextView KM1 = ViewBindings.findChildViewById(rootView, id);
      if (KM1 == null) {
        break missingId;
      }

      id = R.id.KM2;
      TextView KM2 = ViewBindings.findChildViewById(rootView, id);
      if (KM2 == null) {
        break missingId;
      }

      id = R.id.bduTopologyView;
      TopologyView bduTopologyView = ViewBindings.findChildViewById(rootView, id);
      if (bduTopologyView == null) {
        break missingId;
      }

      id = R.id.clCharge;
      ConstraintLayout clCharge = ViewBindings.findChildViewById(rootView, id);
      if (clCharge == null) {
        break missingId;
      }

      id = R.id.clDischarge;
      ConstraintLayout clDischarge = ViewBindings.findChildViewById(rootView, id);
      if (clDischarge == null) {
        break missingId;
      }

      id = R.id.clVoltage;
      ConstraintLayout clVoltage = ViewBindings.findChildViewById(rootView, id);
      if (clVoltage == null) {
        break missingId;
      }

      id = R.id.iv4GConn;
      ImageView iv4GConn = ViewBindings.findChildViewById(rootView, id);
      if (iv4GConn == null) {
        break missingId;
      }

      id = R.id.ivBleConn;
      ImageView ivBleConn = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConn == null) {
        break missingId;
      }

      id = R.id.llCharge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.llChargeTitle;
      LinearLayout llChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChargeTitle == null) {
        break missingId;
      }

      id = R.id.llConnectType;
      LinearLayout llConnectType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectType == null) {
        break missingId;
      }

      id = R.id.llDischarge;
      LinearLayout llDischarge = ViewBindings.findChildViewById(rootView, id);
      if (llDischarge == null) {
        break missingId;
      }

      id = R.id.llDischargeTitle;
      LinearLayout llDischargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeTitle == null) {
        break missingId;
      }

      id = R.id.llKM;
      LinearLayout llKM = ViewBindings.findChildViewById(rootView, id);
      if (llKM == null) {
        break missingId;
      }

      id = R.id.llParamData;
      LinearLayout llParamData = ViewBindings.findChildViewById(rootView, id);
      if (llParamData == null) {
        break missingId;
      }

      id = R.id.llVoltage;
      LinearLayout llVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage == null) {
        break missingId;
      }

      id = R.id.llVoltage2;
      LinearLayout llVoltage2 = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage2 == null) {
        break missingId;
      }

      id = R.id.llVoltage3;
      LinearLayout llVoltage3 = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage3 == null) {
        break missingId;
      }

      // The layout id is spelled relative_bar while the field is relativeBar, so an error for this
      // view names relative_bar.
      id = R.id.relative_bar;
      RelativeLayout relativeBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeBar == null) {
        break missingId;
      }

      // From here the lookups switch to SettingOptionView. A plain view placed under one of these
      // ids would be rejected by the cast, not reported as missing.
      id = R.id.sovEvMeter;
      SettingOptionView sovEvMeter = ViewBindings.findChildViewById(rootView, id);
      if (sovEvMeter == null) {
        break missingId;
      }

      id = R.id.sovLowPower;
      SettingOptionView sovLowPower = ViewBindings.findChildViewById(rootView, id);
      if (sovLowPower == null) {
        break missingId;
      }

      id = R.id.sovResiMeter;
      SettingOptionView sovResiMeter = ViewBindings.findChildViewById(rootView, id);
      if (sovResiMeter == null) {
        break missingId;
      }

      id = R.id.sovResiMeterCapacity;
      SettingOptionView sovResiMeterCapacity = ViewBindings.findChildViewById(rootView, id);
      if (sovResiMeterCapacity == null) {
        break missingId;
      }

      id = R.id.sovStart;
      SettingOptionView sovStart = ViewBindings.findChildViewById(rootView, id);
      if (sovStart == null) {
        break missingId;
      }

      id = R.id.sovV2G;
      SettingOptionView sovV2G = ViewBindings.findChildViewById(rootView, id);
      if (sovV2G == null) {
        break missingId;
      }

      id = R.id.sovV2H;
      SettingOptionView sovV2H = ViewBindings.findChildViewById(rootView, id);
      if (sovV2H == null) {
        break missingId;
      }

      id = R.id.sovV2L;
      SettingOptionView sovV2L = ViewBindings.findChildViewById(rootView, id);
      if (sovV2L == null) {
        break missingId;
      }

      // The TextView lookups follow the same base, Tag, Value pattern as the fields. The order of
      // these checks decides which id is reported when several views are missing at once, since
      // only the first is named.
      id = R.id.tvChargingPower;
      TextView tvChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPower == null) {
        break missingId;
      }

      id = R.id.tvChargingPowerTag;
      TextView tvChargingPowerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPowerTag == null) {
        break missingId;
      }

      id = R.id.tvChargingPowerValue;
      TextView tvChargingPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPowerValue == null) {
        break missingId;
      }

      id = R.id.tvDisChargingPower;
      TextView tvDisChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargingPower == null) {
        break missingId;
      }

      id = R.id.tvDisChargingPowerTag;
      TextView tvDisChargingPowerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargingPowerTag == null) {
        break missingId;
      }

      id = R.id.tvDisChargingPowerValue;
      TextView tvDisChargingPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargingPowerValue == null) {
        break missingId;
      }

      id = R.id.tvGridSideAVoltage;
      TextView tvGridSideAVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSideAVoltage == null) {
        break missingId;
      }

      id = R.id.tvGridSideAVoltageTag;
      TextView tvGridSideAVoltageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSideAVoltageTag == null) {
        break missingId;
      }

      id = R.id.tvGridSideAVoltageValue;
      TextView tvGridSideAVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSideAVoltageValue == null) {
        break missingId;
      }

      id = R.id.tvGridSidePower;
      TextView tvGridSidePower = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSidePower == null) {
        break missingId;
      }

      id = R.id.tvGridSidePowerTag;
      TextView tvGridSidePowerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSidePowerTag == null) {
        break missingId;
      }

      id = R.id.tvGridSidePowerValue;
      TextView tvGridSidePowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSidePowerValue == null) {
        break missingId;
      }

      id = R.id.tvLoadSideAVoltage;
      TextView tvLoadSideAVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSideAVoltage == null) {
        break missingId;
      }

      // Only the Value view follows the base load-side voltage view. No Tag lookup exists for it,
      // so a layout without such an id still binds.
      id = R.id.tvLoadSideAVoltageValue;
      TextView tvLoadSideAVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSideAVoltageValue == null) {
        break missingId;
      }

      id = R.id.tvLoadSidePower;
      TextView tvLoadSidePower = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSidePower == null) {
        break missingId;
      }

      id = R.id.tvLoadSidePowerTag;
      TextView tvLoadSidePowerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSidePowerTag == null) {
        break missingId;
      }

      id = R.id.tvLoadSidePowerValue;
      TextView tvLoadSidePowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSidePowerValue == null) {
        break missingId;
      }

      id = R.id.tvPhaseACurrent;
      TextView tvPhaseACurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseACurrent == null) {
        break missingId;
      }

      id = R.id.tvPhaseACurrentTag;
      TextView tvPhaseACurrentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseACurrentTag == null) {
        break missingId;
      }

      id = R.id.tvPhaseACurrentValue;
      TextView tvPhaseACurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseACurrentValue == null) {
        break missingId;
      }

      id = R.id.tvPhaseBCurrent;
      TextView tvPhaseBCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseBCurrent == null) {
        break missingId;
      }

      id = R.id.tvPhaseBCurrentTag;
      TextView tvPhaseBCurrentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseBCurrentTag == null) {
        break missingId;
      }

      id = R.id.tvPhaseBCurrentValue;
      TextView tvPhaseBCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseBCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvV2GPower;
      TextView tvV2GPower = ViewBindings.findChildViewById(rootView, id);
      if (tvV2GPower == null) {
        break missingId;
      }

      id = R.id.tvV2GPowerTag;
      TextView tvV2GPowerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvV2GPowerTag == null) {
        break missingId;
      }

      id = R.id.tvV2GPowerValue;
      TextView tvV2GPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvV2GPowerValue == null) {
        break missingId;
      }

      id = R.id.tvVoltageTag;
      TextView tvVoltageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageTag == null) {
        break missingId;
      }

      // These separator views are looked up as plain View, so any widget class placed under these
      // ids is accepted.
      id = R.id.viewKMLine;
      View viewKMLine = ViewBindings.findChildViewById(rootView, id);
      if (viewKMLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every one of the ids above
      // resolved to a view.
      id = R.id.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The ScrollView cast is the only check left, and it throws ClassCastException if the root
      // is some other class. The arguments must stay in the constructor's parameter order.
      return new ViewBduBinding((ScrollView) rootView, KM1, KM2, bduTopologyView, clCharge,
          clDischarge, clVoltage, iv4GConn, ivBleConn, llCharge, llChargeTitle, llConnectType,
          llDischarge, llDischargeTitle, llKM, llParamData, llVoltage, llVoltage2, llVoltage3,
          relativeBar, sovEvMeter, sovLowPower, sovResiMeter, sovResiMeterCapacity, sovStart, sovV2G,
          sovV2H, sovV2L, tvChargingPower, tvChargingPowerTag, tvChargingPowerValue,
          tvDisChargingPower, tvDisChargingPowerTag, tvDisChargingPowerValue, tvGridSideAVoltage,
          tvGridSideAVoltageTag, tvGridSideAVoltageValue, tvGridSidePower, tvGridSidePowerTag,
          tvGridSidePowerValue, tvLoadSideAVoltage, tvLoadSideAVoltageValue, tvLoadSidePower,
          tvLoadSidePowerTag, tvLoadSidePowerValue, tvPhaseACurrent, tvPhaseACurrentTag,
          tvPhaseACurrentValue, tvPhaseBCurrent, tvPhaseBCurrentTag, tvPhaseBCurrentValue,
          tvV2GPower, tvV2GPowerTag, tvV2GPowerValue, tvVoltageTag, viewKMLine, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing KM1 yields a
    // message such as "Missing required view with ID: com.fenlerix.nengxiaochongclient:id/KM1".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so no caller ever receives a binding with only some of its
    // views. The exception type is NullPointerException rather than a dedicated one, so a catch
    // must target that type to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
