/*
 * Binds a popup layout with a QMUI rounded LinearLayout root to three TextViews: tvCall, tvCancel
 * and tvWechat. inflate creates the tree, and bind looks the three up in order. bind throws a
 * NullPointerException that names the first missing view, so a returned binding has no null field.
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

public final class PopContactServiceBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvWechat;

  private PopContactServiceBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvCall, @NonNull TextView tvCancel, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching afterwards keeps bind's argument the
    // layout's root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContactServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is tvCall, tvCancel, tvWechat, which decides which id the message names when
      // more than one is missing.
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

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root must be a QMUIRoundLinearLayout; any other root class throws ClassCastException
      // here, even after all lookups have passed.
      return new PopContactServiceBinding((QMUIRoundLinearLayout) rootView, tvCall, tvCancel,
          tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
