/*
 * Binds a modal dialog layout with a title, a message, a text input with a clear icon, and cancel
 * and confirm buttons split by a divider. inflate loads R.layout.dialog_ws_modal and passes the
 * root to bind. bind looks up ten child views by id in a fixed order and reuses the root itself as
 * dialogContainer. It then either builds the binding through the private constructor or throws an
 * exception naming the first missing id. Callers read the public final fields, which never change
 * after construction.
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

public final class DialogWsModalBinding implements ViewBinding {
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
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child. Both getRoot and this field therefore point at the outer LinearLayout.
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

  private DialogWsModalBinding(@NonNull LinearLayout rootView, @NonNull View buttonDivider,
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
  public static DialogWsModalBinding inflate(@NonNull LayoutInflater inflater) {
    // This has the same effect as inflate(inflater, null, false). With no parent, the root's
    // layout params are not resolved against any container, and the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView. The parent is still passed
   * to the inflater with false, so its layout params apply to the root while the attach itself is
   * done by hand.
   */
  @NonNull
  public static DialogWsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ws_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWsModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is button_divider, button_layout, cancel_button, clear_icon,
    // confirm_button, content_layout, input_edit, input_layout, message_text, title_text. If
    // clear_icon and message_text are both absent, only clear_icon appears in the exception.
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

      // There is no lookup and id is not changed here, since the root stands in for
      // dialogContainer. If the root is not a LinearLayout, this cast throws ClassCastException
      // before input_edit is checked.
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

      // The root is passed twice, once as rootView and once as dialogContainer, so the constructor
      // receives eleven distinct views for twelve slots.
      return new DialogWsModalBinding((LinearLayout) rootView, buttonDivider, buttonLayout,
          cancelButton, clearIcon, confirmButton, contentLayout, dialogContainer, inputEdit,
          inputLayout, messageText, titleText);
    }
    // Control reaches here only through a break, so id always holds the resource id of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
