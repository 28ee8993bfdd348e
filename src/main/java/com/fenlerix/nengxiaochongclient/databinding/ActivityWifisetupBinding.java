/*
 * Gives typed access to the activity_wifisetup layout: a button, a RecyclerView and a top bar
 * under a QMUIWindowInsetLayout root. The inflate overloads inflate the layout, optionally attach
 * it, and hand the root to bind. bind creates the binding only when all three views are found, and
 * otherwise throws with the missing id's name.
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

public final class ActivityWifisetupBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnReScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private so bind is the only route in, and it calls this only after all three lookups succeed.
   */
  private ActivityWifisetupBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnReScan, @NonNull RecyclerView recyclerView,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.btnReScan = btnReScan;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifisetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used for layout params, with attaching done separately; attachToParent true
   * therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityWifisetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifisetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btnReScan, recyclerView, topBar, and the first missing one is the only one reported.
   */
  @NonNull
  public static ActivityWifisetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnReScan;
      AppCompatButton btnReScan = ViewBindings.findChildViewById(rootView, id);
      if (btnReScan == null) {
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

      // Reached only after every lookup succeeded; a root that is not a QMUIWindowInsetLayout
      // makes the cast throw ClassCastException.
      return new ActivityWifisetupBinding((QMUIWindowInsetLayout) rootView, btnReScan, recyclerView,
          topBar);
    }
    // The resource name rather than the int is used so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
