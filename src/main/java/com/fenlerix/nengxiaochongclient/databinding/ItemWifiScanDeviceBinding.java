/*
 * Binds the item_wifi_scan_device layout to typed references to its ConstraintLayout root and four
 * child views, so callers reach views through fields instead of repeated lookups. Both inflate
 * overloads lead into bind. bind resolves each child by id in a fixed order and builds the
 * instance only when all are found; otherwise it throws, naming the first absent id. The instance
 * holds only final references set once by the private constructor.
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

public final class ItemWifiScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final TextView tvRssi;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWificonn;

  private ItemWifiScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivRssi, @NonNull TextView tvRssi,
      @NonNull TextView tvWifiName, @NonNull TextView tvWificonn) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivRssi = ivRssi;
    this.tvRssi = tvRssi;
    this.tvWifiName = tvWifiName;
    this.tvWificonn = tvWificonn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout params while the call still
    // returns the layout's own root. Attaching is then done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wifi_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiScanDeviceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivRssi;
      ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.tvRssi;
      TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tvWificonn;
      TextView tvWificonn = ViewBindings.findChildViewById(rootView, id);
      if (tvWificonn == null) {
        break missingId;
      }

      return new ItemWifiScanDeviceBinding((ConstraintLayout) rootView, clContent, ivRssi, tvRssi,
          tvWifiName, tvWificonn);
    }
    // Reached only through a break. For example, if tvRssi alone is absent, id still holds
    // R.id.tvRssi here, and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
