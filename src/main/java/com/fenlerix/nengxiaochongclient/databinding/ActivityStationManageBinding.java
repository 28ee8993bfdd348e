/*
 * Keeps typed references to the four required views of the station-manage screen so callers can
 * use them directly. inflate creates the view tree and hands its root to bind. bind looks up the
 * views in the order image, list, refresh layout, top bar, and builds the instance only if all are
 * found. Otherwise it throws with the first missing view's resource name.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityStationManageBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView ivAddStation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private; bind is the only caller, after checking each argument for null.
   */
  private ActivityStationManageBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageView ivAddStation, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.ivAddStation = ivAddStation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the view is inflated unattached and added
   * here so that bind always receives the layout's root, never the parent.
   */
  @NonNull
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_station_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: with both recyclerView and refreshLayout missing, id is
    // R.id.recyclerView when the block is left, so that is the view named.
    missingId: {
      id = R.id.iv_add_station;
      ImageView ivAddStation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIWindowInsetLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityStationManageBinding((QMUIWindowInsetLayout) rootView, ivAddStation,
          recyclerView, refreshLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
