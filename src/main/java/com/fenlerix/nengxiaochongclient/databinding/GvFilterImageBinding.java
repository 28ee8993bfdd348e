/*
 * Binds the views of the R.layout.gv_filter_image layout, whose root is a SquareRelativeLayout, so
 * callers can reach its two ImageView children fiv and ivDel through final fields instead of
 * repeated lookups. Both inflate overloads hand the inflated root to bind, which finds each child
 * once and builds the instance.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class GvFilterImageBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView fiv;

    @NonNull
    public final ImageView ivDel;

    private GvFilterImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView fiv,
            @NonNull ImageView ivDel) {
        this.rootView = rootView;
        this.fiv = fiv;
        this.ivDel = ivDel;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params;
        // attaching is done by the next step instead, and with attachToParent true a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GvFilterImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            id = R.id.fiv;
            ImageView fiv = ViewBindings.findChildViewById(rootView, id);
            if (fiv == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type fails
            // here with ClassCastException.
            return new GvFilterImageBinding((SquareRelativeLayout) rootView, fiv, ivDel);
        }
        // id still holds the lookup that failed, e.g. R.id.iv_del when fiv exists but ivDel does
        // not, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
