/*
 * Inflates or wraps the activity_login_phone_pwd layout and exposes sixteen of its children as
 * typed final fields. Either inflate overload ends in bind, which finds every child by ID and
 * calls the private constructor only when none is missing. As a result, every field of a returned
 * instance is non-null. The root must be a QMUIWindowInsetLayout because bind casts it without
 * checking.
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

public final class ActivityLoginPhonePwdBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneEmail;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * ivEye is a CheckBox here, unlike the ImageView of the same name in the activity_login binding.
   * Its checked state is therefore read directly, and code shared between the two screens cannot
   * use one field type for it.
   */
  @NonNull
  public final CheckBox ivEye;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final QMUIRadiusImageView tvLogo;

  @NonNull
  public final TextView tvVerifyLogin;

  /**
   * Typed as a LinearLayout despite the tv prefix, so treat it as a container, not as text.
   */
  @NonNull
  public final LinearLayout tvWechatLogin;

  /**
   * Declared as a plain View, so any widget carrying this ID satisfies the lookup, and only
   * generic View API is available.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private; bind is its only caller and passes the arguments in lookup order. Several parameters
   * share a type (TextView, LinearLayout, View), so a reordering must be copied into the call in
   * bind, or the fields swap without a compile error.
   */
  private ActivityLoginPhonePwdBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegister,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhoneEmail,
      @NonNull ImageView ivAgreement, @NonNull CheckBox ivEye, @NonNull LinearLayout llAgreement,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAgree, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLoginType, @NonNull QMUIRadiusImageView tvLogo,
      @NonNull TextView tvVerifyLogin, @NonNull LinearLayout tvWechatLogin,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etPhoneEmail = etPhoneEmail;
    this.ivAgreement = ivAgreement;
    this.ivEye = ivEye;
    this.llAgreement = llAgreement;
    this.topBar = topBar;
    this.tvAgree = tvAgree;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginType = tvLoginType;
    this.tvLogo = tvLogo;
    this.tvVerifyLogin = tvVerifyLogin;
    this.tvWechatLogin = tvWechatLogin;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityLoginPhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhonePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent, which is
    // what bind expects. The parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_login_phone_pwd, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhonePwdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the lookup that failed. The block itself always ends in a return.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById is generic, so a view with this ID but an incompatible class throws
      // ClassCastException at this assignment instead of reaching the null check.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // IDs in this layout mix snake_case (et_password) and camelCase (btnLogin), while fields are
      // always camelCase. Trace a field to XML by its R.id name.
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

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      QMUIRadiusImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_verify_login;
      TextView tvVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      LinearLayout tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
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

      // Runs only after all sixteen lookups succeed. The cast fails with ClassCastException if the
      // root is not a QMUIWindowInsetLayout.
      return new ActivityLoginPhonePwdBinding((QMUIWindowInsetLayout) rootView, btnLogin,
          btnRegister, etPassword, etPhoneEmail, ivAgreement, ivEye, llAgreement, topBar, tvAgree,
          tvForgetPwd, tvLoginType, tvLogo, tvVerifyLogin, tvWechatLogin, viewLine1, viewLine2);
    }
    // Example: a tree lacking viewLine2 passes the first fifteen checks and breaks with id =
    // R.id.viewLine2. getResourceName turns that into its package:id/viewLine2 name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
