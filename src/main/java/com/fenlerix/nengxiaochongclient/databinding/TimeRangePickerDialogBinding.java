/*
 * Binds the time_range_picker_dialog layout: a QMUIRoundLinearLayout root, one TextView
 * btnChargingByStrategy and five WheelViews numbered 1 to 5. inflate creates the tree and passes
 * it to bind. bind finds the six views in a fixed order and builds the instance only when all are
 * present. Otherwise it throws with the resource name of the first one not found. Callers then use
 * the public final fields and getRoot directly, so the view tree is searched only once per
 * binding.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class TimeRangePickerDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView btnChargingByStrategy;

  @NonNull
  public final WheelView wheelview1;

  @NonNull
  public final WheelView wheelview2;

  @NonNull
  public final WheelView wheelview3;

  @NonNull
  public final WheelView wheelview4;

  @NonNull
  public final WheelView wheelview5;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private TimeRangePickerDialogBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView btnChargingByStrategy, @NonNull WheelView wheelview1,
      @NonNull WheelView wheelview2, @NonNull WheelView wheelview3, @NonNull WheelView wheelview4,
      @NonNull WheelView wheelview5) {
    this.rootView = rootView;
    this.btnChargingByStrategy = btnChargingByStrategy;
    this.wheelview1 = wheelview1;
    this.wheelview2 = wheelview2;
    this.wheelview3 = wheelview3;
    this.wheelview4 = wheelview4;
    this.wheelview5 = wheelview5;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.time_range_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run button first, then wheelview1 through wheelview5; id tracks the current one.
    // Example: with wheelview3 missing, wheelview1 and wheelview2 are found, the break fires at
    // wheelview3, and wheelview4 and wheelview5 are never searched.
    missingId: {
      id = R.id.btnChargingByStrategy;
      TextView btnChargingByStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnChargingByStrategy == null) {
        break missingId;
      }

      id = R.id.wheelview1;
      WheelView wheelview1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview1 == null) {
        break missingId;
      }

      id = R.id.wheelview2;
      WheelView wheelview2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview2 == null) {
        break missingId;
      }

      id = R.id.wheelview3;
      WheelView wheelview3 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview3 == null) {
        break missingId;
      }

      id = R.id.wheelview4;
      WheelView wheelview4 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview4 == null) {
        break missingId;
      }

      id = R.id.wheelview5;
      WheelView wheelview5 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIRoundLinearLayout, even when every
      // child was found.
      return new TimeRangePickerDialogBinding((QMUIRoundLinearLayout) rootView,
          btnChargingByStrategy, wheelview1, wheelview2, wheelview3, wheelview4, wheelview5);
    }
    // Only a break reaches here, so id is the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
