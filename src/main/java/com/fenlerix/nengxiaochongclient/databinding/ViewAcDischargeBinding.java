/*
 * Wraps an inflated view_ac_discharge layout and exposes its child views as typed final fields, so
 * callers reach them without repeated lookups. Control runs one way: either inflate overload
 * inflates the layout and hands the root to bind. Bind then looks up each listed child id under
 * that root in a fixed order, and only when all are found does it call the private constructor,
 * which stores every reference. A missing child stops the lookup at the first gap and throws a
 * NullPointerException naming that id's resource, so an instance never holds a null field. The
 * binding keeps no state beyond these references and the root, which getRoot returns.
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
 * Holds one reference per required view of the layout. Instances come only from bind, because the
 * constructor is private, and each field is final and assigned exactly once.
 */
public final class ViewAcDischargeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ChargeParamItemView amountItem;

    @NonNull
    public final ConstraintLayout clChargeProgressContain;

    @NonNull
    public final ConstraintLayout clProgressContain;

    @NonNull
    public final ChargeParamItemView currentItem;

    @NonNull
    public final ChargeParamItemView dischargedTimeItem;

    @NonNull
    public final ImageView iv4GConn;

    @NonNull
    public final ImageView ivAddProgress;

    @NonNull
    public final ImageView ivBleConn;

    /**
     * Filled from the layout id iv_circular. The id uses underscores while the field uses camel
     * case, so renaming either side means updating the lookup in bind.
     */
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

    /**
     * Filled from the id ll_voltage, whereas llVoltage2 below uses the camel-case id llVoltage2.
     * Keep both spellings in mind when editing the layout.
     */
    @NonNull
    public final LinearLayout llVoltage;

    @NonNull
    public final LinearLayout llVoltage2;

    @NonNull
    public final ChargeParamItemView powerItem;

    /**
     * Typed as AppCompatSeekBar, so the element with id progress in the layout must be that class
     * or a subclass. Otherwise the typed lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatSeekBar progress;

    /**
     * Filled from the layout id relative_bar, which does not match this field's name letter for
     * letter.
     */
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
     * Takes the root plus each child in the same order as the fields. Bind is its only caller and
     * passes values it has already null-checked, so no check is repeated here.
     */
    private ViewAcDischargeBinding(@NonNull ScrollView rootView, @NonNull ChargeParamItemView amountItem,
            @NonNull ConstraintLayout clChargeProgressContain,
            @NonNull ConstraintLayout clProgressContain,
            @NonNull ChargeParamItemView currentItem,
            @NonNull ChargeParamItemView dischargedTimeItem,
            @NonNull ImageView iv4GConn, @NonNull ImageView ivAddProgress,
            @NonNull ImageView ivBleConn, @NonNull ImageView ivCircular,
            @NonNull ImageView ivNetConn, @NonNull ImageView ivReduceProgress,
            @NonNull ImageView ivWIFIConn, @NonNull LinearLayout llChargeParam,
            @NonNull LinearLayout llChargeType, @NonNull LinearLayout llConnectType,
            @NonNull LinearLayout llSwitchMode, @NonNull LinearLayout llVoltage,
            @NonNull LinearLayout llVoltage2, @NonNull ChargeParamItemView powerItem,
            @NonNull AppCompatSeekBar progress, @NonNull RelativeLayout relativeBar,
            @NonNull ChargeParamItemView remainTimeItem,
            @NonNull SettingOptionView sovChargeStrategy,
            @NonNull SettingOptionView sovPlugCharge,
            @NonNull SettingOptionView sovScheduledCharge,
            @NonNull SettingOptionView sovSeamless, @NonNull SettingOptionView sovStart,
            @NonNull TextView tvChargeUpLine, @NonNull TextView tvExCode,
            @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvState,
            @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
            @NonNull View viewLine4, @NonNull ChargeParamItemView voltageItem) {
        // Stores references, not copies; each field points at the same View object that sits in
        // the hierarchy under rootView, so changes made through a field show on screen.
        this.rootView = rootView;
        this.amountItem = amountItem;
        this.clChargeProgressContain = clChargeProgressContain;
        this.clProgressContain = clProgressContain;
        this.currentItem = currentItem;
        this.dischargedTimeItem = dischargedTimeItem;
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
        // Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers that
        // need scroll methods need no cast.
        return rootView;
    }

    @NonNull
    public static ViewAcDischargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so LayoutInflater has nothing to build LayoutParams from, and the
        // root's layout_ attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAcDischargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so the call returns
        // the layout's own root rather than parent. A given parent still supplies LayoutParams for
        // that root.
        View root = inflater.inflate(R.layout.view_ac_discharge, parent, false);
        // Attaching is done by hand after inflating. Parent must be non-null when attachToParent
        // is true, otherwise addView is called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the freshly inflated root makes a layout that lacks one of the ids fail here, at
        // inflate time, rather than later at a field access.
        return bind(root);
    }

    @NonNull
    public static ViewAcDischargeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in `id`.
        int id;
        // Reaching the return inside this block means every lookup succeeded. Example: if
        // amountItem and clChargeProgressContain are found but clProgressContain is not, id equals
        // R.id.clProgressContain when the block exits, and the ids after it are never looked up.
        missingId: {
            id = R.id.amountItem;
            // findChildViewById returns null rather than throwing when nothing under rootView
            // matches. Its generic result is cast to the type of the assignment, so a view of
            // another class under this id throws ClassCastException here instead of taking the
            // null branch.
            ChargeParamItemView amountItem = ViewBindings.findChildViewById(rootView, id);
            if (amountItem == null) {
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

            id = R.id.dischargedTimeItem;
            ChargeParamItemView dischargedTimeItem = ViewBindings.findChildViewById(rootView, id);
            if (dischargedTimeItem == null) {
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

            // The lookup uses the underscore id ll_voltage for the llVoltage field. This mapping
            // is the only link between the two names.
            id = R.id.ll_voltage;
            LinearLayout llVoltage = ViewBindings.findChildViewById(rootView, id);
            if (llVoltage == null) {
                break missingId;
            }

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

            // The underscore id relative_bar feeds the relativeBar field. A layout that renames
            // the id triggers the missing-view exception below.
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

            // This is the last lookup. Passing it means every id in the block was found, so
            // construction can proceed.
            id = R.id.voltageItem;
            ChargeParamItemView voltageItem = ViewBindings.findChildViewById(rootView, id);
            if (voltageItem == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root that is not a
            // ScrollView but has every child throws ClassCastException rather than the
            // missing-view error. Arguments follow constructor parameter order; swapping two of
            // the same type, such as two ImageViews, would compile yet bind the wrong views.
            return new ViewAcDischargeBinding((ScrollView) rootView, amountItem,
                    clChargeProgressContain, clProgressContain, currentItem, dischargedTimeItem,
                    iv4GConn, ivAddProgress, ivBleConn, ivCircular, ivNetConn, ivReduceProgress,
                    ivWIFIConn, llChargeParam, llChargeType, llConnectType, llSwitchMode,
                    llVoltage, llVoltage2, powerItem, progress, relativeBar, remainTimeItem,
                    sovChargeStrategy, sovPlugCharge, sovScheduledCharge, sovSeamless, sovStart,
                    tvChargeUpLine, tvExCode, tvMax, tvMin, tvState, viewLine1, viewLine2,
                    viewLine3, viewLine4, voltageItem);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message; a missing tvState, for instance, yields text
        // ending in id/tvState.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time prompt to handle a layout that lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
