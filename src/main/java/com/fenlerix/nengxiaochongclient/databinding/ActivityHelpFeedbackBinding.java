/*
 * Gives typed access to the ID-bearing views of the activity_help_feedback layout: four
 * ConstraintLayout containers, their ImageViews and TextViews, and a QMUI top bar. inflate builds
 * the tree from the layout and passes its root to bind. bind looks up each child by ID in a fixed
 * order, jumps to an exception at the first one absent, and only then constructs the binding. Each
 * field is written once in the private constructor and is non-null afterwards.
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

public final class ActivityHelpFeedbackBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its QMUIWindowInsetLayout type instead of plain
   * View.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clCommonProblem;

  @NonNull
  public final ConstraintLayout clContactService;

  @NonNull
  public final ConstraintLayout clOpinion;

  @NonNull
  public final ConstraintLayout clRepairs;

  @NonNull
  public final ImageView ivChangeTerminal;

  @NonNull
  public final ImageView ivCommonProblemMore;

  @NonNull
  public final ImageView ivOpinionMore;

  @NonNull
  public final ImageView ivRepairsMore;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvCommonProblem;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvOpinionAccount;

  @NonNull
  public final TextView tvRepairs;

  /**
   * Private, so the only way to obtain an instance is through bind, after all lookups have
   * succeeded.
   */
  private ActivityHelpFeedbackBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clCommonProblem, @NonNull ConstraintLayout clContactService,
      @NonNull ConstraintLayout clOpinion, @NonNull ConstraintLayout clRepairs,
      @NonNull ImageView ivChangeTerminal, @NonNull ImageView ivCommonProblemMore,
      @NonNull ImageView ivOpinionMore, @NonNull ImageView ivRepairsMore,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvCommonProblem,
      @NonNull TextView tvContactService, @NonNull TextView tvOpinionAccount,
      @NonNull TextView tvRepairs) {
    this.rootView = rootView;
    this.clCommonProblem = clCommonProblem;
    this.clContactService = clContactService;
    this.clOpinion = clOpinion;
    this.clRepairs = clRepairs;
    this.ivChangeTerminal = ivChangeTerminal;
    this.ivCommonProblemMore = ivCommonProblemMore;
    this.ivOpinionMore = ivOpinionMore;
    this.ivRepairsMore = ivRepairsMore;
    this.topBar = topBar;
    this.tvCommonProblem = tvCommonProblem;
    this.tvContactService = tvContactService;
    this.tvOpinionAccount = tvOpinionAccount;
    this.tvRepairs = tvRepairs;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-derived layout params and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the value returned is the layout's own root.
    // Attaching, when requested, is left to the addView below.
    View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
    // Held outside the block so the exception message can name whichever lookup broke out.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: the first one here
      // wins. Renaming an ID in the layout changes the R.id constant that must be used on this
      // line.
      id = R.id.cl_common_problem;
      ConstraintLayout clCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (clCommonProblem == null) {
        break missingId;
      }

      id = R.id.cl_contact_service;
      ConstraintLayout clContactService = ViewBindings.findChildViewById(rootView, id);
      if (clContactService == null) {
        break missingId;
      }

      id = R.id.cl_opinion;
      ConstraintLayout clOpinion = ViewBindings.findChildViewById(rootView, id);
      if (clOpinion == null) {
        break missingId;
      }

      id = R.id.cl_repairs;
      ConstraintLayout clRepairs = ViewBindings.findChildViewById(rootView, id);
      if (clRepairs == null) {
        break missingId;
      }

      id = R.id.iv_change_terminal;
      ImageView ivChangeTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTerminal == null) {
        break missingId;
      }

      id = R.id.iv_common_problem_more;
      ImageView ivCommonProblemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonProblemMore == null) {
        break missingId;
      }

      id = R.id.iv_opinion_more;
      ImageView ivOpinionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOpinionMore == null) {
        break missingId;
      }

      id = R.id.iv_repairs_more;
      ImageView ivRepairsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairsMore == null) {
        break missingId;
      }

      // Each lookup searches only under this rootView, so a topBar ID defined in other layouts
      // does not interfere.
      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_common_problem;
      TextView tvCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonProblem == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_opinion_account;
      TextView tvOpinionAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionAccount == null) {
        break missingId;
      }

      id = R.id.tv_repairs;
      TextView tvRepairs = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairs == null) {
        break missingId;
      }

      // Reached only if all lookups returned non-null.
      return new ActivityHelpFeedbackBinding((QMUIWindowInsetLayout) rootView, clCommonProblem,
          clContactService, clOpinion, clRepairs, ivChangeTerminal, ivCommonProblemMore,
          ivOpinionMore, ivRepairsMore, topBar, tvCommonProblem, tvContactService, tvOpinionAccount,
          tvRepairs);
    }
    // Turns the numeric ID of the failed lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
