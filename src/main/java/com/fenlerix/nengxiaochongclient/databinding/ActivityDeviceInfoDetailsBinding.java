/*
 * Turns the device-details layout into an object with one typed field per required child view.
 * Both inflate overloads build the view tree from R.layout.activity_device_info_details and pass
 * it to bind, which can also be used on a tree inflated elsewhere. bind looks up the fifteen
 * required children in a fixed order and hands them, with the root, to the private constructor
 * only when every one was found. A missing child ends the lookup with a NullPointerException that
 * names its id, so no instance ever exists with a field left unset.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityDeviceInfoDetailsBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view object that was
   * passed to bind, narrowed to QMUIWindowInsetLayout.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceAlias;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clFirmwareInfo;

  @NonNull
  public final ConstraintLayout clFirmwareVersion;

  @NonNull
  public final ImageView ivDevice;

  /**
   * Holds a ConstraintLayout, not an ImageView, found under R.id.iv_device_bottom, so only
   * layout-level calls apply to it.
   */
  @NonNull
  public final ConstraintLayout ivDeviceBottom;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDeviceAlias;

  @NonNull
  public final TextView tvDeviceAliasText;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameText;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFirmwareVersionValue;

  @NonNull
  public final TextView tvSupportFunctions;

  @NonNull
  public final TextView tvSupportFunctionsValue;

  /**
   * Private, so bind is the only way to get an instance; bind has checked every argument for null
   * before calling, which is what makes the NonNull annotations on the fields hold.
   */
  private ActivityDeviceInfoDetailsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clDeviceAlias, @NonNull ConstraintLayout clDeviceName,
      @NonNull ConstraintLayout clFirmwareInfo, @NonNull ConstraintLayout clFirmwareVersion,
      @NonNull ImageView ivDevice, @NonNull ConstraintLayout ivDeviceBottom,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvDeviceAlias,
      @NonNull TextView tvDeviceAliasText, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameText, @NonNull TextView tvFirmwareVersion,
      @NonNull TextView tvFirmwareVersionValue, @NonNull TextView tvSupportFunctions,
      @NonNull TextView tvSupportFunctionsValue) {
    this.rootView = rootView;
    this.clDeviceAlias = clDeviceAlias;
    this.clDeviceName = clDeviceName;
    this.clFirmwareInfo = clFirmwareInfo;
    this.clFirmwareVersion = clFirmwareVersion;
    this.ivDevice = ivDevice;
    this.ivDeviceBottom = ivDeviceBottom;
    this.topBar = topBar;
    this.tvDeviceAlias = tvDeviceAlias;
    this.tvDeviceAliasText = tvDeviceAliasText;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameText = tvDeviceNameText;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFirmwareVersionValue = tvFirmwareVersionValue;
    this.tvSupportFunctions = tvSupportFunctions;
    this.tvSupportFunctionsValue = tvSupportFunctionsValue;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower QMUIWindowInsetLayout return type, so callers
   * can use its methods without a cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from and the
   * returned root is not attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityDeviceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because inflating with
    // true would return the parent instead of the layout root; the parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_device_info_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree, not only one from inflate, provided it contains every required id
   * and its root is a QMUIWindowInsetLayout; otherwise it throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static ActivityDeviceInfoDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so on a break id still holds the id that failed:
    // if clDeviceAlias and clDeviceName are found but cl_firmware_info is not, the block exits
    // with id equal to R.id.cl_firmware_info and no later lookup runs.
    missingId: {
      id = R.id.clDeviceAlias;
      // ViewBindings.findChildViewById searches beneath the root and returns null when no view has
      // the id; the assignment also casts the result, so a view of another class under this id
      // throws ClassCastException here.
      ConstraintLayout clDeviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceAlias == null) {
        break missingId;
      }

      id = R.id.clDeviceName;
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_firmware_info;
      ConstraintLayout clFirmwareInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFirmwareInfo == null) {
        break missingId;
      }

      id = R.id.cl_firmware_version;
      ConstraintLayout clFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (clFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_bottom;
      ConstraintLayout ivDeviceBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBottom == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDeviceAlias;
      TextView tvDeviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAlias == null) {
        break missingId;
      }

      id = R.id.tvDeviceAliasText;
      TextView tvDeviceAliasText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAliasText == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameText;
      TextView tvDeviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameText == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version_value;
      TextView tvFirmwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersionValue == null) {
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

      // Reached only after all fifteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is some other type.
      return new ActivityDeviceInfoDetailsBinding((QMUIWindowInsetLayout) rootView, clDeviceAlias,
          clDeviceName, clFirmwareInfo, clFirmwareVersion, ivDevice, ivDeviceBottom, topBar,
          tvDeviceAlias, tvDeviceAliasText, tvDeviceName, tvDeviceNameText, tvFirmwareVersion,
          tvFirmwareVersionValue, tvSupportFunctions, tvSupportFunctionsValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // With several children missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
