/*
 * Binds the gear item layout, whose root doubles as its content container, plus its single text
 * view. Both inflate methods end in bind, which looks up that one child by id and throws with its
 * resource name if it is absent.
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

public final class ItemDeviceGearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvDeviceGear;

  private ItemDeviceGearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvDeviceGear) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvDeviceGear = tvDeviceGear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root, not the parent, is returned and bound. When
    // attachToParent is true, the root is added afterwards to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.item_device_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is the root cast to ConstraintLayout, so the binding's root and clContent are
      // the same object, and only tv_device_gear needs a lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_device_gear;
      TextView tvDeviceGear = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGear == null) {
        break missingId;
      }

      return new ItemDeviceGearBinding((ConstraintLayout) rootView, clContent, tvDeviceGear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
