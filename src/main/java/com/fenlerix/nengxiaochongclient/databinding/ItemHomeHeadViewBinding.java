/*
 * Wraps an inflated item_home_head_view layout and keeps typed references to its ConstraintLayout
 * root and to nineteen public view fields, so callers reach each view without repeated lookups.
 * Instances come only from the static factories. Either inflate builds the view tree from the
 * layout resource and passes it to bind, or bind is called on a tree that already exists. bind
 * resolves each child by id in a fixed order and throws at the first one it cannot find, so every
 * public field of a returned binding is non-null. All fields are final and set once in the private
 * constructor.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemHomeHeadViewBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; it is the same object that
   * bind stores in clHeadView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceChargingContent;

  /**
   * Not looked up by id: bind assigns the root view itself here, so clHeadView and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout clHeadView;

  @NonNull
  public final ConstraintLayout clMeStation;

  /**
   * A ConstraintLayout Group is a helper that is not drawn itself; it passes visibility changes on
   * to the views it references.
   */
  @NonNull
  public final Group groupDeviceCharging;

  @NonNull
  public final ImageView ivAddStationOrDevice;

  @NonNull
  public final ImageView ivHeadDevice;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvBeyondUse;

  @NonNull
  public final TextView tvChargeIndex;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvDailyChargeTime;

  @NonNull
  public final TextView tvDailyCharging;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceCharging;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvLastWeekComparison;

  @NonNull
  public final TextView tvLongestOnline;

  @NonNull
  public final TextView tvMeStation;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only caller is bind, and bind calls it only after every lookup has returned
   * non-null.
   */
  private ItemHomeHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceChargingContent, @NonNull ConstraintLayout clHeadView,
      @NonNull ConstraintLayout clMeStation, @NonNull Group groupDeviceCharging,
      @NonNull ImageView ivAddStationOrDevice, @NonNull ImageView ivHeadDevice,
      @NonNull ImageView ivScan, @NonNull TextView tvBeyondUse, @NonNull TextView tvChargeIndex,
      @NonNull TextView tvChargeTime, @NonNull TextView tvDailyChargeTime,
      @NonNull TextView tvDailyCharging, @NonNull TextView tvDevice,
      @NonNull TextView tvDeviceCharging, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvLastWeekComparison, @NonNull TextView tvLongestOnline,
      @NonNull TextView tvMeStation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clDeviceChargingContent = clDeviceChargingContent;
    this.clHeadView = clHeadView;
    this.clMeStation = clMeStation;
    this.groupDeviceCharging = groupDeviceCharging;
    this.ivAddStationOrDevice = ivAddStationOrDevice;
    this.ivHeadDevice = ivHeadDevice;
    this.ivScan = ivScan;
    this.tvBeyondUse = tvBeyondUse;
    this.tvChargeIndex = tvChargeIndex;
    this.tvChargeTime = tvChargeTime;
    this.tvDailyChargeTime = tvDailyChargeTime;
    this.tvDailyCharging = tvDailyCharging;
    this.tvDevice = tvDevice;
    this.tvDeviceCharging = tvDeviceCharging;
    this.tvDeviceCount = tvDeviceCount;
    this.tvLastWeekComparison = tvLastWeekComparison;
    this.tvLongestOnline = tvLongestOnline;
    this.tvMeStation = tvMeStation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ItemHomeHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout_ attributes can be turned into LayoutParams;
    // attaching is always false here and is done separately below, which keeps the returned view
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_head_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeadViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    // Each lookup sets id before it searches, so a break carries the id of the first absent view
    // and later views are not searched. For example, if tv_device were absent, the eleven lookups
    // before it succeed and the error names tv_device.
    missingId: {
      id = R.id.cl_device_charging_content;
      ConstraintLayout clDeviceChargingContent = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceChargingContent == null) {
        break missingId;
      }

      // Uses the root itself as clHeadView; this cast throws ClassCastException if the view passed
      // in is not a ConstraintLayout.
      ConstraintLayout clHeadView = (ConstraintLayout) rootView;

      id = R.id.cl_me_station;
      ConstraintLayout clMeStation = ViewBindings.findChildViewById(rootView, id);
      if (clMeStation == null) {
        break missingId;
      }

      id = R.id.group_device_charging;
      // findChildViewById returns a generic type that is cast on assignment, so a view with this
      // id but of another class throws ClassCastException instead of giving null.
      Group groupDeviceCharging = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceCharging == null) {
        break missingId;
      }

      id = R.id.iv_add_station_or_device;
      ImageView ivAddStationOrDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStationOrDevice == null) {
        break missingId;
      }

      id = R.id.iv_head_device;
      ImageView ivHeadDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadDevice == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_beyond_use;
      TextView tvBeyondUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBeyondUse == null) {
        break missingId;
      }

      id = R.id.tv_charge_index;
      TextView tvChargeIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeIndex == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      TextView tvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_daily_charge_time;
      TextView tvDailyChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_daily_charging;
      TextView tvDailyCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCharging == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_charging;
      TextView tvDeviceCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCharging == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_last_week_comparison;
      TextView tvLastWeekComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekComparison == null) {
        break missingId;
      }

      id = R.id.tv_longest_online;
      TextView tvLongestOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestOnline == null) {
        break missingId;
      }

      id = R.id.tv_me_station;
      TextView tvMeStation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeStation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which the constructor's @NonNull
      // parameters depend on.
      return new ItemHomeHeadViewBinding((ConstraintLayout) rootView, clDeviceChargingContent,
          clHeadView, clMeStation, groupDeviceCharging, ivAddStationOrDevice, ivHeadDevice, ivScan,
          tvBeyondUse, tvChargeIndex, tvChargeTime, tvDailyChargeTime, tvDailyCharging, tvDevice,
          tvDeviceCharging, tvDeviceCount, tvLastWeekComparison, tvLongestOnline, tvMeStation,
          tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/tv_time when tv_time is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced, so handlers for that
    // type will also catch a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
