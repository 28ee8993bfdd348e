/*
 * Binds the R.layout.head_view_home_device layout, whose root is a ConstraintLayout, to eighteen
 * final child references: two nested ConstraintLayouts, a Group, three ImageViews and twelve
 * TextViews. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves every child by id in a fixed sequence and hands them all to the private constructor. If
 * any child is absent, no instance is built and a NullPointerException names the first missing id.
 * Holders of an instance can then set texts, images and visibility on these fields directly
 * without searching the tree again.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

/**
 * Instances come only from bind, which supplies every child non-null; the fields are final, so an
 * instance stays tied to the one view tree it was bound from and must be rebuilt for a freshly
 * inflated layout.
 */
public final class HeadViewHomeDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDeviceChargingContent;

    @NonNull
    public final ConstraintLayout clMeStation;

    /**
     * A ConstraintLayout Group applies its visibility to each view it references, so changing this
     * one field shows or hides several views of the layout together.
     */
    @NonNull
    public final Group groupDeviceCharging;

    @NonNull
    public final ImageView ivAddStationOrDevice;

    @NonNull
    public final ImageView ivHeadDevice;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final TextView tvBeyondUse;

    @NonNull
    public final TextView tvChargeIndex;

    @NonNull
    public final TextView tvChargeTime;

    @NonNull
    public final TextView tvDailyChargeTime;

    @NonNull
    public final TextView tvDailyCharging;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvDeviceCharging;

    @NonNull
    public final TextView tvDeviceCount;

    @NonNull
    public final TextView tvLastWeekComparison;

    @NonNull
    public final TextView tvLongestOnline;

    @NonNull
    public final TextView tvMeStation;

    @NonNull
    public final TextView tvTime;

    /**
     * The argument order must match the call at the end of bind exactly: twelve parameters share
     * the type TextView, so swapping two of them would still compile but wire each field to the
     * wrong view.
     */
    private HeadViewHomeDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDeviceChargingContent,
            @NonNull ConstraintLayout clMeStation, @NonNull Group groupDeviceCharging,
            @NonNull ImageView ivAddStationOrDevice, @NonNull ImageView ivHeadDevice,
            @NonNull ImageView ivScan, @NonNull TextView tvBeyondUse,
            @NonNull TextView tvChargeIndex, @NonNull TextView tvChargeTime,
            @NonNull TextView tvDailyChargeTime, @NonNull TextView tvDailyCharging,
            @NonNull TextView tvDevice, @NonNull TextView tvDeviceCharging,
            @NonNull TextView tvDeviceCount, @NonNull TextView tvLastWeekComparison,
            @NonNull TextView tvLongestOnline, @NonNull TextView tvMeStation,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clDeviceChargingContent = clDeviceChargingContent;
        this.clMeStation = clMeStation;
        this.groupDeviceCharging = groupDeviceCharging;
        this.ivAddStationOrDevice = ivAddStationOrDevice;
        this.ivHeadDevice = ivHeadDevice;
        this.ivScan = ivScan;
        this.tvBeyondUse = tvBeyondUse;
        this.tvChargeIndex = tvChargeIndex;
        this.tvChargeTime = tvChargeTime;
        this.tvDailyChargeTime = tvDailyChargeTime;
        this.tvDailyCharging = tvDailyCharging;
        this.tvDevice = tvDevice;
        this.tvDeviceCharging = tvDeviceCharging;
        this.tvDeviceCount = tvDeviceCount;
        this.tvLastWeekComparison = tvLastWeekComparison;
        this.tvLongestOnline = tvLongestOnline;
        this.tvMeStation = tvMeStation;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind cast to ConstraintLayout; every public field refers to a view
        // somewhere beneath it.
        return rootView;
    }

    @NonNull
    public static HeadViewHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is left detached, so
        // the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadViewHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout root rather
        // than the parent; with a parent given it still supplies layout params, and the explicit
        // addView below performs the attach.
        View root = inflater.inflate(R.layout.head_view_home_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadViewHomeDeviceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first absent view, so when several
            // ids are missing only the earliest in this sequence is reported, and fixing it may
            // expose the next one.
            id = R.id.cl_device_charging_content;
            ConstraintLayout clDeviceChargingContent = ViewBindings.findChildViewById(rootView, id);
            if (clDeviceChargingContent == null) {
                break missingId;
            }

            id = R.id.cl_me_station;
            ConstraintLayout clMeStation = ViewBindings.findChildViewById(rootView, id);
            if (clMeStation == null) {
                break missingId;
            }

            // A Group is itself a View, so findChildViewById returns it like any other child even
            // though it draws nothing.
            id = R.id.group_device_charging;
            Group groupDeviceCharging = ViewBindings.findChildViewById(rootView, id);
            if (groupDeviceCharging == null) {
                break missingId;
            }

            id = R.id.iv_add_station_or_device;
            ImageView ivAddStationOrDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivAddStationOrDevice == null) {
                break missingId;
            }

            id = R.id.iv_head_device;
            ImageView ivHeadDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadDevice == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.tv_beyond_use;
            TextView tvBeyondUse = ViewBindings.findChildViewById(rootView, id);
            if (tvBeyondUse == null) {
                break missingId;
            }

            id = R.id.tv_charge_index;
            TextView tvChargeIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeIndex == null) {
                break missingId;
            }

            id = R.id.tv_charge_time;
            TextView tvChargeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeTime == null) {
                break missingId;
            }

            id = R.id.tv_daily_charge_time;
            TextView tvDailyChargeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyChargeTime == null) {
                break missingId;
            }

            id = R.id.tv_daily_charging;
            TextView tvDailyCharging = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyCharging == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_device_charging;
            TextView tvDeviceCharging = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceCharging == null) {
                break missingId;
            }

            id = R.id.tv_device_count;
            TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceCount == null) {
                break missingId;
            }

            id = R.id.tv_last_week_comparison;
            TextView tvLastWeekComparison = ViewBindings.findChildViewById(rootView, id);
            if (tvLastWeekComparison == null) {
                break missingId;
            }

            id = R.id.tv_longest_online;
            TextView tvLongestOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvLongestOnline == null) {
                break missingId;
            }

            id = R.id.tv_me_station;
            TextView tvMeStation = ViewBindings.findChildViewById(rootView, id);
            if (tvMeStation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast happens only after all eighteen children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new HeadViewHomeDeviceBinding((ConstraintLayout) rootView,
                    clDeviceChargingContent, clMeStation, groupDeviceCharging, ivAddStationOrDevice,
                    ivHeadDevice, ivScan, tvBeyondUse, tvChargeIndex, tvChargeTime,
                    tvDailyChargeTime, tvDailyCharging, tvDevice, tvDeviceCharging, tvDeviceCount,
                    tvLastWeekComparison, tvLongestOnline, tvMeStation, tvTime);
        }
        // For example, if cl_me_station is absent, id was last set to R.id.cl_me_station before
        // the break, and getResourceName turns that integer into its package:id/cl_me_station form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
