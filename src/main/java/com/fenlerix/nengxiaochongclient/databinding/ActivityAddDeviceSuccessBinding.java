/*
 * Connects the activity_add_device_success layout to typed fields for four required views: a
 * container, an image, the top bar and a text. bind resolves them by id and builds the binding
 * only when all four exist; inflate creates the tree first and then calls bind. getRoot returns
 * the view that bind was given.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityAddDeviceSuccessBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clUpdateSuccess;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvConnState;

  /**
   * Private, and called only after bind confirmed all four views, so none of the fields can be
   * null.
   */
  private ActivityAddDeviceSuccessBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clUpdateSuccess, @NonNull ImageView ivSuccess,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvConnState) {
    this.rootView = rootView;
    this.clUpdateSuccess = clUpdateSuccess;
    this.ivSuccess = ivSuccess;
    this.topBar = topBar;
    this.tvConnState = tvConnState;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so root is the layout's own top view. Manual
    // attaching below keeps bind working on that view instead of on parent.
    View root = inflater.inflate(R.layout.activity_add_device_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // This layout uses snake-case ids such as cl_update_success and tv_conn_state, and each
      // lookup depends on that exact spelling.
      id = R.id.cl_update_success;
      ConstraintLayout clUpdateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateSuccess == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_conn_state;
      TextView tvConnState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnState == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout, or this cast throws ClassCastException.
      return new ActivityAddDeviceSuccessBinding((QMUIWindowInsetLayout) rootView,
          clUpdateSuccess, ivSuccess, topBar, tvConnState);
    }
    // The thrown message ends with the full resource name, e.g.
    // "com.fenlerix.nengxiaochongclient:id/tv_conn_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
