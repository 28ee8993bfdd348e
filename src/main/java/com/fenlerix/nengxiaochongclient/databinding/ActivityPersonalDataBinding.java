/*
 * Connects the activity_personal_data layout to fifteen typed view fields for whoever drives that
 * screen. Both inflate overloads end in bind, which checks every required child id in turn and
 * calls the private constructor only when all are present, so a binding always holds a complete
 * set of views. When a lookup fails, bind stops at once and throws with the resource name of that
 * id. The root is kept privately and handed out through getRoot, while the child views are public
 * final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * A view binding class for the layout activity_personal_data.xml.
 */
public final class ActivityPersonalDataBinding implements ViewBinding {
    /**
     * Set once from the view given to bind after the cast to QMUIWindowInsetLayout; getRoot is its
     * only reader.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    /**
     * Direct Views
     */
    @NonNull
    public final ConstraintLayout clAccountId;
    /**
     * None of the public fields can be null in a constructed instance, because bind breaks out
     * before construction the moment any lookup returns null.
     */
    @NonNull
    public final ConstraintLayout clAddHead;
    @NonNull
    public final ConstraintLayout clName;
    /**
     * Declared as QMUIRadiusImageView, so the view carrying iv_add_head in the layout must be that
     * type or a subclass; otherwise assigning the lookup result throws ClassCastException inside
     * bind.
     */
    @NonNull
    public final QMUIRadiusImageView ivAddHead;
    @NonNull
    public final ImageView ivArrowAccountId;
    @NonNull
    public final ImageView ivArrowHead;
    @NonNull
    public final ImageView ivArrowName;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final QMUITopBarLayout topBar;
    @NonNull
    public final TextView tvAccountId;
    @NonNull
    public final TextView tvAddHead;
    @NonNull
    public final TextView tvIdLabel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameLabel;
    @NonNull
    public final View viewHeadLine;

    /**
     * Root view
     */
    @NonNull
    @Override
    public QMUIWindowInsetLayout getRoot() {
        // Hands back the stored root unchanged, and each call returns the same object.
        return rootView;
    }

    /**
     * The constructor of the binding class.
     */
    @SuppressWarnings("unused")
    private ActivityPersonalDataBinding(
        @NonNull QMUIWindowInsetLayout rootView,
        @NonNull ConstraintLayout clAccountId,
        @NonNull ConstraintLayout clAddHead,
        @NonNull ConstraintLayout clName,
        @NonNull QMUIRadiusImageView ivAddHead,
        @NonNull ImageView ivArrowAccountId,
        @NonNull ImageView ivArrowHead,
        @NonNull ImageView ivArrowName,
        @NonNull LinearLayout llContainer,
        @NonNull QMUITopBarLayout topBar,
        @NonNull TextView tvAccountId,
        @NonNull TextView tvAddHead,
        @NonNull TextView tvIdLabel,
        @NonNull TextView tvName,
        @NonNull TextView tvNameLabel,
        @NonNull View viewHeadLine
    ) {
        // Straight copies of the checked views; keeping the constructor private forces all
        // creation through bind and its checks.
        this.rootView = rootView;
        this.clAccountId = clAccountId;
        this.clAddHead = clAddHead;
        this.clName = clName;
        this.ivAddHead = ivAddHead;
        this.ivArrowAccountId = ivArrowAccountId;
        this.ivArrowHead = ivArrowHead;
        this.ivArrowName = ivArrowName;
        this.llContainer = llContainer;
        this.topBar = topBar;
        this.tvAccountId = tvAccountId;
        this.tvAddHead = tvAddHead;
        this.tvIdLabel = tvIdLabel;
        this.tvName = tvName;
        this.tvNameLabel = tvNameLabel;
        this.viewHeadLine = viewHeadLine;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attaching off, so the caller gets a free-standing root that
        // it must add to a window or view group itself.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The parent view that the binding layout will be attached to.
     * @param attachToRoot Whether the inflated binding layout should be attached to the parent.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root while still returning the root itself, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
        // Attachment happens only after inflating, so it requires a non-null parent whenever the
        // flag is true.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Every path out of inflate goes through bind, so a layout lacking any listed id throws
        // here instead of returning a binding.
        return bind(root);
    }

    /**
     * @param rootView The root view as the data binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Assigning id just before each lookup is what lets the code after the block report the
        // right name: once a lookup returns null, id still holds the id that failed and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.clAccountId;
            // The search covers rootView's descendants, and a null result for any id ends the
            // block early.
            ConstraintLayout clAccountId = ViewBindings.findChildViewById(rootView, id);
            if (clAccountId == null) {
                break missingId;
            }

            id = R.id.clAddHead;
            ConstraintLayout clAddHead = ViewBindings.findChildViewById(rootView, id);
            if (clAddHead == null) {
                break missingId;
            }

            id = R.id.clName;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            // Layout ids here mix camelCase and snake_case (clAddHead beside iv_add_head), while
            // the field names are all camelCase, so the R.id constant must match the layout
            // spelling exactly.
            id = R.id.iv_add_head;
            QMUIRadiusImageView ivAddHead = ViewBindings.findChildViewById(rootView, id);
            if (ivAddHead == null) {
                break missingId;
            }

            id = R.id.ivArrowAccountId;
            ImageView ivArrowAccountId = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowAccountId == null) {
                break missingId;
            }

            id = R.id.iv_arrow_head;
            ImageView ivArrowHead = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowHead == null) {
                break missingId;
            }

            id = R.id.ivArrowName;
            ImageView ivArrowName = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowName == null) {
                break missingId;
            }

            // The field type must agree with the layout: if llContainer is not a LinearLayout
            // there, the assignment throws ClassCastException rather than reporting a missing
            // view.
            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // topBar is also looked up by this id in the other bindings of this document, each
            // within its own root, so the lookups do not collide across layouts.
            id = R.id.topBar;
            QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvAccountId;
            TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountId == null) {
                break missingId;
            }

            id = R.id.tv_add_head;
            TextView tvAddHead = ViewBindings.findChildViewById(rootView, id);
            if (tvAddHead == null) {
                break missingId;
            }

            id = R.id.tvIdLabel;
            TextView tvIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIdLabel == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNameLabel;
            TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLabel == null) {
                break missingId;
            }

            // Final check; reaching the return below means all fifteen lookups found a view.
            id = R.id.viewHeadLine;
            View viewHeadLine = ViewBindings.findChildViewById(rootView, id);
            if (viewHeadLine == null) {
                break missingId;
            }

            // Casting to QMUIWindowInsetLayout means bind works only on the root of this layout; a
            // differently typed root that contains the ids throws ClassCastException here.
            return new ActivityPersonalDataBinding((QMUIWindowInsetLayout) rootView, clAccountId, clAddHead,
                clName, ivAddHead, ivArrowAccountId, ivArrowHead, ivArrowName, llContainer, topBar, tvAccountId,
                tvAddHead, tvIdLabel, tvName, tvNameLabel, viewHeadLine);
        }
        // Reached only through a break, with id naming the first view not found; getResourceName
        // gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException with that name, not as a null field, so
        // the failure shows up at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
