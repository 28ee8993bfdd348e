/*
 * Binds the item_home_device_recharge layout, exposing a QMUI rounded image view and three text
 * views for name, use time and ranking. inflate creates the view and delegates to bind. bind
 * resolves the four children in order and constructs the binding only when all of them are
 * present. The first absent ID stops the search and is reported in a NullPointerException.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemHomeDeviceRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QMUIRadiusImageView, so the view with ID iv_device in the layout must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceUseTime;

  @NonNull
  public final TextView tvRanking;

  private ItemHomeDeviceRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivDevice, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceUseTime, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceUseTime = tvDeviceUseTime;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_home_device_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceRechargeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If iv_device is missing, id stays R.id.iv_device and none of the three text views are
      // searched.
      id = R.id.iv_device;
      QMUIRadiusImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_use_time;
      TextView tvDeviceUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUseTime == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      return new ItemHomeDeviceRechargeBinding((ConstraintLayout) rootView, ivDevice, tvDeviceName,
          tvDeviceUseTime, tvRanking);
    }
    // id names the failed lookup; getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
