/*
 * Binds the item_history_repairs layout: a ConstraintLayout root with two AppCompatTextView
 * children, one for a device name and one for a time. The inflate overloads create the view and
 * delegate to bind. bind resolves both children and throws a NullPointerException naming the first
 * missing ID instead of returning a partial binding.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemHistoryRepairsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemHistoryRepairsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRepairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_repairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRepairsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With only two lookups, a missing tv_deviceName is reported even when tv_time is also
      // absent, because the second lookup is skipped.
      id = R.id.tv_deviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout raises ClassCastException here.
      return new ItemHistoryRepairsBinding((ConstraintLayout) rootView, tvDeviceName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
