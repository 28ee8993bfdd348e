/*
 * Binds the wsplayer_layout_prepare_view layout and exposes eight children alongside the root
 * FrameLayout: a ProgressBar, three TextViews, two FrameLayouts and two ImageViews. inflate
 * creates the tree from the layout resource and bind validates it. bind can also be called
 * directly on a tree inflated elsewhere, as long as its root is a FrameLayout whose descendants
 * carry every ID.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

/**
 * ws播放器准备播放视图
 */
public final class WsplayerLayoutPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final ImageView startPlay;

  /**
   * Both startPlayLayout and netWarningLayout are found among the root's descendants, so neither
   * can be the root FrameLayout itself.
   */
  @NonNull
  public final FrameLayout startPlayLayout;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvStateCode;

  private WsplayerLayoutPrepareViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loading, @NonNull TextView message,
      @NonNull FrameLayout netWarningLayout, @NonNull ImageView startPlay,
      @NonNull FrameLayout startPlayLayout, @NonNull TextView statusBtn, @NonNull ImageView thumb,
      @NonNull TextView tvStateCode) {
    this.rootView = rootView;
    this.loading = loading;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.startPlayLayout = startPlayLayout;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
    this.tvStateCode = tvStateCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only the root's LayoutParams; whether the root ends up inside
    // parent is decided solely by attachToParent below.
    View root = inflater.inflate(R.layout.wsplayer_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsplayerLayoutPrepareViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // A lookup returns null both when the ID is absent and when rootView is not a ViewGroup; in
      // the latter case the error names loading, the first ID checked.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.start_play_layout;
      FrameLayout startPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPlayLayout == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvStateCode;
      TextView tvStateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStateCode == null) {
        break missingId;
      }

      // All eight lookups have succeeded, and only now is rootView cast, so a root that has every
      // child but is not a FrameLayout still fails, with ClassCastException.
      return new WsplayerLayoutPrepareViewBinding((FrameLayout) rootView, loading, message,
          netWarningLayout, startPlay, startPlayLayout, statusBtn, thumb, tvStateCode);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string; for example, a
    // tree with the other seven children but no tvStateCode yields a message ending in
    // id/tvStateCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
