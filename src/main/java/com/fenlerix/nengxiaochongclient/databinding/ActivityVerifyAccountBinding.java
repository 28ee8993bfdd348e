/*
 * Gives typed access to the views of the activity_verify_account layout: a button, an AppCompat
 * edit text, a QMUI top bar and two text views. Both inflate overloads end in bind, and bind can
 * also be called directly on an existing tree. Bind looks up each view by id under the root in a
 * fixed order and stops at the first one that is absent. Instances are built only once all five
 * are found, and their fields are final. The root is kept private and exposed through getRoot with
 * its QMUI layout type.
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

public final class ActivityVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvEnterCodeDesc;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityVerifyAccountBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText etCode,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvEnterCodeDesc,
      @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.topBar = topBar;
    this.tvEnterCodeDesc = tvEnterCodeDesc;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to QMUIWindowInsetLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when a parent is given. attachToParent is handled on the
    // next line, so a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null check breaks to the throw after this block. For example, if btnConfirm and etCode
    // are found but topBar is not, id is left at R.id.topBar and the exception names it. Views
    // after that point are never looked up.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etCode;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // The cast requires the root to be a QMUIWindowInsetLayout. It runs only after all five
      // lookups succeed, so a wrong root type with every child present throws ClassCastException
      // rather than the missing-view error.
      return new ActivityVerifyAccountBinding((QMUIWindowInsetLayout) rootView, btnConfirm, etCode,
          topBar, tvEnterCodeDesc, tvGetVerifyCode);
    }
    // getResourceName returns the full resource name in package:type/entry form, so the message
    // names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
