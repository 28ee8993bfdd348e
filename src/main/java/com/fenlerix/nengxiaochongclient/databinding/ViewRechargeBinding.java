/*
 * Binds the view_recharge layout to typed fields. The two inflate overloads inflate that layout
 * and hand its root to bind. bind looks up each required child by id, in the same order as the
 * fields, then passes them all to the private constructor. If any lookup returns null, bind stops
 * there and throws a NullPointerException naming the missing resource, so a ViewRechargeBinding
 * exists only when every child was found. The root must be a ScrollView and is reached only
 * through getRoot, while the children are public final fields set once.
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
 * Holds no state beyond the root and its children, and all references are fixed at construction,
 * so a freshly inflated layout needs a new binding from inflate or bind.
 */
public final class ViewRechargeBinding implements ViewBinding {
    /**
     * Kept private and typed as ScrollView. bind casts the given root to this type only after
     * every child lookup has succeeded, so a root of another type fails with ClassCastException
     * rather than with the missing-view error.
     */
    @NonNull
    private final ScrollView rootView;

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

    /**
     * Looked up under R.id.iv_circular, not under an id spelled like the field, so renaming that
     * layout id means changing the matching lookup in bind.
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
     * llVoltage is looked up under R.id.ll_voltage, while llVoltage2 uses R.id.llVoltage2, so the
     * two related ids follow different spellings.
     */
    @NonNull
    public final LinearLayout llVoltage;

    @NonNull
    public final LinearLayout llVoltage2;

    @NonNull
    public final ChargeParamItemView powerItem;

    @NonNull
    public final AppCompatSeekBar progress;

    /**
     * Looked up under R.id.relative_bar, another id whose spelling differs from the field name.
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
    public final SettingOptionView sovPowerLevel;

    @NonNull
    public final SettingOptionView sovQuiet;

    @NonNull
    public final SettingOptionView sovScheduledCharge;

    @NonNull
    public final SettingOptionView sovStart;

    @NonNull
    public final SettingOptionView sovVinCharge;

    @NonNull
    public final TextView tvChargeUpLine;

    @NonNull
    public final TextView tvExCode;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMin;

    /**
     * tvNumber and tvState come from the ids tv_number and tv_state, while the other TextViews
     * here use ids spelled exactly like their fields.
     */
    @NonNull
    public final TextView tvNumber;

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
     * Private, so an instance can only come from bind, directly or through inflate, which has
     * already checked each argument for null. The argument order in bind's call must match this
     * parameter order.
     */
    private ViewRechargeBinding(@NonNull ScrollView rootView,
            @NonNull ChargeParamItemView amountItem, @NonNull ChargeParamItemView chargedTimeItem,
            @NonNull ConstraintLayout clChargeProgressContain,
            @NonNull ConstraintLayout clProgressContain,
            @NonNull ChargeParamItemView currentItem, @NonNull ImageView iv4GConn,
            @NonNull ImageView ivAddProgress, @NonNull ImageView ivBleConn,
            @NonNull ImageView ivCircular, @NonNull ImageView ivNetConn,
            @NonNull ImageView ivReduceProgress, @NonNull ImageView ivWIFIConn,
            @NonNull LinearLayout llChargeParam, @NonNull LinearLayout llChargeType,
            @NonNull LinearLayout llConnectType, @NonNull LinearLayout llSwitchMode,
            @NonNull LinearLayout llVoltage, @NonNull LinearLayout llVoltage2,
            @NonNull ChargeParamItemView powerItem, @NonNull AppCompatSeekBar progress,
            @NonNull RelativeLayout relativeBar, @NonNull ChargeParamItemView remainTimeItem,
            @NonNull SettingOptionView sovChargeStrategy,
            @NonNull SettingOptionView sovPlugCharge, @NonNull SettingOptionView sovPowerLevel,
            @NonNull SettingOptionView sovQuiet, @NonNull SettingOptionView sovScheduledCharge,
            @NonNull SettingOptionView sovStart, @NonNull SettingOptionView sovVinCharge,
            @NonNull TextView tvChargeUpLine, @NonNull TextView tvExCode, @NonNull TextView tvMax,
            @NonNull TextView tvMin, @NonNull TextView tvNumber, @NonNull TextView tvState,
            @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
            @NonNull View viewLine4, @NonNull ChargeParamItemView voltageItem) {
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
        this.sovPowerLevel = sovPowerLevel;
        this.sovQuiet = sovQuiet;
        this.sovScheduledCharge = sovScheduledCharge;
        this.sovStart = sovStart;
        this.sovVinCharge = sovVinCharge;
        this.tvChargeUpLine = tvChargeUpLine;
        this.tvExCode = tvExCode;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvNumber = tvNumber;
        this.tvState = tvState;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.voltageItem = voltageItem;
    }

