/*
 * Binds the activity_video_goods_orders layout's five child views to typed fields. inflate builds
 * the layout and defers to bind, which looks up each id and throws a NullPointerException naming
 * the first one absent. Only a fully found set of views produces an instance.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * The private constructor limits creation to bind, so every field is a non-null view.
 */
public final class ActivityVideoGoodsOrdersBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Assigns the five checked views and the root; it performs no lookups or checks itself.
   */
  private ActivityVideoGoodsOrdersBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageView ivNoData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoData,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.topBar = topBar;
  }

  /**
   * Returns the root that bind received, the same object on every call.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left unattached and its layout params are not resolved against
   * a container.
   */
  @NonNull
  public static ActivityVideoGoodsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGoodsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done just below only when asked for, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_goods_orders, parent, false);
    // Attaching precedes bind, so the root remains added to parent even when a lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a QMUIWindowInsetLayout holding all five ids, or a ClassCastException or the
   * missing-view exception results.
   */
  @NonNull
  public static ActivityVideoGoodsOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With ivNoData and topBar both absent, the first break happens at ivNoData, so that is the id
    // the message reports.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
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

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all five views are non-null; the root cast here fails if the root is
      // another type.
      return new ActivityVideoGoodsOrdersBinding((QMUIWindowInsetLayout) rootView, ivNoData,
          recyclerView, refreshLayout, rlNoData, topBar);
    }
    // The id from the failed lookup is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
