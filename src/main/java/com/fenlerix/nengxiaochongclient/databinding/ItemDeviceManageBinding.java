/*
 * Binds the device management item layout: a SwipeMenuLayout root holding a content area, a name
 * area, an arrow, a head image, address and no-address labels, a delete label, a device count and
 * a divider. Both inflate methods pass the inflated root to bind. bind resolves ten children by id
 * one after another and creates the binding only when every one is found; the first absent id ends
 * the search and is reported in a NullPointerException.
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

public final class ItemDeviceManageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAddress;

  /**
   * Typed as plain View, so a view of any class carrying the viewDivider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemDeviceManageBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clName,
      @NonNull ImageView ivArrowRight, @NonNull QMUIRadiusImageView ivHead,
      @NonNull TextView tvAddress, @NonNull TextView tvDelete, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvName, @NonNull TextView tvNoAddress, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clName = clName;
    this.ivArrowRight = ivArrowRight;
    this.ivHead = ivHead;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvDeviceCount = tvDeviceCount;
    this.tvName = tvName;
    this.tvNoAddress = tvNoAddress;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the item is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself. When attachToParent is
    // true, the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.item_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManageBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this block with id still holding the id just looked up, so the
    // lines after it can name the failed view; reaching them always means one was missing.
    missingId: {
      // cl_content is looked up as a child of the swipe root, not taken from the root itself.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoAddress;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to SwipeMenuLayout only after all ten lookups have passed.
      return new ItemDeviceManageBinding((SwipeMenuLayout) rootView, clContent, clName, ivArrowRight,
          ivHead, tvAddress, tvDelete, tvDeviceCount, tvName, tvNoAddress, viewDivider);
    }
    // Example: if only tvNoAddress were absent, the first eight lookups succeed, id is
    // R.id.tvNoAddress at the break, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
