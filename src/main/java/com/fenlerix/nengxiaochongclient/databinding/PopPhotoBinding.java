/*
 * Gives typed access to the pop_photo layout: a QMUIRoundLinearLayout root with three text views.
 * bind, reached directly or through either inflate method, looks up tv_pop_cancel, tv_pop_photo
 * and tv_pop_taking in that order and throws with the name of the first id it cannot find. The
 * camelCase fields map to these snake_case ids.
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

public final class PopPhotoBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvPopCancel;

  @NonNull
  public final TextView tvPopPhoto;

  @NonNull
  public final TextView tvPopTaking;

  /**
   * Private, so instances come only from bind, after all three views are known to exist.
   */
  private PopPhotoBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvPopCancel, @NonNull TextView tvPopPhoto, @NonNull TextView tvPopTaking) {
    this.rootView = rootView;
    this.tvPopCancel = tvPopCancel;
    this.tvPopPhoto = tvPopPhoto;
    this.tvPopTaking = tvPopTaking;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here. The view joins parent only through the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.pop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pop_cancel;
      TextView tvPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_photo;
      TextView tvPopPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pop_taking;
      TextView tvPopTaking = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTaking == null) {
        break missingId;
      }

      return new PopPhotoBinding((QMUIRoundLinearLayout) rootView, tvPopCancel, tvPopPhoto,
          tvPopTaking);
    }
    // Only a break reaches this point, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
