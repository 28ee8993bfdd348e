/*
 * Binds the R.layout.item_chang_terminal layout, a ConstraintLayout root holding an ImageView
 * ivTerminalName and an AppCompatTextView tvTerminalName. Both inflate overloads pass the inflated
 * root to bind. bind resolves the two children by id, then builds the instance from them, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemChangTerminalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTerminalName;

    @NonNull
    public final AppCompatTextView tvTerminalName;

    private ItemChangTerminalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTerminalName, @NonNull AppCompatTextView tvTerminalName) {
        this.rootView = rootView;
        this.ivTerminalName = ivTerminalName;
        this.tvTerminalName = tvTerminalName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangTerminalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; a given parent only
        // supplies layout params, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_chang_terminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangTerminalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            id = R.id.iv_terminal_name;
            ImageView ivTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (ivTerminalName == null) {
                break missingId;
            }

            id = R.id.tv_terminal_name;
            // The result is cast to the declared type on assignment, so a plain TextView carrying
            // this id fails with ClassCastException rather than with the missing-view message.
            AppCompatTextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (tvTerminalName == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type
            // throws ClassCastException here.
            return new ItemChangTerminalBinding((ConstraintLayout) rootView, ivTerminalName,
                    tvTerminalName);
        }
        // For example, if the image is present but tv_terminal_name is absent, id is
        // R.id.tv_terminal_name and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
