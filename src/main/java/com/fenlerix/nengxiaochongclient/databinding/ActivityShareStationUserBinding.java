/*
 * Binds the activity_share_station_user layout to its QMUIWindowInsetLayout root and three
 * children: the btnBatchesDelete button, a RecyclerView and a QMUI top bar. inflate parses the
 * layout, optionally adds it to a parent and calls bind. bind searches for the children by id in
 * that order and either returns the holder or throws a NullPointerException naming the first one
 * absent.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * <p>
 * 分享站点用户
 * </p>
 *
 */
public final class ActivityShareStationUserBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnBatchesDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Called only from bind, after all three lookups returned non-null.
   */
  private ActivityShareStationUserBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnBatchesDelete, @NonNull RecyclerView recyclerView,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.btnBatchesDelete = btnBatchesDelete;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareStationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareStationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so an attach, when requested, happens exactly once at addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_station_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareStationUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If recyclerView is missing, id equals R.id.recyclerView when the block is left,
    // btnBatchesDelete has been found and topBar is never looked up.
    missingId: {
      id = R.id.btnBatchesDelete;
      AppCompatButton btnBatchesDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchesDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIWindowInsetLayout.
      return new ActivityShareStationUserBinding((QMUIWindowInsetLayout) rootView, btnBatchesDelete,
          recyclerView, topBar);
    }
    // Converts the last id tried into a package:id/entry name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
