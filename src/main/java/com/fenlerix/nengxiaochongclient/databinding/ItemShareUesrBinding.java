/*
 * Wraps one inflated item_share_uesr row whose root is a SwipeMenuLayout, and gives callers typed,
 * non-null handles to its checkbox, content container, head image and two text views. Either
 * inflate overload builds the view tree and passes it to bind. Bind looks up each child by id in a
 * fixed order and hands them all, with the cast root, to the private constructor. The binding
 * holds nothing but these final references, so each instance belongs to one row view. If a child
 * is missing, binding stops with a NullPointerException that names the first absent id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.alvevik.quickstart.widget.recyclerview.SwipeMenuLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemShareUesrBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as SwipeMenuLayout
   * instead of a plain View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectDelete;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvStationName;

  private ItemShareUesrBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AppCompatCheckBox cbSelectDelete, @NonNull ConstraintLayout clContent,
      @NonNull QMUIRadiusImageView ivHead, @NonNull TextView tvDelete,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.cbSelectDelete = cbSelectDelete;
    this.clContent = clContent;
    this.ivHead = ivHead;
    this.tvDelete = tvDelete;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareUesrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false builds the row without parent layout parameters and
    // leaves it detached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareUesrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately so both
    // paths end in the same bind call. If attachToParent is true, the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_share_uesr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareUesrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if both the checkbox and tv_delete are
      // missing, only cb_select_delete is named.
      id = R.id.cb_select_delete;
      AppCompatCheckBox cbSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectDelete == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a SwipeMenuLayout, so bind
      // only accepts views whose root matches this layout.
      return new ItemShareUesrBinding((SwipeMenuLayout) rootView, cbSelectDelete, clContent, ivHead,
          tvDelete, tvStationName);
    }
    // getResourceName turns the integer id into its full package:id/name form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
