/*
 * Binds the home layout: a Banner, a SmartRefreshLayout, a RecyclerView and several image, text
 * and linear layout children under a ConstraintLayout root. Both inflate overloads feed bind. bind
 * resolves fourteen children in a fixed order and constructs the binding only once every one is
 * found, so all public fields are non-null. A view of another class under one of these ids fails
 * with ClassCastException at its typed local, not with the missing-id message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.fenlerix.nengxiaochongclient.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner and SmartRefreshLayout come from third-party libraries, so this class needs them on the
   * classpath to compile.
   */
  @NonNull
  public final Banner banner;

  /**
   * clHeadView is a LinearLayout, not a ConstraintLayout, so code using it gets LinearLayout
   * methods only.
   */
  @NonNull
  public final LinearLayout clHeadView;

  /**
   * clMeStation is itself a ConstraintLayout nested under the root.
   */
  @NonNull
  public final ConstraintLayout clMeStation;

  /**
   * deviceRecyclerView is looked up by the id device_recyclerView, which mixes underscore and
   * camel case; lookups use the ids exactly as written.
   */
  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final ImageView ivAddStationOrDevice;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final ImageView ivMeStation;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llContent;

  /**
   * refreshLayout is a separate lookup; bind does not check how it nests with llContent or
   * deviceRecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvMeStation;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout clHeadView, @NonNull ConstraintLayout clMeStation,
      @NonNull RecyclerView deviceRecyclerView, @NonNull ImageView ivAddStationOrDevice,
      @NonNull ImageView ivCloseBanner, @NonNull ImageView ivMeStation, @NonNull ImageView ivScan,
      @NonNull LinearLayout llAddDevice, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAddDevice,
      @NonNull TextView tvDeviceCount, @NonNull TextView tvMeStation) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHeadView = clHeadView;
    this.clMeStation = clMeStation;
    this.deviceRecyclerView = deviceRecyclerView;
    this.ivAddStationOrDevice = ivAddStationOrDevice;
    this.ivCloseBanner = ivCloseBanner;
    this.ivMeStation = ivMeStation;
    this.ivScan = ivScan;
    this.llAddDevice = llAddDevice;
    this.llContent = llContent;
    this.refreshLayout = refreshLayout;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceCount = tvDeviceCount;
    this.tvMeStation = tvMeStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching. The addView below does the attaching and throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Fourteen lookups run from banner to tv_me_station, and the first null breaks out with id
    // holding that view's id. For example, with ivScan and tvDeviceCount both missing, ivScan is
    // reported and the later ids are never looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clHeadView;
      LinearLayout clHeadView = ViewBindings.findChildViewById(rootView, id);
      if (clHeadView == null) {
        break missingId;
      }

      id = R.id.cl_me_station;
      ConstraintLayout clMeStation = ViewBindings.findChildViewById(rootView, id);
      if (clMeStation == null) {
        break missingId;
      }

      id = R.id.device_recyclerView;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAddStationOrDevice;
      ImageView ivAddStationOrDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStationOrDevice == null) {
        break missingId;
      }

      id = R.id.ivCloseBanner;
      ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.iv_me_station;
      ImageView ivMeStation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeStation == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llAddDevice;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_me_station;
      TextView tvMeStation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeStation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, clHeadView, clMeStation,
          deviceRecyclerView, ivAddStationOrDevice, ivCloseBanner, ivMeStation, ivScan,
          llAddDevice, llContent, refreshLayout, tvAddDevice, tvDeviceCount, tvMeStation);
    }
    // The message names the view as package:type/entry, e.g.
    // "com.fenlerix.nengxiaochongclient:id/ivScan" when ivScan is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
