/*
 * Binds the fragment_recharge layout; besides plain views it holds five nested bindings, each
 * built by passing a found child view to that binding's own bind. inflate builds the layout and
 * defers to bind, which checks twelve ids in order. bind stops at the first absent id and throws
 * with its resource name, and otherwise calls the private constructor. The root must be a
 * ConstraintLayout and is stored twice, as rootView and as clContain.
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

public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAcDischargeBinding acDischargeView;

  @NonNull
  public final ViewAcrechargeBinding acRechargeView;

  @NonNull
  public final ViewBduBinding bduDeviceView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching, since
   * findChildViewById only looks among the root's children and would not find the root's own id.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final ConstraintLayout clTitleButton;

  @NonNull
  public final ViewDischargeBinding dischargeView;

  @NonNull
  public final View dotMore;

  @NonNull
  public final ImageView ivChargeBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ViewRechargeBinding rechargeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDeviceAlias;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Stores the arguments as given; the nested bindings arrive already built, so this object only
   * keeps them.
   */
  private FragmentRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAcDischargeBinding acDischargeView,
      @NonNull ViewAcrechargeBinding acRechargeView, @NonNull ViewBduBinding bduDeviceView,
      @NonNull ConstraintLayout clContain, @NonNull ConstraintLayout clTitleButton,
      @NonNull ViewDischargeBinding dischargeView, @NonNull View dotMore,
      @NonNull ImageView ivChargeBack, @NonNull ImageView ivMore,
      @NonNull ViewRechargeBinding rechargeView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvDeviceAlias, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.acDischargeView = acDischargeView;
    this.acRechargeView = acRechargeView;
    this.bduDeviceView = bduDeviceView;
    this.clContain = clContain;
    this.clTitleButton = clTitleButton;
    this.dischargeView = dischargeView;
    this.dotMore = dotMore;
    this.ivChargeBack = ivChargeBack;
    this.ivMore = ivMore;
    this.rechargeView = rechargeView;
    this.refreshLayout = refreshLayout;
    this.tvDeviceAlias = tvDeviceAlias;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating against it while passing false
   * gives the root the parent's layout params without attaching it, and addView attaches it only
   * on request.
   */
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acDischargeView;
      View acDischargeView = ViewBindings.findChildViewById(rootView, id);
      if (acDischargeView == null) {
        break missingId;
      }
      // Built immediately after its view is found, so this nested bind runs before any of the
      // later ids are checked; only the binding is kept, not the raw view.
      ViewAcDischargeBinding binding_acDischargeView = ViewAcDischargeBinding.bind(acDischargeView);

      id = R.id.acRechargeView;
      View acRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (acRechargeView == null) {
        break missingId;
      }
      ViewAcrechargeBinding binding_acRechargeView = ViewAcrechargeBinding.bind(acRechargeView);

      id = R.id.bduDeviceView;
      View bduDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (bduDeviceView == null) {
        break missingId;
      }
      ViewBduBinding binding_bduDeviceView = ViewBduBinding.bind(bduDeviceView);

      // The root layout itself is the clContain view
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      // cl_title_button is snake_case while most ids in this layout are camelCase, so look it up
      // in R.id by the layout name, not by the field name.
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
      ViewDischargeBinding binding_dischargeView = ViewDischargeBinding.bind(dischargeView);

      // dotMore is held as a plain View, so any view class at this id passes the lookup.
      id = R.id.dotMore;
      View dotMore = ViewBindings.findChildViewById(rootView, id);
      if (dotMore == null) {
        break missingId;
      }

      id = R.id.ivChargeBack;
      ImageView ivChargeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rechargeView;
      View rechargeView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }
      ViewRechargeBinding binding_rechargeView = ViewRechargeBinding.bind(rechargeView);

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

      // The rootView cast here and the clContain cast refer to the same object; reaching this line
      // means all twelve lookups succeeded.
      return new FragmentRechargeBinding((ConstraintLayout) rootView, binding_acDischargeView,
          binding_acRechargeView, binding_bduDeviceView, clContain, clTitleButton,
          binding_dischargeView, dotMore, ivChargeBack, ivMore, binding_rechargeView, refreshLayout,
          tvDeviceAlias, tvDeviceName);
    }
    // id still holds the value from the lookup that broke out, so the message names that view, for
    // example ending in id/tvDeviceName when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
