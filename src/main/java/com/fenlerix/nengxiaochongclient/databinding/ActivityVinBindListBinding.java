/*
 * Gives typed access to the activity_vin_bind_list layout: two RecyclerViews, an ImageView, two
 * TextViews and a top bar under a QMUIWindowInsetLayout root. Both inflate overloads lead into
 * bind. bind looks up each of the six ids and creates the binding only if all are present. Some
 * layout ids use underscores, while the matching fields use camel case, so an id and its field
 * name do not always match.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityVinBindListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final RecyclerView bindRecyclerView;

  @NonNull
  public final ImageView ivAddStation;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvBindCar;

  @NonNull
  public final TextView tvUnbindDevice;

  @NonNull
  public final RecyclerView unBindRecyclerView;

  /**
   * Private so bind is the only caller, and it runs only after every view was found.
   */
  private ActivityVinBindListBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull RecyclerView bindRecyclerView, @NonNull ImageView ivAddStation,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvBindCar, @NonNull TextView tvUnbindDevice,
      @NonNull RecyclerView unBindRecyclerView) {
    this.rootView = rootView;
    this.bindRecyclerView = bindRecyclerView;
    this.ivAddStation = ivAddStation;
    this.topBar = topBar;
    this.tvBindCar = tvBindCar;
    this.tvUnbindDevice = tvUnbindDevice;
    this.unBindRecyclerView = unBindRecyclerView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVinBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only, and attaching happens by hand afterwards. If
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityVinBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vin_bind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in a fixed order and stop at the first missing id, so only that one is reported
   * even when several are gone.
   */
  @NonNull
  public static ActivityVinBindListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bindRecyclerView;
      RecyclerView bindRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bindRecyclerView == null) {
        break missingId;
      }

      // The id is iv_add_station while the field is ivAddStation. Renaming the id in the layout
      // means changing this lookup, but the field keeps its own name.
      id = R.id.iv_add_station;
      ImageView ivAddStation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStation == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Same underscore-to-camel-case split as above, here for tv_bind_car and tvBindCar.
      id = R.id.tv_bind_car;
      TextView tvBindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCar == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device;
      TextView tvUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDevice == null) {
        break missingId;
      }

      id = R.id.unBindRecyclerView;
      RecyclerView unBindRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unBindRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIWindowInsetLayout; any other root type throws
      // ClassCastException even when all six views exist.
      return new ActivityVinBindListBinding((QMUIWindowInsetLayout) rootView, bindRecyclerView,
          ivAddStation, topBar, tvBindCar, tvUnbindDevice, unBindRecyclerView);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
