/*
 * Binds the expandable list's child row layout: a SwipeMenuLayout root around a content area, a
 * name area, a device-count group, an arrow, a head image, delete, count, name and station labels,
 * and a divider. inflate creates the layout and hands its root to bind. bind looks up those ten
 * children by id in a fixed order and builds the immutable binding only if all of them exist;
 * otherwise it throws, naming the first absent id.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.alvevik.quickstart.widget.recyclerview.SwipeMenuLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemExpandChildBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clName;

  /**
   * A ConstraintLayout Group, which lets callers set the visibility of all the views it references
   * in one call.
   */
  @NonNull
  public final Group grDeviceCount;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final View viewDivider;

  private ItemExpandChildBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clName,
      @NonNull Group grDeviceCount, @NonNull ImageView ivArrowRight,
      @NonNull QMUIRadiusImageView ivHead, @NonNull TextView tvDelete,
      @NonNull TextView tvDeviceCount, @NonNull TextView tvName, @NonNull TextView tvStation,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clName = clName;
    this.grDeviceCount = grDeviceCount;
    this.ivArrowRight = ivArrowRight;
    this.ivHead = ivHead;
    this.tvDelete = tvDelete;
    this.tvDeviceCount = tvDeviceCount;
    this.tvName = tvName;
    this.tvStation = tvStation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from it while still returning the
    // item root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandChildBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed check breaks out with id holding the id just tried, and
    // the success path returns inside. Reaching the lines after the block therefore always means a
    // view was missing.
    missingId: {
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

      // The Group is required like the other views: a layout without gr_device_count cannot be
      // bound, even though a Group draws nothing itself.
      id = R.id.gr_device_count;
      Group grDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (grDeviceCount == null) {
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

      id = R.id.tvStation;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The SwipeMenuLayout cast comes after all lookups, so a missing view is reported ahead of
      // any ClassCastException caused by a wrong root type.
      return new ItemExpandChildBinding((SwipeMenuLayout) rootView, clContent, clName,
          grDeviceCount, ivArrowRight, ivHead, tvDelete, tvDeviceCount, tvName, tvStation,
          viewDivider);
    }
    // Example: with tvStation absent, the first eight lookups pass, id equals R.id.tvStation at
    // the break, and getResourceName supplies the name placed after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
