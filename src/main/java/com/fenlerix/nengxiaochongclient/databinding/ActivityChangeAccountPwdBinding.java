/*
 * Binds the activity_change_account_pwd layout into typed fields: two constraint layouts, two
 * image views, a top bar and two text views, where each layout, image and text comes in an
 * old_payment_pwd_change and a tel_verify_code variant. Both inflate methods end in bind, which
 * finds all seven children by id before the private constructor runs, so a binding never holds a
 * null view. The first id not found ends the search with a NullPointerException carrying that id's
 * resource name.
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

public final class ActivityChangeAccountPwdBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * Field names are the camel-case form of snake_case ids, so clOldPaymentPwdChange is looked up
   * as R.id.cl_old_payment_pwd_change.
   */
  @NonNull
  public final ConstraintLayout clOldPaymentPwdChange;

  @NonNull
  public final ConstraintLayout clTelVerifyCode;

  @NonNull
  public final ImageView ivOldPaymentPwdChange;

  @NonNull
  public final ImageView ivTelVerifyCode;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvOldPaymentPwdChange;

  @NonNull
  public final TextView tvTelVerifyCode;

  /**
   * Private, so only bind constructs it, after every view has passed its null check.
   */
  private ActivityChangeAccountPwdBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clOldPaymentPwdChange, @NonNull ConstraintLayout clTelVerifyCode,
      @NonNull ImageView ivOldPaymentPwdChange, @NonNull ImageView ivTelVerifyCode,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvOldPaymentPwdChange,
      @NonNull TextView tvTelVerifyCode) {
    this.rootView = rootView;
    this.clOldPaymentPwdChange = clOldPaymentPwdChange;
    this.clTelVerifyCode = clTelVerifyCode;
    this.ivOldPaymentPwdChange = ivOldPaymentPwdChange;
    this.ivTelVerifyCode = ivTelVerifyCode;
    this.topBar = topBar;
    this.tvOldPaymentPwdChange = tvOldPaymentPwdChange;
    this.tvTelVerifyCode = tvTelVerifyCode;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; parent, if given, only supplies
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_change_account_pwd, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountPwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set for the error message.
    int id;
    // Checks run in field order, so when several ids are absent the first of them, starting with
    // cl_old_payment_pwd_change, is the one reported.
    missingId: {
      id = R.id.cl_old_payment_pwd_change;
      ConstraintLayout clOldPaymentPwdChange = ViewBindings.findChildViewById(rootView, id);
      if (clOldPaymentPwdChange == null) {
        break missingId;
      }

      id = R.id.cl_tel_verify_code;
      ConstraintLayout clTelVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clTelVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_old_payment_pwd_change;
      ImageView ivOldPaymentPwdChange = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPaymentPwdChange == null) {
        break missingId;
      }

      id = R.id.iv_tel_verify_code;
      ImageView ivTelVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTelVerifyCode == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_old_payment_pwd_change;
      TextView tvOldPaymentPwdChange = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPaymentPwdChange == null) {
        break missingId;
      }

      id = R.id.tv_tel_verify_code;
      TextView tvTelVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTelVerifyCode == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a QMUIWindowInsetLayout throws
      // ClassCastException here after all seven lookups succeed.
      return new ActivityChangeAccountPwdBinding((QMUIWindowInsetLayout) rootView,
          clOldPaymentPwdChange, clTelVerifyCode, ivOldPaymentPwdChange, ivTelVerifyCode, topBar,
          tvOldPaymentPwdChange, tvTelVerifyCode);
    }
    // id still holds the failed lookup, for example R.id.iv_tel_verify_code when that image is
    // absent, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
