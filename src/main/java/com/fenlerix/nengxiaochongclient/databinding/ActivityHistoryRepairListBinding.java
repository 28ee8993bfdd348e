/*
 * Holds typed references to the ID-bearing views of the activity_history_repair_list layout: a
 * ConstraintLayout, a RecyclerView, a QMUI top bar and several AppCompatTextViews. inflate builds
 * the tree and passes the root to bind. bind checks each required ID in turn and throws on the
 * first missing one; otherwise it calls the private constructor, which stores each view in a
 * final, non-null field.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityHistoryRepairListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as the QMUI inset layout the cast in bind requires.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedbackType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvProblemDescription;

  @NonNull
  public final AppCompatTextView tvProblemDescriptionContent;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Parameter order matches the lookup order in bind, and every value passed in has already been
   * checked for null.
   */
  private ActivityHistoryRepairListBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clFeedbackType, @NonNull RecyclerView recyclerView,
      @NonNull QMUITopBarLayout topBar, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvProblemDescription,
      @NonNull AppCompatTextView tvProblemDescriptionContent, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clFeedbackType = clFeedbackType;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvDeviceName = tvDeviceName;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProblemDescriptionContent = tvProblemDescriptionContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRepairListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRepairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives this layout's root. Passing the parent
    // still lets the inflater give the root params suited to it.
    View root = inflater.inflate(R.layout.activity_history_repair_list, parent, false);
    if (attachToParent) {
      // Runs only when requested, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRepairListBinding bind(@NonNull View rootView) {
    int id;
    // The label gives a single exit for every failed lookup, and id records which lookup it was.
    missingId: {
      // Lookups run top to bottom, so when several views are missing only the first in this order
      // is named.
      id = R.id.cl_feedback_type;
      ConstraintLayout clFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackType == null) {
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

      // The resource ID tv_deviceName maps to the field tvDeviceName. A view with this ID that is
      // not an AppCompatTextView causes ClassCastException here instead of a null result.
      id = R.id.tv_deviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup above succeeded, so each field of the new binding is non-null.
      return new ActivityHistoryRepairListBinding((QMUIWindowInsetLayout) rootView, clFeedbackType,
          recyclerView, topBar, tvDeviceName, tvProblemDescription, tvProblemDescriptionContent,
          tvTime);
    }
    // getResourceName converts the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so their callers can receive this exception too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
