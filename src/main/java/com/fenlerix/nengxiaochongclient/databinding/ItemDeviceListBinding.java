/*
 * Binds the device list item layout, whose root is a SwipeMenuLayout wrapping a content container,
 * an arrow, a head image, a delete label and two text views. inflate creates the layout and hands
 * its root to bind. bind looks up six children by id in a fixed order and stops at the first
 * absent one, throwing with its resource name; otherwise it builds the binding with all references
 * fixed.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.alvevik.quickstart.widget.recyclerview.SwipeMenuLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemDeviceListBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot gives callers the swipe container directly, without a
   * cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvProductKey;

  private ItemDeviceListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivArrowRight,
      @NonNull QMUIRadiusImageView ivHead, @NonNull TextView tvDelete,
      @NonNull TextView tvDeviceName, @NonNull TextView tvProductKey) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrowRight = ivArrowRight;
    this.ivHead = ivHead;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvProductKey = tvProductKey;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately so that bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike layouts whose root is the content container, clContent here is a child of the swipe
      // root and must be found by id.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvProductKey;
      TextView tvProductKey = ViewBindings.findChildViewById(rootView, id);
      if (tvProductKey == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new ItemDeviceListBinding((SwipeMenuLayout) rootView, clContent, ivArrowRight, ivHead,
          tvDelete, tvDeviceName, tvProductKey);
    }
    // For example, a layout lacking tvDelete exits at that check with id equal to R.id.tvDelete,
    // and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
