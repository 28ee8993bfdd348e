/*
 * Gives typed references to ten child views of the view_charge_circle layout plus its
 * ConstraintLayout root. Callers get an instance from inflate, which builds the layout and hands
 * the root to bind, or from bind on a view already inflated. bind looks up each view by id in a
 * fixed order, stops at the first one absent and throws, and otherwise passes them all to the
 * private constructor. The fields are final, so a binding keeps the views found when bind ran.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ViewChargeCircleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so only a
   * ConstraintLayout root can produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv4GConn;

  @NonNull
  public final ImageView ivBleConn;

  @NonNull
  public final ImageView ivCircular;

  @NonNull
  public final ImageView ivNetConn;

  @NonNull
  public final ImageView ivWIFIConn;

  @NonNull
  public final LinearLayout llConnectType;

  @NonNull
  public final LinearLayout llSwitchMode;

  @NonNull
  public final RelativeLayout relativeBar;

  @NonNull
  public final TextView tvExCode;

  @NonNull
  public final TextView tvState;

  private ViewChargeCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv4GConn,
      @NonNull ImageView ivBleConn, @NonNull ImageView ivCircular, @NonNull ImageView ivNetConn,
      @NonNull ImageView ivWIFIConn, @NonNull LinearLayout llConnectType,
      @NonNull LinearLayout llSwitchMode, @NonNull RelativeLayout relativeBar,
      @NonNull TextView tvExCode, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.iv4GConn = iv4GConn;
    this.ivBleConn = ivBleConn;
    this.ivCircular = ivCircular;
    this.ivNetConn = ivNetConn;
    this.ivWIFIConn = ivWIFIConn;
    this.llConnectType = llConnectType;
    this.llSwitchMode = llSwitchMode;
    this.relativeBar = relativeBar;
    this.tvExCode = tvExCode;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargeCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachToRoot stays
    // false so the call returns the inflated root itself, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.view_charge_circle, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargeCircleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv4GConn;
      // findChildViewById gives null when no view under rootView has the id. If iv4GConn and
      // tvState are both absent, id still holds R.id.iv4GConn at the break, so only that name is
      // reported.
      ImageView iv4GConn = ViewBindings.findChildViewById(rootView, id);
      if (iv4GConn == null) {
        break missingId;
      }

      id = R.id.ivBleConn;
      ImageView ivBleConn = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConn == null) {
        break missingId;
      }

      // The layout id iv_circular is spelled differently from the field ivCircular; the same goes
      // for relative_bar below.
      id = R.id.iv_circular;
      ImageView ivCircular = ViewBindings.findChildViewById(rootView, id);
      if (ivCircular == null) {
        break missingId;
      }

      id = R.id.ivNetConn;
      ImageView ivNetConn = ViewBindings.findChildViewById(rootView, id);
      if (ivNetConn == null) {
        break missingId;
      }

      id = R.id.ivWIFIConn;
      ImageView ivWIFIConn = ViewBindings.findChildViewById(rootView, id);
      if (ivWIFIConn == null) {
        break missingId;
      }

      id = R.id.llConnectType;
      LinearLayout llConnectType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectType == null) {
        break missingId;
      }

      id = R.id.llSwitchMode;
      LinearLayout llSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMode == null) {
        break missingId;
      }

      id = R.id.relative_bar;
      RelativeLayout relativeBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeBar == null) {
        break missingId;
      }

      id = R.id.tvExCode;
      TextView tvExCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast comes after the lookups, so a
      // missing child is reported before a wrong root type.
      return new ViewChargeCircleBinding((ConstraintLayout) rootView, iv4GConn, ivBleConn,
          ivCircular, ivNetConn, ivWIFIConn, llConnectType, llSwitchMode, relativeBar, tvExCode,
          tvState);
    }
    // getResourceName gives the full name, such as "com.fenlerix.nengxiaochongclient:id/tvState", so
    // the message shows the layout id rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
