/*
 * Binds the activity_login_bind_phone layout's confirm button, two edit fields, top bar,
 * verify-code text and two plain views to typed fields. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves all seven children before calling the private
 * constructor. If any child is absent, it throws a NullPointerException naming the first missing
 * resource in lookup order.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etPhoneEmail;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Typed as plain View, so the lookup accepts any view class under R.id.viewLine1 or
   * R.id.viewLine2 without a cast failure.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, and called only from bind once every lookup has returned non-null.
   */
  private ActivityLoginBindPhoneBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText etPhoneEmail,
      @NonNull AppCompatEditText etVerifyCode, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvGetVerifyCode, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPhoneEmail = etPhoneEmail;
    this.etVerifyCode = etVerifyCode;
    this.topBar = topBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout params; the root is added to it by hand when attachToParent
   * is true, so parent must then be non-null.
   */
  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start at btnConfirm and end at viewLine2. If both et_verify_code and viewLine1 are
   * missing, the message names et_verify_code because it is checked earlier.
   */
  @NonNull
  public static ActivityLoginBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id for the message below.
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The layout id et_phone_email maps to the camel-case field etPhoneEmail; the other
      // underscore ids map the same way.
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

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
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

      // Arguments are passed by position, and two pairs share a type (the two AppCompatEditText
      // and the two View), so swapping either pair still compiles but binds the wrong view to each
      // field.
      return new ActivityLoginBindPhoneBinding((QMUIWindowInsetLayout) rootView, btnConfirm,
          etPhoneEmail, etVerifyCode, topBar, tvGetVerifyCode, viewLine1, viewLine2);
    }
    // Converts the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
