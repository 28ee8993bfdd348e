/*
 * Binds a dialog layout holding a title, a content text, an ensure text and a divider line to
 * typed fields, so callers reach these views without repeated lookups. Both inflate methods load
 * R.layout.dialog_wifi_conn_callback and hand the root to bind. bind resolves every child by id
 * and then either returns a fully filled binding or throws. All fields are final and are set once
 * in the private constructor, so getRoot and the fields return the same view objects for the life
 * of the binding.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class DialogWifiConnCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  private DialogWifiConnCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvEnsure, @NonNull TextView tvTitle,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiConnCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is attached through
   * parent.addView. The parent is still passed to inflate with false, so the root takes its layout
   * params from the parent without being attached twice.
   */
  @NonNull
  public static DialogWifiConnCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_conn_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiConnCallbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order tv_content, tv_ensure, tv_title, viewLine1, so only the first
    // missing id is reported; for example, with tv_content present and tv_ensure absent, id holds
    // R.id.tv_ensure when the block is left.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type fails
      // with ClassCastException even when all four children exist.
      return new DialogWifiConnCallbackBinding((ConstraintLayout) rootView, tvContent, tvEnsure,
          tvTitle, viewLine1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
