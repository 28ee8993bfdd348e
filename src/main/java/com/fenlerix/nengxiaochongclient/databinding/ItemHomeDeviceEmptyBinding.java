/*
 * Binds the item_home_device_empty layout, a ConstraintLayout root with an add-device image and
 * text. bind reuses the root as clAddDevice and looks up the image and the text by ID. The binding
 * is created only if both exist; otherwise a NullPointerException names the missing ID.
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

public final class ItemHomeDeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so a listener or property set here covers the whole item.
   */
  @NonNull
  public final ConstraintLayout clAddDevice;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final TextView tvAddDevice;

  private ItemHomeDeviceEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddDevice, @NonNull ImageView ivAddDevice,
      @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.clAddDevice = clAddDevice;
    this.ivAddDevice = ivAddDevice;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_home_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceEmptyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so only the two children can be
      // reported missing.
      ConstraintLayout clAddDevice = (ConstraintLayout) rootView;

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast a second time for the private rootView field.
      return new ItemHomeDeviceEmptyBinding((ConstraintLayout) rootView, clAddDevice, ivAddDevice,
          tvAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