    /**
     * Returns the ScrollView that bind received, which is also the view inflate produced. This is
     * the view a caller must attach itself when it inflated without a parent.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container. The caller must then add getRoot() to a view tree itself.
     */
    @NonNull
    public static ViewRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it goes to the inflater only so that the root's layout parameters
     * are generated for that parent, and attaching is done separately below. A caller passing
     * attachToParent true must also pass a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static ViewRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, so inflate returns the layout's own root rather than
        // the parent. bind needs that root to cast and to search.
        View root = inflater.inflate(R.layout.view_recharge, parent, false);
        // Adding the root after inflating places it in the parent just as attaching during
        // inflation would, but keeps root pointing at the layout's top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands lookup and validation to bind, so a layout missing any required id fails here with
        // the same exception bind throws.
        return bind(root);
    }

    /**
     * Accepts any root that was already inflated. It must be a ScrollView with a view beneath it
     * for each required id.
     */
    @NonNull
    public static ViewRechargeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block lets every failed lookup jump straight to the error code after it, and
        // only a complete set of views reaches the return inside the block.
        missingId: {
            // id is assigned before each lookup, so when a lookup breaks out, id still holds the
            // id that was not found. For example, if amountItem is found but chargedTimeItem is
            // not, the break happens with id equal to R.id.chargedTimeItem, and that is the id
            // reported.
            id = R.id.amountItem;
            // findChildViewById returns the match cast to the declared type. A view with the right
            // id but the wrong class therefore throws ClassCastException at the assignment instead
            // of being reported as missing.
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

            id = R.id.sovVinCharge;
            SettingOptionView sovVinCharge = ViewBindings.findChildViewById(rootView, id);
            if (sovVinCharge == null) {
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

            // This is the last required lookup, and reaching the return below means every earlier
            // check passed.
            id = R.id.voltageItem;
            ChargeParamItemView voltageItem = ViewBindings.findChildViewById(rootView, id);
            if (voltageItem == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many share a type, such as
            // the ChargeParamItemView and TextView arguments, so swapping two would still compile
            // but bind views to the wrong fields.
            return new ViewRechargeBinding((ScrollView) rootView, amountItem, chargedTimeItem,
                    clChargeProgressContain, clProgressContain, currentItem, iv4GConn,
                    ivAddProgress, ivBleConn, ivCircular, ivNetConn, ivReduceProgress, ivWIFIConn,
                    llChargeParam, llChargeType, llConnectType, llSwitchMode, llVoltage,
                    llVoltage2, powerItem, progress, relativeBar, remainTimeItem, sovChargeStrategy,
                    sovPlugCharge, sovPowerLevel, sovQuiet, sovScheduledCharge, sovStart,
                    sovVinCharge, tvChargeUpLine, tvExCode, tvMax, tvMin, tvNumber, tvState,
                    viewLine1, viewLine2, viewLine3, viewLine4, voltageItem);
        }
        // getResourceName returns the full package:type/entry name, so the message names the id
        // entry, for example chargedTimeItem, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
