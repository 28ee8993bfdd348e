/*
 * Wraps the register screen's layout so callers get typed, non-null references to its buttons,
 * input fields, groups, images and labels. Both inflate overloads inflate
 * R.layout.activity_register and hand the resulting root to bind. bind can also be called directly
 * on a view already inflated from this layout. It looks up 32 child views by id in a fixed order
 * and builds the object only when all of them are found. Otherwise it throws, naming the first
 * missing id. The root must be a QMUIWindowInsetLayout, and getRoot returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * The constructor is private, so objects exist only through bind. Every public field is therefore
 * non-null and final for the object's lifetime, and a new bind call is needed to pick up a
 * different view tree.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as QMUIWindowInsetLayout rather
   * than plain View.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * btnConfirm, btnConfirmPwd, btnNext and btnSendCode are typed as AppCompatButton, so bind's
   * lookups infer that type. A view with one of these ids that is not an AppCompatButton fails
   * with a ClassCastException when it is assigned, not with the missing-view error.
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnConfirmPwd;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final ConstraintLayout clSetPwd;

  @NonNull
  public final ConstraintLayout clSwitchPhoneEmail;

  /**
   * etCode, etEmail, etPassword, etPasswordRe and etPhone are separate AppCompatEditText views
   * with separate ids, and each has its own lookup in bind.
   */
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
   * These are ConstraintLayout Group helpers, not containers. Setting a Group's visibility applies
   * it to the views the Group references, so these fields control several views at once.
   */
  @NonNull
  public final Group groupEnterCode;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupSendCode;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * ivEye and ivEyeRe, like ivPwdClearIcon and ivPwdClearIconRe, are separate ImageViews with
   * separate ids. Nothing in this class links a change on one to its partner.
   */
  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeRe;

  @NonNull
  public final ImageView ivPwdClearIcon;

  @NonNull
  public final ImageView ivPwdClearIconRe;

  @NonNull
  public final LinearLayout llAgreement;

  /**
   * Typed as QMUITopBarLayout, so a view with this id of another type fails on assignment in bind,
   * not with the missing-view message.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvEnterCodeDesc;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvPasswordReTip;

  @NonNull
  public final TextView tvPwdFormatTip;

  @NonNull
  public final TextView tvSendCodeDesc;

  @NonNull
  public final TextView tvSendCodeTip;

  @NonNull
  public final TextView tvSetPwdTip;

  @NonNull
  public final TextView tvSwitchPhoneEmail;

  /**
   * Only assigns fields. It performs no null checks itself and depends on bind having confirmed
   * every lookup first, which the private access guarantees.
   */
  private ActivityRegisterBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnConfirmPwd,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnSendCode,
      @NonNull ConstraintLayout clSetPwd, @NonNull ConstraintLayout clSwitchPhoneEmail,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPasswordRe,
      @NonNull AppCompatEditText etPhone, @NonNull Group groupEnterCode, @NonNull Group groupPhone,
      @NonNull Group groupSendCode, @NonNull ImageView ivAgreement, @NonNull ImageView ivEye,
      @NonNull ImageView ivEyeRe, @NonNull ImageView ivPwdClearIcon,
      @NonNull ImageView ivPwdClearIconRe, @NonNull LinearLayout llAgreement,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAgree, @NonNull TextView tvAreaCode,
      @NonNull TextView tvEnterCodeDesc, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvLoginTip, @NonNull TextView tvPasswordReTip,
      @NonNull TextView tvPwdFormatTip, @NonNull TextView tvSendCodeDesc,
      @NonNull TextView tvSendCodeTip, @NonNull TextView tvSetPwdTip,
      @NonNull TextView tvSwitchPhoneEmail) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmPwd = btnConfirmPwd;
    this.btnNext = btnNext;
    this.btnSendCode = btnSendCode;
    this.clSetPwd = clSetPwd;
    this.clSwitchPhoneEmail = clSwitchPhoneEmail;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordRe = etPasswordRe;
    this.etPhone = etPhone;
    this.groupEnterCode = groupEnterCode;
    this.groupPhone = groupPhone;
    this.groupSendCode = groupSendCode;
    this.ivAgreement = ivAgreement;
    this.ivEye = ivEye;
    this.ivEyeRe = ivEyeRe;
    this.ivPwdClearIcon = ivPwdClearIcon;
    this.ivPwdClearIconRe = ivPwdClearIconRe;
    this.llAgreement = llAgreement;
    this.topBar = topBar;
    this.tvAgree = tvAgree;
    this.tvAreaCode = tvAreaCode;
    this.tvEnterCodeDesc = tvEnterCodeDesc;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginTip = tvLoginTip;
    this.tvPasswordReTip = tvPasswordReTip;
    this.tvPwdFormatTip = tvPwdFormatTip;
    this.tvSendCodeDesc = tvSendCodeDesc;
    this.tvSendCodeTip = tvSendCodeTip;
    this.tvSetPwdTip = tvSetPwdTip;
    this.tvSwitchPhoneEmail = tvSwitchPhoneEmail;
  }

  /**
   * Returns the same root that bind received, cast once when the object was built.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no parent layout params and the caller must
   * add it somewhere itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested. An attaching inflate would
    // return the parent instead of the layout's root, and bind would then search the wrong view.
    // The parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; callers asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on the root from inflate or on any view already inflated from this layout. Each call
   * repeats all 32 lookups and returns a new object.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findChildViewById searches below rootView and yields null for an absent id. Example: the
    // first six lookups succeed but etCode is absent; id then holds R.id.etCode, the break skips
    // the remaining lookups and the return, and the error names etCode.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmPwd;
      AppCompatButton btnConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPwd == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      AppCompatButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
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

      // Group helpers are looked up like any other view, so a layout without groupEnterCode fails
      // bind exactly as a missing button would.
      id = R.id.groupEnterCode;
      Group groupEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (groupEnterCode == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.groupSendCode;
      Group groupSendCode = ViewBindings.findChildViewById(rootView, id);
      if (groupSendCode == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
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

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvEnterCodeDesc;
      TextView tvEnterCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeDesc == null) {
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

      id = R.id.tvSendCodeDesc;
      TextView tvSendCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeDesc == null) {
        break missingId;
      }

      id = R.id.tvSendCodeTip;
      TextView tvSendCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeTip == null) {
        break missingId;
      }

      id = R.id.tvSetPwdTip;
      TextView tvSetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTip == null) {
        break missingId;
      }

      id = R.id.tvSwitchPhoneEmail;
      TextView tvSwitchPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPhoneEmail == null) {
        break missingId;
      }

      // This is reached only after all 32 lookups succeed. The cast throws ClassCastException if
      // the root is not a QMUIWindowInsetLayout, even though every child id resolved.
      return new ActivityRegisterBinding((QMUIWindowInsetLayout) rootView, btnConfirm,
          btnConfirmPwd, btnNext, btnSendCode, clSetPwd, clSwitchPhoneEmail, etCode, etEmail,
          etPassword, etPasswordRe, etPhone, groupEnterCode, groupPhone, groupSendCode, ivAgreement,
          ivEye, ivEyeRe, ivPwdClearIcon, ivPwdClearIconRe, llAgreement, topBar, tvAgree, tvAreaCode,
          tvEnterCodeDesc, tvGetVerifyCode, tvLoginTip, tvPasswordReTip, tvPwdFormatTip,
          tvSendCodeDesc, tvSendCodeTip, tvSetPwdTip, tvSwitchPhoneEmail);
    }
    // Converts the int id left by the failed lookup into its resource name, so the message
    // identifies the view by name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never yields a partially built binding and its
    // @NonNull return holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
