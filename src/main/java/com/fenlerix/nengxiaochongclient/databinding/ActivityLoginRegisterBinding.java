/*
 * Inflates or wraps the activity_login_register layout and exposes seventeen of its children as
 * typed final fields. Both inflate overloads hand the new root to bind, which looks up each child
 * by ID and builds an instance through the private constructor only if all are present. Callers
 * can therefore use every field without null checks. The root view must be a
 * QMUIWindowInsetLayout, because bind casts it before constructing.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the View given to bind, cast to its layout type.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneEmail;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatEditText etVerifyPassword;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * Both ivEye and ivVerifyEye are CheckBoxes, so each exposes its own checked state. They are
   * found under separate IDs, and either one missing stops bind.
   */
  @NonNull
  public final CheckBox ivEye;

  @NonNull
  public final CheckBox ivVerifyEye;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final QMUIRadiusImageView tvLogo;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * viewLine3 and viewLine4, like the two before them, are plain Views. Any view type with the
   * matching ID satisfies bind.
   */
  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Only bind calls this, with arguments in the same order as its lookups. Four View parameters
   * and four AppCompatEditTexts sit side by side, so a reordering compiles fine but swaps fields
   * unless the call in bind changes too.
   */
  private ActivityLoginRegisterBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPhoneEmail, @NonNull AppCompatEditText etVerifyCode,
      @NonNull AppCompatEditText etVerifyPassword, @NonNull ImageView ivAgreement,
      @NonNull CheckBox ivEye, @NonNull CheckBox ivVerifyEye, @NonNull LinearLayout llAgreement,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAgree,
      @NonNull TextView tvGetVerifyCode, @NonNull QMUIRadiusImageView tvLogo,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.etPhoneEmail = etPhoneEmail;
    this.etVerifyCode = etVerifyCode;
    this.etVerifyPassword = etVerifyPassword;
    this.ivAgreement = ivAgreement;
    this.ivEye = ivEye;
    this.ivVerifyEye = ivVerifyEye;
    this.llAgreement = llAgreement;
    this.topBar = topBar;
    this.tvAgree = tvAgree;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogo = tvLogo;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  /**
   * Covariant override, so callers receive the QMUIWindowInsetLayout type with no cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is not attached and gets no layout params from a container. The
   * caller must add getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. A
    // non-null parent still lets LayoutInflater create suitable layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException and bind
    // never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return, with id still naming the failed lookup, to the exception
    // below.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_email;
      AppCompatEditText etPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEmail == null) {
        break missingId;
      }

      // Because findChildViewById is generic, a view with this ID that is not an AppCompatEditText
      // throws ClassCastException here rather than producing null.
      id = R.id.et_verify_code;
      AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_password;
      AppCompatEditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      CheckBox ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_verify_eye;
      CheckBox ivVerifyEye = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyEye == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      QMUIRadiusImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Reached only after all seventeen views are found. The cast throws ClassCastException for a
      // root of any other type.
      return new ActivityLoginRegisterBinding((QMUIWindowInsetLayout) rootView, btnConfirm,
          etPassword, etPhoneEmail, etVerifyCode, etVerifyPassword, ivAgreement, ivEye, ivVerifyEye,
          llAgreement, topBar, tvAgree, tvGetVerifyCode, tvLogo, viewLine1, viewLine2, viewLine3,
          viewLine4);
    }
    // Example: if only et_verify_code is missing, the btnConfirm, et_password and et_phone_email
    // checks pass and id is R.id.et_verify_code at the break. getResourceName then yields its
    // package:id/et_verify_code name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
