/*
 * Holds typed references to the ID-bearing views of the activity_forget_password layout, so an
 * activity can reach its fields, buttons, icons and tip texts without repeated lookups. Either
 * inflate overload builds the view tree from the layout resource and hands its root to bind. bind
 * finds each required child by ID in a fixed order, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. The resulting object never changes: each
 * field is assigned once in the constructor and is non-null, because the constructor is reached
 * only after every lookup succeeds.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, whose return
   * type narrows ViewBinding's View to the QMUI inset layout.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clSetPwd;

  @NonNull
  public final ConstraintLayout clSwitchPhoneEmail;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPasswordRe;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * This is a ConstraintLayout Group helper rather than a visible widget, but bind still treats it
   * as required and throws if its ID is not found.
   */
  @NonNull
  public final Group groupPhone;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeRe;

  @NonNull
  public final ImageView ivPwdClearIcon;

  @NonNull
  public final ImageView ivPwdClearIconRe;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPasswordReTip;

  @NonNull
  public final TextView tvPwdFormatTip;

  @NonNull
  public final TextView tvSwitchPhoneEmail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameters follow the same order as the lookups in bind.
   */
  private ActivityForgetPasswordBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clSetPwd,
      @NonNull ConstraintLayout clSwitchPhoneEmail, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPasswordRe, @NonNull AppCompatEditText etPhone,
      @NonNull Group groupPhone, @NonNull ImageView ivEye, @NonNull ImageView ivEyeRe,
      @NonNull ImageView ivPwdClearIcon, @NonNull ImageView ivPwdClearIconRe,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAreaCode,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPasswordReTip,
      @NonNull TextView tvPwdFormatTip, @NonNull TextView tvSwitchPhoneEmail) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clSetPwd = clSetPwd;
    this.clSwitchPhoneEmail = clSwitchPhoneEmail;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordRe = etPasswordRe;
    this.etPhone = etPhone;
    this.groupPhone = groupPhone;
    this.ivEye = ivEye;
    this.ivEyeRe = ivEyeRe;
    this.ivPwdClearIcon = ivPwdClearIcon;
    this.ivPwdClearIconRe = ivPwdClearIconRe;
    this.topBar = topBar;
    this.tvAreaCode = tvAreaCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPasswordReTip = tvPasswordReTip;
    this.tvPwdFormatTip = tvPwdFormatTip;
    this.tvSwitchPhoneEmail = tvSwitchPhoneEmail;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and is left
   * detached.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so any parent only lends layout params to the root. If it
    // were true, LayoutInflater would return the parent rather than this layout's root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the exception.
    // The only normal exit is the return at the end of the block.
    missingId: {
      // Each step assigns id before its lookup, so only the first missing view in this order is
      // reported. For example, if etCode and etEmail were both absent, the message would name
      // etCode alone.
      id = R.id.btnConfirm;
      // findChildViewById is generic, so the found view is cast to the declared type. A view with
      // this ID but a different class throws ClassCastException instead of producing null.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clSetPwd;
      ConstraintLayout clSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (clSetPwd == null) {
        break missingId;
      }

      id = R.id.clSwitchPhoneEmail;
      ConstraintLayout clSwitchPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchPhoneEmail == null) {
        break missingId;
      }

      id = R.id.etCode;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordRe;
      AppCompatEditText etPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRe == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivEyeRe;
      ImageView ivEyeRe = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeRe == null) {
        break missingId;
      }

      id = R.id.ivPwdClearIcon;
      ImageView ivPwdClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClearIcon == null) {
        break missingId;
      }

      id = R.id.ivPwdClearIconRe;
      ImageView ivPwdClearIconRe = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClearIconRe == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvPasswordReTip;
      TextView tvPasswordReTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordReTip == null) {
        break missingId;
      }

      id = R.id.tvPwdFormatTip;
      TextView tvPwdFormatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdFormatTip == null) {
        break missingId;
      }

      id = R.id.tvSwitchPhoneEmail;
      TextView tvSwitchPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPhoneEmail == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what allows the public fields
      // to carry @NonNull.
      return new ActivityForgetPasswordBinding((QMUIWindowInsetLayout) rootView, btnConfirm,
          clSetPwd, clSwitchPhoneEmail, etCode, etEmail, etPassword, etPasswordRe, etPhone,
          groupPhone, ivEye, ivEyeRe, ivPwdClearIcon, ivPwdClearIconRe, topBar, tvAreaCode,
          tvGetVerifyCode, tvPasswordReTip, tvPwdFormatTip, tvSwitchPhoneEmail);
    }
    // getResourceName turns the numeric ID into its package:type/name form, e.g.
    // "com.fenlerix.nengxiaochongclient:id/btnConfirm", which is what appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload can receive this exception as well, since both end in
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
