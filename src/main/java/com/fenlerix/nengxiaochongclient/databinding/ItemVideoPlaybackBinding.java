/*
 * Binds one item_video_playback row: a ConstraintLayout root with left and right containers, an
 * inner right container, a rounded cover image, three icons, a motion-time row, four text views
 * and a divider. inflate builds the tree and calls bind. Bind looks up all thirteen children by id
 * in order and passes them, with the cast root, to the private constructor. Nested views such as
 * clRightContainerInner are found with the same root-level search as direct children, so the
 * layout's nesting can change without touching bind. The first missing id raises a
 * NullPointerException with its resource name.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemVideoPlaybackBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeftContainer;

  @NonNull
  public final ConstraintLayout clRightContainer;

  @NonNull
  public final ConstraintLayout clRightContainerInner;

  /**
   * The cover uses QMUIRadiusImageView, so the layout's ivCover must be that class or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivCoverIcon;

  @NonNull
  public final ImageView ivDotSelect;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as LinearLayout; the view with id llMotionTime must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout llMotionTime;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View, so any widget type with id viewLine is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Fourteen parameters taken in field order. Several share a type (three ConstraintLayout, three
   * ImageView, four TextView), so reordering arguments here or in bind would still compile while
   * wiring views to the wrong fields.
   */
  private ItemVideoPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeftContainer, @NonNull ConstraintLayout clRightContainer,
      @NonNull ConstraintLayout clRightContainerInner, @NonNull QMUIRadiusImageView ivCover,
      @NonNull ImageView ivCoverIcon, @NonNull ImageView ivDotSelect, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMotionTime, @NonNull TextView tvDot,
      @NonNull TextView tvDurationTime, @NonNull TextView tvMotion, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clLeftContainer = clLeftContainer;
    this.clRightContainer = clRightContainer;
    this.clRightContainerInner = clRightContainerInner;
    this.ivCover = ivCover;
    this.ivCoverIcon = ivCoverIcon;
    this.ivDotSelect = ivDotSelect;
    this.ivIcon = ivIcon;
    this.llMotionTime = llMotionTime;
    this.tvDot = tvDot;
    this.tvDurationTime = tvDurationTime;
    this.tvMotion = tvMotion;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row built without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlaybackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing matches, which sends control to the break.
      id = R.id.clLeftContainer;
      ConstraintLayout clLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLeftContainer == null) {
        break missingId;
      }

      id = R.id.clRightContainer;
      ConstraintLayout clRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRightContainer == null) {
        break missingId;
      }

      // Found from rootView even though it sits inside another container, because the search
      // covers the whole subtree.
      id = R.id.clRightContainerInner;
      ConstraintLayout clRightContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (clRightContainerInner == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverIcon;
      ImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.ivDotSelect;
      ImageView ivDotSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDotSelect == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A later lookup runs only if every earlier one succeeded. With both ivIcon and llMotionTime
      // missing, the error names ivIcon.
      id = R.id.llMotionTime;
      LinearLayout llMotionTime = ViewBindings.findChildViewById(rootView, id);
      if (llMotionTime == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvDurationTime;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tvMotion;
      TextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last of the thirteen lookups. Passing it means every field will be non-null.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new ItemVideoPlaybackBinding((ConstraintLayout) rootView, clLeftContainer,
          clRightContainer, clRightContainerInner, ivCover, ivCoverIcon, ivDotSelect, ivIcon,
          llMotionTime, tvDot, tvDurationTime, tvMotion, tvTime, viewLine);
    }
    // id holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
