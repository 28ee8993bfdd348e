/*
 * Wraps the wsplayer_layout_complete_view layout and exposes its root FrameLayout, two
 * LinearLayouts and an ImageView as final fields. Both inflate overloads end in bind. bind
 * resolves every child by ID before the constructor runs, so a binding exists only when every view
 * was found.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

/**
 * ws播放器播放结束视图
 */
public final class WsplayerLayoutCompleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field never needs a lookup and never triggers the missing-ID error.
   */
  @NonNull
  public final FrameLayout completeContainer;

  @NonNull
  public final LinearLayout llBackToLive;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final ImageView stopFullscreen;

  private WsplayerLayoutCompleteViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout completeContainer, @NonNull LinearLayout llBackToLive,
      @NonNull LinearLayout llReplay, @NonNull ImageView stopFullscreen) {
    this.rootView = rootView;
    this.completeContainer = completeContainer;
    this.llBackToLive = llBackToLive;
    this.llReplay = llReplay;
    this.stopFullscreen = stopFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsplayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsplayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false still lets the parent build the root's
    // LayoutParams, and attaching is done separately, so the result is always the layout root. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wsplayer_layout_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsplayerLayoutCompleteViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a FrameLayout fails at once
      // with ClassCastException.
      FrameLayout completeContainer = (FrameLayout) rootView;

      id = R.id.llBackToLive;
      LinearLayout llBackToLive = ViewBindings.findChildViewById(rootView, id);
      if (llBackToLive == null) {
        break missingId;
      }

      id = R.id.llReplay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (stopFullscreen == null) {
        break missingId;
      }

      return new WsplayerLayoutCompleteViewBinding((FrameLayout) rootView, completeContainer,
          llBackToLive, llReplay, stopFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
