/*
 * Gives typed references to thirty child views of the view_discharge layout, held under a
 * ScrollView root. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a view already inflated. bind looks up every view by id
 * in a fixed order and, at the first one absent, leaves the loop with that id and throws; only
 * when all thirty are found does it call the private constructor. Fields are final and set once,
 * so the binding always points at the views present when bind ran. getRoot returns the ScrollView
 * that the views sit under.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ViewDischargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it is given, so a root that is not a
   * ScrollView ends in ClassCastException even when every child is found.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, it is assigned once in the constructor from a non-null
   * lookup. To point at a newly inflated layout, a caller has to run bind again and use the new
   * instance.
   */
  @NonNull
  public final ConstraintLayout clChargeProgressContain;

  @NonNull
  public final ConstraintLayout clProgressContain;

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
  public final LinearLayout llConnectType;

  @NonNull
  public final LinearLayout llDischargeMode;

  @NonNull
  public final LinearLayout llSwitchMode;

  /**
   * Holds the AppCompatSeekBar found under R.id.progress. The field is the widget itself, not a
   * progress value.
   */
  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final RelativeLayout relativeBar;

  /**
   * The seven SettingOptionView fields come from the app's own widget package. findChildViewById
   * is generic, so the assignment in bind casts the found view; a view of another class under one
   * of these ids fails there with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SettingOptionView sovChargeStrategy;

  @NonNull
  public final SettingOptionView sovPowerLevel;

  @NonNull
  public final SettingOptionView sovQuiet;

  @NonNull
  public final SettingOptionView sovScheduledCharge;

  @NonNull
  public final SettingOptionView sovStart;

  @NonNull
  public final SettingOptionView sovV2G;

  @NonNull
  public final SettingOptionView sovV2L;

  /**
   * TabLayout comes from the Material Components library and ViewPager2 from androidx. Both must
   * be in the view_discharge layout, because bind treats every field as required.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChargeUpLine;

  @NonNull
  public final TextView tvExCode;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ViewPager2 viewPager2Data;

  /**
   * Private, so bind is the only way to build an instance. bind passes the root and the thirty
   * views in the same order as the parameters. Adding a view means changing the field, this list,
   * the assignments and the lookup in bind together.
   */
  private ViewDischargeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clChargeProgressContain,
      @NonNull ConstraintLayout clProgressContain, @NonNull ImageView iv4GConn,
      @NonNull ImageView ivAddProgress, @NonNull ImageView ivBleConn,
      @NonNull ImageView ivCircular, @NonNull ImageView ivNetConn,
      @NonNull ImageView ivReduceProgress, @NonNull ImageView ivWIFIConn,
      @NonNull LinearLayout llChargeParam, @NonNull LinearLayout llConnectType,
      @NonNull LinearLayout llDischargeMode, @NonNull LinearLayout llSwitchMode,
      @NonNull AppCompatSeekBar progress, @NonNull RelativeLayout relativeBar,
      @NonNull SettingOptionView sovChargeStrategy, @NonNull SettingOptionView sovPowerLevel,
      @NonNull SettingOptionView sovQuiet, @NonNull SettingOptionView sovScheduledCharge,
      @NonNull SettingOptionView sovStart, @NonNull SettingOptionView sovV2G,
      @NonNull SettingOptionView sovV2L, @NonNull TabLayout tabLayout,
      @NonNull TextView tvChargeUpLine, @NonNull TextView tvExCode, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvNumber, @NonNull TextView tvState,
      @NonNull ViewPager2 viewPager2Data) {
    this.rootView = rootView;
    this.clChargeProgressContain = clChargeProgressContain;
    this.clProgressContain = clProgressContain;
    this.iv4GConn = iv4GConn;
    this.ivAddProgress = ivAddProgress;
    this.ivBleConn = ivBleConn;
    this.ivCircular = ivCircular;
    this.ivNetConn = ivNetConn;
    this.ivReduceProgress = ivReduceProgress;
    this.ivWIFIConn = ivWIFIConn;
    this.llChargeParam = llChargeParam;
    this.llConnectType = llConnectType;
    this.llDischargeMode = llDischargeMode;
    this.llSwitchMode = llSwitchMode;
    this.progress = progress;
    this.relativeBar = relativeBar;
    this.sovChargeStrategy = sovChargeStrategy;
    this.sovPowerLevel = sovPowerLevel;
    this.sovQuiet = sovQuiet;
    this.sovScheduledCharge = sovScheduledCharge;
    this.sovStart = sovStart;
    this.sovV2G = sovV2G;
    this.sovV2L = sovV2L;
    this.tabLayout = tabLayout;
    this.tvChargeUpLine = tvChargeUpLine;
    this.tvExCode = tvExCode;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
    this.viewPager2Data = viewPager2Data;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDischargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDischargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. With attachToRoot false
    // the call returns the ScrollView itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_discharge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDischargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clChargeProgressContain;
      // Lookups run in field order. For example, if clChargeProgressContain is found and
      // clProgressContain is not, id is left at R.id.clProgressContain and the message names that
      // view, even if later ones such as viewPager2Data are missing too.
      ConstraintLayout clChargeProgressContain = ViewBindings.findChildViewById(rootView, id);
      if (clChargeProgressContain == null) {
        break missingId;
      }

      id = R.id.clProgressContain;
      ConstraintLayout clProgressContain = ViewBindings.findChildViewById(rootView, id);
      if (clProgressContain == null) {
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

      // The ids iv_circular and relative_bar are spelled differently from the fields ivCircular
      // and relativeBar; the message shows the id spelling.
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

      id = R.id.llConnectType;
      LinearLayout llConnectType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectType == null) {
        break missingId;
      }

      id = R.id.llDischargeMode;
      LinearLayout llDischargeMode = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeMode == null) {
        break missingId;
      }

      id = R.id.llSwitchMode;
      LinearLayout llSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMode == null) {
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

      id = R.id.sovChargeStrategy;
      SettingOptionView sovChargeStrategy = ViewBindings.findChildViewById(rootView, id);
      if (sovChargeStrategy == null) {
        break missingId;
      }

      id = R.id.sovPowerLevel;
      SettingOptionView sovPowerLevel = ViewBindings.findChildViewById(rootView, id);
      if (sovPowerLevel == null) {
        break missingId;
      }

      id = R.id.sovQuiet;
      SettingOptionView sovQuiet = ViewBindings.findChildViewById(rootView, id);
      if (sovQuiet == null) {
        break missingId;
      }

      id = R.id.sovScheduledCharge;
      SettingOptionView sovScheduledCharge = ViewBindings.findChildViewById(rootView, id);
      if (sovScheduledCharge == null) {
        break missingId;
      }

      id = R.id.sovStart;
      SettingOptionView sovStart = ViewBindings.findChildViewById(rootView, id);
      if (sovStart == null) {
        break missingId;
      }

      id = R.id.sovV2G;
      SettingOptionView sovV2G = ViewBindings.findChildViewById(rootView, id);
      if (sovV2G == null) {
        break missingId;
      }

      id = R.id.sovV2L;
      SettingOptionView sovV2L = ViewBindings.findChildViewById(rootView, id);
      if (sovV2L == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // These two ids use underscores. ViewChargeCircleBinding looks up its tvState field under
      // R.id.tvState, so the two layouts give that view different ids.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.viewPager2Data;
      ViewPager2 viewPager2Data = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Data == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The root cast comes after them, so a
      // missing child is reported before a wrong root type.
      return new ViewDischargeBinding((ScrollView) rootView, clChargeProgressContain,
          clProgressContain, iv4GConn, ivAddProgress, ivBleConn, ivCircular, ivNetConn,
          ivReduceProgress, ivWIFIConn, llChargeParam, llConnectType, llDischargeMode, llSwitchMode,
          progress, relativeBar, sovChargeStrategy, sovPowerLevel, sovQuiet, sovScheduledCharge,
          sovStart, sovV2G, sovV2L, tabLayout, tvChargeUpLine, tvExCode, tvMax, tvMin, tvNumber,
          tvState, viewPager2Data);
    }
    // getResourceName returns the full name, such as "com.fenlerix.nengxiaochongclient:id/tv_state",
    // which matches the layout id rather than the field.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never gets a binding with some
    // views unset; the error shows the first missing id only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
