/*
 * Holds typed references to the twenty-five child views of the device information screen, rooted
 * in a QMUIWindowInsetLayout: a ConstraintLayout, a Group, three ImageViews, four LinearLayouts, a
 * RecyclerView, twelve SettingOptionView rows, the QMUI top bar and two TextViews. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each child by id in
 * declaration order and builds the holder only when all twenty-five are present; otherwise it
 * throws, naming the first missing id. The fields are public and final, so code using the holder
 * reads views directly but cannot swap them after binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * Visibility set on this Group reaches every view it references, so those views can be shown or
   * hidden together through this one field.
   */
  @NonNull
  public final Group groupMemberList;

  @NonNull
  public final ImageView ivAddShare;

  @NonNull
  public final ImageView ivArrowShare;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llFirmwareInfo;

  @NonNull
  public final LinearLayout llNetInfo;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llSoftwareInfo;

  @NonNull
  public final RecyclerView recyclerViewMember;

  /**
   * findChildViewById is generic, so the cast to SettingOptionView happens at each assignment in
   * bind. A view of another class under one of these ids fails there with ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final SettingOptionView sovBle;

  @NonNull
  public final SettingOptionView sovCarrier;

  @NonNull
  public final SettingOptionView sovDeviceAlias;

  @NonNull
  public final SettingOptionView sovDeviceName;

  @NonNull
  public final SettingOptionView sovFirmwareVersion;

  @NonNull
  public final SettingOptionView sovFrequencyBand;

  @NonNull
  public final SettingOptionView sovRSRP;

  @NonNull
  public final SettingOptionView sovRSRQ;

  @NonNull
  public final SettingOptionView sovRSSI;

  @NonNull
  public final SettingOptionView sovSIM;

  @NonNull
  public final SettingOptionView sovSINR;

  @NonNull
  public final SettingOptionView sovSoftwareVersion;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvMemberList;

  @NonNull
  public final TextView tvName;

  /**
   * Twelve SettingOptionView parameters sit next to each other, so swapping two arguments in bind
   * would still compile but wire the wrong row to a field. The call in bind must keep exactly this
   * parameter order.
   */
  private ActivityDeviceInfoBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull Group groupMemberList,
      @NonNull ImageView ivAddShare, @NonNull ImageView ivArrowShare,
      @NonNull ImageView ivPicture, @NonNull LinearLayout llFirmwareInfo,
      @NonNull LinearLayout llNetInfo, @NonNull LinearLayout llPicture,
      @NonNull LinearLayout llSoftwareInfo, @NonNull RecyclerView recyclerViewMember,
      @NonNull SettingOptionView sovBle, @NonNull SettingOptionView sovCarrier,
      @NonNull SettingOptionView sovDeviceAlias, @NonNull SettingOptionView sovDeviceName,
      @NonNull SettingOptionView sovFirmwareVersion, @NonNull SettingOptionView sovFrequencyBand,
      @NonNull SettingOptionView sovRSRP, @NonNull SettingOptionView sovRSRQ,
      @NonNull SettingOptionView sovRSSI, @NonNull SettingOptionView sovSIM,
      @NonNull SettingOptionView sovSINR, @NonNull SettingOptionView sovSoftwareVersion,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvMemberList, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.groupMemberList = groupMemberList;
    this.ivAddShare = ivAddShare;
    this.ivArrowShare = ivArrowShare;
    this.ivPicture = ivPicture;
    this.llFirmwareInfo = llFirmwareInfo;
    this.llNetInfo = llNetInfo;
    this.llPicture = llPicture;
    this.llSoftwareInfo = llSoftwareInfo;
    this.recyclerViewMember = recyclerViewMember;
    this.sovBle = sovBle;
    this.sovCarrier = sovCarrier;
    this.sovDeviceAlias = sovDeviceAlias;
    this.sovDeviceName = sovDeviceName;
    this.sovFirmwareVersion = sovFirmwareVersion;
    this.sovFrequencyBand = sovFrequencyBand;
    this.sovRSRP = sovRSRP;
    this.sovRSRQ = sovRSRQ;
    this.sovRSSI = sovRSSI;
    this.sovSIM = sovSIM;
    this.sovSINR = sovSINR;
    this.sovSoftwareVersion = sovSoftwareVersion;
    this.topBar = topBar;
    this.tvMemberList = tvMemberList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root rather than the parent, and a
    // non-null parent still provides the root's layout parameters. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the same order as the fields, so when several are missing only the
    // earliest is reported. For example, if both sovRSRP and tvName are absent, the message names
    // sovRSRP, and tvName is never looked up.
    missingId: {
      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.groupMemberList;
      Group groupMemberList = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberList == null) {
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

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llFirmwareInfo;
      LinearLayout llFirmwareInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFirmwareInfo == null) {
        break missingId;
      }

      id = R.id.llNetInfo;
      LinearLayout llNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNetInfo == null) {
        break missingId;
      }

      id = R.id.llPicture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.llSoftwareInfo;
      LinearLayout llSoftwareInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSoftwareInfo == null) {
        break missingId;
      }

      id = R.id.recyclerViewMember;
      RecyclerView recyclerViewMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMember == null) {
        break missingId;
      }

      // Each of the twelve SettingOptionView lookups that follow is required like the rest. A
      // layout that omits any one row makes the whole bind throw instead of leaving that field
      // null.
      id = R.id.sovBle;
      SettingOptionView sovBle = ViewBindings.findChildViewById(rootView, id);
      if (sovBle == null) {
        break missingId;
      }

      id = R.id.sovCarrier;
      SettingOptionView sovCarrier = ViewBindings.findChildViewById(rootView, id);
      if (sovCarrier == null) {
        break missingId;
      }

      id = R.id.sovDeviceAlias;
      SettingOptionView sovDeviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (sovDeviceAlias == null) {
        break missingId;
      }

      id = R.id.sovDeviceName;
      SettingOptionView sovDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (sovDeviceName == null) {
        break missingId;
      }

      id = R.id.sovFirmwareVersion;
      SettingOptionView sovFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (sovFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.sovFrequencyBand;
      SettingOptionView sovFrequencyBand = ViewBindings.findChildViewById(rootView, id);
      if (sovFrequencyBand == null) {
        break missingId;
      }

      id = R.id.sovRSRP;
      SettingOptionView sovRSRP = ViewBindings.findChildViewById(rootView, id);
      if (sovRSRP == null) {
        break missingId;
      }

      id = R.id.sovRSRQ;
      SettingOptionView sovRSRQ = ViewBindings.findChildViewById(rootView, id);
      if (sovRSRQ == null) {
        break missingId;
      }

      id = R.id.sovRSSI;
      SettingOptionView sovRSSI = ViewBindings.findChildViewById(rootView, id);
      if (sovRSSI == null) {
        break missingId;
      }

      id = R.id.sovSIM;
      SettingOptionView sovSIM = ViewBindings.findChildViewById(rootView, id);
      if (sovSIM == null) {
        break missingId;
      }

      id = R.id.sovSINR;
      SettingOptionView sovSINR = ViewBindings.findChildViewById(rootView, id);
      if (sovSINR == null) {
        break missingId;
      }

      id = R.id.sovSoftwareVersion;
      SettingOptionView sovSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (sovSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvMemberList;
      TextView tvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The cast throws
      // ClassCastException if the layout root is not a QMUIWindowInsetLayout, even after all
      // twenty-five lookups succeed.
      return new ActivityDeviceInfoBinding((QMUIWindowInsetLayout) rootView, clShare,
          groupMemberList, ivAddShare, ivArrowShare, ivPicture, llFirmwareInfo, llNetInfo,
          llPicture, llSoftwareInfo, recyclerViewMember, sovBle, sovCarrier, sovDeviceAlias,
          sovDeviceName, sovFirmwareVersion, sovFrequencyBand, sovRSRP, sovRSRQ, sovRSSI, sovSIM,
          sovSINR, sovSoftwareVersion, topBar, tvMemberList, tvName);
    }
    // Only reached through a break, with id holding the first lookup that returned null.
    // getResourceName turns that number into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
