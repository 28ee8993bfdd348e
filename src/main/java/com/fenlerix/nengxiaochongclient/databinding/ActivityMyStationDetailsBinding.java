/*
 * Gives typed, final references to the views of the station details screen so callers skip
 * repeated id lookups. The inflate overloads build the view tree from the
 * activity_my_station_details layout and pass its root to bind. bind looks up each required child
 * by id in a fixed order and calls the private constructor only when all twenty-one lookups
 * succeed. If a lookup fails, bind throws with the resource name of the first missing id. The root
 * view must be a QMUIWindowInsetLayout, because bind casts it to that type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * Implementing ViewBinding lets generic code, such as base activities, reach the inflated tree
 * through getRoot without knowing the concrete fields.
 */
public final class ActivityMyStationDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the outermost view of the layout, not one
   * of the looked-up children.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final ConstraintLayout clDeviceContent;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clStationSwitch;

  @NonNull
  public final TextView etInputAddress;

  @NonNull
  public final ImageView ivAddShare;

  @NonNull
  public final ImageView ivArrowShare;

  @NonNull
  public final ImageView ivStationSwitchName;

  @NonNull
  public final LinearLayout llDeviceManage;

  @NonNull
  public final LinearLayout llStationLocation;

  @NonNull
  public final LinearLayout llStationName;

  /**
   * This class sets no adapter or layout manager on it, so the screen that owns the binding has to
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewMember;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvItemDeviceCount;

  @NonNull
  public final TextView tvMemberList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStationLocation;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationSwitchName;

  @NonNull
  public final TextView tvStationTitle;

  /**
   * Private so that an instance can only come from bind, which reaches this call only after every
   * lookup returned non-null; that is what makes the NonNull annotations on the public fields
   * hold.
   */
  private ActivityMyStationDetailsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull ConstraintLayout clDeviceContent,
      @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout clStationSwitch,
      @NonNull TextView etInputAddress, @NonNull ImageView ivAddShare,
      @NonNull ImageView ivArrowShare, @NonNull ImageView ivStationSwitchName,
      @NonNull LinearLayout llDeviceManage, @NonNull LinearLayout llStationLocation,
      @NonNull LinearLayout llStationName, @NonNull RecyclerView recyclerViewMember,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvItemDeviceCount, @NonNull TextView tvMemberList, @NonNull TextView tvName,
      @NonNull TextView tvStationLocation, @NonNull TextView tvStationName,
      @NonNull TextView tvStationSwitchName, @NonNull TextView tvStationTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clDeviceContent = clDeviceContent;
    this.clShare = clShare;
    this.clStationSwitch = clStationSwitch;
    this.etInputAddress = etInputAddress;
    this.ivAddShare = ivAddShare;
    this.ivArrowShare = ivArrowShare;
    this.ivStationSwitchName = ivStationSwitchName;
    this.llDeviceManage = llDeviceManage;
    this.llStationLocation = llStationLocation;
    this.llStationName = llStationName;
    this.recyclerViewMember = recyclerViewMember;
    this.topBar = topBar;
    this.tvDeviceCount = tvDeviceCount;
    this.tvItemDeviceCount = tvItemDeviceCount;
    this.tvMemberList = tvMemberList;
    this.tvName = tvName;
    this.tvStationLocation = tvStationLocation;
    this.tvStationName = tvStationName;
    this.tvStationSwitchName = tvStationSwitchName;
    this.tvStationTitle = tvStationTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    // Returns the same view that was handed to bind, so adding it to a window or calling
    // setContentView with it shows all the bound children.
    return rootView;
  }

  @NonNull
  public static ActivityMyStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element of the XML are not resolved
    // against any container, which suits a view passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is requested, because inflating with attach set to
    // true returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_my_station_details, parent, false);
    if (attachToParent) {
      // A caller passing true must also supply a non-null parent; the view is added with the
      // parent's default layout parameters for addView without params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStationDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the last id tried, so the message names the view that failed.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches the descendants of rootView; the result is cast to the declared
      // type on assignment, so a layout view of a different class fails with ClassCastException
      // rather than returning null.
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_device_content;
      ConstraintLayout clDeviceContent = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceContent == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clStationSwitch;
      ConstraintLayout clStationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clStationSwitch == null) {
        break missingId;
      }

      id = R.id.etInputAddress;
      TextView etInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInputAddress == null) {
        break missingId;
      }

      id = R.id.ivAddShare;
      ImageView ivAddShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShare == null) {
        break missingId;
      }

      id = R.id.ivArrowShare;
      ImageView ivArrowShare = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowShare == null) {
        break missingId;
      }

      id = R.id.ivStationSwitchName;
      ImageView ivStationSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (ivStationSwitchName == null) {
        break missingId;
      }

      id = R.id.llDeviceManage;
      LinearLayout llDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManage == null) {
        break missingId;
      }

      id = R.id.llStationLocation;
      LinearLayout llStationLocation = ViewBindings.findChildViewById(rootView, id);
      if (llStationLocation == null) {
        break missingId;
      }

      id = R.id.llStationName;
      LinearLayout llStationName = ViewBindings.findChildViewById(rootView, id);
      if (llStationName == null) {
        break missingId;
      }

      id = R.id.recyclerViewMember;
      RecyclerView recyclerViewMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMember == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceCount;
      TextView tvItemDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_member_list;
      TextView tvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStationLocation;
      TextView tvStationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationLocation == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvStationSwitchName;
      TextView tvStationSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationSwitchName == null) {
        break missingId;
      }

      id = R.id.tvStationTitle;
      TextView tvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTitle == null) {
        break missingId;
      }

      // rootView is cast here, so binding a view whose root is another class throws
      // ClassCastException even though every child was found.
      return new ActivityMyStationDetailsBinding((QMUIWindowInsetLayout) rootView, btnDelete,
          clDeviceContent, clShare, clStationSwitch, etInputAddress, ivAddShare, ivArrowShare,
          ivStationSwitchName, llDeviceManage, llStationLocation, llStationName, recyclerViewMember,
          topBar, tvDeviceCount, tvItemDeviceCount, tvMemberList, tvName, tvStationLocation,
          tvStationName, tvStationSwitchName, tvStationTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tvName yields a message
    // ending in id/tvName, which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
