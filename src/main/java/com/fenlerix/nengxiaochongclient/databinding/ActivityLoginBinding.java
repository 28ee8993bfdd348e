/*
 * Inflates or wraps the activity_login layout and exposes twenty-two of its child views as typed
 * final fields, so callers need no repeated findViewById calls or casts. Both inflate overloads
 * end in bind, which looks up every child by resource ID and calls the private constructor only
 * after all of them are found. A returned instance therefore never has a null field. The root must
 * be a QMUIWindowInsetLayout because bind casts it, and an instance holds nothing but references
 * into that one view tree.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot. It is the same View
   * object that was passed to bind, cast to the insets-aware layout type.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnPwdLoginSwitch;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneEmail;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClearIcon;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPwdClearIcon;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llRegisterLogin;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginType;

  /**
   * The type is QMUIRadiusImageView despite the tv prefix, and bind finds it under R.id.tv_logo,
   * so rely on the type, not the prefix, when using it.
   */
  @NonNull
  public final QMUIRadiusImageView tvLogo;

  @NonNull
  public final TextView tvPhoneEmailTip;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVerifyLoginSwitch;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type (five
   * ImageViews, eight TextViews), so reordering them still compiles. Any change here must be
   * mirrored in the call at the end of bind, or the fields silently swap.
   */
  private ActivityLoginBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnPwdLoginSwitch,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhoneEmail,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivClearIcon, @NonNull ImageView ivEye,
      @NonNull ImageView ivPwdClearIcon, @NonNull ImageView ivWechatLogin,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llRegisterLogin,
      @NonNull LinearLayout llWechatLogin, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAgree,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvLoginTip, @NonNull TextView tvLoginType,
      @NonNull QMUIRadiusImageView tvLogo, @NonNull TextView tvPhoneEmailTip,
      @NonNull TextView tvRegister, @NonNull TextView tvVerifyLoginSwitch) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPwdLoginSwitch = btnPwdLoginSwitch;
    this.etPassword = etPassword;
    this.etPhoneEmail = etPhoneEmail;
    this.ivAgreement = ivAgreement;
    this.ivClearIcon = ivClearIcon;
    this.ivEye = ivEye;
    this.ivPwdClearIcon = ivPwdClearIcon;
    this.ivWechatLogin = ivWechatLogin;
    this.llAgreement = llAgreement;
    this.llRegisterLogin = llRegisterLogin;
    this.llWechatLogin = llWechatLogin;
    this.topBar = topBar;
    this.tvAgree = tvAgree;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginType = tvLoginType;
    this.tvLogo = tvLogo;
    this.tvPhoneEmailTip = tvPhoneEmailTip;
    this.tvRegister = tvRegister;
    this.tvVerifyLoginSwitch = tvVerifyLoginSwitch;
  }

  /**
   * Overrides with the layout-specific return type, so callers get the QMUIWindowInsetLayout
   * without a cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   * The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. A non-null parent still lets LayoutInflater build matching
    // layout params for the root, and the addView below does the attaching. With true, inflate
    // would return the parent, and bind would cast the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true requires a non-null parent. With null, addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated activity_login tree. Each call searches the children again and
   * returns a new instance.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of the labeled block past the return and leaves id holding
    // the ID that failed. The block can't complete normally because it ends in a return.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPwdLoginSwitch;
      AppCompatButton btnPwdLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdLoginSwitch == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneEmail;
      AppCompatEditText etPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEmail == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ivClearIcon;
      ImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIcon == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivPwdClearIcon;
      ImageView ivPwdClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClearIcon == null) {
        break missingId;
      }

      id = R.id.ivWechatLogin;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llRegisterLogin;
      LinearLayout llRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterLogin == null) {
        break missingId;
      }

      id = R.id.llWechatLogin;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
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

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      // The IDs tv_login_type and the next one, tv_logo, are snake_case while their fields are
      // camelCase. Renaming the XML ID means changing the R.id reference here, not the field.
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

      id = R.id.tvPhoneEmailTip;
      TextView tvPhoneEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmailTip == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvVerifyLoginSwitch;
      TextView tvVerifyLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLoginSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The cast still throws
      // ClassCastException if rootView is a different View type.
      return new ActivityLoginBinding((QMUIWindowInsetLayout) rootView, btnLogin,
          btnPwdLoginSwitch, etPassword, etPhoneEmail, ivAgreement, ivClearIcon, ivEye,
          ivPwdClearIcon, ivWechatLogin, llAgreement, llRegisterLogin, llWechatLogin, topBar,
          tvAgree, tvForgetPwd, tvGetVerifyCode, tvLoginTip, tvLoginType, tvLogo, tvPhoneEmailTip,
          tvRegister, tvVerifyLoginSwitch);
    }
    // Example: if etPassword is absent, the btnLogin and btnPwdLoginSwitch checks pass and id is
    // R.id.etPassword at the break. getResourceName then gives its package:id/etPassword name for
    // the message, so the failure surfaces at bind time with the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
