/*
 * Maps the recharge details layout onto one object whose public final fields hold its child views,
 * so callers reach each view by field instead of by id. Control enters through either inflate
 * overload, which builds the tree from R.layout.activity_recharge_details and passes its root to
 * bind. Code that already has such a root can call bind directly. bind looks up every required
 * child beneath that root in a fixed order and calls the private constructor only once all of them
 * are found. If any lookup comes back null, no instance is made and a NullPointerException names
 * the resource id that failed.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityRechargeDetailsBinding implements ViewBinding {
  /**
   * Returns the view that bind received, already cast to QMUIWindowInsetLayout, so callers get the
   * typed root without casting; the covariant return type still satisfies ViewBinding's getRoot.
   */
  @Override
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Set once from bind's argument, which bind casts to QMUIWindowInsetLayout. A root of any other
   * class fails there with ClassCastException, so this field is never set to it.
   */
  private final QMUIWindowInsetLayout rootView;

  /**
   * Like every public field below, this one is final and never null on a constructed instance,
   * because bind reaches the constructor only after each lookup has returned a view. It refers to
   * the view inside the inflated tree, so calls made through it act on that view itself.
   */
  public final LineChart acLineChart;

  /**
   * Field names come from view ids turned to camel case, as bind shows: the id chart_layout_id
   * fills chartLayoutId, and the same holds for the other three ids ending in _layout_id.
   */
  public final FrameLayout chartLayoutId;

  public final ConstraintLayout clAcChart;

  public final ConstraintLayout clChargeItemInfo;

  public final FrameLayout currentChartLayoutId;

  public final LineChart currentLineChart;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of every view it references, so showing or hiding through this field or groupLimitSoc affects
   * all of those views at once.
   */
  public final Group groupCouponPayment;

  public final Group groupLimitSoc;

  public final ImageView ivEye;

  public final LinearLayout llDcChart;

  public final NestedScrollView scrollView;

  public final FrameLayout socChartLayoutId;

  public final LineChart socLineChart;

  public final QMUITopBarLayout topBar;

  public final TextView tvActualAmount;

  public final TextView tvActualAmountValue;

  public final TextView tvChargeCurve;

  public final TextView tvChargeDetails;

  public final TextView tvChargedAmount;

  public final TextView tvChargedAmountValue;

  public final TextView tvChargedTime;

  public final TextView tvChargedTimeValue;

  public final TextView tvCouponPayment;

  public final TextView tvCouponPaymentValue;

  public final TextView tvDeviceId;

  public final TextView tvDeviceIdValue;

  public final TextView tvDeviceName;

  public final TextView tvDeviceNameValue;

  public final TextView tvEndDay;

  public final TextView tvEndSoc;

  public final TextView tvEndTime;

  public final TextView tvLimitSoc;

  public final TextView tvLimitSocValue;

  public final TextView tvOccupyMoney;

  public final TextView tvOccupyMoneyValue;

  public final TextView tvOrderId;

  public final TextView tvOrderIdValue;

  public final TextView tvOrderPayment;

  public final TextView tvOrderPaymentValue;

  public final TextView tvOrderStatus;

  public final TextView tvOrderStatusValue;

  public final TextView tvPhone;

  public final TextView tvPhoneValue;

  public final TextView tvPlugName;

  public final TextView tvPlugNameValue;

  public final TextView tvPlugOutTime;

  public final TextView tvPlugOutTimeValue;

  public final TextView tvQi;

  public final TextView tvStartDay;

  public final TextView tvStartSoc;

  public final TextView tvStartTime;

  public final TextView tvStationName;

  public final TextView tvStationNameValue;

  public final TextView tvStopReason;

  public final TextView tvStopReasonValue;

  public final TextView tvTing;

  public final View viewLine1;

  public final FrameLayout voltageChartLayoutId;

  public final LineChart voltageLineChart;

  /**
   * Reached only from bind, after every lookup has succeeded. Many parameters share the type
   * TextView, so the order here and the argument order in bind must match exactly. Swapping two
   * TextView arguments would still compile and would silently wire a field to the wrong view.
   */
  private ActivityRechargeDetailsBinding(QMUIWindowInsetLayout rootView,
      LineChart acLineChart, FrameLayout chartLayoutId,
      ConstraintLayout clAcChart, ConstraintLayout clChargeItemInfo,
      FrameLayout currentChartLayoutId, LineChart currentLineChart,
      Group groupCouponPayment, Group groupLimitSoc, ImageView ivEye,
      LinearLayout llDcChart, NestedScrollView scrollView,
      FrameLayout socChartLayoutId, LineChart socLineChart,
      QMUITopBarLayout topBar, TextView tvActualAmount,
      TextView tvActualAmountValue, TextView tvChargeCurve,
      TextView tvChargeDetails, TextView tvChargedAmount,
      TextView tvChargedAmountValue, TextView tvChargedTime,
      TextView tvChargedTimeValue, TextView tvCouponPayment,
      TextView tvCouponPaymentValue, TextView tvDeviceId,
      TextView tvDeviceIdValue, TextView tvDeviceName,
      TextView tvDeviceNameValue, TextView tvEndDay, TextView tvEndSoc,
      TextView tvEndTime, TextView tvLimitSoc, TextView tvLimitSocValue,
      TextView tvOccupyMoney, TextView tvOccupyMoneyValue,
      TextView tvOrderId, TextView tvOrderIdValue,
      TextView tvOrderPayment, TextView tvOrderPaymentValue,
      TextView tvOrderStatus, TextView tvOrderStatusValue,
      TextView tvPhone, TextView tvPhoneValue, TextView tvPlugName,
      TextView tvPlugNameValue, TextView tvPlugOutTime,
      TextView tvPlugOutTimeValue, TextView tvQi, TextView tvStartDay,
      TextView tvStartSoc, TextView tvStartTime, TextView tvStationName,
      TextView tvStationNameValue, TextView tvStopReason,
      TextView tvStopReasonValue, TextView tvTing, View viewLine1,
      FrameLayout voltageChartLayoutId, LineChart voltageLineChart) {
    // Each assignment stores the reference it was given. The binding holds no copies of any view,
    // so it stays tied to the one inflated tree.
    this.rootView = rootView;
    this.acLineChart = acLineChart;
    this.chartLayoutId = chartLayoutId;
    this.clAcChart = clAcChart;
    this.clChargeItemInfo = clChargeItemInfo;
    this.currentChartLayoutId = currentChartLayoutId;
    this.currentLineChart = currentLineChart;
    this.groupCouponPayment = groupCouponPayment;
    this.groupLimitSoc = groupLimitSoc;
    this.ivEye = ivEye;
    this.llDcChart = llDcChart;
    this.scrollView = scrollView;
    this.socChartLayoutId = socChartLayoutId;
    this.socLineChart = socLineChart;
    this.topBar = topBar;
    this.tvActualAmount = tvActualAmount;
    this.tvActualAmountValue = tvActualAmountValue;
    this.tvChargeCurve = tvChargeCurve;
    this.tvChargeDetails = tvChargeDetails;
    this.tvChargedAmount = tvChargedAmount;
    this.tvChargedAmountValue = tvChargedAmountValue;
    this.tvChargedTime = tvChargedTime;
    this.tvChargedTimeValue = tvChargedTimeValue;
    this.tvCouponPayment = tvCouponPayment;
    this.tvCouponPaymentValue = tvCouponPaymentValue;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdValue = tvDeviceIdValue;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameValue = tvDeviceNameValue;
    this.tvEndDay = tvEndDay;
    this.tvEndSoc = tvEndSoc;
    this.tvEndTime = tvEndTime;
    this.tvLimitSoc = tvLimitSoc;
    this.tvLimitSocValue = tvLimitSocValue;
    this.tvOccupyMoney = tvOccupyMoney;
    this.tvOccupyMoneyValue = tvOccupyMoneyValue;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdValue = tvOrderIdValue;
    this.tvOrderPayment = tvOrderPayment;
    this.tvOrderPaymentValue = tvOrderPaymentValue;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusValue = tvOrderStatusValue;
    this.tvPhone = tvPhone;
    this.tvPhoneValue = tvPhoneValue;
    this.tvPlugName = tvPlugName;
    this.tvPlugNameValue = tvPlugNameValue;
    this.tvPlugOutTime = tvPlugOutTime;
    this.tvPlugOutTimeValue = tvPlugOutTimeValue;
    this.tvQi = tvQi;
    this.tvStartDay = tvStartDay;
    this.tvStartSoc = tvStartSoc;
    this.tvStartTime = tvStartTime;
    this.tvStationName = tvStationName;
    this.tvStationNameValue = tvStationNameValue;
    this.tvStopReason = tvStopReason;
    this.tvStopReasonValue = tvStopReasonValue;
    this.tvTing = tvTing;
    this.viewLine1 = viewLine1;
    this.voltageChartLayoutId = voltageChartLayoutId;
    this.voltageLineChart = voltageLineChart;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater makes no
   * LayoutParams for the root, so the root's layout attributes take effect only once the caller
   * places getRoot() in a container.
   */
  public static ActivityRechargeDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build LayoutParams for the root from the
   * layout's attributes, even when attachToParent is false. Passing attachToParent as true needs a
   * non-null parent, because parent.addView is then called on it.
   */
  public static ActivityRechargeDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // layout root, when it attaches. bind needs the layout root, so attaching is done by hand on
    // the next lines instead.
    View root = inflater.inflate(R.layout.activity_recharge_details, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the effect of attaching: the root is appended as the parent's
      // last child and keeps the LayoutParams made during inflation.
      parent.addView(root);
    }
    // The binding is made from the same root that was just attached or left detached, so getRoot
    // on the result returns that view.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout and returns a new binding over it on each
   * call; the lookups only read the tree and do not change it. ViewBindings.findChildViewById
   * searches below rootView, so each id has to belong to a descendant of the root.
   */
  public static ActivityRechargeDetailsBinding bind(View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // id is written before each lookup, so when a break leaves this labeled block it still holds
    // the id of the view just found missing. The return at the end of the block is the only way
    // out that skips the throw.
    missingId: {
      // Each lookup result is assigned to a typed local, and the generic return is cast at that
      // assignment. A view that has this id but a different class therefore throws
      // ClassCastException here instead of producing a binding. Because the order is fixed, only
      // the first missing view in this sequence is reported when several are absent.
      id = R.id.acLineChart;
      LineChart acLineChart = ViewBindings.findChildViewById(rootView, id);
      if (acLineChart == null) {
        break missingId;
      }

      id = R.id.chart_layout_id;
      FrameLayout chartLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (chartLayoutId == null) {
        break missingId;
      }

      id = R.id.clAcChart;
      ConstraintLayout clAcChart = ViewBindings.findChildViewById(rootView, id);
      if (clAcChart == null) {
        break missingId;
      }

      id = R.id.clChargeItemInfo;
      ConstraintLayout clChargeItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (clChargeItemInfo == null) {
        break missingId;
      }

      id = R.id.current_chart_layout_id;
      FrameLayout currentChartLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (currentChartLayoutId == null) {
        break missingId;
      }

      id = R.id.currentLineChart;
      LineChart currentLineChart = ViewBindings.findChildViewById(rootView, id);
      if (currentLineChart == null) {
        break missingId;
      }

      id = R.id.groupCouponPayment;
      Group groupCouponPayment = ViewBindings.findChildViewById(rootView, id);
      if (groupCouponPayment == null) {
        break missingId;
      }

      id = R.id.groupLimitSoc;
      Group groupLimitSoc = ViewBindings.findChildViewById(rootView, id);
      if (groupLimitSoc == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.llDcChart;
      LinearLayout llDcChart = ViewBindings.findChildViewById(rootView, id);
      if (llDcChart == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.soc_chart_layout_id;
      FrameLayout socChartLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (socChartLayoutId == null) {
        break missingId;
      }

      id = R.id.socLineChart;
      LineChart socLineChart = ViewBindings.findChildViewById(rootView, id);
      if (socLineChart == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvActualAmount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvActualAmountValue;
      TextView tvActualAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmountValue == null) {
        break missingId;
      }

      id = R.id.tvChargeCurve;
      TextView tvChargeCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeCurve == null) {
        break missingId;
      }

      id = R.id.tvChargeDetails;
      TextView tvChargeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDetails == null) {
        break missingId;
      }

      id = R.id.tvChargedAmount;
      TextView tvChargedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedAmount == null) {
        break missingId;
      }

      id = R.id.tvChargedAmountValue;
      TextView tvChargedAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedAmountValue == null) {
        break missingId;
      }

      id = R.id.tvChargedTime;
      TextView tvChargedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedTime == null) {
        break missingId;
      }

      id = R.id.tvChargedTimeValue;
      TextView tvChargedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedTimeValue == null) {
        break missingId;
      }

      id = R.id.tvCouponPayment;
      TextView tvCouponPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPayment == null) {
        break missingId;
      }

      id = R.id.tvCouponPaymentValue;
      TextView tvCouponPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdValue;
      TextView tvDeviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameValue;
      TextView tvDeviceNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameValue == null) {
        break missingId;
      }

      id = R.id.tvEndDay;
      TextView tvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tvEndSoc;
      TextView tvEndSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSoc == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvLimitSoc;
      TextView tvLimitSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitSoc == null) {
        break missingId;
      }

      id = R.id.tvLimitSocValue;
      TextView tvLimitSocValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitSocValue == null) {
        break missingId;
      }

      id = R.id.tvOccupyMoney;
      TextView tvOccupyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyMoney == null) {
        break missingId;
      }

      id = R.id.tvOccupyMoneyValue;
      TextView tvOccupyMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyMoneyValue == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdValue;
      TextView tvOrderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdValue == null) {
        break missingId;
      }

      id = R.id.tvOrderPayment;
      TextView tvOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayment == null) {
        break missingId;
      }

      id = R.id.tvOrderPaymentValue;
      TextView tvOrderPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusValue;
      TextView tvOrderStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusValue == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneValue;
      TextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvPlugName;
      TextView tvPlugName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugName == null) {
        break missingId;
      }

      id = R.id.tvPlugNameValue;
      TextView tvPlugNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugNameValue == null) {
        break missingId;
      }

      id = R.id.tvPlugOutTime;
      TextView tvPlugOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugOutTime == null) {
        break missingId;
      }

      id = R.id.tvPlugOutTimeValue;
      TextView tvPlugOutTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugOutTimeValue == null) {
        break missingId;
      }

      // Example: if tvQi is the only id absent from the layout, every lookup above succeeds and
      // the break leaves with id equal to R.id.tvQi. The message then ends in that id's full name,
      // in the package:type/entry form that getResourceName returns.
      id = R.id.tvQi;
      TextView tvQi = ViewBindings.findChildViewById(rootView, id);
      if (tvQi == null) {
        break missingId;
      }

      id = R.id.tvStartDay;
      TextView tvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tvStartSoc;
      TextView tvStartSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSoc == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvStationNameValue;
      TextView tvStationNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameValue == null) {
        break missingId;
      }

      id = R.id.tvStopReason;
      TextView tvStopReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStopReason == null) {
        break missingId;
      }

      id = R.id.tvStopReasonValue;
      TextView tvStopReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopReasonValue == null) {
        break missingId;
      }

      id = R.id.tvTing;
      TextView tvTing = ViewBindings.findChildViewById(rootView, id);
      if (tvTing == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // Typed as plain View, so this lookup fails only when the id is absent; no class check can
      // fail for it.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.voltage_chart_layout_id;
      FrameLayout voltageChartLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (voltageChartLayoutId == null) {
        break missingId;
      }

      // The last lookup; control reaches the constructor call only after it succeeds.
      id = R.id.voltageLineChart;
      LineChart voltageLineChart = ViewBindings.findChildViewById(rootView, id);
      if (voltageLineChart == null) {
        break missingId;
      }

      // All locals are non-null here. The cast of rootView is the only check on the root's class,
      // and it runs after every child lookup. A tree that holds all the children but has a
      // different root class therefore passes the lookups and then throws ClassCastException.
      return new ActivityRechargeDetailsBinding((QMUIWindowInsetLayout) rootView, acLineChart,
          chartLayoutId, clAcChart, clChargeItemInfo, currentChartLayoutId, currentLineChart,
          groupCouponPayment, groupLimitSoc, ivEye, llDcChart, scrollView, socChartLayoutId,
          socLineChart, topBar, tvActualAmount, tvActualAmountValue, tvChargeCurve, tvChargeDetails,
          tvChargedAmount, tvChargedAmountValue, tvChargedTime, tvChargedTimeValue, tvCouponPayment,
          tvCouponPaymentValue, tvDeviceId, tvDeviceIdValue, tvDeviceName, tvDeviceNameValue,
          tvEndDay, tvEndSoc, tvEndTime, tvLimitSoc, tvLimitSocValue, tvOccupyMoney,
          tvOccupyMoneyValue, tvOrderId, tvOrderIdValue, tvOrderPayment, tvOrderPaymentValue,
          tvOrderStatus, tvOrderStatusValue, tvPhone, tvPhoneValue, tvPlugName, tvPlugNameValue,
          tvPlugOutTime, tvPlugOutTimeValue, tvQi, tvStartDay, tvStartSoc, tvStartTime,
          tvStationName, tvStationNameValue, tvStopReason, tvStopReasonValue, tvTing, viewLine1,
          voltageChartLayoutId, voltageLineChart);
    }
    // Reached only through a break. id is one of the R.id constants just tried, so getResourceName
    // resolves it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, matching the null lookup that caused it.
    // No partial binding is returned, and rootView is left as it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
