/*
 * Holds typed references to the views of the fragment_me layout so callers reach them as fields
 * instead of searching the tree by id. Either inflate method builds the layout and hands its root
 * to bind. bind looks up each required child by id, stops at the first one that is absent, and
 * throws with that id's resource name. Only when all 38 are found does it call the private
 * constructor, which just stores them. The root must be a QMUIWindowInsetLayout, since bind casts
 * it, and getRoot returns that same object, which is the top of the tree every field lives under.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.fenlerix.nengxiaochongclient.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and typed as QMUIWindowInsetLayout; getRoot is the only way to reach it, and it
   * returns this same instance each time.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clDeviceFirmwareUpdate;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHelpFeedback;

  @NonNull
  public final ConstraintLayout clShareManage;

  @NonNull
  public final ImageView ivAccountMore;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final ImageView ivContactService;

  @NonNull
  public final ImageView ivDeviceFirmwareUpdateMore;

  /**
   * Typed as QMUIRadiusImageView rather than plain ImageView, so the layout must hold that class
   * at iv_head or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ImageView ivHelpFeedbackMore;

  @NonNull
  public final ImageView ivJoinUs;

  @NonNull
  public final ImageView ivRechargeRecordMore;

  @NonNull
  public final ImageView ivSettingMore;

  @NonNull
  public final QMUIRadiusImageView ivShareIcon;

  @NonNull
  public final ImageView ivShareManageMore;

  @NonNull
  public final ImageView ivUserManualMore;

  @NonNull
  public final LinearLayout llContactService;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentCard;

  @NonNull
  public final LinearLayout llJoinUs;

  @NonNull
  public final LinearLayout llRechargeRecord;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShareManageDesc;

  @NonNull
  public final LinearLayout llUserManual;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvDeviceFirmwareUpdate;

  @NonNull
  public final TextView tvHelpFeedback;

  @NonNull
  public final TextView tvJoinUs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRechargeRecord;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShareDevice;

  @NonNull
  public final TextView tvShareManage;

  @NonNull
  public final TextView tvShareStation;

  @NonNull
  public final TextView tvUserManual;

  /**
   * Private, so bind is the only way in; it does no checks and simply copies each argument into
   * the field of the same name, relying on bind to have proved every reference non-null.
   */
  private FragmentMeBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clDeviceFirmwareUpdate, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clHelpFeedback, @NonNull ConstraintLayout clShareManage,
      @NonNull ImageView ivAccountMore, @NonNull ImageView ivCloseBanner,
      @NonNull ImageView ivContactService, @NonNull ImageView ivDeviceFirmwareUpdateMore,
      @NonNull QMUIRadiusImageView ivHead, @NonNull ImageView ivHelpFeedbackMore,
      @NonNull ImageView ivJoinUs, @NonNull ImageView ivRechargeRecordMore,
      @NonNull ImageView ivSettingMore, @NonNull QMUIRadiusImageView ivShareIcon,
      @NonNull ImageView ivShareManageMore, @NonNull ImageView ivUserManualMore,
      @NonNull LinearLayout llContactService, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentCard, @NonNull LinearLayout llJoinUs,
      @NonNull LinearLayout llRechargeRecord, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llShareManageDesc, @NonNull LinearLayout llUserManual,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvContactService, @NonNull TextView tvDeviceFirmwareUpdate,
      @NonNull TextView tvHelpFeedback, @NonNull TextView tvJoinUs, @NonNull TextView tvName,
      @NonNull TextView tvRechargeRecord, @NonNull TextView tvSetting,
      @NonNull TextView tvShareDevice, @NonNull TextView tvShareManage,
      @NonNull TextView tvShareStation, @NonNull TextView tvUserManual) {
    this.rootView = rootView;
    this.banner = banner;
    this.clDeviceFirmwareUpdate = clDeviceFirmwareUpdate;
    this.clHead = clHead;
    this.clHelpFeedback = clHelpFeedback;
    this.clShareManage = clShareManage;
    this.ivAccountMore = ivAccountMore;
    this.ivCloseBanner = ivCloseBanner;
    this.ivContactService = ivContactService;
    this.ivDeviceFirmwareUpdateMore = ivDeviceFirmwareUpdateMore;
    this.ivHead = ivHead;
    this.ivHelpFeedbackMore = ivHelpFeedbackMore;
    this.ivJoinUs = ivJoinUs;
    this.ivRechargeRecordMore = ivRechargeRecordMore;
    this.ivSettingMore = ivSettingMore;
    this.ivShareIcon = ivShareIcon;
    this.ivShareManageMore = ivShareManageMore;
    this.ivUserManualMore = ivUserManualMore;
    this.llContactService = llContactService;
    this.llContent = llContent;
    this.llContentCard = llContentCard;
    this.llJoinUs = llJoinUs;
    this.llRechargeRecord = llRechargeRecord;
    this.llSetting = llSetting;
    this.llShareManageDesc = llShareManageDesc;
    this.llUserManual = llUserManual;
    this.refreshLayout = refreshLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvContactService = tvContactService;
    this.tvDeviceFirmwareUpdate = tvDeviceFirmwareUpdate;
    this.tvHelpFeedback = tvHelpFeedback;
    this.tvJoinUs = tvJoinUs;
    this.tvName = tvName;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvSetting = tvSetting;
    this.tvShareDevice = tvShareDevice;
    this.tvShareManage = tvShareManage;
    this.tvShareStation = tvShareStation;
    this.tvUserManual = tvUserManual;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the QMUIWindowInsetLayout
   * without a cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_me and binds it; parent may be null only when attachToParent is false,
   * because the true branch calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false so the inflater can build the root's layout
    // params from it, while attaching is left to the next step so it happens only on request.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the fragment_me ids, not only one from inflate; rootView's
   * own id is never looked up, and the cast at the end requires rootView to be a
   * QMUIWindowInsetLayout.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the id whose lookup failed, is still
    // in scope for the error message after a break.
    int id;
    // Each lookup that comes back null breaks out of this block, skipping the return and landing
    // on the throw below; when several views are absent, the first one checked in this order is
    // the one reported.
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the children of rootView, and the result type is
      // inferred from the variable, so a view of the wrong class at this id fails with
      // ClassCastException rather than returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_device_firmware_update;
      ConstraintLayout clDeviceFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_help_feedback;
      ConstraintLayout clHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clHelpFeedback == null) {
        break missingId;
      }

      id = R.id.cl_share_manage;
      ConstraintLayout clShareManage = ViewBindings.findChildViewById(rootView, id);
      if (clShareManage == null) {
        break missingId;
      }

      id = R.id.iv_account_more;
      ImageView ivAccountMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountMore == null) {
        break missingId;
      }

      id = R.id.ivCloseBanner;
      ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.ivContactService;
      ImageView ivContactService = ViewBindings.findChildViewById(rootView, id);
      if (ivContactService == null) {
        break missingId;
      }

      id = R.id.iv_device_firmware_update_more;
      ImageView ivDeviceFirmwareUpdateMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFirmwareUpdateMore == null) {
        break missingId;
      }

      // Ids here mix spellings: ivCloseBanner, ivContactService and ivShareIcon are camelCase
      // while iv_head and most others are snake_case, so search R.id by the layout name, not by
      // the field name.
      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_help_feedback_more;
      ImageView ivHelpFeedbackMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeedbackMore == null) {
        break missingId;
      }

      id = R.id.iv_join_us;
      ImageView ivJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinUs == null) {
        break missingId;
      }

      id = R.id.iv_recharge_record_more;
      ImageView ivRechargeRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeRecordMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_more;
      ImageView ivSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMore == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      QMUIRadiusImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_manage_more;
      ImageView ivShareManageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareManageMore == null) {
        break missingId;
      }

      id = R.id.iv_user_manual_more;
      ImageView ivUserManualMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUserManualMore == null) {
        break missingId;
      }

      id = R.id.llContactService;
      LinearLayout llContactService = ViewBindings.findChildViewById(rootView, id);
      if (llContactService == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentCard;
      LinearLayout llContentCard = ViewBindings.findChildViewById(rootView, id);
      if (llContentCard == null) {
        break missingId;
      }

      id = R.id.llJoinUs;
      LinearLayout llJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (llJoinUs == null) {
        break missingId;
      }

      id = R.id.llRechargeRecord;
      LinearLayout llRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeRecord == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llShareManageDesc;
      LinearLayout llShareManageDesc = ViewBindings.findChildViewById(rootView, id);
      if (llShareManageDesc == null) {
        break missingId;
      }

      id = R.id.llUserManual;
      LinearLayout llUserManual = ViewBindings.findChildViewById(rootView, id);
      if (llUserManual == null) {
        break missingId;
      }

      // The same R.id.refreshLayout is bound by FragmentRechargeBinding; lookups only search
      // inside this root, so the two layouts sharing the name do not mix their views up.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvContactService;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_device_firmware_update;
      TextView tvDeviceFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.tv_help_feedback;
      TextView tvHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeedback == null) {
        break missingId;
      }

      id = R.id.tv_join_us;
      TextView tvJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinUs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_record;
      TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvShareDevice;
      TextView tvShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDevice == null) {
        break missingId;
      }

      id = R.id.tv_share_manage;
      TextView tvShareManage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareManage == null) {
        break missingId;
      }

      id = R.id.tvShareStation;
      TextView tvShareStation = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStation == null) {
        break missingId;
      }

      id = R.id.tv_user_manual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      // Reached only when all 38 lookups found a view; the cast of rootView happens only here, so
      // a root of another class fails now, after every lookup has succeeded.
      return new FragmentMeBinding((QMUIWindowInsetLayout) rootView, banner,
          clDeviceFirmwareUpdate, clHead, clHelpFeedback, clShareManage, ivAccountMore,
          ivCloseBanner, ivContactService, ivDeviceFirmwareUpdateMore, ivHead, ivHelpFeedbackMore,
          ivJoinUs, ivRechargeRecordMore, ivSettingMore, ivShareIcon, ivShareManageMore,
          ivUserManualMore, llContactService, llContent, llContentCard, llJoinUs, llRechargeRecord,
          llSetting, llShareManageDesc, llUserManual, refreshLayout, tvAccountNumber,
          tvContactService, tvDeviceFirmwareUpdate, tvHelpFeedback, tvJoinUs, tvName,
          tvRechargeRecord, tvSetting, tvShareDevice, tvShareManage, tvShareStation, tvUserManual);
    }
    // Turns the failed int id into its full resource name, for example a missing iv_head gives a
    // name ending in id/iv_head, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to recover must catch that type; no
    // partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
