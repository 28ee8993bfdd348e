/*
 * Gives typed access to the pop_switch_phone_email layout: a LinearLayout root with two
 * ConstraintLayout rows for email and phone, plus two arrow ImageViews and two TextViews. Either
 * inflate method inflates the layout and passes its root to bind, which can also wrap a view
 * inflated elsewhere. bind resolves the six children by id, email before phone within each pair of
 * types, and constructs the binding only when all are present. The first id it cannot find is
 * named in the thrown exception.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class PopSwitchPhoneEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSwitchEmail;

  @NonNull
  public final ConstraintLayout clSwitchPhone;

  /**
   * An ImageView despite its prefix; the same holds for tvArrowPhone.
   */
  @NonNull
  public final ImageView tvArrowEmail;

  @NonNull
  public final ImageView tvArrowPhone;

  @NonNull
  public final TextView tvSwitchEmail;

  @NonNull
  public final TextView tvSwitchPhone;

  private PopSwitchPhoneEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSwitchEmail, @NonNull ConstraintLayout clSwitchPhone,
      @NonNull ImageView tvArrowEmail, @NonNull ImageView tvArrowPhone,
      @NonNull TextView tvSwitchEmail, @NonNull TextView tvSwitchPhone) {
    this.rootView = rootView;
    this.clSwitchEmail = clSwitchEmail;
    this.clSwitchPhone = clSwitchPhone;
    this.tvArrowEmail = tvArrowEmail;
    this.tvArrowPhone = tvArrowPhone;
    this.tvSwitchEmail = tvSwitchEmail;
    this.tvSwitchPhone = tvSwitchPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSwitchPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSwitchPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the parent, if any, only supplies layout params. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pop_switch_phone_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSwitchPhoneEmailBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.clSwitchEmail;
      ConstraintLayout clSwitchEmail = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchEmail == null) {
        break missingId;
      }

      id = R.id.clSwitchPhone;
      ConstraintLayout clSwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchPhone == null) {
        break missingId;
      }

      id = R.id.tvArrowEmail;
      // The local's declared type fixes the cast, so a non-ImageView at this id throws
      // ClassCastException rather than breaking out.
      ImageView tvArrowEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowEmail == null) {
        break missingId;
      }

      id = R.id.tvArrowPhone;
      ImageView tvArrowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowPhone == null) {
        break missingId;
      }

      id = R.id.tvSwitchEmail;
      TextView tvSwitchEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEmail == null) {
        break missingId;
      }

      id = R.id.tvSwitchPhone;
      TextView tvSwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPhone == null) {
        break missingId;
      }

      return new PopSwitchPhoneEmailBinding((LinearLayout) rootView, clSwitchEmail, clSwitchPhone,
          tvArrowEmail, tvArrowPhone, tvSwitchEmail, tvSwitchPhone);
    }
    // getResourceName turns the numeric id into a readable name before the NullPointerException is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
