/*
 * Binds one row of the item_recharge_record layout and keeps final references to sixteen required
 * child views: one image and fifteen text views. The two inflate overloads create the row and
 * delegate to bind; bind can also attach to a tree from another source. bind resolves each child
 * by id in the declared field order. It then builds the instance through the private constructor,
 * or throws naming the first id it could not find. Callers read the public fields to populate the
 * row and use getRoot to hand the row to its container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView operated;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChargeText;

  @NonNull
  public final TextView tvChargedTime;

  @NonNull
  public final TextView tvChargedTimeText;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostText;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPlugName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvStopReason;

  /**
   * Only bind calls this, after all sixteen lookups have returned non-null views, so no field can
   * hold null.
   */
  private ItemRechargeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull TextView operated, @NonNull TextView tvAlias, @NonNull TextView tvAmount,
      @NonNull TextView tvChargeText, @NonNull TextView tvChargedTime,
      @NonNull TextView tvChargedTimeText, @NonNull TextView tvCost, @NonNull TextView tvCostText,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEndTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvPlugName, @NonNull TextView tvStartTime, @NonNull TextView tvStation,
      @NonNull TextView tvStopReason) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.operated = operated;
    this.tvAlias = tvAlias;
    this.tvAmount = tvAmount;
    this.tvChargeText = tvChargeText;
    this.tvChargedTime = tvChargedTime;
    this.tvChargedTimeText = tvChargedTimeText;
    this.tvCost = tvCost;
    this.tvCostText = tvCostText;
    this.tvDeviceName = tvDeviceName;
    this.tvEndTime = tvEndTime;
    this.tvOrderId = tvOrderId;
    this.tvPlugName = tvPlugName;
    this.tvStartTime = tvStartTime;
    this.tvStation = tvStation;
    this.tvStopReason = tvStopReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so layout params from the layout's root
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the row itself and
    // not the parent. The parent still lets the inflater create layout params of the right type.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    // The row is added manually here, only when requested, and the bound result is still built
    // from the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and tells which lookup
    // failed.
    int id;
    // Each lookup searches rootView's descendants for one id; the first miss jumps past the return
    // to the error path. For example, if ivDevice and tvCost were both absent, only ivDevice is
    // reported, because the search stops there.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.operated;
      TextView operated = ViewBindings.findChildViewById(rootView, id);
      if (operated == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvChargeText;
      TextView tvChargeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeText == null) {
        break missingId;
      }

      id = R.id.tvChargedTime;
      TextView tvChargedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedTime == null) {
        break missingId;
      }

      id = R.id.tvChargedTimeText;
      TextView tvChargedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedTimeText == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostText;
      TextView tvCostText = ViewBindings.findChildViewById(rootView, id);
      if (tvCostText == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPlugName;
      TextView tvPlugName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStation;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tvStopReason;
      TextView tvStopReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStopReason == null) {
        break missingId;
      }

      // Reached only when all sixteen views exist; a root of any other type than ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ItemRechargeRecordBinding((ConstraintLayout) rootView, ivDevice, operated, tvAlias,
          tvAmount, tvChargeText, tvChargedTime, tvChargedTimeText, tvCost, tvCostText,
          tvDeviceName, tvEndTime, tvOrderId, tvPlugName, tvStartTime, tvStation, tvStopReason);
    }
    // Resolves the failing id to its full resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
