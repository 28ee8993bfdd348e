/*
 * Binds the ID-bearing views of the activity_history_repair layout: a RecyclerView, a
 * SmartRefreshLayout, a QMUI top bar and a TextView under a QMUIWindowInsetLayout root. inflate
 * creates the tree from the layout, and bind looks up each view in a fixed order, throwing on the
 * first one missing, before the private constructor stores them.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityHistoryRepairBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvBindDevice;

  /**
   * Reached only from bind, so every argument is already known to be non-null.
   */
  private ActivityHistoryRepairBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvBindDevice) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvBindDevice = tvBindDevice;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is this layout's root. An attach, if
    // requested, is performed by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRepairBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and goes to the exception with id still set to
    // the failed lookup.
    missingId: {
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

      // The lookup uses the R.id constant tv_bindDevice, not the field name tvBindDevice, so only
      // the ID in the layout has to match.
      id = R.id.tv_bindDevice;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      // Only reached after all four lookups found their views.
      return new ActivityHistoryRepairBinding((QMUIWindowInsetLayout) rootView, recyclerView,
          refreshLayout, topBar, tvBindDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing recyclerView yields a message ending in the full resource name of
    // R.id.recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
