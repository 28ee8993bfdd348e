/*
 * Gives typed access to the views of the activity_video_record layout under a
 * QMUIWindowInsetLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each of the eleven required ids under that root. Only when all of them are found does it hand
 * them to the private constructor, so a built instance never holds a missing view. The root itself
 * must be a QMUIWindowInsetLayout, because bind casts it to that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns its concrete layout
   * type rather than a plain View.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clCloud;

  @NonNull
  public final ConstraintLayout clGroup2;

  @NonNull
  public final ConstraintLayout clTraffic;

  @NonNull
  public final ImageView ivGroup1;

  @NonNull
  public final ImageView ivGroup2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvGroup2;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Private so that bind is the only way to build an instance; it stores the references as given
   * and checks nothing itself, relying on bind having already found every view.
   */
  private ActivityVideoRecordBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clCloud, @NonNull ConstraintLayout clGroup2,
      @NonNull ConstraintLayout clTraffic, @NonNull ImageView ivGroup1, @NonNull ImageView ivGroup2,
      @NonNull NestedScrollView scrollView, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvDuration, @NonNull TextView tvGroup1, @NonNull TextView tvGroup2,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.clCloud = clCloud;
    this.clGroup2 = clGroup2;
    this.clTraffic = clTraffic;
    this.ivGroup1 = ivGroup1;
    this.ivGroup2 = ivGroup2;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvDuration = tvDuration;
    this.tvGroup1 = tvGroup1;
    this.tvGroup2 = tvGroup2;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must place it, for example
   * by handing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes are resolved against
   * it; attaching is done by hand afterwards. With attachToParent true, parent must be non-null
   * for the addView call.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view throws only once its root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first one not found; the order only decides
   * which id the error reports when several are absent.
   */
  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // If the layout lacked both clCloud and tvDuration, the block is left here with id still
      // holding R.id.clCloud, and tvDuration is never looked up.
      id = R.id.clCloud;
      ConstraintLayout clCloud = ViewBindings.findChildViewById(rootView, id);
      if (clCloud == null) {
        break missingId;
      }

      id = R.id.clGroup2;
      ConstraintLayout clGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (clGroup2 == null) {
        break missingId;
      }

      id = R.id.clTraffic;
      ConstraintLayout clTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clTraffic == null) {
        break missingId;
      }

      id = R.id.ivGroup1;
      ImageView ivGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup1 == null) {
        break missingId;
      }

      id = R.id.ivGroup2;
      ImageView ivGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup2 == null) {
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

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGroup1;
      TextView tvGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup1 == null) {
        break missingId;
      }

      id = R.id.tvGroup2;
      TextView tvGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup2 == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is some other view type.
      return new ActivityVideoRecordBinding((QMUIWindowInsetLayout) rootView, clCloud, clGroup2,
          clTraffic, ivGroup1, ivGroup2, scrollView, topBar, tvDuration, tvGroup1, tvGroup2,
          tvSerialNumber);
    }
    // getResourceName turns the int back into its full package:type/entry name, so the message
    // ends in something like id/clCloud instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
