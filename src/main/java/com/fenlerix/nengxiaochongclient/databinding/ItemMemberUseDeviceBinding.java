/*
 * Binds item_member_use_device, holding its ConstraintLayout root plus six children found by id,
 * two of them QMUIRadiusImageView from the QMUI library. inflate builds the tree from the layout
 * and delegates to bind. bind searches for cl_head, group_content, iv_add_head, iv_delete, iv_head
 * and tv_use_name in that order and throws at the first absent one, so a returned binding has
 * every field set. All fields are final and assigned once in the constructor.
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
import com.fenlerix.nengxiaochongclient.R;

public final class ItemMemberUseDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * A ConstraintLayout Group is not drawn itself; it passes visibility changes to the views it
   * references.
   */
  @NonNull
  public final Group groupContent;

  /**
   * Typed as QMUIRadiusImageView, so bind requires the view under this id to be that class.
   */
  @NonNull
  public final QMUIRadiusImageView ivAddHead;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final TextView tvUseName;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ItemMemberUseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull Group groupContent,
      @NonNull QMUIRadiusImageView ivAddHead, @NonNull ImageView ivDelete,
      @NonNull QMUIRadiusImageView ivHead, @NonNull TextView tvUseName) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.groupContent = groupContent;
    this.ivAddHead = ivAddHead;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.tvUseName = tvUseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberUseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberUseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams during inflation; attaching is done by hand below, so
    // the binding still wraps the item root.
    View root = inflater.inflate(R.layout.item_member_use_device, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberUseDeviceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    // The id is set before each search, so a break reports the first absent view. For example, if
    // iv_head is missing, the four lookups before it succeed, id becomes R.id.iv_head, and
    // tv_use_name is never searched.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_add_head;
      // The generic result is cast on assignment, so a plain ImageView under this id throws
      // ClassCastException instead of breaking out.
      QMUIRadiusImageView ivAddHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHead == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_use_name;
      TextView tvUseName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemMemberUseDeviceBinding((ConstraintLayout) rootView, clHead, groupContent,
          ivAddHead, ivDelete, ivHead, tvUseName);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message can name
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
