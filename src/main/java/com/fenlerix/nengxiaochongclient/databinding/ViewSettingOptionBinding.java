/*
 * Binds the view_setting_option layout: a LinearLayout root holding a checkbox, a plain View
 * (dotTitle), two ImageViews, a right-hand LinearLayout and three TextViews. bind looks these
 * children up in field order and throws a NullPointerException naming the first absent id, so each
 * public field is non-null once a binding exists. rootLayout is handled differently: it is not
 * looked up but is the root itself, so it and getRoot() refer to the same LinearLayout.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ViewSettingOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbToggle;

    @NonNull
    public final View dotTitle;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Refers to the same object as rootView, so settings applied through either field affect the
     * same view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvRightText;

    @NonNull
    public final TextView tvTitle;

    private ViewSettingOptionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cbToggle, @NonNull View dotTitle,
            @NonNull ImageView ivArrowRight, @NonNull ImageView ivAvatar,
            @NonNull LinearLayout rightLayout, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvDescription, @NonNull TextView tvRightText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbToggle = cbToggle;
        this.dotTitle = dotTitle;
        this.ivArrowRight = ivArrowRight;
        this.ivAvatar = ivAvatar;
        this.rightLayout = rightLayout;
        this.rootLayout = rootLayout;
        this.tvDescription = tvDescription;
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is this layout's LinearLayout and not
        // the parent. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_setting_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingOptionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // Each id is set before its lookup, so a break leaves the missing one in id. For
            // example, a layout lacking ivAvatar reports R.id.ivAvatar even though cbToggle,
            // dotTitle and ivArrowRight were found.
            id = R.id.cbToggle;
            AppCompatCheckBox cbToggle = ViewBindings.findChildViewById(rootView, id);
            if (cbToggle == null) {
                break missingId;
            }

            id = R.id.dotTitle;
            View dotTitle = ViewBindings.findChildViewById(rootView, id);
            if (dotTitle == null) {
                break missingId;
            }

            id = R.id.ivArrowRight;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // There is no lookup or null check here: the root is cast directly. A root that is not
            // a LinearLayout throws ClassCastException at this line, before tvDescription,
            // tvRightText and tvTitle are checked. id is left at R.id.rightLayout, but no break
            // follows this step, so it is never reported.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvRightText;
            TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
            if (tvRightText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, and yields the same object
            // already held in rootLayout.
            return new ViewSettingOptionBinding((LinearLayout) rootView, cbToggle, dotTitle,
                    ivArrowRight, ivAvatar, rightLayout, rootLayout, tvDescription, tvRightText,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
