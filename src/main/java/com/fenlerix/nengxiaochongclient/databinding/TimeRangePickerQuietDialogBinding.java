/*
 * Binds the time_range_picker_quiet_dialog layout: a QMUIRoundLinearLayout root with
 * btnChargingByStrategy and four WheelViews. Unlike TimeRangePickerDialogBinding it has no
 * wheelview1, so its wheel fields start at wheelview2. bind checks only these five IDs and the
 * root type. Any tree that has them can therefore be bound here, and extra views are ignored.
 * inflate ends in bind, so either path gives an instance whose fields are all non-null.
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

public final class TimeRangePickerQuietDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView btnChargingByStrategy;

  @NonNull
  public final WheelView wheelview2;

  @NonNull
  public final WheelView wheelview3;

  @NonNull
  public final WheelView wheelview4;

  @NonNull
  public final WheelView wheelview5;

  /**
   * Private so that construction goes through bind and its checks.
   */
  private TimeRangePickerQuietDialogBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView btnChargingByStrategy, @NonNull WheelView wheelview2,
      @NonNull WheelView wheelview3, @NonNull WheelView wheelview4, @NonNull WheelView wheelview5) {
    this.rootView = rootView;
    this.btnChargingByStrategy = btnChargingByStrategy;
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
  public static TimeRangePickerQuietDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePickerQuietDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below; passing true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.time_range_picker_quiet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerQuietDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked first, then wheelview2 through wheelview5. The first null breaks out,
    // leaving id on that view. Example: if only wheelview5 is absent, the first four lookups
    // succeed and the message names wheelview5.
    missingId: {
      id = R.id.btnChargingByStrategy;
      TextView btnChargingByStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnChargingByStrategy == null) {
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

      // The cast fails with ClassCastException if the root is not a QMUIRoundLinearLayout.
      return new TimeRangePickerQuietDialogBinding((QMUIRoundLinearLayout) rootView,
          btnChargingByStrategy, wheelview2, wheelview3, wheelview4, wheelview5);
    }
    // Reached only by a break; the resource name of id makes the message point at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
