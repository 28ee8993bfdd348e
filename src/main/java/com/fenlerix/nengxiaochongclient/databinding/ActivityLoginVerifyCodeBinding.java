/*
 * Binds the views of the verification-code login layout to typed fields, so callers reach them
 * without separate id lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from calling bind directly on a view tree that already exists. bind
 * looks up each required child once, in a fixed order. It then either passes all of them to the
 * private constructor or throws, naming the first absent id.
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

public final class ActivityLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * Every public view field is assigned once and is non-null, because bind refuses to construct
   * the object if any of these views is absent.
   */
  @NonNull
  public final AppCompatButton btnPwdLogin;

  @NonNull
  public final AppCompatButton btnVerifyLogin;

  @NonNull
  public final AppCompatEditText etPhoneEmail;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final QMUIRadiusImageView tvLogo;

  @NonNull
  public final LinearLayout tvWechatLogin;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this constructor, and only after all fourteen child views have been found, so
   * it stores the references without further checks.
   */
  private ActivityLoginVerifyCodeBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnPwdLogin, @NonNull AppCompatButton btnVerifyLogin,
      @NonNull AppCompatEditText etPhoneEmail, @NonNull AppCompatEditText etVerifyCode,
      @NonNull ImageView ivAgreement, @NonNull LinearLayout llAgreement,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAgree,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvLoginType,
      @NonNull QMUIRadiusImageView tvLogo, @NonNull LinearLayout tvWechatLogin,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnPwdLogin = btnPwdLogin;
    this.btnVerifyLogin = btnVerifyLogin;
    this.etPhoneEmail = etPhoneEmail;
    this.etVerifyCode = etVerifyCode;
    this.ivAgreement = ivAgreement;
    this.llAgreement = llAgreement;
    this.topBar = topBar;
    this.tvAgree = tvAgree;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginType = tvLoginType;
    this.tvLogo = tvLogo;
    this.tvWechatLogin = tvWechatLogin;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the view that was given to bind, so repeated calls yield the same object.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root is left detached.
   */
  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent here only supplies layout params
    // for the root. With attach set to true, inflate would return the parent instead. Attaching by
    // hand below makes bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_login_verify_code, parent, false);
    // With attachToParent true and a null parent, addView is reached on null and throws, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step writes its id into id before searching, so a break leaves id on that view. The
    // order of the checks decides which view is reported: if both btnVerifyLogin and viewLine2 are
    // absent, the message names btnVerifyLogin.
    missingId: {
      id = R.id.btnPwdLogin;
      AppCompatButton btnPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdLogin == null) {
        break missingId;
      }

      id = R.id.btnVerifyLogin;
      AppCompatButton btnVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyLogin == null) {
        break missingId;
      }

      id = R.id.et_phone_email;
      AppCompatEditText etPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEmail == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a QMUIWindowInsetLayout.
      return new ActivityLoginVerifyCodeBinding((QMUIWindowInsetLayout) rootView, btnPwdLogin,
          btnVerifyLogin, etPhoneEmail, etVerifyCode, ivAgreement, llAgreement, topBar, tvAgree,
          tvGetVerifyCode, tvLoginType, tvLogo, tvWechatLogin, viewLine1, viewLine2);
    }
    // Converts the numeric id to its resource name for the message. Throwing here means bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
