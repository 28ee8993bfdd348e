/*
 * Binds the close-account cause layout: a radio group with three radio buttons, a text input, four
 * text views, two plain views and a next button. inflate builds the tree from
 * fragment_close_account_cause and passes it to bind. bind looks up twelve children in a fixed
 * order and builds the binding only if all are found. Fields are public final and set once in the
 * private constructor, so callers read them directly and never see null.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class FragmentCloseAccountCauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * etInputOther is an AppCompatEditText, so it takes text input, unlike the AppCompatTextView
   * fields.
   */
  @NonNull
  public final AppCompatEditText etInputOther;

  @NonNull
  public final RadioButton rbAccountMore;

  @NonNull
  public final RadioButton rbNotUse;

  @NonNull
  public final RadioButton rbOuther;

  /**
   * rgCloseCause and the three RadioButton fields are separate lookups; bind does not check that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rgCloseCause;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvCloseWarnContent;

  @NonNull
  public final AppCompatTextView tvInputOther;

  @NonNull
  public final AppCompatTextView tvSelectCloseWarnCause;

  /**
   * viewLine1 and viewLine2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private FragmentCloseAccountCauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etInputOther,
      @NonNull RadioButton rbAccountMore, @NonNull RadioButton rbNotUse,
      @NonNull RadioButton rbOuther, @NonNull RadioGroup rgCloseCause,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvCloseWarnContent,
      @NonNull AppCompatTextView tvInputOther, @NonNull AppCompatTextView tvSelectCloseWarnCause,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputOther = etInputOther;
    this.rbAccountMore = rbAccountMore;
    this.rbNotUse = rbNotUse;
    this.rbOuther = rbOuther;
    this.rgCloseCause = rgCloseCause;
    this.tvAccount = tvAccount;
    this.tvCloseWarnContent = tvCloseWarnContent;
    this.tvInputOther = tvInputOther;
    this.tvSelectCloseWarnCause = tvSelectCloseWarnCause;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseAccountCauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAccountCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_close_account_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseAccountCauseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed,
    // skipping the return. The order of the lookups decides which id is reported: with
    // et_input_other and rb_not_use both absent, et_input_other is named because it is checked
    // first.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input_other;
      AppCompatEditText etInputOther = ViewBindings.findChildViewById(rootView, id);
      if (etInputOther == null) {
        break missingId;
      }

      id = R.id.rb_account_more;
      RadioButton rbAccountMore = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountMore == null) {
        break missingId;
      }

      id = R.id.rb_not_use;
      RadioButton rbNotUse = ViewBindings.findChildViewById(rootView, id);
      if (rbNotUse == null) {
        break missingId;
      }

      id = R.id.rb_outher;
      RadioButton rbOuther = ViewBindings.findChildViewById(rootView, id);
      if (rbOuther == null) {
        break missingId;
      }

      id = R.id.rg_close_cause;
      RadioGroup rgCloseCause = ViewBindings.findChildViewById(rootView, id);
      if (rgCloseCause == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_close_warn_content;
      AppCompatTextView tvCloseWarnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseWarnContent == null) {
        break missingId;
      }

      id = R.id.tv_input_other;
      AppCompatTextView tvInputOther = ViewBindings.findChildViewById(rootView, id);
      if (tvInputOther == null) {
        break missingId;
      }

      id = R.id.tv_select_close_warn_cause;
      AppCompatTextView tvSelectCloseWarnCause = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCloseWarnCause == null) {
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCloseAccountCauseBinding((ConstraintLayout) rootView, btnNext,
          etInputOther, rbAccountMore, rbNotUse, rbOuther, rgCloseCause, tvAccount,
          tvCloseWarnContent, tvInputOther, tvSelectCloseWarnCause, viewLine1, viewLine2);
    }
    // getResourceName yields package:type/entry, e.g. "com.fenlerix.nengxiaochongclient:id/rb_outher"
    // when rb_outher is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null being returned, so a layout lacking one of
    // these ids fails at binding time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
