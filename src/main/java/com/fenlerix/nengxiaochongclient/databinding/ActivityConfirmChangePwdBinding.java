/*
 * Binds the activity_confirm_change_pwd layout: two AppCompatEditText inputs (etPassword,
 * etPasswordRe), four ImageViews, a confirm button, the top bar and three tip TextViews. inflate
 * builds the tree and hands its root to bind, which resolves all eleven children by id in a fixed
 * order and either returns a holder with every field set or throws a NullPointerException naming
 * the first child it could not find. The fields are final, so a holder stays tied to the tree it
 * was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityConfirmChangePwdBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmPwd;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPasswordRe;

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
  public final TextView tvPasswordReTip;

  @NonNull
  public final TextView tvPwdFormatTip;

  @NonNull
  public final TextView tvSetPwdTip;

  /**
   * Private, so the only way to an instance is bind, which checks every view for null before
   * calling this.
   */
  private ActivityConfirmChangePwdBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnConfirmPwd, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPasswordRe, @NonNull ImageView ivEye,
      @NonNull ImageView ivEyeRe, @NonNull ImageView ivPwdClearIcon,
      @NonNull ImageView ivPwdClearIconRe, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvPasswordReTip, @NonNull TextView tvPwdFormatTip,
      @NonNull TextView tvSetPwdTip) {
    this.rootView = rootView;
    this.btnConfirmPwd = btnConfirmPwd;
    this.etPassword = etPassword;
    this.etPasswordRe = etPasswordRe;
    this.ivEye = ivEye;
    this.ivEyeRe = ivEyeRe;
    this.ivPwdClearIcon = ivPwdClearIcon;
    this.ivPwdClearIconRe = ivPwdClearIconRe;
    this.topBar = topBar;
    this.tvPasswordReTip = tvPasswordReTip;
    this.tvPwdFormatTip = tvPwdFormatTip;
    this.tvSetPwdTip = tvSetPwdTip;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; the addView below does it instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmChangePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the eleven lookups, so when several views are missing the
    // message names the earliest in this order; if tvPwdFormatTip and tvSetPwdTip are both absent,
    // only tvPwdFormatTip's resource is reported.
    missingId: {
      id = R.id.btnConfirmPwd;
      AppCompatButton btnConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPwd == null) {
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

      id = R.id.tvSetPwdTip;
      TextView tvSetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; same-typed neighbours such as the
      // four ImageViews or the two EditTexts would still compile if swapped, binding a field to
      // the wrong view.
      return new ActivityConfirmChangePwdBinding((QMUIWindowInsetLayout) rootView, btnConfirmPwd,
          etPassword, etPasswordRe, ivEye, ivEyeRe, ivPwdClearIcon, ivPwdClearIconRe, topBar,
          tvPasswordReTip, tvPwdFormatTip, tvSetPwdTip);
    }
    // Only a break gets here, so id is the first id that returned null; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
