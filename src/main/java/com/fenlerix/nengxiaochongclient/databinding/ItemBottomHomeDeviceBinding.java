/*
 * Binds the R.layout.item_bottom_home_device layout, which exposes no child views, only its
 * ConstraintLayout root through getRoot. Both inflate overloads pass the inflated view to bind,
 * which checks it and casts it.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemBottomHomeDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemBottomHomeDeviceBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bottom_home_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomHomeDeviceBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard against a null root;
        // it throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ItemBottomHomeDeviceBinding((ConstraintLayout) rootView);
    }
}
