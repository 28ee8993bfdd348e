/*
 * Binds the R.layout.item_ble_scan_device layout, giving direct references to its ImageView,
 * RelativeLayout and four TextViews. Its root ConstraintLayout is exposed twice, as rootView
 * behind getRoot and as the public field clContent. Both inflate overloads pass the inflated root
 * to bind. bind resolves each child by id in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemBleScanDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView: bind takes it from the root itself rather than by id, so
     * changes made through clContent apply to the whole item.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivRssi;

    @NonNull
    public final RelativeLayout relativeLeft;

    @NonNull
    public final TextView tvBleConn;

    @NonNull
    public final TextView tvDeviceAdd;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvRssi;

    private ItemBleScanDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivRssi,
            @NonNull RelativeLayout relativeLeft, @NonNull TextView tvBleConn,
            @NonNull TextView tvDeviceAdd, @NonNull TextView tvDeviceName,
            @NonNull TextView tvRssi) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivRssi = ivRssi;
        this.relativeLeft = relativeLeft;
        this.tvBleConn = tvBleConn;
        this.tvDeviceAdd = tvDeviceAdd;
        this.tvDeviceName = tvDeviceName;
        this.tvRssi = tvRssi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBleScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBleScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; the parent
        // supplies only layout params, and with attachToParent true a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_ble_scan_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBleScanDeviceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            // The root is cast before any child is looked up, so a root of another type fails here
            // with ClassCastException before any missing child can be reported; no cl_content id
            // is searched for.
            ConstraintLayout clContent = (ConstraintLayout) rootView;
            id = R.id.iv_rssi;
            ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
            if (ivRssi == null) {
                break missingId;
            }

            id = R.id.relative_left;
            RelativeLayout relativeLeft = ViewBindings.findChildViewById(rootView, id);
            if (relativeLeft == null) {
                break missingId;
            }

            // This id is spelled tvBleConn in camel case, unlike its snake_case siblings, so the
            // layout must declare exactly that name or bind throws.
            id = R.id.tvBleConn;
            TextView tvBleConn = ViewBindings.findChildViewById(rootView, id);
            if (tvBleConn == null) {
                break missingId;
            }

            id = R.id.tv_device_add;
            TextView tvDeviceAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceAdd == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // As the last lookup, tv_rssi is reported only when every earlier child is present; if
            // both iv_rssi and tv_rssi are missing, the message names iv_rssi.
            id = R.id.tv_rssi;
            TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
            if (tvRssi == null) {
                break missingId;
            }

            // rootView and clContent are the same view cast twice, so getRoot() and clContent
            // return one object.
            return new ItemBleScanDeviceBinding((ConstraintLayout) rootView, clContent, ivRssi,
                    relativeLeft, tvBleConn, tvDeviceAdd, tvDeviceName, tvRssi);
        }
        // id still holds the lookup that broke out, e.g. R.id.tv_device_add when the three earlier
        // children exist, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
