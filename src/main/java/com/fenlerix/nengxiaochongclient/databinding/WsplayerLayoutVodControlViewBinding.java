/*
 * Exposes the views of the wsplayer_layout_vod_control_view layout through final fields under a
 * root FrameLayout. The ten children are a LinearLayout, a ProgressBar, a SeekBar, two TextViews,
 * a FrameLayout and four ImageViews. inflate creates the tree, and bind resolves the children one
 * by one, stopping at the first missing ID with a NullPointerException that names it. A successful
 * bind therefore yields a binding in which no field is null.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

/**
 * ws播放器点播控制视图
 */
public final class WsplayerLayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * SeekBar extends ProgressBar, so bottomProgress and seekBar share the progress API, but they
   * are separate views with separate IDs and each keeps its own progress value.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final FrameLayout flCenterPlayContainer;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivBackToLive;

  @NonNull
  public final ImageView ivCenterPlay;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  private WsplayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull FrameLayout flCenterPlayContainer,
      @NonNull ImageView fullscreen, @NonNull ImageView ivBackToLive,
      @NonNull ImageView ivCenterPlay, @NonNull ImageView ivDownload, @NonNull SeekBar seekBar,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.flCenterPlayContainer = flCenterPlayContainer;
    this.fullscreen = fullscreen;
    this.ivBackToLive = ivBackToLive;
    this.ivCenterPlay = ivCenterPlay;
    this.ivDownload = ivDownload;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wsplayer_layout_vod_control_view, parent, false);
    // addView runs before bind, so when a child is missing the root stays attached to parent even
    // though the call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsplayerLayoutVodControlViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.flCenterPlayContainer;
      FrameLayout flCenterPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCenterPlayContainer == null) {
        break missingId;
      }

      // The ID name fullscreen also appears in the live control layout's binding, but each bind
      // searches only within its own root, so the two lookups do not clash.
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivBackToLive;
      ImageView ivBackToLive = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToLive == null) {
        break missingId;
      }

      id = R.id.ivCenterPlay;
      ImageView ivCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPlay == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Declared as SeekBar, so a view with this ID that is only a ProgressBar fails with
      // ClassCastException at this assignment instead of the missing-ID error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Several of the ten arguments share a type, so their order must follow the constructor
      // signature, because a swap would still compile.
      return new WsplayerLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, currTime, flCenterPlayContainer, fullscreen, ivBackToLive, ivCenterPlay,
          ivDownload, seekBar, totalTime);
    }
    // Example: with total_time absent and the rest present, every earlier check passes, id stays
    // R.id.total_time, and the message ends in id/total_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
