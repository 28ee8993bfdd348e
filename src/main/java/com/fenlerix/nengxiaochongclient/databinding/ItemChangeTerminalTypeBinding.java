/*
 * Binds the R.layout.item_change_terminal_type layout: a ConstraintLayout root holding a
 * QMUIRadiusImageView, an AppCompatCheckedTextView and an AppCompatTextView. Both inflate
 * overloads pass the inflated root to bind. bind resolves the three children by id in a fixed
 * order, and the first one absent ends binding with a NullPointerException naming its id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemChangeTerminalTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivImage;

    /**
     * Being a checked text view, tvSelect carries its own checked state, which code holding this
     * binding can read or set directly on the view.
     */
    @NonNull
    public final AppCompatCheckedTextView tvSelect;

    @NonNull
    public final AppCompatTextView tvTypeName;

    private ItemChangeTerminalTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRadiusImageView ivImage,
            @NonNull AppCompatCheckedTextView tvSelect,
            @NonNull AppCompatTextView tvTypeName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSelect = tvSelect;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeTerminalTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeTerminalTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; the parent only
        // supplies layout params, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_change_terminal_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeTerminalTypeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            id = R.id.iv_image;
            // The lookup result is cast to QMUIRadiusImageView on assignment, so a layout using a
            // plain ImageView for iv_image throws ClassCastException here rather than the
            // missing-view message.
            QMUIRadiusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_select;
            AppCompatCheckedTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // The id is spelled tv_typeName, mixing snake and camel case, and the layout must
            // declare exactly that name or bind throws.
            id = R.id.tv_typeName;
            AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root of another type
            // fails here with ClassCastException.
            return new ItemChangeTerminalTypeBinding((ConstraintLayout) rootView, ivImage,
                    tvSelect, tvTypeName);
        }
        // id holds the lookup that broke out, e.g. R.id.tv_select when ivImage was found but
        // tvSelect was not, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
