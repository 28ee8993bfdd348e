/*
 * Binds the view_right_image_button layout to one ImageView under R.id.ivRight inside a
 * ConstraintLayout root. inflate loads the layout without attaching and adds it to the parent only
 * on request. bind then checks for the child and throws a NullPointerException carrying the
 * resource name if it is missing.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ViewRightImageButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRight;

    private ViewRightImageButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRight) {
        this.rootView = rootView;
        this.ivRight = ivRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRightImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root carries no container layout parameters, so the caller must add
        // getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRightImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_right_image_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRightImageButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // Unlike tv_right in the text-button binding, this id is spelled the same as its
            // field.
            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            return new ViewRightImageButtonBinding((ConstraintLayout) rootView, ivRight);
        }
        // Reached only when ivRight was not found. id still holds R.id.ivRight, which becomes the
        // entry named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
