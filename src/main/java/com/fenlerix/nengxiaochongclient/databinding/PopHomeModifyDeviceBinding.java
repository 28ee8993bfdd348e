/*
 * Gives typed access to the pop_home_modify_device layout, a LinearLayout root holding four
 * LinearLayout children found by id. Both inflate methods inflate the layout and pass the root to
 * bind, and bind can also wrap a view inflated elsewhere. It checks the four ids in order and
 * builds the object only if all resolve; otherwise it throws with the name of the first id it
 * could not find.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class PopHomeModifyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeDeviceAlias;

  @NonNull
  public final LinearLayout llChangeDeviceStation;

  @NonNull
  public final LinearLayout llDeleteDevice;

  @NonNull
  public final LinearLayout llShareDevice;

  private PopHomeModifyDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeDeviceAlias, @NonNull LinearLayout llChangeDeviceStation,
      @NonNull LinearLayout llDeleteDevice, @NonNull LinearLayout llShareDevice) {
    this.rootView = rootView;
    this.llChangeDeviceAlias = llChangeDeviceAlias;
    this.llChangeDeviceStation = llChangeDeviceStation;
    this.llDeleteDevice = llDeleteDevice;
    this.llShareDevice = llShareDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeModifyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeModifyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the parent only shapes layout params. When attachToParent is true
    // the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_home_modify_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeModifyDeviceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception after the block names the one that failed.
    int id;
    missingId: {
      id = R.id.llChangeDeviceAlias;
      LinearLayout llChangeDeviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (llChangeDeviceAlias == null) {
        break missingId;
      }

      id = R.id.llChangeDeviceStation;
      LinearLayout llChangeDeviceStation = ViewBindings.findChildViewById(rootView, id);
      if (llChangeDeviceStation == null) {
        break missingId;
      }

      id = R.id.llDeleteDevice;
      LinearLayout llDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteDevice == null) {
        break missingId;
      }

      id = R.id.llShareDevice;
      LinearLayout llShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (llShareDevice == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PopHomeModifyDeviceBinding((LinearLayout) rootView, llChangeDeviceAlias,
          llChangeDeviceStation, llDeleteDevice, llShareDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
