/*
 * Binds a first-start dialog layout rooted in a QMUIRoundLinearLayout. It holds a title, a message
 * text, positive and negtive texts, a column line, and privacy protocol and service agreement
 * texts. inflate loads R.layout.first_start_dialog_layout and passes the root to bind. bind looks
 * up all seven children by id before building the binding, so a caller that gets a binding back
 * can use every field without null checks. A layout missing any of these ids throws at bind time
 * instead.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class FirstStartDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final View columnLine;

  /**
   * This field holds the view with id mess_age; the field name is derived from that id, not from
   * the view's role.
   */
  @NonNull
  public final TextView messAge;

  @NonNull
  public final TextView negtive;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvServiceAgreement;

  private FirstStartDialogLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull View columnLine, @NonNull TextView messAge, @NonNull TextView negtive,
      @NonNull TextView positive, @NonNull TextView title, @NonNull TextView tvPrivacyProtocol,
      @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.columnLine = columnLine;
    this.messAge = messAge;
    this.negtive = negtive;
    this.positive = positive;
    this.title = title;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstStartDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root unattached and without parent-derived layout params; callers pass
    // getRoot to whatever container or dialog shows it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because of the addView call. The inflater
   * itself is always called with attach false, so the view is never added twice.
   */
  @NonNull
  public static FirstStartDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.first_start_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstStartDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is column_line, mess_age, negtive, positive, title, tv_privacy_protocol,
    // tv_service_agreement. For example, a layout that lacks both positive and title reports only
    // positive.
    missingId: {
      id = R.id.column_line;
      View columnLine = ViewBindings.findChildViewById(rootView, id);
      if (columnLine == null) {
        break missingId;
      }

      id = R.id.mess_age;
      TextView messAge = ViewBindings.findChildViewById(rootView, id);
      if (messAge == null) {
        break missingId;
      }

      id = R.id.negtive;
      TextView negtive = ViewBindings.findChildViewById(rootView, id);
      if (negtive == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      // The root must be a QMUIRoundLinearLayout; any other root type fails here with
      // ClassCastException even when all seven children exist.
      return new FirstStartDialogLayoutBinding((QMUIRoundLinearLayout) rootView, columnLine,
          messAge, negtive, positive, title, tvPrivacyProtocol, tvServiceAgreement);
    }
    // Only the first missing id is named, so fixing it may reveal a later missing id on the next
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
