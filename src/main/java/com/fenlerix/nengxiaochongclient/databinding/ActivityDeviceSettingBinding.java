/*
 * Maps the device-settings layout onto typed fields: eight SettingOptionView rows,
 * clStandbyStrategy with three TextViews, and the top bar. Both inflate overloads build the tree
 * from R.layout.activity_device_setting and hand it to bind, which also accepts a tree inflated
 * elsewhere. bind finds the thirteen required children in field order and creates the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the QMUIWindowInsetLayout that bind
   * received.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clStandbyStrategy;

  /**
   * The eight SettingOptionView fields are instances of the app's own widget class; the binding
   * only stores them and sets no state on them.
   */
  @NonNull
  public final SettingOptionView sovCompatibilityMode;

  @NonNull
  public final SettingOptionView sovDeviceName;

  @NonNull
  public final SettingOptionView sovGroundFree;

  @NonNull
  public final SettingOptionView sovNRCDMode;

  @NonNull
  public final SettingOptionView sovPlateNotify;

  @NonNull
  public final SettingOptionView sovPower;

  @NonNull
  public final SettingOptionView sovQuiet;

  @NonNull
  public final SettingOptionView sovShortCircuit;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvStandbyStrategy;

  @NonNull
  public final TextView tvStandbyStrategyDesc;

  @NonNull
  public final TextView tvStandbyStrategyValue;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ActivityDeviceSettingBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clStandbyStrategy, @NonNull SettingOptionView sovCompatibilityMode,
      @NonNull SettingOptionView sovDeviceName, @NonNull SettingOptionView sovGroundFree,
      @NonNull SettingOptionView sovNRCDMode, @NonNull SettingOptionView sovPlateNotify,
      @NonNull SettingOptionView sovPower, @NonNull SettingOptionView sovQuiet,
      @NonNull SettingOptionView sovShortCircuit, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvStandbyStrategy, @NonNull TextView tvStandbyStrategyDesc,
      @NonNull TextView tvStandbyStrategyValue) {
    this.rootView = rootView;
    this.clStandbyStrategy = clStandbyStrategy;
    this.sovCompatibilityMode = sovCompatibilityMode;
    this.sovDeviceName = sovDeviceName;
    this.sovGroundFree = sovGroundFree;
    this.sovNRCDMode = sovNRCDMode;
    this.sovPlateNotify = sovPlateNotify;
    this.sovPower = sovPower;
    this.sovQuiet = sovQuiet;
    this.sovShortCircuit = sovShortCircuit;
    this.topBar = topBar;
    this.tvStandbyStrategy = tvStandbyStrategy;
    this.tvStandbyStrategyDesc = tvStandbyStrategyDesc;
    this.tvStandbyStrategyValue = tvStandbyStrategyValue;
  }

  /**
   * Returns the root with the narrower QMUIWindowInsetLayout type in place of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params; the
   * caller attaches getRoot.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than the parent;
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it, and the
    // view is added before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds all thirteen ids under a QMUIWindowInsetLayout root, whether or
   * not it came from inflate.
   */
  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before each search, so after a break it names the lookup that failed: if
    // sovPower is missing, the first six lookups succeeded, id equals R.id.sovPower, and sovQuiet
    // onward are never searched.
    missingId: {
      id = R.id.clStandbyStrategy;
      ConstraintLayout clStandbyStrategy = ViewBindings.findChildViewById(rootView, id);
      if (clStandbyStrategy == null) {
        break missingId;
      }

      id = R.id.sovCompatibilityMode;
      // The generic lookup casts its result to the variable's type, so a view of another class
      // under this id throws ClassCastException here instead of returning null.
      SettingOptionView sovCompatibilityMode = ViewBindings.findChildViewById(rootView, id);
      if (sovCompatibilityMode == null) {
        break missingId;
      }

      id = R.id.sovDeviceName;
      SettingOptionView sovDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (sovDeviceName == null) {
        break missingId;
      }

      id = R.id.sovGroundFree;
      SettingOptionView sovGroundFree = ViewBindings.findChildViewById(rootView, id);
      if (sovGroundFree == null) {
        break missingId;
      }

      id = R.id.sovNRCDMode;
      SettingOptionView sovNRCDMode = ViewBindings.findChildViewById(rootView, id);
      if (sovNRCDMode == null) {
        break missingId;
      }

      id = R.id.sovPlateNotify;
      SettingOptionView sovPlateNotify = ViewBindings.findChildViewById(rootView, id);
      if (sovPlateNotify == null) {
        break missingId;
      }

      id = R.id.sovPower;
      SettingOptionView sovPower = ViewBindings.findChildViewById(rootView, id);
      if (sovPower == null) {
        break missingId;
      }

      id = R.id.sovQuiet;
      SettingOptionView sovQuiet = ViewBindings.findChildViewById(rootView, id);
      if (sovQuiet == null) {
        break missingId;
      }

      id = R.id.sovShortCircuit;
      SettingOptionView sovShortCircuit = ViewBindings.findChildViewById(rootView, id);
      if (sovShortCircuit == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvStandbyStrategy;
      TextView tvStandbyStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStandbyStrategy == null) {
        break missingId;
      }

      id = R.id.tvStandbyStrategyDesc;
      TextView tvStandbyStrategyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStandbyStrategyDesc == null) {
        break missingId;
      }

      id = R.id.tvStandbyStrategyValue;
      TextView tvStandbyStrategyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStandbyStrategyValue == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; casting rootView throws ClassCastException if the
      // layout root is not a QMUIWindowInsetLayout.
      return new ActivityDeviceSettingBinding((QMUIWindowInsetLayout) rootView, clStandbyStrategy,
          sovCompatibilityMode, sovDeviceName, sovGroundFree, sovNRCDMode, sovPlateNotify, sovPower,
          sovQuiet, sovShortCircuit, topBar, tvStandbyStrategy, tvStandbyStrategyDesc,
          tvStandbyStrategyValue);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
