/*
 * Binds the activity_contact_service layout: three ConstraintLayout rows, one ImageView, five
 * TextViews and the top bar. inflate creates the tree and hands its root to bind, which resolves
 * all ten children by id before constructing the holder; if any is missing it throws a
 * NullPointerException naming that id, so no holder is returned with a null field. Callers read
 * the public fields and display getRoot().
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

public final class ActivityContactServiceBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clServerEmail;

  @NonNull
  public final ConstraintLayout clServerPhoneNumber;

  @NonNull
  public final ConstraintLayout clServerWechat;

  @NonNull
  public final ImageView ivServerWechat;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvServerEmail;

  @NonNull
  public final TextView tvServerEmailValue;

  @NonNull
  public final TextView tvServerPhoneNumber;

  @NonNull
  public final TextView tvServerWechat;

  /**
   * Private and fed only by bind, after every lookup has returned a non-null view.
   */
  private ActivityContactServiceBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clServerEmail, @NonNull ConstraintLayout clServerPhoneNumber,
      @NonNull ConstraintLayout clServerWechat, @NonNull ImageView ivServerWechat,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvServerEmail, @NonNull TextView tvServerEmailValue,
      @NonNull TextView tvServerPhoneNumber, @NonNull TextView tvServerWechat) {
    this.rootView = rootView;
    this.clServerEmail = clServerEmail;
    this.clServerPhoneNumber = clServerPhoneNumber;
    this.clServerWechat = clServerWechat;
    this.ivServerWechat = ivServerWechat;
    this.topBar = topBar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvServerEmail = tvServerEmail;
    this.tvServerEmailValue = tvServerEmailValue;
    this.tvServerPhoneNumber = tvServerPhoneNumber;
    this.tvServerWechat = tvServerWechat;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and lacks container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done here by hand and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so leaving the block early keeps the failing id; with
    // clServerEmail present but clServerPhoneNumber missing, the message ends in
    // id/cl_server_phone_number and no later lookup runs.
    missingId: {
      // Layout ids here are snake_case while fields are camelCase, e.g. cl_server_email to
      // clServerEmail; each lookup uses the layout id, so renaming a field does not change which
      // view it finds.
      id = R.id.cl_server_email;
      ConstraintLayout clServerEmail = ViewBindings.findChildViewById(rootView, id);
      if (clServerEmail == null) {
        break missingId;
      }

      id = R.id.cl_server_phone_number;
      ConstraintLayout clServerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clServerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cl_server_wechat;
      ConstraintLayout clServerWechat = ViewBindings.findChildViewById(rootView, id);
      if (clServerWechat == null) {
        break missingId;
      }

      id = R.id.iv_server_wechat;
      ImageView ivServerWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivServerWechat == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_server_email;
      TextView tvServerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvServerEmail == null) {
        break missingId;
      }

      id = R.id.tv_server_email_value;
      TextView tvServerEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServerEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_server_phone_number;
      TextView tvServerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_server_wechat;
      TextView tvServerWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvServerWechat == null) {
        break missingId;
      }

      // The cast to QMUIWindowInsetLayout happens only after all ten lookups succeed, and
      // arguments must match the constructor's order; swapping two TextViews here would still
      // compile but bind the wrong views.
      return new ActivityContactServiceBinding((QMUIWindowInsetLayout) rootView, clServerEmail,
          clServerPhoneNumber, clServerWechat, ivServerWechat, topBar, tvPhoneNumber, tvServerEmail,
          tvServerEmailValue, tvServerPhoneNumber, tvServerWechat);
    }
    // getResourceName turns the numeric id into a package-qualified name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
