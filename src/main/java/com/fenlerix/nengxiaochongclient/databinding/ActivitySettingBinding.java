/*
 * Provides typed references to the 37 child views of the activity_setting layout plus its
 * QMUIWindowInsetLayout root. The inflate overloads build that tree and pass its root to bind.
 * bind resolves each view by id in a fixed order and stops at the first one missing, calling the
 * private constructor only when all are found. No view here is optional, so every public field of
 * a built instance is non-null. The fields are final, so they keep pointing at the views found at
 * bind time.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * The constructor is private, so bind is the only way to build an instance and its 37 null checks
 * guard every field.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * Typed only as View, so any widget class under R.id.AdLine satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View AdLine;

  /**
   * bind throws ClassCastException if the view under R.id.btn_login_off is not an
   * AppCompatTextView or one of its subclasses.
   */
  @NonNull
  public final AppCompatTextView btnLoginOff;

  /**
   * clCard2, clCard3 and clCard4 are each required separately, so the layout needs all three ids
   * below the root or bind throws.
   */
  @NonNull
  public final ConstraintLayout clCard2;

  @NonNull
  public final ConstraintLayout clCard3;

  @NonNull
  public final ConstraintLayout clCard4;

  @NonNull
  public final ConstraintLayout clCloseAccount;

  @NonNull
  public final ConstraintLayout clLanguageRegion;

  @NonNull
  public final ImageView ivAboutUsMore;

  @NonNull
  public final ImageView ivAdMore;

  @NonNull
  public final ImageView ivAreaMore;

  /**
   * Typed TextView, unlike the ImageView fields that share its prefix, so the view under
   * R.id.iv_clear_cache_more must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivClearCacheMore;

  /**
   * Bound from its own id, R.id.iv_clear_cache_more2, which is required in addition to
   * iv_clear_cache_more and must be an ImageView.
   */
  @NonNull
  public final ImageView ivClearCacheMore2;

  @NonNull
  public final ImageView ivLanguageMore;

  @NonNull
  public final ImageView ivNotifyMore;

  @NonNull
  public final ImageView ivPermissionMore;

  @NonNull
  public final ImageView ivPrivacyPolicyMore;

  @NonNull
  public final ImageView ivUserProtocolMore;

  /**
   * Like every view here, it must stay present in the layout even if it is only hidden at runtime,
   * since removing it makes bind throw.
   */
  @NonNull
  public final TextView redShape;

  /**
   * Found by a child search, so this view must sit below the root; the root itself carrying this
   * id would not be found.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCheckUpdateMore;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCloseAccount;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * viewLine1 through viewLine5 are plain Views like AdLine, so their lookups check only presence,
   * never widget class.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Assigns each of the 38 arguments to the field of the same name. Many arguments share a type,
   * so a call site that reordered them would swap views silently with no compile error.
   */
  private ActivitySettingBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull View AdLine,
      @NonNull AppCompatTextView btnLoginOff, @NonNull ConstraintLayout clCard2,
      @NonNull ConstraintLayout clCard3, @NonNull ConstraintLayout clCard4,
      @NonNull ConstraintLayout clCloseAccount, @NonNull ConstraintLayout clLanguageRegion,
      @NonNull ImageView ivAboutUsMore, @NonNull ImageView ivAdMore, @NonNull ImageView ivAreaMore,
      @NonNull TextView ivClearCacheMore, @NonNull ImageView ivClearCacheMore2,
      @NonNull ImageView ivLanguageMore, @NonNull ImageView ivNotifyMore,
      @NonNull ImageView ivPermissionMore, @NonNull ImageView ivPrivacyPolicyMore,
      @NonNull ImageView ivUserProtocolMore, @NonNull TextView redShape,
      @NonNull NestedScrollView scrollView, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAd, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvCheckUpdateMore, @NonNull TextView tvClearCache,
      @NonNull TextView tvCloseAccount, @NonNull TextView tvLanguage, @NonNull TextView tvNotify,
      @NonNull TextView tvPermission, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRegion,
      @NonNull TextView tvUserProtocol, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5) {
    this.rootView = rootView;
    this.AdLine = AdLine;
    this.btnLoginOff = btnLoginOff;
    this.clCard2 = clCard2;
    this.clCard3 = clCard3;
    this.clCard4 = clCard4;
    this.clCloseAccount = clCloseAccount;
    this.clLanguageRegion = clLanguageRegion;
    this.ivAboutUsMore = ivAboutUsMore;
    this.ivAdMore = ivAdMore;
    this.ivAreaMore = ivAreaMore;
    this.ivClearCacheMore = ivClearCacheMore;
    this.ivClearCacheMore2 = ivClearCacheMore2;
    this.ivLanguageMore = ivLanguageMore;
    this.ivNotifyMore = ivNotifyMore;
    this.ivPermissionMore = ivPermissionMore;
    this.ivPrivacyPolicyMore = ivPrivacyPolicyMore;
    this.ivUserProtocolMore = ivUserProtocolMore;
    this.redShape = redShape;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvAboutUs = tvAboutUs;
    this.tvAd = tvAd;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCheckUpdateMore = tvCheckUpdateMore;
    this.tvClearCache = tvClearCache;
    this.tvCloseAccount = tvCloseAccount;
    this.tvLanguage = tvLanguage;
    this.tvNotify = tvNotify;
    this.tvPermission = tvPermission;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegion = tvRegion;
    this.tvUserProtocol = tvUserProtocol;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    // Returns the root passed to bind rather than a lookup result, so it is the top-level view of
    // the tree.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; attaching happens afterwards
    // through addView. A null parent is therefore accepted only when attachToParent is false, and
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks to the end of this block with id still holding the failed id. The
    // lookup order fixes which view is reported when several are missing: with both AdLine and
    // viewLine5 absent, only AdLine is named.
    missingId: {
      id = R.id.AdLine;
      // The target is a plain View, so this lookup can fail only by absence; no widget class can
      // make it throw.
      View AdLine = ViewBindings.findChildViewById(rootView, id);
      if (AdLine == null) {
        break missingId;
      }

      id = R.id.btn_login_off;
      // The generic lookup is cast to the variable's type here, so a view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      AppCompatTextView btnLoginOff = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOff == null) {
        break missingId;
      }

      id = R.id.cl_card2;
      ConstraintLayout clCard2 = ViewBindings.findChildViewById(rootView, id);
      if (clCard2 == null) {
        break missingId;
      }

      id = R.id.cl_card3;
      ConstraintLayout clCard3 = ViewBindings.findChildViewById(rootView, id);
      if (clCard3 == null) {
        break missingId;
      }

      id = R.id.cl_card4;
      ConstraintLayout clCard4 = ViewBindings.findChildViewById(rootView, id);
      if (clCard4 == null) {
        break missingId;
      }

      id = R.id.cl_close_account;
      ConstraintLayout clCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (clCloseAccount == null) {
        break missingId;
      }

      id = R.id.cl_language_region;
      ConstraintLayout clLanguageRegion = ViewBindings.findChildViewById(rootView, id);
      if (clLanguageRegion == null) {
        break missingId;
      }

      id = R.id.iv_about_us_more;
      ImageView ivAboutUsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsMore == null) {
        break missingId;
      }

      id = R.id.ivAdMore;
      ImageView ivAdMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMore == null) {
        break missingId;
      }

      id = R.id.iv_area_more;
      ImageView ivAreaMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaMore == null) {
        break missingId;
      }

      id = R.id.iv_clear_cache_more;
      // Assigned to a TextView, so an ImageView under this id would throw ClassCastException here,
      // even though the next lookup expects an ImageView.
      TextView ivClearCacheMore = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCacheMore == null) {
        break missingId;
      }

      id = R.id.iv_clear_cache_more2;
      ImageView ivClearCacheMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCacheMore2 == null) {
        break missingId;
      }

      id = R.id.iv_language_more;
      ImageView ivLanguageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageMore == null) {
        break missingId;
      }

      id = R.id.iv_notify_more;
      ImageView ivNotifyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMore == null) {
        break missingId;
      }

      id = R.id.iv_permission_more;
      ImageView ivPermissionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionMore == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_more;
      ImageView ivPrivacyPolicyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyMore == null) {
        break missingId;
      }

      id = R.id.iv_user_protocol_more;
      ImageView ivUserProtocolMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProtocolMore == null) {
        break missingId;
      }

      id = R.id.redShape;
      TextView redShape = ViewBindings.findChildViewById(rootView, id);
      if (redShape == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Only descendants of rootView are searched, each child subtree in order, so if the id
      // appears twice the first subtree that contains it supplies the view.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Resolved against this tree only; the same id name used by other layouts does not affect
      // the result.
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_check_update_more;
      TextView tvCheckUpdateMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateMore == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_close_account;
      TextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // viewLine1 to viewLine5 are checked in numeric order, so a layout missing both viewLine2
      // and viewLine4 produces a message naming only viewLine2.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a QMUIWindowInsetLayout. Every
      // lookup above has already run, so a wrong root type is detected only after all 37 children
      // were found.
      return new ActivitySettingBinding((QMUIWindowInsetLayout) rootView, AdLine, btnLoginOff,
          clCard2, clCard3, clCard4, clCloseAccount, clLanguageRegion, ivAboutUsMore, ivAdMore,
          ivAreaMore, ivClearCacheMore, ivClearCacheMore2, ivLanguageMore, ivNotifyMore,
          ivPermissionMore, ivPrivacyPolicyMore, ivUserProtocolMore, redShape, scrollView, topBar,
          tvAboutUs, tvAd, tvCheckUpdate, tvCheckUpdateMore, tvClearCache, tvCloseAccount,
          tvLanguage, tvNotify, tvPermission, tvPrivacyPolicy, tvRegion, tvUserProtocol, viewLine1,
          viewLine2, viewLine3, viewLine4, viewLine5);
    }
    // Reached only through a break, with id naming the first missing view in lookup order. For
    // example, a layout that has AdLine, btn_login_off and cl_card2 but lacks cl_card3 gives a
    // message ending in id/cl_card3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
