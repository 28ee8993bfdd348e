/*
 * Gives typed access to the views of the activity_device_detail layout, rooted in a
 * QMUIWindowInsetLayout and including eleven SettingOptionView rows. Either inflate overload
 * inflates the layout and passes its root to bind, and bind can also take a root inflated
 * elsewhere. bind fetches 18 views by id and stops at the first id that yields no view, throwing a
 * NullPointerException that names it. Otherwise it builds the instance through the private
 * constructor, which only stores the references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field with its concrete type, which bind's final cast ensures.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llCommonSettings;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llUseHelp;

  /**
   * The SettingOptionView fields are checked like the rest, so a layout missing any one of them
   * cannot be bound at all, even if that row is never used.
   */
  @NonNull
  public final SettingOptionView sovChargeRecord;

  @NonNull
  public final SettingOptionView sovDebug;

  @NonNull
  public final SettingOptionView sovDeviceConfig;

  @NonNull
  public final SettingOptionView sovMove;

  @NonNull
  public final SettingOptionView sovNfcBind;

  @NonNull
  public final SettingOptionView sovPlateNumBind;

  @NonNull
  public final SettingOptionView sovProductManual;

  @NonNull
  public final SettingOptionView sovProductParam;

  @NonNull
  public final SettingOptionView sovVideoView;

  @NonNull
  public final SettingOptionView sovVinBind;

  @NonNull
  public final SettingOptionView sovWIFIConfig;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so each instance comes from bind after every lookup returned a non-null view; the
   * arguments follow the lookup order.
   */
  private ActivityDeviceDetailBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageView ivDevice, @NonNull LinearLayout llCommonSettings,
      @NonNull LinearLayout llDeviceInfo, @NonNull LinearLayout llUseHelp,
      @NonNull SettingOptionView sovChargeRecord, @NonNull SettingOptionView sovDebug,
      @NonNull SettingOptionView sovDeviceConfig, @NonNull SettingOptionView sovMove,
      @NonNull SettingOptionView sovNfcBind, @NonNull SettingOptionView sovPlateNumBind,
      @NonNull SettingOptionView sovProductManual, @NonNull SettingOptionView sovProductParam,
      @NonNull SettingOptionView sovVideoView, @NonNull SettingOptionView sovVinBind,
      @NonNull SettingOptionView sovWIFIConfig, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvDeviceName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.llCommonSettings = llCommonSettings;
    this.llDeviceInfo = llDeviceInfo;
    this.llUseHelp = llUseHelp;
    this.sovChargeRecord = sovChargeRecord;
    this.sovDebug = sovDebug;
    this.sovDeviceConfig = sovDeviceConfig;
    this.sovMove = sovMove;
    this.sovNfcBind = sovNfcBind;
    this.sovPlateNumBind = sovPlateNumBind;
    this.sovProductManual = sovProductManual;
    this.sovProductParam = sovProductParam;
    this.sovVideoView = sovVideoView;
    this.sovVinBind = sovVinBind;
    this.sovWIFIConfig = sovWIFIConfig;
    this.topBar = topBar;
    this.tvDeviceName = tvDeviceName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attachment declined, and the
   * root is added afterwards when attachToParent is true. That case needs a non-null parent, or
   * addView throws NullPointerException. Because bind runs after addView, a missing view throws
   * with the root already attached.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the lookup in progress. Any null result breaks to the code after this
    // block, which reports that id, while success leaves only through the return.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.llCommonSettings;
      LinearLayout llCommonSettings = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSettings == null) {
        break missingId;
      }

      id = R.id.llDeviceInfo;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.llUseHelp;
      LinearLayout llUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (llUseHelp == null) {
        break missingId;
      }

      id = R.id.sovChargeRecord;
      // Assigning the generic result to a SettingOptionView local casts it, so a view of another
      // class under this id throws ClassCastException rather than being reported as missing.
      SettingOptionView sovChargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (sovChargeRecord == null) {
        break missingId;
      }

      id = R.id.sovDebug;
      SettingOptionView sovDebug = ViewBindings.findChildViewById(rootView, id);
      if (sovDebug == null) {
        break missingId;
      }

      id = R.id.sovDeviceConfig;
      SettingOptionView sovDeviceConfig = ViewBindings.findChildViewById(rootView, id);
      if (sovDeviceConfig == null) {
        break missingId;
      }

      id = R.id.sovMove;
      SettingOptionView sovMove = ViewBindings.findChildViewById(rootView, id);
      if (sovMove == null) {
        break missingId;
      }

      id = R.id.sovNfcBind;
      SettingOptionView sovNfcBind = ViewBindings.findChildViewById(rootView, id);
      if (sovNfcBind == null) {
        break missingId;
      }

      id = R.id.sovPlateNumBind;
      SettingOptionView sovPlateNumBind = ViewBindings.findChildViewById(rootView, id);
      if (sovPlateNumBind == null) {
        break missingId;
      }

      id = R.id.sovProductManual;
      SettingOptionView sovProductManual = ViewBindings.findChildViewById(rootView, id);
      if (sovProductManual == null) {
        break missingId;
      }

      id = R.id.sovProductParam;
      SettingOptionView sovProductParam = ViewBindings.findChildViewById(rootView, id);
      if (sovProductParam == null) {
        break missingId;
      }

      id = R.id.sovVideoView;
      SettingOptionView sovVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sovVideoView == null) {
        break missingId;
      }

      id = R.id.sovVinBind;
      SettingOptionView sovVinBind = ViewBindings.findChildViewById(rootView, id);
      if (sovVinBind == null) {
        break missingId;
      }

      id = R.id.sovWIFIConfig;
      SettingOptionView sovWIFIConfig = ViewBindings.findChildViewById(rootView, id);
      if (sovWIFIConfig == null) {
        break missingId;
      }

      // Example: if the layout has every view except topBar, the fifteen lookups above succeed, id
      // is left as R.id.topBar, and the message names a package:id/topBar resource.
      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the root cast here throws ClassCastException if
      // rootView is not a QMUIWindowInsetLayout.
      return new ActivityDeviceDetailBinding((QMUIWindowInsetLayout) rootView, ivDevice,
          llCommonSettings, llDeviceInfo, llUseHelp, sovChargeRecord, sovDebug, sovDeviceConfig,
          sovMove, sovNfcBind, sovPlateNumBind, sovProductManual, sovProductParam, sovVideoView,
          sovVinBind, sovWIFIConfig, topBar, tvDeviceName, tvName);
    }
    // getResourceName converts the failing id into its package:type/entry form so the message is
    // readable. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
