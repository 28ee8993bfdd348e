/*
 * Holds typed references to the views of the activity_net_info layout, so callers can reach them
 * without doing their own id lookups. A caller gets an instance from one of the two inflate
 * methods, which build the view tree and pass its root to bind. A caller can also call bind
 * directly on a tree that already exists. bind finds each of the 41 child views by id in a fixed
 * order and only then calls the private constructor, so every public field of a returned instance
 * is set. If any id is not found, no instance is made and a NullPointerException names the first
 * missing id.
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

/**
 * A view binding for R.layout.activity_net_info.
 */
public final class ActivityNetInfoBinding implements ViewBinding {
    /**
     * Root of the tree, reachable only through getRoot. bind casts the view it is given to this
     * type, so the layout's root must be a QMUIWindowInsetLayout.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    /**
     * First of eleven ConstraintLayout containers, each found by its own id in bind. Field names
     * follow the ids in camel case: clBleInfo comes from cl_ble_info, while clCarrier comes from
     * an id already written as clCarrier.
     */
    @NonNull
    public final ConstraintLayout clBleInfo;

    @NonNull
    public final ConstraintLayout clCarrier;

    @NonNull
    public final ConstraintLayout clFrequencyBand;

    @NonNull
    public final ConstraintLayout clIpAddress;

    @NonNull
    public final ConstraintLayout clRSRP;

    @NonNull
    public final ConstraintLayout clRSRQ;

    @NonNull
    public final ConstraintLayout clRSSI;

    @NonNull
    public final ConstraintLayout clSINR;

    @NonNull
    public final ConstraintLayout clSignalParameters;

    @NonNull
    public final ConstraintLayout clSimNumber;

    @NonNull
    public final ConstraintLayout clWifiInfo;

    /**
     * The only ImageView here. Like every field, it is final and assigned once in the constructor,
     * so code that needs a different view must rebind rather than reassign.
     */
    @NonNull
    public final ImageView ivMore;

    /**
     * First of five fields typed as plain View. bind only checks that each of the five ids exists,
     * not which View subclass it is.
     */
    @NonNull
    public final View signalParametersLine1;

    @NonNull
    public final View signalParametersLine2;

    @NonNull
    public final View signalParametersLine3;

    @NonNull
    public final View signalParametersLine4;

    @NonNull
    public final View signalParametersLine5;

    /**
     * Found under R.id.topBar, the same id the NFC-bind and PDF bindings look up. That works
     * because each binding searches only its own root's tree.
     */
    @NonNull
    public final QMUITopBarLayout topBar;

    /**
     * First of 23 TextView fields. Most come in label and value pairs such as tvCarrier and
     * tvCarrierValue, and each half has its own id, so the layout must keep both.
     */
    @NonNull
    public final TextView tvBle;

    @NonNull
    public final TextView tvBleMac;

    @NonNull
    public final TextView tvBleName;

    @NonNull
    public final TextView tvCarrier;

    @NonNull
    public final TextView tvCarrierValue;

    @NonNull
    public final TextView tvFrequencyBand;

    @NonNull
    public final TextView tvFrequencyBandValue;

    @NonNull
    public final TextView tvIpAddress;

    @NonNull
    public final TextView tvIpAddressValue;

    @NonNull
    public final TextView tvRSRP;

    @NonNull
    public final TextView tvRSRPValue;

    @NonNull
    public final TextView tvRSRQ;

    @NonNull
    public final TextView tvRSRQValue;

    @NonNull
    public final TextView tvRSSI;

    @NonNull
    public final TextView tvRSSIValue;

    @NonNull
    public final TextView tvSINR;

    @NonNull
    public final TextView tvSINRValue;

    @NonNull
    public final TextView tvSignalParameters;

    @NonNull
    public final TextView tvSimNumber;

    @NonNull
    public final TextView tvSimNumberValue;

    @NonNull
    public final TextView tvWifi;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final TextView tvWifiNumber;

