/*
 * Binds one item_vin_bind_device row rooted at a SwipeMenuLayout, with an arrow image, a delete
 * label and a device name. inflate builds the tree and calls bind. Bind looks up the three
 * children in order and builds the instance, or throws a NullPointerException naming the first
 * missing id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevik.quickstart.widget.recyclerview.SwipeMenuLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemVinBindDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed as AppCompatTextView, so the view with id tv_deviceName must be that class or a
   * subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDeviceName;

  private ItemVinBindDeviceBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVinBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVinBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attach flag with a null parent throws at addView before bind is reached.
    View root = inflater.inflate(R.layout.item_vin_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVinBindDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The ids mix camelCase, snake_case and a mixed form (tv_deviceName). Each must match the
      // layout character for character, or the lookup returns null.
      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a SwipeMenuLayout.
      return new ItemVinBindDeviceBinding((SwipeMenuLayout) rootView, ivArrowRight, tvDelete,
          tvDeviceName);
    }
    // Only reached through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
