/*
 * Wraps the item_head_home_device layout so callers reach its charging-content container and eight
 * text views through final fields instead of repeated findViewById calls. Both inflate overloads
 * create the view tree and pass it to bind. bind resolves every child by ID in a fixed order and
 * only then calls the private constructor, so a constructed binding holds all nine children. bind
 * can also be called directly on a row view that is already inflated. A layout lacking any of the
 * IDs fails fast with a NullPointerException naming the first missing ID, rather than producing a
 * partial binding.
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

import com.fenlerix.nengxiaochongclient.R;

public final class ItemHeadHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceChargingContent;

  @NonNull
  public final TextView tvBeyondUse;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvDailyChargeTime;

  @NonNull
  public final TextView tvDailyCharging;

  @NonNull
  public final TextView tvDeviceCharging;

  @NonNull
  public final TextView tvLastWeekComparison;

  @NonNull
  public final TextView tvLongestOnline;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ItemHeadHomeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceChargingContent, @NonNull TextView tvBeyondUse,
      @NonNull TextView tvChargeTime, @NonNull TextView tvDailyChargeTime,
      @NonNull TextView tvDailyCharging, @NonNull TextView tvDeviceCharging,
      @NonNull TextView tvLastWeekComparison, @NonNull TextView tvLongestOnline,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clDeviceChargingContent = clDeviceChargingContent;
    this.tvBeyondUse = tvBeyondUse;
    this.tvChargeTime = tvChargeTime;
    this.tvDailyChargeTime = tvDailyChargeTime;
    this.tvDailyCharging = tvDailyCharging;
    this.tvDeviceCharging = tvDeviceCharging;
    this.tvLastWeekComparison = tvLastWeekComparison;
    this.tvLongestOnline = tvLongestOnline;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters; attachToRoot is fixed at
    // false, so inflate returns the item's own root rather than the parent, and any attaching
    // happens on the next line.
    View root = inflater.inflate(R.layout.item_head_home_device, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadHomeDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that failed;
      // for example, if tv_charge_time is absent, id equals R.id.tv_charge_time on the error path
      // and the later six IDs are never checked.
      id = R.id.cl_device_charging_content;
      ConstraintLayout clDeviceChargingContent = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceChargingContent == null) {
        break missingId;
      }

      id = R.id.tv_beyond_use;
      TextView tvBeyondUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBeyondUse == null) {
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

      id = R.id.tv_device_charging;
      TextView tvDeviceCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCharging == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root view is not a ConstraintLayout.
      return new ItemHeadHomeDeviceBinding((ConstraintLayout) rootView, clDeviceChargingContent,
          tvBeyondUse, tvChargeTime, tvDailyChargeTime, tvDailyCharging, tvDeviceCharging,
          tvLastWeekComparison, tvLongestOnline, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
