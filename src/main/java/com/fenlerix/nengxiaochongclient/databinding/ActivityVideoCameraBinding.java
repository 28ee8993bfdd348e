/*
 * Gives typed, non-null access to the sixteen child views of the activity_video_camera layout
 * through one ViewBinding object. Both inflate methods build the layout and then call bind, and
 * bind can also be given a root that is already inflated. bind looks up every id in a fixed order
 * and calls the private constructor only when all of them are found, so a built instance never
 * holds a null view. If any id is absent, bind throws a NullPointerException naming that id and
 * returns no binding.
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

/**
 * Implements ViewBinding with getRoot narrowed to QMUIWindowInsetLayout; the constructor is
 * private, so instances come only from bind, either directly or through inflate.
 */
public final class ActivityVideoCameraBinding implements ViewBinding {
  /**
   * The view that bind searched under, kept only so getRoot can return it; it is the container,
   * not one of the looked-up children.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * Each public view field below matches one id that bind looks up under the root, and each is
   * assigned once, so it refers to the same view for the binding's whole lifetime.
   */
  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clHardVersion;

  @NonNull
  public final ConstraintLayout clSoftVersion;

  @NonNull
  public final ConstraintLayout clTraffic;

  @NonNull
  public final ImageView ivHardVersion;

  @NonNull
  public final ImageView ivSoftVersion;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameText;

  @NonNull
  public final TextView tvHardVersion;

  @NonNull
  public final TextView tvHardVersionText;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumberText;

  @NonNull
  public final TextView tvSoftVersion;

  @NonNull
  public final TextView tvSoftVersionText;

  /**
   * Takes the root and then every view in field order; it does no null checks of its own and
   * relies on bind having checked each view before calling it.
   */
  private ActivityVideoCameraBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clDeviceName, @NonNull ConstraintLayout clHardVersion,
      @NonNull ConstraintLayout clSoftVersion, @NonNull ConstraintLayout clTraffic,
      @NonNull ImageView ivHardVersion, @NonNull ImageView ivSoftVersion,
      @NonNull NestedScrollView scrollView, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNameText,
      @NonNull TextView tvHardVersion, @NonNull TextView tvHardVersionText,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSerialNumberText,
      @NonNull TextView tvSoftVersion, @NonNull TextView tvSoftVersionText) {
    this.rootView = rootView;
    this.clDeviceName = clDeviceName;
    this.clHardVersion = clHardVersion;
    this.clSoftVersion = clSoftVersion;
    this.clTraffic = clTraffic;
    this.ivHardVersion = ivHardVersion;
    this.ivSoftVersion = ivSoftVersion;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameText = tvDeviceNameText;
    this.tvHardVersion = tvHardVersion;
    this.tvHardVersionText = tvHardVersionText;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumberText = tvSerialNumberText;
    this.tvSoftVersion = tvSoftVersion;
    this.tvSoftVersionText = tvSoftVersionText;
  }

  /**
   * Returns the same root on every call; the inflate methods only build and optionally attach it,
   * so this is the view to place on screen.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater has no container against
   * which to resolve the root's layout params.
   */
  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root itself afterwards when attachToParent is true;
   * parent must then be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.activity_video_camera, parent, false);
    // Attaching happens before bind runs, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, provided it is a QMUIWindowInsetLayout and contains all sixteen ids
   * somewhere beneath it.
   */
  @NonNull
  public static ActivityVideoCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this labeled block and never reaches the throw after
    // it; only a break leads there.
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the earliest
      // one: if both clDeviceName and topBar are missing, the message names clDeviceName.
      // findChildViewById is generic, so a view of the wrong class fails with ClassCastException
      // at the assignment instead of being reported as missing.
      id = R.id.clDeviceName;
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.clHardVersion;
      ConstraintLayout clHardVersion = ViewBindings.findChildViewById(rootView, id);
      if (clHardVersion == null) {
        break missingId;
      }

      id = R.id.clSoftVersion;
      ConstraintLayout clSoftVersion = ViewBindings.findChildViewById(rootView, id);
      if (clSoftVersion == null) {
        break missingId;
      }

      id = R.id.clTraffic;
      ConstraintLayout clTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clTraffic == null) {
        break missingId;
      }

      id = R.id.ivHardVersion;
      ImageView ivHardVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivHardVersion == null) {
        break missingId;
      }

      id = R.id.ivSoftVersion;
      ImageView ivSoftVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftVersion == null) {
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

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameText;
      TextView tvDeviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameText == null) {
        break missingId;
      }

      id = R.id.tvHardVersion;
      TextView tvHardVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHardVersion == null) {
        break missingId;
      }

      id = R.id.tvHardVersionText;
      TextView tvHardVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvHardVersionText == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberText;
      TextView tvSerialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberText == null) {
        break missingId;
      }

      id = R.id.tvSoftVersion;
      TextView tvSoftVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftVersion == null) {
        break missingId;
      }

      id = R.id.tvSoftVersionText;
      TextView tvSoftVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftVersionText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast still throws
      // ClassCastException if the root passed in is not a QMUIWindowInsetLayout.
      return new ActivityVideoCameraBinding((QMUIWindowInsetLayout) rootView, clDeviceName,
          clHardVersion, clSoftVersion, clTraffic, ivHardVersion, ivSoftVersion, scrollView, topBar,
          tvDeviceName, tvDeviceNameText, tvHardVersion, tvHardVersionText, tvSerialNumber,
          tvSerialNumberText, tvSoftVersion, tvSoftVersionText);
    }
    // Turns the numeric id into its full resource name, so the message shows the package, type and
    // entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception, with the resource name
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
