/*
 * Binds a device details popup with a ConstraintLayout root to five TextViews and a content field.
 * inflate creates the tree and hands the root to bind. bind casts the root first, then resolves
 * the five TextViews by id in order, throwing on the first one missing. The content field and
 * getRoot return the same ConstraintLayout, so changes through either affect that one view.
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

public final class PopDeviceAcchageDetailsBinding implements ViewBinding {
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
  public final TextView tvWifiBind;

  private PopDeviceAcchageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView tvChargeRecord,
      @NonNull TextView tvDeviceDebug, @NonNull TextView tvDeviceDetails,
      @NonNull TextView tvDeviceSetting, @NonNull TextView tvWifiBind) {
    this.rootView = rootView;
    this.content = content;
    this.tvChargeRecord = tvChargeRecord;
    this.tvDeviceDebug = tvDeviceDebug;
    this.tvDeviceDetails = tvDeviceDetails;
    this.tvDeviceSetting = tvDeviceSetting;
    this.tvWifiBind = tvWifiBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceAcchageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceAcchageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the manual addView below keeps bind working on this
    // layout's root.
    View root = inflater.inflate(R.layout.pop_device_acchage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceAcchageDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when all five TextViews exist, and content can never be
      // reported missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // tvChargeRecord is checked first, then tv_device_debug, tv_device_details,
      // tv_device_setting and tv_wifi_bind; the ids mix camelCase and underscore names as they
      // stand in the layout.
      id = R.id.tvChargeRecord;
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

      id = R.id.tv_wifi_bind;
      TextView tvWifiBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiBind == null) {
        break missingId;
      }

      return new PopDeviceAcchageDetailsBinding((ConstraintLayout) rootView, content,
          tvChargeRecord, tvDeviceDebug, tvDeviceDetails, tvDeviceSetting, tvWifiBind);
    }
    // If only tv_wifi_bind is absent, the four earlier lookups pass and id holds
    // R.id.tv_wifi_bind, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
