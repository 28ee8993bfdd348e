/*
 * Wraps the activity_video_cloud_detail layout's eleven child views in a ViewBinding with non-null
 * typed fields. Creation goes through inflate, which calls bind, or through bind on a root that is
 * already inflated. bind checks each id in turn, throws a NullPointerException naming the first id
 * it cannot find, and only otherwise runs the private constructor.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * Fields are public and final, and they are set once from views that bind has already confirmed
 * exist.
 */
public final class ActivityVideoCloudDetailBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clCardWrapper;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipText;

  /**
   * Receives the views in field order; because it is private and called only at the end of bind,
   * no argument reaches it as null.
   */
  private ActivityVideoCloudDetailBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clCardWrapper,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTip, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBottom = clBottom;
    this.clCard = clCard;
    this.clCardWrapper = clCardWrapper;
    this.ivIcon = ivIcon;
    this.ivTip = ivTip;
    this.topBar = topBar;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTipText = tvTipText;
  }

  /**
   * Always returns the root stored at construction, typed as QMUIWindowInsetLayout.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container shapes the root's layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityVideoCloudDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent ends in a NullPointerException from the addView call.
   */
  @NonNull
  public static ActivityVideoCloudDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-appropriate layout
    // params without adding it yet.
    View root = inflater.inflate(R.layout.activity_video_cloud_detail, parent, false);
    // The root is added before its children are checked, so it stays in parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is a QMUIWindowInsetLayout and contains all eleven ids beneath it.
   */
  @NonNull
  public static ActivityVideoCloudDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block is the only way to reach the throw; the block ends by returning
    // the finished binding.
    missingId: {
      // Checks run in the order below, so with clCard and tvTime both missing, the error names
      // clCard, because it is looked up earlier.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clCardWrapper;
      ConstraintLayout clCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clCardWrapper == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // The root's cast happens only here, after every child is found, and it throws
      // ClassCastException if the root has another type.
      return new ActivityVideoCloudDetailBinding((QMUIWindowInsetLayout) rootView, btnSubmit,
          clBottom, clCard, clCardWrapper, ivIcon, ivTip, topBar, tvName, tvTag, tvTime, tvTipText);
    }
    // Converts the id still held from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
