/*
 * Binds the view_right_button layout, whose root must be a ConstraintLayout, to a single TextView
 * found under R.id.tv_right. Both inflate overloads lead into bind, which throws a
 * NullPointerException naming that id if it is absent.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ViewRightButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRight;

    private ViewRightButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRightButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching happens below. For that
        // reason, attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_right_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRightButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // The id is tv_right while the field is tvRight, and on a miss this id is the one the
            // error message names.
            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after tvRight is found, so a root of
            // another type throws ClassCastException at this point.
            return new ViewRightButtonBinding((ConstraintLayout) rootView, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
