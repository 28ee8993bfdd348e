/*
 * Connects the activity_add_device_next layout to typed fields for seven required child views.
 * These include a ConstraintLayout, an app LoadingDotsView, an image, the top bar and three texts.
 * inflate creates the tree and hands its root to bind, which checks each id in turn and builds the
 * binding only when all are found. The public fields then refer to views inside the tree that
 * getRoot returns.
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
import com.fenlerix.nengxiaochongclient.widget.LoadingDotsView;

public final class ActivityAddDeviceNextBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clConnecting;

  /**
   * Declared as the app's LoadingDotsView, so the layout must put that class at dotsView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LoadingDotsView dotsView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvScanDesc;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvScanTittle;

  /**
   * Reached only through bind, once every lookup has returned a non-null view.
   */
  private ActivityAddDeviceNextBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clConnecting, @NonNull LoadingDotsView dotsView,
      @NonNull ImageView ivEmpty, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvScanDesc,
      @NonNull TextView tvScanTip, @NonNull TextView tvScanTittle) {
    this.rootView = rootView;
    this.clConnecting = clConnecting;
    this.dotsView = dotsView;
    this.ivEmpty = ivEmpty;
    this.topBar = topBar;
    this.tvScanDesc = tvScanDesc;
    this.tvScanTip = tvScanTip;
    this.tvScanTittle = tvScanTittle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, which keeps root equal to the layout's
    // top view that bind expects.
    View root = inflater.inflate(R.layout.activity_add_device_next, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceNextBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Views are checked in the order listed, and the first one missing ends the search; later ones
    // are not checked.
    missingId: {
      id = R.id.clConnecting;
      ConstraintLayout clConnecting = ViewBindings.findChildViewById(rootView, id);
      if (clConnecting == null) {
        break missingId;
      }

      id = R.id.dotsView;
      // The search covers only views below rootView, never rootView itself.
      LoadingDotsView dotsView = ViewBindings.findChildViewById(rootView, id);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvScanDesc;
      TextView tvScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDesc == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tvScanTittle;
      TextView tvScanTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTittle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a QMUIWindowInsetLayout; any other root type
      // raises ClassCastException.
      return new ActivityAddDeviceNextBinding((QMUIWindowInsetLayout) rootView, clConnecting,
          dotsView, ivEmpty, topBar, tvScanDesc, tvScanTip, tvScanTittle);
    }
    // getResourceName turns the id into "package:id/name" for the message. For example, a missing
    // dotsView gives "com.fenlerix.nengxiaochongclient:id/dotsView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
