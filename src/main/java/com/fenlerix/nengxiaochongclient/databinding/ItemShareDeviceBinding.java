/*
 * Binds a row of the item_share_device layout whose root is a SwipeMenuLayout. The row contains a
 * ConstraintLayout content area, a head image, a station image and three text views, one of them
 * tv_delete. inflate builds the tree and defers to bind. bind resolves the six children by id and
 * wraps them in a final, immutable set of references. If any child is absent, no instance is
 * created, and the exception names the first missing id.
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

public final class ItemShareDeviceBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout rather than ConstraintLayout, so getRoot returns that type, and bind
   * requires the inflated root to be one.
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

  private ItemShareDeviceBinding(@NonNull SwipeMenuLayout rootView,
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

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the attach flag is false, so the inflater
    // returns the SwipeMenuLayout row that bind expects.
    View root = inflater.inflate(R.layout.item_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup is cl_content, a ConstraintLayout nested under the root. Each miss stops
    // the search, with id holding the missing view's id; for example, a row without tv_delete
    // reports tv_delete, and tv_name and tv_station are not checked.
    missingId: {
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

      // The cast requires the root passed to bind to be a SwipeMenuLayout; any other root throws
      // ClassCastException here, even if all six children were found.
      return new ItemShareDeviceBinding((SwipeMenuLayout) rootView, clContent, ivHead, ivStationMore,
          tvDelete, tvName, tvStation);
    }
    // The failing id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
