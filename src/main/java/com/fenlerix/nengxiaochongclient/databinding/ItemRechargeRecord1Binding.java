/*
 * Holds direct references to the nine required child views of one inflated item_recharge_record1
 * row, so callers can fill the row without repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind can also wrap a tree that was inflated elsewhere. bind finds each
 * child by id, in a fixed order, and either returns a complete instance or throws. Every reference
 * is final, so it stays fixed to the views found at bind time.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemRechargeRecord1Binding implements ViewBinding {
  /**
   * The root of the bound tree, which getRoot returns; it is the same view that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivDeviceHead;

  @NonNull
  public final TextView operated;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeValue;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ItemRechargeRecord1Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivDeviceHead, @NonNull TextView operated,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeValue,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeValue,
      @NonNull TextView tvStation, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.ivDeviceHead = ivDeviceHead;
    this.operated = operated;
    this.tvDeviceName = tvDeviceName;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvStation = tvStation;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecord1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params, so
    // the row keeps default sizing until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by the addView below, so the result is the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_recharge_record1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecord1Binding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // The first null lookup breaks out of the block, and views after it are not searched. For
    // example, if tv_device_name is absent, id is left at R.id.tv_device_name, and the message
    // below names that view.
    missingId: {
      id = R.id.iv_device_head;
      QMUIRadiusImageView ivDeviceHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceHead == null) {
        break missingId;
      }

      id = R.id.operated;
      TextView operated = ViewBindings.findChildViewById(rootView, id);
      if (operated == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_endTime_value;
      TextView tvEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_startTime_value;
      TextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemRechargeRecord1Binding((ConstraintLayout) rootView, ivDeviceHead, operated,
          tvDeviceName, tvEndTime, tvEndTimeValue, tvStartTime, tvStartTimeValue, tvStation,
          viewLine1);
    }
    // Turns the failing id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