    /**
     * Private, so the only way to get an instance is through bind, after all 41 lookups have
     * returned non-null views. It stores the references as given and does no checks of its own.
     */
    private ActivityNetInfoBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull ConstraintLayout clBleInfo, @NonNull ConstraintLayout clCarrier,
            @NonNull ConstraintLayout clFrequencyBand, @NonNull ConstraintLayout clIpAddress,
            @NonNull ConstraintLayout clRSRP, @NonNull ConstraintLayout clRSRQ,
            @NonNull ConstraintLayout clRSSI, @NonNull ConstraintLayout clSINR,
            @NonNull ConstraintLayout clSignalParameters, @NonNull ConstraintLayout clSimNumber,
            @NonNull ConstraintLayout clWifiInfo, @NonNull ImageView ivMore,
            @NonNull View signalParametersLine1, @NonNull View signalParametersLine2,
            @NonNull View signalParametersLine3, @NonNull View signalParametersLine4,
            @NonNull View signalParametersLine5, @NonNull QMUITopBarLayout topBar,
            @NonNull TextView tvBle, @NonNull TextView tvBleMac, @NonNull TextView tvBleName,
            @NonNull TextView tvCarrier, @NonNull TextView tvCarrierValue,
            @NonNull TextView tvFrequencyBand, @NonNull TextView tvFrequencyBandValue,
            @NonNull TextView tvIpAddress, @NonNull TextView tvIpAddressValue,
            @NonNull TextView tvRSRP, @NonNull TextView tvRSRPValue, @NonNull TextView tvRSRQ,
            @NonNull TextView tvRSRQValue, @NonNull TextView tvRSSI,
            @NonNull TextView tvRSSIValue, @NonNull TextView tvSINR,
            @NonNull TextView tvSINRValue, @NonNull TextView tvSignalParameters,
            @NonNull TextView tvSimNumber, @NonNull TextView tvSimNumberValue,
            @NonNull TextView tvWifi, @NonNull TextView tvWifiName,
            @NonNull TextView tvWifiNumber) {
        this.rootView = rootView;
        this.clBleInfo = clBleInfo;
        this.clCarrier = clCarrier;
        this.clFrequencyBand = clFrequencyBand;
        this.clIpAddress = clIpAddress;
        this.clRSRP = clRSRP;
        this.clRSRQ = clRSRQ;
        this.clRSSI = clRSSI;
        this.clSINR = clSINR;
        this.clSignalParameters = clSignalParameters;
        this.clSimNumber = clSimNumber;
        this.clWifiInfo = clWifiInfo;
        this.ivMore = ivMore;
        this.signalParametersLine1 = signalParametersLine1;
        this.signalParametersLine2 = signalParametersLine2;
        this.signalParametersLine3 = signalParametersLine3;
        this.signalParametersLine4 = signalParametersLine4;
        this.signalParametersLine5 = signalParametersLine5;
        this.topBar = topBar;
        this.tvBle = tvBle;
        this.tvBleMac = tvBleMac;
        this.tvBleName = tvBleName;
        this.tvCarrier = tvCarrier;
        this.tvCarrierValue = tvCarrierValue;
        this.tvFrequencyBand = tvFrequencyBand;
        this.tvFrequencyBandValue = tvFrequencyBandValue;
        this.tvIpAddress = tvIpAddress;
        this.tvIpAddressValue = tvIpAddressValue;
        this.tvRSRP = tvRSRP;
        this.tvRSRPValue = tvRSRPValue;
        this.tvRSRQ = tvRSRQ;
        this.tvRSRQValue = tvRSRQValue;
        this.tvRSSI = tvRSSI;
        this.tvRSSIValue = tvRSSIValue;
        this.tvSINR = tvSINR;
        this.tvSINRValue = tvSINRValue;
        this.tvSignalParameters = tvSignalParameters;
        this.tvSimNumber = tvSimNumber;
        this.tvSimNumberValue = tvSimNumberValue;
        this.tvWifi = tvWifi;
        this.tvWifiName = tvWifiName;
        this.tvWifiNumber = tvWifiNumber;
    }

    /**
     * Returns the root that bind received, typed as the layout's root class so callers need no
     * cast.
     */
    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. With no container,
     * the inflater has nothing from which to build the root's layout parameters.
     */
    @NonNull
    public static ActivityNetInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false so that the inflater returns the layout root rather
        // than the parent. The parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_net_info, parent, false);
        // Attaching is done here by hand. Passing true with a null parent makes addView throw a
        // NullPointerException, so a caller that passes true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching comes before binding. If bind throws for a missing id, a root added on the
        // line above stays in the parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a QMUIWindowInsetLayout and that contains all 41 ids,
     * whether the tree was inflated here or elsewhere.
     */
    @NonNull
    public static ActivityNetInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and breaks out, id
        // still holds the id that failed. The return at the end of the block runs only when every
        // lookup succeeds. Example: if tv_sim_number_value is absent but all earlier views exist,
        // 38 lookups run, id equals R.id.tv_sim_number_value, and the last three lookups are never
        // tried.
        missingId: {
            id = R.id.cl_ble_info;
            // findChildViewById searches the root's descendants and returns null rather than
            // throwing when the id is absent, which is what the null checks depend on. The view is
            // cast to the declared type on assignment, so a view of the wrong class throws
            // ClassCastException instead.
            ConstraintLayout clBleInfo = ViewBindings.findChildViewById(rootView, id);
            if (clBleInfo == null) {
                break missingId;
            }

            // The order of these lookups decides which id gets reported when several are missing.
            // Only the first one reached is named.
            id = R.id.clCarrier;
            ConstraintLayout clCarrier = ViewBindings.findChildViewById(rootView, id);
            if (clCarrier == null) {
                break missingId;
            }

            id = R.id.clFrequencyBand;
            ConstraintLayout clFrequencyBand = ViewBindings.findChildViewById(rootView, id);
            if (clFrequencyBand == null) {
                break missingId;
            }

            id = R.id.cl_ip_address;
            ConstraintLayout clIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (clIpAddress == null) {
                break missingId;
            }

            id = R.id.clRSRP;
            ConstraintLayout clRSRP = ViewBindings.findChildViewById(rootView, id);
            if (clRSRP == null) {
                break missingId;
            }

            id = R.id.clRSRQ;
            ConstraintLayout clRSRQ = ViewBindings.findChildViewById(rootView, id);
            if (clRSRQ == null) {
                break missingId;
            }

            id = R.id.clRSSI;
            ConstraintLayout clRSSI = ViewBindings.findChildViewById(rootView, id);
            if (clRSSI == null) {
                break missingId;
            }

            id = R.id.clSINR;
            ConstraintLayout clSINR = ViewBindings.findChildViewById(rootView, id);
            if (clSINR == null) {
                break missingId;
            }

            id = R.id.clSignalParameters;
            ConstraintLayout clSignalParameters = ViewBindings.findChildViewById(rootView, id);
            if (clSignalParameters == null) {
                break missingId;
            }

            id = R.id.cl_sim_number;
            ConstraintLayout clSimNumber = ViewBindings.findChildViewById(rootView, id);
            if (clSimNumber == null) {
                break missingId;
            }

            id = R.id.cl_wifi_info;
            ConstraintLayout clWifiInfo = ViewBindings.findChildViewById(rootView, id);
            if (clWifiInfo == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.signalParametersLine1;
            View signalParametersLine1 = ViewBindings.findChildViewById(rootView, id);
            if (signalParametersLine1 == null) {
                break missingId;
            }

            id = R.id.signalParametersLine2;
            View signalParametersLine2 = ViewBindings.findChildViewById(rootView, id);
            if (signalParametersLine2 == null) {
                break missingId;
            }

            id = R.id.signalParametersLine3;
            View signalParametersLine3 = ViewBindings.findChildViewById(rootView, id);
            if (signalParametersLine3 == null) {
                break missingId;
            }

            id = R.id.signalParametersLine4;
            View signalParametersLine4 = ViewBindings.findChildViewById(rootView, id);
            if (signalParametersLine4 == null) {
                break missingId;
            }

            id = R.id.signalParametersLine5;
            View signalParametersLine5 = ViewBindings.findChildViewById(rootView, id);
            if (signalParametersLine5 == null) {
                break missingId;
            }

            // The eighteenth lookup. It is the only non-ConstraintLayout and non-TextView
            // container among the children, and it must really be a QMUITopBarLayout for the
            // assignment to succeed.
            id = R.id.topBar;
            QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_ble;
            TextView tvBle = ViewBindings.findChildViewById(rootView, id);
            if (tvBle == null) {
                break missingId;
            }

            id = R.id.tv_ble_mac;
            TextView tvBleMac = ViewBindings.findChildViewById(rootView, id);
            if (tvBleMac == null) {
                break missingId;
            }

            id = R.id.tv_ble_name;
            TextView tvBleName = ViewBindings.findChildViewById(rootView, id);
            if (tvBleName == null) {
                break missingId;
            }

            id = R.id.tvCarrier;
            TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
            if (tvCarrier == null) {
                break missingId;
            }

            id = R.id.tvCarrierValue;
            TextView tvCarrierValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCarrierValue == null) {
                break missingId;
            }

            id = R.id.tvFrequencyBand;
            TextView tvFrequencyBand = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequencyBand == null) {
                break missingId;
            }

            id = R.id.tvFrequencyBandValue;
            TextView tvFrequencyBandValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequencyBandValue == null) {
                break missingId;
            }

            // The ids here mix snake_case and camelCase, for example tv_ip_address next to tvRSRP.
            // Each R.id reference must match the layout's spelling exactly.
            id = R.id.tv_ip_address;
            TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_ip_address_value;
            TextView tvIpAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIpAddressValue == null) {
                break missingId;
            }

            id = R.id.tvRSRP;
            TextView tvRSRP = ViewBindings.findChildViewById(rootView, id);
            if (tvRSRP == null) {
                break missingId;
            }

            id = R.id.tvRSRPValue;
            TextView tvRSRPValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRSRPValue == null) {
                break missingId;
            }

            id = R.id.tvRSRQ;
            TextView tvRSRQ = ViewBindings.findChildViewById(rootView, id);
            if (tvRSRQ == null) {
                break missingId;
            }

            id = R.id.tvRSRQValue;
            TextView tvRSRQValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRSRQValue == null) {
                break missingId;
            }

            id = R.id.tvRSSI;
            TextView tvRSSI = ViewBindings.findChildViewById(rootView, id);
            if (tvRSSI == null) {
                break missingId;
            }

            id = R.id.tvRSSIValue;
            TextView tvRSSIValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRSSIValue == null) {
                break missingId;
            }

            id = R.id.tvSINR;
            TextView tvSINR = ViewBindings.findChildViewById(rootView, id);
            if (tvSINR == null) {
                break missingId;
            }

            id = R.id.tvSINRValue;
            TextView tvSINRValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSINRValue == null) {
                break missingId;
            }

            id = R.id.tvSignalParameters;
            TextView tvSignalParameters = ViewBindings.findChildViewById(rootView, id);
            if (tvSignalParameters == null) {
                break missingId;
            }

            id = R.id.tv_sim_number;
            TextView tvSimNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSimNumber == null) {
                break missingId;
            }

            id = R.id.tv_sim_number_value;
            TextView tvSimNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSimNumberValue == null) {
                break missingId;
            }

            id = R.id.tv_wifi;
            TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_number;
            TextView tvWifiNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiNumber == null) {
                break missingId;
            }

            // Reached only after all 41 lookups succeed. The cast of rootView is the one check the
            // labeled block does not guard, so a root of another type throws ClassCastException
            // here rather than the missing-id error.
            return new ActivityNetInfoBinding((QMUIWindowInsetLayout) rootView, clBleInfo,
                    clCarrier, clFrequencyBand, clIpAddress, clRSRP, clRSRQ, clRSSI, clSINR,
                    clSignalParameters, clSimNumber, clWifiInfo, ivMore, signalParametersLine1,
                    signalParametersLine2, signalParametersLine3, signalParametersLine4,
                    signalParametersLine5, topBar, tvBle, tvBleMac, tvBleName, tvCarrier,
                    tvCarrierValue, tvFrequencyBand, tvFrequencyBandValue, tvIpAddress,
                    tvIpAddressValue, tvRSRP, tvRSRPValue, tvRSRQ, tvRSRQValue, tvRSSI, tvRSSIValue,
                    tvSINR, tvSINRValue, tvSignalParameters, tvSimNumber, tvSimNumberValue, tvWifi,
                    tvWifiName, tvWifiNumber);
        }
        // getResourceName turns the numeric id back into its full name, of the form
        // package:id/entry, so the message names the view rather than a bare number. For a missing
        // tv_wifi it reads "Missing required view with ID: <package>:id/tv_wifi".
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. The caller either gets all 41 views or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
