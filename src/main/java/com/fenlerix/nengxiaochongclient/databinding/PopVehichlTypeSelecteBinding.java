/*
 * Wraps the pop_vehichl_type_selecte layout so callers get its three TextViews as final fields
 * instead of looking them up. Either inflate builds the view tree and hands it to bind, or a
 * caller passes an existing tree to bind directly. bind resolves all three IDs once, so after
 * construction every field is set and getRoot returns the QMUIRoundLinearLayout at the top.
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

public final class PopVehichlTypeSelecteBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvICE;

  @NonNull
  public final TextView tvNewEnergy;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private PopVehichlTypeSelecteBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvICE, @NonNull TextView tvNewEnergy) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvICE = tvICE;
    this.tvNewEnergy = tvNewEnergy;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVehichlTypeSelecteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVehichlTypeSelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; the addView below does the
    // attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_vehichl_type_selecte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVehichlTypeSelecteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and id always holds the ID last tried; a null result
    // breaks out with id still naming that view. Example: if tvICE is absent, tvNewEnergy is never
    // looked up and the message names tvICE.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvICE;
      TextView tvICE = ViewBindings.findChildViewById(rootView, id);
      if (tvICE == null) {
        break missingId;
      }

      id = R.id.tvNewEnergy;
      TextView tvNewEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEnergy == null) {
        break missingId;
      }

      return new PopVehichlTypeSelecteBinding((QMUIRoundLinearLayout) rootView, tvCancel, tvICE,
          tvNewEnergy);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
