/*
 * Binds the item_history_feed_back layout, exposing its image RecyclerView, a QMUI rounded image
 * view and four AppCompatTextView fields. inflate creates the view and passes it to bind. bind
 * looks up the six children in order and constructs the binding only when all of them are found;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent ID.
 * Because the fields are final and set once, a binding reflects the view tree as it was at bind
 * time.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemHistoryFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list inside this item; no adapter or layout manager is set here, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final AppCompatTextView tvFeedbackContent;

  @NonNull
  public final AppCompatTextView tvPlatformReply;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  private ItemHistoryFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imgRecyclerView, @NonNull QMUIRadiusImageView ivHead,
      @NonNull AppCompatTextView tvFeedbackContent, @NonNull AppCompatTextView tvPlatformReply,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.imgRecyclerView = imgRecyclerView;
    this.ivHead = ivHead;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvPlatformReply = tvPlatformReply;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater, so the
    // returned view is always the item's own root; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_history_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryFeedBackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If this lookup fails, id still holds R.id.imgRecyclerView at the throw, so the message
      // names this view and the remaining five are not searched.
      id = R.id.imgRecyclerView;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      AppCompatTextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_platform_reply;
      AppCompatTextView tvPlatformReply = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All six children are non-null here; rootView must itself be a ConstraintLayout or the cast
      // throws.
      return new ItemHistoryFeedBackBinding((ConstraintLayout) rootView, imgRecyclerView, ivHead,
          tvFeedbackContent, tvPlatformReply, tvTime, tvType);
    }
    // id holds whichever lookup broke out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
