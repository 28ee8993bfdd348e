/*
 * Binds the warning variant of a modal dialog: a LinearLayout root with a title, a message, an
 * input field with a clear icon and a surrounding RelativeLayout, and cancel and confirm buttons
 * separated by a divider. inflate loads R.layout.dialog_ws_warn_modal and forwards the root to
 * bind. bind fills every field or throws. Its field set, lookup order and root reuse match
 * DialogWsModalBinding, so code written against one binding's fields reads the same names on the
 * other.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class DialogWsWarnModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Not a separate child: bind stores the layout root here, so this field and getRoot return the
   * identical LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogWsWarnModalBinding(@NonNull LinearLayout rootView, @NonNull View buttonDivider,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelButton,
      @NonNull ImageView clearIcon, @NonNull TextView confirmButton,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout dialogContainer,
      @NonNull EditText inputEdit, @NonNull RelativeLayout inputLayout,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.clearIcon = clearIcon;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.dialogContainer = dialogContainer;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWsWarnModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached, and its layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView throws.
   * Inflating with attach set to false and adding afterwards keeps a single attach step under this
   * method's control.
   */
  @NonNull
  public static DialogWsWarnModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ws_warn_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWsWarnModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked one at a time in field order, and each failed check breaks out at once.
    // As a result, later ids are never looked up once one is missing, and the message names only
    // that first gap.
    missingId: {
      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is reused without a lookup, which is why id is not reassigned here. A
      // non-LinearLayout root makes this cast throw ClassCastException rather than the
      // missing-view exception.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This return is reached only after all ten lookups succeed, so every field of the new
      // binding is non-null, as the @NonNull annotations state.
      return new DialogWsWarnModalBinding((LinearLayout) rootView, buttonDivider, buttonLayout,
          cancelButton, clearIcon, confirmButton, contentLayout, dialogContainer, inputEdit,
          inputLayout, messageText, titleText);
    }
    // This converts the stored id to its resource name, such as a package:id/entry string, and
    // appends it to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
