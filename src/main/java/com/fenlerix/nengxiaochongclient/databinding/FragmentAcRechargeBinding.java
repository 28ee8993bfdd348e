/*
 * Binds a fragment layout with a ConstraintLayout root. The root holds a title bar with device and
 * plug alias texts, scan and more icons, a SmartRefreshLayout, and two included sub-layouts.
 * inflate loads R.layout.fragment_ac_recharge and passes the root to bind. bind finds each child
 * by id, and for the two included views it wraps the found view in its own binding,
 * ViewAcrechargeBinding and ViewDischargeBinding. The fields therefore expose those nested
 * bindings rather than raw views. The root itself doubles as clContain.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class FragmentAcRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the nested binding built from the acRechargeView child, so callers reach the
   * included layout's views through it rather than through a plain View.
   */
  @NonNull
  public final ViewAcrechargeBinding acRechargeView;

  /**
   * This is the same object as rootView, because bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final ConstraintLayout clTitleButton;

  @NonNull
  public final ViewDischargeBinding dischargeView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDeviceAlias;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPlugAlias;

  private FragmentAcRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAcrechargeBinding acRechargeView, @NonNull ConstraintLayout clContain,
      @NonNull ConstraintLayout clTitleButton, @NonNull ViewDischargeBinding dischargeView,
      @NonNull ImageView ivMore, @NonNull ImageView ivScan,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDeviceAlias,
      @NonNull TextView tvDeviceName, @NonNull TextView tvPlugAlias) {
    this.rootView = rootView;
    this.acRechargeView = acRechargeView;
    this.clContain = clContain;
    this.clTitleButton = clTitleButton;
    this.dischargeView = dischargeView;
    this.ivMore = ivMore;
    this.ivScan = ivScan;
    this.refreshLayout = refreshLayout;
    this.tvDeviceAlias = tvDeviceAlias;
    this.tvDeviceName = tvDeviceName;
    this.tvPlugAlias = tvPlugAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is responsible for placing getRoot, typically as
    // a fragment's view.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. The parent is handed to the
   * inflater only so that the root's layout params come from it.
   */
  @NonNull
  public static FragmentAcRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ac_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is acRechargeView, cl_title_button, dischargeView, ivMore, ivScan,
    // refreshLayout, tvDeviceAlias, tvDeviceName, tvPlugAlias. The first absent id is the one
    // reported.
    missingId: {
      id = R.id.acRechargeView;
      View acRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (acRechargeView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before cl_title_button is looked
      // up, so any exception it raises surfaces ahead of later missing-id checks in this method.
      ViewAcrechargeBinding binding_acRechargeView = ViewAcrechargeBinding.bind(acRechargeView);

      // The root is reused with no lookup, so id still holds R.id.acRechargeView here. A
      // non-ConstraintLayout root throws ClassCastException at this cast.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.cl_title_button;
      ConstraintLayout clTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (clTitleButton == null) {
        break missingId;
      }

      id = R.id.dischargeView;
      View dischargeView = ViewBindings.findChildViewById(rootView, id);
      if (dischargeView == null) {
        break missingId;
      }
      // As with acRechargeView, the raw view is wrapped at once, and only the wrapper is passed on
      // to the constructor.
      ViewDischargeBinding binding_dischargeView = ViewDischargeBinding.bind(dischargeView);

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDeviceAlias;
      TextView tvDeviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAlias == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvPlugAlias;
      TextView tvPlugAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugAlias == null) {
        break missingId;
      }

      // The constructor receives the nested bindings in place of the two included views, and the
      // root twice, as rootView and as clContain.
      return new FragmentAcRechargeBinding((ConstraintLayout) rootView, binding_acRechargeView,
          clContain, clTitleButton, binding_dischargeView, ivMore, ivScan, refreshLayout,
          tvDeviceAlias, tvDeviceName, tvPlugAlias);
    }
    // Reached only by a break, so id names the first top-level view that was not found. Failures
    // inside the nested bind calls do not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
