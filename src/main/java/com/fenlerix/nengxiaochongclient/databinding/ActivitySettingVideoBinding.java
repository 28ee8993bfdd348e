/*
 * Binds the activity_setting_video layout to typed fields for its QMUIWindowInsetLayout root and
 * twenty-one child views. inflate parses the layout, adds it to a parent only when asked, and
 * hands the root to bind. bind looks up each child by id and passes them, with the root, to the
 * private constructor. Every reference is final, so a binding keeps the same views for its whole
 * lifetime. bind can also be called on a root that is already inflated, and it throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * <p>
 * 视频设置
 * </p>
 *
 */
public final class ActivitySettingVideoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, typed as the layout's root class so callers
   * get a QMUIWindowInsetLayout without casting.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * The only checkbox in this binding; use this reference instead of a fresh findViewById.
   */
  @NonNull
  public final AppCompatCheckBox cbNotify;

  /**
   * Six ConstraintLayout fields start here, one each for Camera, Cloud, Notify, Record, Rectangle
   * and Traffic, each matched by name with an ImageView and a TextView field below.
   */
  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clCloud;

  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clRectangle;

  @NonNull
  public final ConstraintLayout clTraffic;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivCloudIcon;

  @NonNull
  public final ImageView ivNotifyIcon;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final ImageView ivRectangleIcon;

  @NonNull
  public final ImageView ivTrafficIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRectangle;

  @NonNull
  public final TextView tvTraffic;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the arguments are stored without further checks.
   */
  private ActivitySettingVideoBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatCheckBox cbNotify, @NonNull ConstraintLayout clCamera,
      @NonNull ConstraintLayout clCloud, @NonNull ConstraintLayout clNotify,
      @NonNull ConstraintLayout clRecord, @NonNull ConstraintLayout clRectangle,
      @NonNull ConstraintLayout clTraffic, @NonNull ImageView ivCameraIcon,
      @NonNull ImageView ivCloudIcon, @NonNull ImageView ivNotifyIcon,
      @NonNull ImageView ivRecordIcon, @NonNull ImageView ivRectangleIcon,
      @NonNull ImageView ivTrafficIcon, @NonNull NestedScrollView scrollView,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvCamera, @NonNull TextView tvCloud,
      @NonNull TextView tvNotify, @NonNull TextView tvRecord, @NonNull TextView tvRectangle,
      @NonNull TextView tvTraffic) {
    this.rootView = rootView;
    this.cbNotify = cbNotify;
    this.clCamera = clCamera;
    this.clCloud = clCloud;
    this.clNotify = clNotify;
    this.clRecord = clRecord;
    this.clRectangle = clRectangle;
    this.clTraffic = clTraffic;
    this.ivCameraIcon = ivCameraIcon;
    this.ivCloudIcon = ivCloudIcon;
    this.ivNotifyIcon = ivNotifyIcon;
    this.ivRecordIcon = ivRecordIcon;
    this.ivRectangleIcon = ivRectangleIcon;
    this.ivTrafficIcon = ivTrafficIcon;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvCamera = tvCamera;
    this.tvCloud = tvCloud;
    this.tvNotify = tvNotify;
    this.tvRecord = tvRecord;
    this.tvRectangle = tvRectangle;
    this.tvTraffic = tvTraffic;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies LayoutParams for
    // the root and addView below does the attaching. attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching first does not change which views it finds.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id just tried, and
    // control falls through to the throw. If every lookup succeeds, the method returns from inside
    // the block and never reaches the throw.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if clCloud is absent,
      // cbNotify and clCamera have been found, id is R.id.clCloud, and the views after it are
      // never searched.
      id = R.id.cbNotify;
      // The result type is inferred from the variable. A view with this id of another class makes
      // the assignment throw ClassCastException rather than returning null.
      AppCompatCheckBox cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.clCamera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.clCloud;
      ConstraintLayout clCloud = ViewBindings.findChildViewById(rootView, id);
      if (clCloud == null) {
        break missingId;
      }

      id = R.id.clNotify;
      ConstraintLayout clNotify = ViewBindings.findChildViewById(rootView, id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.clRecord;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.clRectangle;
      ConstraintLayout clRectangle = ViewBindings.findChildViewById(rootView, id);
      if (clRectangle == null) {
        break missingId;
      }

      id = R.id.clTraffic;
      ConstraintLayout clTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clTraffic == null) {
        break missingId;
      }

      id = R.id.ivCameraIcon;
      ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.ivCloudIcon;
      ImageView ivCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudIcon == null) {
        break missingId;
      }

      id = R.id.ivNotifyIcon;
      ImageView ivNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyIcon == null) {
        break missingId;
      }

      id = R.id.ivRecordIcon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.ivRectangleIcon;
      ImageView ivRectangleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangleIcon == null) {
        break missingId;
      }

      id = R.id.ivTrafficIcon;
      ImageView ivTrafficIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrafficIcon == null) {
        break missingId;
      }

      // Containers are looked up like any other child; finding scrollView does not limit the later
      // searches to its subtree.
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

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRectangle;
      TextView tvRectangle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectangle == null) {
        break missingId;
      }

      id = R.id.tvTraffic;
      TextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the layout's root
      // element to be a QMUIWindowInsetLayout, or it throws ClassCastException.
      return new ActivitySettingVideoBinding((QMUIWindowInsetLayout) rootView, cbNotify, clCamera,
          clCloud, clNotify, clRecord, clRectangle, clTraffic, ivCameraIcon, ivCloudIcon,
          ivNotifyIcon, ivRecordIcon, ivRectangleIcon, ivTrafficIcon, scrollView, topBar, tvCamera,
          tvCloud, tvNotify, tvRecord, tvRectangle, tvTraffic);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so for the
    // clCloud case the message ends in id/clCloud.
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so it also propagates out of both inflate overloads, since they end in
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
