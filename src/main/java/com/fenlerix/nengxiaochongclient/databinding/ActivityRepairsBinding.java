/*
 * Holds typed references to the views of the activity_repairs layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It resolves each view by
 * id, checks the required ones and passes them to the private constructor. ivChangeTer and
 * ivChangeTerminal are the only references allowed to stay null; every other field is non-null
 * once an instance exists. The root must be a QMUIWindowInsetLayout, because bind casts it to that
 * type.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * The constructor is private, so instances exist only through bind, and its null checks are the
 * only gate on what the fields hold.
 */
public final class ActivityRepairsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clFeedbackType;

  /**
   * May be null when the layout has no view with R.id.iv_change_ter, so callers must check before
   * use.
   */
  @Nullable
  public final EditText ivChangeTer;

  /**
   * May be null in the same way when R.id.iv_change_terminal is absent from the tree.
   */
  @Nullable
  public final TextView ivChangeTerminal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvImageMax;

  @NonNull
  public final AppCompatTextView tvProblemDescription;

  @NonNull
  public final AppCompatEditText tvProblemDescriptionContent;

  /**
   * Stores the references unchanged and performs no checks of its own; bind has already rejected
   * null for every argument except ivChangeTer and ivChangeTerminal.
   */
  private ActivityRepairsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clFeedbackType,
      @Nullable EditText ivChangeTer, @Nullable TextView ivChangeTerminal,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvFeedbackType,
      @NonNull TextView tvImageMax, @NonNull AppCompatTextView tvProblemDescription,
      @NonNull AppCompatEditText tvProblemDescriptionContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clFeedbackType = clFeedbackType;
    this.ivChangeTer = ivChangeTer;
    this.ivChangeTerminal = ivChangeTerminal;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvFeedbackType = tvFeedbackType;
    this.tvImageMax = tvImageMax;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProblemDescriptionContent = tvProblemDescriptionContent;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    // Returns the view bind received rather than a lookup result, so this is the top-level view of
    // the tree.
    return rootView;
  }

  @NonNull
  public static ActivityRepairsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's XML layout parameters have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the parent only supplies
    // layout parameters and the inflater returns the new root rather than the parent; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_repairs, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup breaks out of this block on null and skips the return, leaving id set
    // to the id that failed so the code after the block can name it. Lookups run in a fixed order,
    // so when several views are missing only the first one in this sequence is reported.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches only the descendants of rootView. A match whose class does not
      // fit the declared type fails the assignment with ClassCastException instead of being
      // treated as missing.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_feedback_type;
      ConstraintLayout clFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackType == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      id = R.id.iv_change_ter;
      // No null check follows, so a missing view leaves null in the field instead of aborting the
      // bind.
      EditText ivChangeTer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_change_terminal;
      TextView ivChangeTerminal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.tv_problem_description;
      AppCompatTextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tv_problem_description_content;
      AppCompatEditText tvProblemDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescriptionContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a QMUIWindowInsetLayout, even when
      // every child view was found.
      return new ActivityRepairsBinding((QMUIWindowInsetLayout) rootView, btnSubmit,
          clFeedbackType, ivChangeTer, ivChangeTerminal, recyclerView, scrollView, topBar,
          tvFeedbackType, tvImageMax, tvProblemDescription, tvProblemDescriptionContent);
    }
    // Reached only through a break. For example, a layout that has all earlier views but lacks
    // tv_image_max gives a message ending in id/tv_image_max, using the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
