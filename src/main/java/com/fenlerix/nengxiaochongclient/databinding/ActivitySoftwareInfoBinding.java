/*
 * Holds direct references to every view of the software-info screen layout, so callers can use
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated tree to bind. Both paths end in bind, which finds the 28
 * required child views by id and passes them, with the root, to the private constructor. If any of
 * them is absent, bind throws instead of returning a partly filled object, so every public field
 * of a returned instance is non-null. The instance keeps no other state and does no work after
 * construction.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivitySoftwareInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as the window-inset layout because bind casts the view it is
   * given to that class; it is exposed only through getRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final TextView atention;

  @NonNull
  public final AppCompatButton btnBackHome;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout clSoftwareInfo;

  @NonNull
  public final ConstraintLayout clSoftwareVersion;

  @NonNull
  public final ConstraintLayout clUpdateContent;

  @NonNull
  public final ConstraintLayout clUpdateInfo;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references, so this one field can show or hide a set of views at once without touching them
   * one by one.
   */
  @NonNull
  public final Group group4G;

  /**
   * Another Group; which views it covers is set in the layout, not here.
   */
  @NonNull
  public final Group groupBle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUpdating;

  @NonNull
  public final LinearLayout ll4GVersion;

  @NonNull
  public final LinearLayout ll4GVersionInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tip;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tv4GUpdate;

  @NonNull
  public final TextView tv4GUpdatingTip;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvSoftwareVersion;

  @NonNull
  public final TextView tvSoftwareVersionValue;

  @NonNull
  public final TextView tvSupportFunctions;

  @NonNull
  public final TextView tvSupportFunctionsValue;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdateRemind;

  @NonNull
  public final TextView tvUpdateRemind4G;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvUpdatingVersion;

  /**
   * Private, so instances come only from bind, which checks each argument for null first; the
   * constructor itself only stores references.
   */
  private ActivitySoftwareInfoBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull TextView atention, @NonNull AppCompatButton btnBackHome,
      @NonNull AppCompatButton btnUpdate, @NonNull ConstraintLayout clSoftwareInfo,
      @NonNull ConstraintLayout clSoftwareVersion, @NonNull ConstraintLayout clUpdateContent,
      @NonNull ConstraintLayout clUpdateInfo, @NonNull Group group4G, @NonNull Group groupBle,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivUpdating, @NonNull LinearLayout ll4GVersion,
      @NonNull LinearLayout ll4GVersionInfo, @NonNull ProgressBar progressBar, @NonNull TextView tip,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tv4GUpdate,
      @NonNull TextView tv4GUpdatingTip, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvSoftwareVersion, @NonNull TextView tvSoftwareVersionValue,
      @NonNull TextView tvSupportFunctions, @NonNull TextView tvSupportFunctionsValue,
      @NonNull TextView tvTip, @NonNull TextView tvUpdateRemind,
      @NonNull TextView tvUpdateRemind4G, @NonNull TextView tvUpdateVersion,
      @NonNull TextView tvUpdatingVersion) {
    this.rootView = rootView;
    this.atention = atention;
    this.btnBackHome = btnBackHome;
    this.btnUpdate = btnUpdate;
    this.clSoftwareInfo = clSoftwareInfo;
    this.clSoftwareVersion = clSoftwareVersion;
    this.clUpdateContent = clUpdateContent;
    this.clUpdateInfo = clUpdateInfo;
    this.group4G = group4G;
    this.groupBle = groupBle;
    this.ivAvatar = ivAvatar;
    this.ivUpdating = ivUpdating;
    this.ll4GVersion = ll4GVersion;
    this.ll4GVersionInfo = ll4GVersionInfo;
    this.progressBar = progressBar;
    this.tip = tip;
    this.topBar = topBar;
    this.tv4GUpdate = tv4GUpdate;
    this.tv4GUpdatingTip = tv4GUpdatingTip;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvSoftwareVersionValue = tvSoftwareVersionValue;
    this.tvSupportFunctions = tvSupportFunctions;
    this.tvSupportFunctionsValue = tvSupportFunctionsValue;
    this.tvTip = tvTip;
    this.tvUpdateRemind = tvUpdateRemind;
    this.tvUpdateRemind4G = tvUpdateRemind4G;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvUpdatingVersion = tvUpdatingVersion;
  }

  /**
   * Returns the root view handed to bind, already narrowed to the window-inset layout type.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container and the caller must place the root itself.
   */
  @NonNull
  public static ActivitySoftwareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both inflate overloads; parent must be non-null when attachToParent is true,
   * since it is then used to add the view.
   */
  @NonNull
  public static ActivitySoftwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only supplies
    // fitting layout params for the root, and attaching is done below by hand, so bind always
    // receives the layout's own root and never the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.activity_software_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one inflated elsewhere; it looks up
   * each required view below rootView in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static ActivitySoftwareInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: a successful run returns from inside it, so the code after the block runs
    // only when a break has left id set to a missing view's id.
    missingId: {
      // Each step stores the id it is about to look up before the lookup, so after a break id
      // names exactly the view that was not found; for example, if atention and btnBackHome exist
      // but btnUpdate does not, id ends as R.id.btnUpdate.
      id = R.id.atention;
      TextView atention = ViewBindings.findChildViewById(rootView, id);
      if (atention == null) {
        break missingId;
      }

      id = R.id.btnBackHome;
      AppCompatButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cl_software_info;
      ConstraintLayout clSoftwareInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSoftwareInfo == null) {
        break missingId;
      }

      id = R.id.cl_software_version;
      ConstraintLayout clSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (clSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.cl_update_content;
      ConstraintLayout clUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateContent == null) {
        break missingId;
      }

      id = R.id.cl_update_info;
      ConstraintLayout clUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateInfo == null) {
        break missingId;
      }

      id = R.id.group4G;
      Group group4G = ViewBindings.findChildViewById(rootView, id);
      if (group4G == null) {
        break missingId;
      }

      id = R.id.groupBle;
      Group groupBle = ViewBindings.findChildViewById(rootView, id);
      if (groupBle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_updating;
      ImageView ivUpdating = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdating == null) {
        break missingId;
      }

      id = R.id.ll4GVersion;
      LinearLayout ll4GVersion = ViewBindings.findChildViewById(rootView, id);
      if (ll4GVersion == null) {
        break missingId;
      }

      id = R.id.ll4GVersionInfo;
      LinearLayout ll4GVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ll4GVersionInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv4GUpdate;
      TextView tv4GUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tv4GUpdate == null) {
        break missingId;
      }

      id = R.id.tv4GUpdatingTip;
      TextView tv4GUpdatingTip = ViewBindings.findChildViewById(rootView, id);
      if (tv4GUpdatingTip == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_software_version;
      TextView tvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tvSoftwareVersionValue;
      TextView tvSoftwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_support_functions;
      TextView tvSupportFunctions = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFunctions == null) {
        break missingId;
      }

      id = R.id.tv_support_functions_value;
      TextView tvSupportFunctionsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFunctionsValue == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_update_remind;
      TextView tvUpdateRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRemind == null) {
        break missingId;
      }

      id = R.id.tvUpdateRemind4G;
      TextView tvUpdateRemind4G = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRemind4G == null) {
        break missingId;
      }

      id = R.id.tvUpdateVersion;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.tv_updating_version;
      TextView tvUpdatingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatingVersion == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeeded; the cast throws ClassCastException if
      // rootView is not a QMUIWindowInsetLayout.
      return new ActivitySoftwareInfoBinding((QMUIWindowInsetLayout) rootView, atention, btnBackHome,
          btnUpdate, clSoftwareInfo, clSoftwareVersion, clUpdateContent, clUpdateInfo, group4G,
          groupBle, ivAvatar, ivUpdating, ll4GVersion, ll4GVersionInfo, progressBar, tip, topBar,
          tv4GUpdate, tv4GUpdatingTip, tvCurrentVersion, tvSoftwareVersion, tvSoftwareVersionValue,
          tvSupportFunctions, tvSupportFunctionsValue, tvTip, tvUpdateRemind, tvUpdateRemind4G,
          tvUpdateVersion, tvUpdatingVersion);
    }
    // Turns the numeric id into its full resource name, such as the id entry for btnUpdate in the
    // example above, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the NonNull contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
