/*
 * Gives typed access to the root and nine text views of the pop_device_charge_details layout.
 * Either inflate method inflates that layout and passes the root to bind, which can also be called
 * on a view inflated elsewhere. bind looks up each child by id and builds the object only when all
 * are found; otherwise it throws, naming the first id that failed. All fields are final and set
 * once by the private constructor.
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

public final class PopDeviceChargeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvChargeRecord;

  @NonNull
  public final TextView tvDeviceDebug;

  @NonNull
  public final TextView tvDeviceDetails;

  @NonNull
  public final TextView tvDeviceSetting;

  @NonNull
  public final TextView tvNfcBind;

  @NonNull
  public final TextView tvPlateNumBind;

  @NonNull
  public final TextView tvVideoView;

  @NonNull
  public final TextView tvVinBind;

  @NonNull
  public final TextView tvWifiBind;

  private PopDeviceChargeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView tvChargeRecord,
      @NonNull TextView tvDeviceDebug, @NonNull TextView tvDeviceDetails,
      @NonNull TextView tvDeviceSetting, @NonNull TextView tvNfcBind,
      @NonNull TextView tvPlateNumBind, @NonNull TextView tvVideoView,
      @NonNull TextView tvVinBind, @NonNull TextView tvWifiBind) {
    this.rootView = rootView;
    this.content = content;
    this.tvChargeRecord = tvChargeRecord;
    this.tvDeviceDebug = tvDeviceDebug;
    this.tvDeviceDetails = tvDeviceDetails;
    this.tvDeviceSetting = tvDeviceSetting;
    this.tvNfcBind = tvNfcBind;
    this.tvPlateNumBind = tvPlateNumBind;
    this.tvVideoView = tvVideoView;
    this.tvVinBind = tvVinBind;
    this.tvWifiBind = tvWifiBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceChargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceChargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach forced off, so the parent only supplies layout params,
    // and the add below is optional. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.pop_device_charge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceChargeDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the id that failed. Lookups run in
    // field order, so when several views are absent the first one is reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here rather than the missing-view exception.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tvChargeRecord;
      // The inferred generic type casts on assignment, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      TextView tvChargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_device_debug;
      TextView tvDeviceDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDebug == null) {
        break missingId;
      }

      id = R.id.tv_device_details;
      TextView tvDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetails == null) {
        break missingId;
      }

      id = R.id.tv_device_setting;
      TextView tvDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tvNfcBind;
      TextView tvNfcBind = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcBind == null) {
        break missingId;
      }

      id = R.id.tvPlateNumBind;
      TextView tvPlateNumBind = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumBind == null) {
        break missingId;
      }

      id = R.id.tvVideoView;
      TextView tvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoView == null) {
        break missingId;
      }

      id = R.id.tvVinBind;
      TextView tvVinBind = ViewBindings.findChildViewById(rootView, id);
      if (tvVinBind == null) {
        break missingId;
      }

      id = R.id.tv_wifi_bind;
      TextView tvWifiBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiBind == null) {
        break missingId;
      }

      return new PopDeviceChargeDetailsBinding((ConstraintLayout) rootView, content,
          tvChargeRecord, tvDeviceDebug, tvDeviceDetails, tvDeviceSetting, tvNfcBind,
          tvPlateNumBind, tvVideoView, tvVinBind, tvWifiBind);
    }
    // Reached only by a break. The resource name of the failed id, in package:type/entry form,
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
