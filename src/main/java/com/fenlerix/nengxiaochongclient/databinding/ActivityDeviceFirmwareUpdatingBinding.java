/*
 * Holds typed references to the twelve child views of the firmware updating screen, rooted in a
 * QMUIWindowInsetLayout, so callers reach the progress bar, buttons, text and image views and
 * layout containers without repeated lookups. The inflate overloads create the view tree and hand
 * its root to bind. bind resolves every child by id in a fixed order and either returns a fully
 * populated holder or throws, naming the first id it could not find. All references are final and
 * set once in the private constructor, so the bound views cannot be replaced after binding.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityDeviceFirmwareUpdatingBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ConstraintLayout clUpdateContent;

  @NonNull
  public final ConstraintLayout clUpdateSuccess;

  /**
   * A ConstraintLayout Group holds no content of its own. Setting its visibility applies to every
   * view it references in the layout, so one call shows or hides them together.
   */
  @NonNull
  public final Group groupUpdateSuccess;

  @NonNull
  public final ImageView ivUpdating;

  @NonNull
  public final ImageView ivUpdatingSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvBackUpdateUi;

  @NonNull
  public final TextView tvUpdateRemind;

  @NonNull
  public final TextView tvUpdating;

  @NonNull
  public final TextView tvUpdatingSuccess;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument
   * against null.
   */
  private ActivityDeviceFirmwareUpdatingBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull ConstraintLayout clUpdateContent,
      @NonNull ConstraintLayout clUpdateSuccess, @NonNull Group groupUpdateSuccess,
      @NonNull ImageView ivUpdating, @NonNull ImageView ivUpdatingSuccess,
      @NonNull ProgressBar progressBar, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvBackUpdateUi, @NonNull TextView tvUpdateRemind,
      @NonNull TextView tvUpdating, @NonNull TextView tvUpdatingSuccess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clUpdateContent = clUpdateContent;
    this.clUpdateSuccess = clUpdateSuccess;
    this.groupUpdateSuccess = groupUpdateSuccess;
    this.ivUpdating = ivUpdating;
    this.ivUpdatingSuccess = ivUpdatingSuccess;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.tvBackUpdateUi = tvBackUpdateUi;
    this.tvUpdateRemind = tvUpdateRemind;
    this.tvUpdating = tvUpdating;
    this.tvUpdatingSuccess = tvUpdatingSuccess;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root instead of the
    // parent; a non-null parent still provides layout parameters for the root. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_device_firmware_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpdatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id gets reported. If both btn_back and tv_updating are
    // absent, the block stops at btn_back and the exception names only that id.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_update_content;
      ConstraintLayout clUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateContent == null) {
        break missingId;
      }

      id = R.id.cl_update_success;
      ConstraintLayout clUpdateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateSuccess == null) {
        break missingId;
      }

      id = R.id.groupUpdateSuccess;
      Group groupUpdateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdateSuccess == null) {
        break missingId;
      }

      id = R.id.iv_updating;
      ImageView ivUpdating = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdating == null) {
        break missingId;
      }

      id = R.id.iv_updating_success;
      ImageView ivUpdatingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatingSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_back_update_ui;
      TextView tvBackUpdateUi = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpdateUi == null) {
        break missingId;
      }

      id = R.id.tv_update_remind;
      TextView tvUpdateRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRemind == null) {
        break missingId;
      }

      id = R.id.tv_updating;
      TextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdating == null) {
        break missingId;
      }

      id = R.id.tv_updating_success;
      TextView tvUpdatingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatingSuccess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a QMUIWindowInsetLayout, even
      // after all twelve lookups succeed.
      return new ActivityDeviceFirmwareUpdatingBinding((QMUIWindowInsetLayout) rootView, btnBack,
          clUpdateContent, clUpdateSuccess, groupUpdateSuccess, ivUpdating, ivUpdatingSuccess,
          progressBar, topBar, tvBackUpdateUi, tvUpdateRemind, tvUpdating, tvUpdatingSuccess);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message identifies the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
