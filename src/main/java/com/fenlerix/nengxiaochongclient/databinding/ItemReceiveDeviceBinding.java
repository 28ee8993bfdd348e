/*
 * Binds item_receive_device, whose root is a SwipeMenuLayout rather than a ConstraintLayout, and
 * getRoot returns it under that type. inflate builds the tree and calls bind. bind finds
 * cl_content, iv_head, iv_station_more, tv_delete, tv_name and tv_station by id in that order and
 * throws at the first missing one. ItemReceiveStationBinding holds the same ids and types for the
 * item_receive_station layout.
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

public final class ItemReceiveDeviceBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so callers reach its methods through getRoot without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ImageView ivStationMore;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStation;

  /**
   * Private; called only by bind once all six lookups have found their views.
   */
  private ItemReceiveDeviceBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull QMUIRadiusImageView ivHead,
      @NonNull ImageView ivStationMore, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHead = ivHead;
    this.ivStationMore = ivStationMore;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvStation = tvStation;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower SwipeMenuLayout return type.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_receive_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveDeviceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    // Every lookup sets id first, so a break reports the first absent view. For example, if
    // tv_delete is absent, the three earlier lookups succeed, and tv_name and tv_station are not
    // searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Cast on assignment, so a view of another class under iv_head throws ClassCastException
      // instead of breaking out.
      QMUIRadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_station_more;
      ImageView ivStationMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStationMore == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SwipeMenuLayout.
      return new ItemReceiveDeviceBinding((SwipeMenuLayout) rootView, clContent, ivHead,
          ivStationMore, tvDelete, tvName, tvStation);
    }
    // Converts the int id into its resource name so the message tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
