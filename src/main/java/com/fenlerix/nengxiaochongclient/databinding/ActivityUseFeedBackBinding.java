/*
 * Keeps typed references to the views of the feedback screen so that callers can reach them
 * without lookups. Its root is a plain ConstraintLayout, so getRoot and the cast in bind use that
 * type. inflate produces the tree and passes its root to bind. bind checks thirteen required
 * children in a fixed order and either builds the instance with all of them or throws naming the
 * first one missing. Nothing is changed in the views; the object only stores references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ActivityUseFeedBackBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so bind fails with ClassCastException if handed a tree whose
   * root is any other type, even when all thirteen children exist.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clFeedbackType;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound by R.id.recyclerView, the same id the station-manage binding looks up; lookups search
   * only below the given root, so each binding finds the view in its own tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFeedBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvImageMax;

  @NonNull
  public final AppCompatTextView tvProblemDescription;

  @NonNull
  public final AppCompatTextView tvProblemDescriptionContent;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after every argument is checked for null.
   */
  private ActivityUseFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clFeedbackType,
      @NonNull ConstraintLayout clHead, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFeedBack,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvFeedbackType,
      @NonNull TextView tvImageMax, @NonNull AppCompatTextView tvProblemDescription,
      @NonNull AppCompatTextView tvProblemDescriptionContent, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clFeedbackType = clFeedbackType;
    this.clHead = clHead;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerViewFeedBack = recyclerViewFeedBack;
    this.scrollView = scrollView;
    this.tvFeedbackType = tvFeedbackType;
    this.tvImageMax = tvImageMax;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProblemDescriptionContent = tvProblemDescriptionContent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating unattached and adding by hand
   * means bind always receives the layout's root rather than the parent.
   */
  @NonNull
  public static ActivityUseFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_use_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the thirteen ids; a failed lookup ends the search, so the
   * views after it are not looked up at all.
   */
  @NonNull
  public static ActivityUseFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_feedback_type;
      ConstraintLayout clFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackType == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeedBack;
      RecyclerView recyclerViewFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_image_max;
      TextView tvImageMax = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMax == null) {
        break missingId;
      }

      // The lookup result is typed as AppCompatTextView, so the view with this id must be an
      // AppCompatTextView or a subclass, or the assignment fails with ClassCastException.
      id = R.id.tv_problem_description;
      AppCompatTextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tv_problem_description_content;
      AppCompatTextView tvProblemDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here; the arguments follow the constructor's parameter
      // order, which matches the field order.
      return new ActivityUseFeedBackBinding((ConstraintLayout) rootView, btnSubmit, clFeedbackType,
          clHead, ivBack, recyclerView, recyclerViewFeedBack, scrollView, tvFeedbackType,
          tvImageMax, tvProblemDescription, tvProblemDescriptionContent, tvRight, tvTitle);
    }
    // For example, if btnSubmit is present but cl_feedback_type is not, the block is left with id
    // equal to R.id.cl_feedback_type, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
