/*
 * Binds the close-account risk layout, whose children are two buttons, a divider view and five
 * text views. Callers either inflate it through one of the inflate overloads or pass an existing
 * tree to bind. Both paths end in bind, which resolves eight children in declaration order and
 * constructs the binding only when none is missing.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class FragmentCloseAccountRiskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack and btnNext are resolved separately, by their own ids btn_back and btn_next.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * divider is typed as plain View, so no widget-specific methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvCloseAccountContent;

  @NonNull
  public final AppCompatTextView tvCloseAccountContentSure;

  @NonNull
  public final AppCompatTextView tvCloseWarnContent;

  @NonNull
  public final AppCompatTextView tvSelectCloseWarnCause;

  private FragmentCloseAccountRiskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext, @NonNull View divider,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvCloseAccountContent,
      @NonNull AppCompatTextView tvCloseAccountContentSure, @NonNull AppCompatTextView tvCloseWarnContent,
      @NonNull AppCompatTextView tvSelectCloseWarnCause) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.divider = divider;
    this.tvAccount = tvAccount;
    this.tvCloseAccountContent = tvCloseAccountContent;
    this.tvCloseAccountContentSure = tvCloseAccountContentSure;
    this.tvCloseWarnContent = tvCloseWarnContent;
    this.tvSelectCloseWarnCause = tvSelectCloseWarnCause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseAccountRiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAccountRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_close_account_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseAccountRiskBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // btn_back is checked first, so when both buttons are missing the message names btn_back; once
    // one lookup fails, later ids are not looked up.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_close_account_content;
      AppCompatTextView tvCloseAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_close_account_content_sure;
      AppCompatTextView tvCloseAccountContentSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccountContentSure == null) {
        break missingId;
      }

      id = R.id.tv_close_warn_content;
      AppCompatTextView tvCloseWarnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseWarnContent == null) {
        break missingId;
      }

      id = R.id.tv_select_close_warn_cause;
      AppCompatTextView tvSelectCloseWarnCause = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCloseWarnCause == null) {
        break missingId;
      }

      // All eight references are non-null here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentCloseAccountRiskBinding((ConstraintLayout) rootView, btnBack, btnNext,
          divider, tvAccount, tvCloseAccountContent, tvCloseAccountContentSure, tvCloseWarnContent,
          tvSelectCloseWarnCause);
    }
    // getResourceName turns the integer id that failed back into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
