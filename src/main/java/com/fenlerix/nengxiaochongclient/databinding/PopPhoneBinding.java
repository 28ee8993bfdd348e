/*
 * Gives typed access to the pop_phone layout: a QMUIRoundLinearLayout root with four text views
 * named tvCall, tvCancel, tvCopy and tvPhone. Both inflate methods inflate the layout and hand the
 * root to bind. bind resolves the four ids in that order and constructs the binding only when all
 * are present; otherwise it throws with the resource name of the first absent id.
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

public final class PopPhoneBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPhone;

  private PopPhoneBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull TextView tvCall,
      @NonNull TextView tvCancel, @NonNull TextView tvCopy, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    // Returns the root with its concrete QMUIRoundLinearLayout type, narrowing the View return of
    // the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static PopPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false, since the add below calls it
    // directly.
    View root = inflater.inflate(R.layout.pop_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another class fails here with
      // ClassCastException.
      return new PopPhoneBinding((QMUIRoundLinearLayout) rootView, tvCall, tvCancel, tvCopy,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
