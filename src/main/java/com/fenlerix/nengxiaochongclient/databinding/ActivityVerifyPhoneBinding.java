/*
 * Maps the views of the activity_verify_phone layout to typed final fields: a confirm button, a
 * PasswordEditText from the app's widget package, a QMUI top bar, three text views and a plain
 * View. Control flows one way. An inflate overload builds the tree from the layout and calls bind,
 * or a caller passes an existing tree to bind. Bind looks up the seven ids in order and either
 * returns a fully populated binding or throws, naming the first id it could not find. No state is
 * shared between instances, and the class has no setters.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.PasswordEditText;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final PasswordEditText edPwdMsgCode;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvObtainVerifyMsgCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerifyCurrentPhone;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Private, so bind is the only caller. The argument order must match both the field list and the
   * order bind passes the views in.
   */
  private ActivityVerifyPhoneBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull PasswordEditText edPwdMsgCode,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvObtainVerifyMsgCode,
      @NonNull TextView tvPhone, @NonNull TextView tvVerifyCurrentPhone, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.edPwdMsgCode = edPwdMsgCode;
    this.topBar = topBar;
    this.tvObtainVerifyMsgCode = tvObtainVerifyMsgCode;
    this.tvPhone = tvPhone;
    this.tvVerifyCurrentPhone = tvVerifyCurrentPhone;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. Any parent passed here only supplies layout params, and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    // If this is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, and the first null breaks out to the throw below with id still
    // set to that view.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase. The exception reports the
      // resource name, such as ed_pwd_msg_code, not the field name.
      id = R.id.ed_pwd_msg_code;
      PasswordEditText edPwdMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (edPwdMsgCode == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_obtain_verify_msg_code;
      TextView tvObtainVerifyMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainVerifyMsgCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify_current_phone;
      TextView tvVerifyCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCurrentPhone == null) {
        break missingId;
      }

      // The last lookup, so it is reached only when the six views before it were found.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Casting the root to QMUIWindowInsetLayout happens only after every lookup succeeds. A root
      // of another type fails here with ClassCastException.
      return new ActivityVerifyPhoneBinding((QMUIWindowInsetLayout) rootView, confirm, edPwdMsgCode,
          topBar, tvObtainVerifyMsgCode, tvPhone, tvVerifyCurrentPhone, viewLine1);
    }
    // Reached only via a break from the block above, which is why id always holds the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
