/*
 * Holds direct references to the child views of the R.layout.view_acrecharge layout, so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which inflates
 * the layout and then delegates to bind, or from bind on a view tree already inflated elsewhere.
 * bind resolves each child by its resource id once. It fails with a NullPointerException naming
 * the first id it cannot find, and otherwise passes all the views to the private constructor,
 * which only stores them. The instance holds no other state, and getRoot returns the ScrollView
 * that the layout's root must be.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.ChargeParamItemView;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

/**
 * The class is final and its only constructor is private, so bind is the sole place instances are
 * created. Each field it fills is non-null because bind refuses to construct when any lookup
 * returns null.
 */
public final class ViewAcrechargeBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot as ViewBinding requires.
   * bind casts the view it is given to ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned once in the constructor, so references stay fixed for
   * the life of the binding. To point at a different view tree, create a new binding with bind.
   */
  @NonNull
  public final ChargeParamItemView amountItem;

  @NonNull
  public final ChargeParamItemView chargedTimeItem;

  @NonNull
  public final ConstraintLayout clChargeProgressContain;

  @NonNull
  public final ConstraintLayout clProgressContain;

  @NonNull
  public final ChargeParamItemView currentItem;

  @NonNull
  public final ImageView iv4GConn;

  @NonNull
  public final ImageView ivAddProgress;

  @NonNull
  public final ImageView ivBleConn;

  @NonNull
  public final ImageView ivCircular;

  @NonNull
  public final ImageView ivNetConn;

  @NonNull
  public final ImageView ivReduceProgress;

  @NonNull
  public final ImageView ivWIFIConn;

  @NonNull
  public final LinearLayout llChargeParam;

  @NonNull
  public final LinearLayout llChargeType;

  @NonNull
  public final LinearLayout llConnectType;

  @NonNull
  public final LinearLayout llSwitchMode;

  @NonNull
  public final LinearLayout llVoltage;

  @NonNull
  public final LinearLayout llVoltage2;

  @NonNull
  public final ChargeParamItemView powerItem;

  /**
   * This is the AppCompat seek bar rather than the platform SeekBar, so code that reads or sets
   * its progress through this field works against the androidx.appcompat type imported above.
   */
  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final RelativeLayout relativeBar;

  @NonNull
  public final ChargeParamItemView remainTimeItem;

  @NonNull
  public final SettingOptionView sovChargeStrategy;

  @NonNull
  public final SettingOptionView sovPlugCharge;

  @NonNull
  public final SettingOptionView sovScheduledCharge;

  @NonNull
  public final SettingOptionView sovSeamless;

  @NonNull
  public final SettingOptionView sovStart;

  @NonNull
  public final TextView tvChargeUpLine;

  @NonNull
  public final TextView tvExCode;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final ChargeParamItemView voltageItem;

  /**
   * Parameters arrive in the same order bind passes them. Several of them share a type: seven
   * ImageViews, six LinearLayouts, six ChargeParamItemViews, five SettingOptionViews, five
   * TextViews and four Views. Reordering either list can therefore compile without error yet wire
   * views to the wrong fields.
   */
  private ViewAcrechargeBinding(@NonNull ScrollView rootView, @NonNull ChargeParamItemView amountItem,
      @NonNull ChargeParamItemView chargedTimeItem,
      @NonNull ConstraintLayout clChargeProgressContain, @NonNull ConstraintLayout clProgressContain,
      @NonNull ChargeParamItemView currentItem, @NonNull ImageView iv4GConn,
      @NonNull ImageView ivAddProgress, @NonNull ImageView ivBleConn, @NonNull ImageView ivCircular,
      @NonNull ImageView ivNetConn, @NonNull ImageView ivReduceProgress,
      @NonNull ImageView ivWIFIConn, @NonNull LinearLayout llChargeParam,
      @NonNull LinearLayout llChargeType, @NonNull LinearLayout llConnectType,
      @NonNull LinearLayout llSwitchMode, @NonNull LinearLayout llVoltage,
      @NonNull LinearLayout llVoltage2, @NonNull ChargeParamItemView powerItem,
      @NonNull AppCompatSeekBar progress, @NonNull RelativeLayout relativeBar,
      @NonNull ChargeParamItemView remainTimeItem, @NonNull SettingOptionView sovChargeStrategy,
      @NonNull SettingOptionView sovPlugCharge, @NonNull SettingOptionView sovScheduledCharge,
      @NonNull SettingOptionView sovSeamless, @NonNull SettingOptionView sovStart,
      @NonNull TextView tvChargeUpLine, @NonNull TextView tvExCode, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvState, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull ChargeParamItemView voltageItem) {
    // Only assignments happen here and no view is inspected or altered, so every check on the
    // layout must already have passed in bind before this runs.
    this.rootView = rootView;
    this.amountItem = amountItem;
    this.chargedTimeItem = chargedTimeItem;
    this.clChargeProgressContain = clChargeProgressContain;
    this.clProgressContain = clProgressContain;
    this.currentItem = currentItem;
    this.iv4GConn = iv4GConn;
    this.ivAddProgress = ivAddProgress;
    this.ivBleConn = ivBleConn;
    this.ivCircular = ivCircular;
    this.ivNetConn = ivNetConn;
    this.ivReduceProgress = ivReduceProgress;
    this.ivWIFIConn = ivWIFIConn;
    this.llChargeParam = llChargeParam;
    this.llChargeType = llChargeType;
    this.llConnectType = llConnectType;
    this.llSwitchMode = llSwitchMode;
    this.llVoltage = llVoltage;
    this.llVoltage2 = llVoltage2;
    this.powerItem = powerItem;
    this.progress = progress;
    this.relativeBar = relativeBar;
    this.remainTimeItem = remainTimeItem;
    this.sovChargeStrategy = sovChargeStrategy;
    this.sovPlugCharge = sovPlugCharge;
    this.sovScheduledCharge = sovScheduledCharge;
    this.sovSeamless = sovSeamless;
    this.sovStart = sovStart;
    this.tvChargeUpLine = tvChargeUpLine;
    this.tvExCode = tvExCode;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvState = tvState;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.voltageItem = voltageItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same ScrollView instance is returned on each call. To place the whole layout on screen,
    // pass this view on rather than one of the child fields.
    return rootView;
  }

  @NonNull
  public static ViewAcrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one. The caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAcrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachToParent is true.
    // parent is still passed so the inflater can build layout params suited to it. With false,
    // inflate returns the layout root itself rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.view_acrecharge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. A null parent with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added. If a required child is missing, the root is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Usable on a view tree inflated by other means, as long as its root is a ScrollView and it
   * contains every id below. findChildViewById has a generic return type that is assigned straight
   * to the declared local type. A view with the right id but another class therefore fails with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ViewAcrechargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // Lookups run in a fixed order: if both tvMax and tvMin were absent, the message would report
    // tvMax, which is checked first.
    missingId: {
      id = R.id.amountItem;
      ChargeParamItemView amountItem = ViewBindings.findChildViewById(rootView, id);
      if (amountItem == null) {
        break missingId;
      }

      id = R.id.chargedTimeItem;
      ChargeParamItemView chargedTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (chargedTimeItem == null) {
        break missingId;
      }

      id = R.id.clChargeProgressContain;
      ConstraintLayout clChargeProgressContain = ViewBindings.findChildViewById(rootView, id);
      if (clChargeProgressContain == null) {
        break missingId;
      }

      id = R.id.clProgressContain;
      ConstraintLayout clProgressContain = ViewBindings.findChildViewById(rootView, id);
      if (clProgressContain == null) {
        break missingId;
      }

      id = R.id.currentItem;
      ChargeParamItemView currentItem = ViewBindings.findChildViewById(rootView, id);
      if (currentItem == null) {
        break missingId;
      }

      id = R.id.iv4GConn;
      ImageView iv4GConn = ViewBindings.findChildViewById(rootView, id);
      if (iv4GConn == null) {
        break missingId;
      }

      id = R.id.ivAddProgress;
      ImageView ivAddProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProgress == null) {
        break missingId;
      }

      id = R.id.ivBleConn;
      ImageView ivBleConn = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConn == null) {
        break missingId;
      }

      // Resource ids here may use underscores while fields use camel case. iv_circular binds to
      // ivCircular, and likewise ll_voltage binds to llVoltage and relative_bar to relativeBar.
      // Renaming either side of these three pairs means editing both the layout and this lookup.
      id = R.id.iv_circular;
      ImageView ivCircular = ViewBindings.findChildViewById(rootView, id);
      if (ivCircular == null) {
        break missingId;
      }

      id = R.id.ivNetConn;
      ImageView ivNetConn = ViewBindings.findChildViewById(rootView, id);
      if (ivNetConn == null) {
        break missingId;
      }

      id = R.id.ivReduceProgress;
      ImageView ivReduceProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceProgress == null) {
        break missingId;
      }

      id = R.id.ivWIFIConn;
      ImageView ivWIFIConn = ViewBindings.findChildViewById(rootView, id);
      if (ivWIFIConn == null) {
        break missingId;
      }

      id = R.id.llChargeParam;
      LinearLayout llChargeParam = ViewBindings.findChildViewById(rootView, id);
      if (llChargeParam == null) {
        break missingId;
      }

      id = R.id.llChargeType;
      LinearLayout llChargeType = ViewBindings.findChildViewById(rootView, id);
      if (llChargeType == null) {
        break missingId;
      }

      id = R.id.llConnectType;
      LinearLayout llConnectType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectType == null) {
        break missingId;
      }

      id = R.id.llSwitchMode;
      LinearLayout llSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMode == null) {
        break missingId;
      }

      id = R.id.ll_voltage;
      LinearLayout llVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage == null) {
        break missingId;
      }

      // Unlike ll_voltage above, this id is camel case, so the two LinearLayouts named for voltage
      // are found through ids written in different styles.
      id = R.id.llVoltage2;
      LinearLayout llVoltage2 = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage2 == null) {
        break missingId;
      }

      id = R.id.powerItem;
      ChargeParamItemView powerItem = ViewBindings.findChildViewById(rootView, id);
      if (powerItem == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relative_bar;
      RelativeLayout relativeBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeBar == null) {
        break missingId;
      }

      id = R.id.remainTimeItem;
      ChargeParamItemView remainTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeItem == null) {
        break missingId;
      }

      id = R.id.sovChargeStrategy;
      SettingOptionView sovChargeStrategy = ViewBindings.findChildViewById(rootView, id);
      if (sovChargeStrategy == null) {
        break missingId;
      }

      id = R.id.sovPlugCharge;
      SettingOptionView sovPlugCharge = ViewBindings.findChildViewById(rootView, id);
      if (sovPlugCharge == null) {
        break missingId;
      }

      id = R.id.sovScheduledCharge;
      SettingOptionView sovScheduledCharge = ViewBindings.findChildViewById(rootView, id);
      if (sovScheduledCharge == null) {
        break missingId;
      }

      id = R.id.sovSeamless;
      SettingOptionView sovSeamless = ViewBindings.findChildViewById(rootView, id);
      if (sovSeamless == null) {
        break missingId;
      }

      id = R.id.sovStart;
      SettingOptionView sovStart = ViewBindings.findChildViewById(rootView, id);
      if (sovStart == null) {
        break missingId;
      }

      id = R.id.tvChargeUpLine;
      TextView tvChargeUpLine = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeUpLine == null) {
        break missingId;
      }

      id = R.id.tvExCode;
      TextView tvExCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExCode == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.viewLine1;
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

      id = R.id.voltageItem;
      ChargeParamItemView voltageItem = ViewBindings.findChildViewById(rootView, id);
      if (voltageItem == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all children have been found. A root of another type
      // passes every lookup and then fails here with a ClassCastException, not with the
      // missing-view message.
      return new ViewAcrechargeBinding((ScrollView) rootView, amountItem, chargedTimeItem,
          clChargeProgressContain, clProgressContain, currentItem, iv4GConn, ivAddProgress,
          ivBleConn, ivCircular, ivNetConn, ivReduceProgress, ivWIFIConn, llChargeParam,
          llChargeType, llConnectType, llSwitchMode, llVoltage, llVoltage2, powerItem, progress,
          relativeBar, remainTimeItem, sovChargeStrategy, sovPlugCharge, sovScheduledCharge,
          sovSeamless, sovStart, tvChargeUpLine, tvExCode, tvMax, tvMin, tvState, viewLine1,
          viewLine2, viewLine3, viewLine4, voltageItem);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the block above. The exception type is
    // NullPointerException even though nothing was dereferenced, so code that wants to handle a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
