/*
 * Wraps the wsplayer_layout_live_control_view layout, whose root FrameLayout holds ten child
 * views: two LinearLayouts, six ImageViews, a plain View and a TextView. inflate builds the tree
 * and defers to bind. bind resolves the ten children in the order they are listed and either
 * returns a fully populated binding or throws before any instance is created. Each public field is
 * therefore non-null for the binding's lifetime, and getRoot is the view to add to or remove from
 * a container.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

/**
 * ws播放器直播控制视图
 */
public final class WsplayerLayoutLiveControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivResolution;

  /**
   * Typed as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View recordingDot;

  @NonNull
  public final LinearLayout recordingIndicator;

  @NonNull
  public final TextView recordingText;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null.
   */
  private WsplayerLayoutLiveControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView fullscreen,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivResolution, @NonNull View recordingDot,
      @NonNull LinearLayout recordingIndicator, @NonNull TextView recordingText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.fullscreen = fullscreen;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.ivRefresh = ivRefresh;
    this.ivResolution = ivResolution;
    this.recordingDot = recordingDot;
    this.recordingIndicator = recordingIndicator;
    this.recordingText = recordingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsplayerLayoutLiveControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsplayerLayoutLiveControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's LayoutParams come from parent whenever one is given, even with attachToParent
    // false; passing attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.wsplayer_layout_live_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsplayerLayoutLiveControlViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bottom_container;
      // The generic return of findChildViewById is inferred from the variable's type, so a view
      // with this ID but of another class fails with ClassCastException rather than the missing-ID
      // error.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivResolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.recordingDot;
      View recordingDot = ViewBindings.findChildViewById(rootView, id);
      if (recordingDot == null) {
        break missingId;
      }

      id = R.id.recordingIndicator;
      LinearLayout recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.recordingText;
      TextView recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      // Reached only after all ten checks pass. The arguments must follow the constructor's
      // parameter order, because several share the ImageView type and a swap would still compile.
      return new WsplayerLayoutLiveControlViewBinding((FrameLayout) rootView, bottomContainer,
          fullscreen, ivPhoto, ivPlay, ivRecord, ivRefresh, ivResolution, recordingDot,
          recordingIndicator, recordingText);
    }
    // If several IDs are missing, only the first in the order above is named; for example,
    // bottom_container is reported before fullscreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
