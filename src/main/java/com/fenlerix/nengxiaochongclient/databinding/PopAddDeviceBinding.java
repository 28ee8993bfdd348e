/*
 * Binds a popup layout with a LinearLayout root and exposes its three LinearLayout children:
 * llCreateStation, llPopAddDevice and llShareStation. inflate builds the view, and bind resolves
 * the three ids in order. bind throws NullPointerException with the resource name of the first one
 * missing; otherwise every field is non-null.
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

public final class PopAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreateStation;

  @NonNull
  public final LinearLayout llPopAddDevice;

  @NonNull
  public final LinearLayout llShareStation;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private PopAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateStation, @NonNull LinearLayout llPopAddDevice,
      @NonNull LinearLayout llShareStation) {
    this.rootView = rootView;
    this.llCreateStation = llCreateStation;
    this.llPopAddDevice = llPopAddDevice;
    this.llShareStation = llShareStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attaching is done afterwards so bind sees this
    // layout's root.
    View root = inflater.inflate(R.layout.pop_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llCreateStation;
      LinearLayout llCreateStation = ViewBindings.findChildViewById(rootView, id);
      if (llCreateStation == null) {
        break missingId;
      }

      // Each id is searched among the root's descendants, and all three must resolve before a
      // binding is built.
      id = R.id.llPopAddDevice;
      LinearLayout llPopAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llPopAddDevice == null) {
        break missingId;
      }

      id = R.id.llShareStation;
      LinearLayout llShareStation = ViewBindings.findChildViewById(rootView, id);
      if (llShareStation == null) {
        break missingId;
      }

      return new PopAddDeviceBinding((LinearLayout) rootView, llCreateStation, llPopAddDevice,
          llShareStation);
    }
    // With llCreateStation and llPopAddDevice present but llShareStation absent, id is
    // R.id.llShareStation here, and the thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
