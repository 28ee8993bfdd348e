/*
 * Holds direct references to the views of the firmware-update item layout so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and callers can also pass an
 * already inflated root to bind directly. bind builds the instance only when every required child
 * is found by id; otherwise it throws, naming the first id it could not find.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemDeviceFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Group groupDevice;

  @NonNull
  public final QMUIRadiusImageView2 ivDeviceImg;

  @NonNull
  public final ImageView ivSelectDelete;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvStationName;

  private ItemDeviceFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ConstraintLayout clContent, @NonNull Group groupDevice,
      @NonNull QMUIRadiusImageView2 ivDeviceImg, @NonNull ImageView ivSelectDelete,
      @NonNull TextView tvDeviceState, @NonNull TextView tvStation, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clContent = clContent;
    this.groupDevice = groupDevice;
    this.ivDeviceImg = ivDeviceImg;
    this.ivSelectDelete = ivSelectDelete;
    this.tvDeviceState = tvDeviceState;
    this.tvStation = tvStation;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which is what bind expects; parent is used here only to build layout params.
    View root = inflater.inflate(R.layout.item_device_firmware_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block with id still set to the id it just
    // tried, so the code after the block knows which view was missing; the success path returns
    // from inside.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The content container is the root itself rather than a looked-up child, so it needs no
      // null check and is the same object that getRoot returns.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.group_device;
      Group groupDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      QMUIRadiusImageView2 ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.iv_select_delete;
      ImageView ivSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      return new ItemDeviceFirmwareUpdateBinding((ConstraintLayout) rootView, btnUpdate, clContent,
          groupDevice, ivDeviceImg, ivSelectDelete, tvDeviceState, tvStation, tvStationName);
    }
    // Example: if tv_device_state is absent, the block exits with id equal to
    // R.id.tv_device_state, and getResourceName turns that into its full resource name for the
    // message. Lookups run in order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
