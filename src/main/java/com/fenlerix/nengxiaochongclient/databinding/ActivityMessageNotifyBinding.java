/*
 * Binds the message-notification settings layout to typed fields: a checkbox, two ConstraintLayout
 * rows, a top bar and five text views under a QMUIWindowInsetLayout root. inflate creates the
 * layout and passes its root to bind, and bind may also be called on a tree built elsewhere. bind
 * resolves all nine children in a fixed order. It then either constructs the binding with every
 * one of them or throws a NullPointerException naming the first id it could not find. The instance
 * holds only these final references.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * Each public field is non-null once constructed, since bind calls the constructor only after
   * every lookup has succeeded.
   */
  @NonNull
  public final AppCompatCheckBox cbNewMessageNotify;

  @NonNull
  public final ConstraintLayout clNewMessageNotify;

  @NonNull
  public final ConstraintLayout clNotifyId;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAppOpen;

  @NonNull
  public final TextView tvJPushId;

  @NonNull
  public final TextView tvMessageHint;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvNotifyText;

  /**
   * Private so that instances come only from bind, which ensures none of the ten arguments is
   * null.
   */
  private ActivityMessageNotifyBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatCheckBox cbNewMessageNotify,
      @NonNull ConstraintLayout clNewMessageNotify, @NonNull ConstraintLayout clNotifyId,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAppOpen, @NonNull TextView tvJPushId,
      @NonNull TextView tvMessageHint, @NonNull TextView tvNewMessage,
      @NonNull TextView tvNotifyText) {
    this.rootView = rootView;
    this.cbNewMessageNotify = cbNewMessageNotify;
    this.clNewMessageNotify = clNewMessageNotify;
    this.clNotifyId = clNotifyId;
    this.topBar = topBar;
    this.tvAppOpen = tvAppOpen;
    this.tvJPushId = tvJPushId;
    this.tvMessageHint = tvMessageHint;
    this.tvNewMessage = tvNewMessage;
    this.tvNotifyText = tvNotifyText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attach, leaving the root detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below, so
    // bind always receives the layout root rather than the parent. With attachToParent true and
    // parent null, addView throws.
    View root = inflater.inflate(R.layout.activity_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order listed, and id holds the current target. If tvJPushId and
    // tvNotifyText are both absent, tvJPushId is the one reported.
    missingId: {
      id = R.id.cb_new_message_notify;
      AppCompatCheckBox cbNewMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNewMessageNotify == null) {
        break missingId;
      }

      id = R.id.cl_new_message_notify;
      ConstraintLayout clNewMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (clNewMessageNotify == null) {
        break missingId;
      }

      id = R.id.clNotifyId;
      ConstraintLayout clNotifyId = ViewBindings.findChildViewById(rootView, id);
      if (clNotifyId == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_app_open;
      TextView tvAppOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOpen == null) {
        break missingId;
      }

      id = R.id.tvJPushId;
      TextView tvJPushId = ViewBindings.findChildViewById(rootView, id);
      if (tvJPushId == null) {
        break missingId;
      }

      id = R.id.tv_message_hint;
      TextView tvMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHint == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tvNotifyText;
      TextView tvNotifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyText == null) {
        break missingId;
      }

      // Runs only after all nine views were found. The cast throws ClassCastException if rootView
      // is some other layout type.
      return new ActivityMessageNotifyBinding((QMUIWindowInsetLayout) rootView,
          cbNewMessageNotify, clNewMessageNotify, clNotifyId, topBar, tvAppOpen, tvJPushId,
          tvMessageHint, tvNewMessage, tvNotifyText);
    }
    // The message carries the resource name in the package:type/entry form rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
