/*
 * Maps the activity_problem_feed_back layout onto thirteen typed fields covering its input fields,
 * two lists, the scroll container, the submit button and the top bar. A binding is created only by
 * bind, which the inflate overloads call after inflating, and bind refuses to build one if any
 * required id is absent. Lookups follow a fixed order; the first one to return null stops the
 * search, and its id is turned into a resource name for the thrown exception. The root stays
 * private behind getRoot, while all child views are public final fields set once.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * A view binding class for the layout activity_problem_feed_back.xml.
 */
public final class ActivityProblemFeedBackBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to QMUIWindowInsetLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    /**
     * Direct Views
     */
    @NonNull
    public final AppCompatButton btnSubmit;
    /**
     * Declared as LinearLayout whatever its name suggests; the view carrying cl_feedback_motif
     * must be a LinearLayout or subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout clFeedbackMotif;
    @NonNull
    public final LinearLayout clPhone;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final AppCompatEditText etProblemDescriptionContent;
    /**
     * recyclerType and recyclerView are two separate RecyclerViews found by distinct ids
     * (recycler_type and recyclerView), so each needs its own adapter set by the caller.
     */
    @NonNull
    public final RecyclerView recyclerType;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final QMUITopBarLayout topBar;
    @NonNull
    public final AppCompatCheckedTextView tvFeedbackMotif;
    /**
     * tvImageMax is a plain TextView, while the nearby text fields use AppCompat types; the
     * declared type fixes what the layout must contain for bind to succeed.
     */
    @NonNull
    public final TextView tvImageMax;
    @NonNull
    public final AppCompatCheckedTextView tvPhone;
    @NonNull
    public final AppCompatTextView tvProblemDescription;

    /**
     * Root view
     */
    @NonNull
    @Override
    public QMUIWindowInsetLayout getRoot() {
        // Same object on every call, namely the view bind was given.
        return rootView;
    }

    /**
     * The constructor of the binding class.
     */
    @SuppressWarnings("unused")
    private ActivityProblemFeedBackBinding(
        @NonNull QMUIWindowInsetLayout rootView,
        @NonNull AppCompatButton btnSubmit,
        @NonNull LinearLayout clFeedbackMotif,
        @NonNull LinearLayout clPhone,
        @NonNull AppCompatEditText etPhone,
        @NonNull AppCompatEditText etProblemDescriptionContent,
        @NonNull RecyclerView recyclerType,
        @NonNull RecyclerView recyclerView,
        @NonNull NestedScrollView scrollView,
        @NonNull QMUITopBarLayout topBar,
        @NonNull AppCompatCheckedTextView tvFeedbackMotif,
        @NonNull TextView tvImageMax,
        @NonNull AppCompatCheckedTextView tvPhone,
        @NonNull AppCompatTextView tvProblemDescription
    ) {
        // Assignments only; bind, the sole caller, has already confirmed each argument is
        // non-null.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clFeedbackMotif = clFeedbackMotif;
        this.clPhone = clPhone;
        this.etPhone = etPhone;
        this.etProblemDescriptionContent = etProblemDescriptionContent;
        this.recyclerType = recyclerType;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.tvFeedbackMotif = tvFeedbackMotif;
        this.tvImageMax = tvImageMax;
        this.tvPhone = tvPhone;
        this.tvProblemDescription = tvProblemDescription;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityProblemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached and without parent-derived
        // layout params.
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
    public static ActivityProblemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates detached so the returned view is the layout root; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_problem_feed_back, parent, false);
        // With the flag true, parent must be non-null, because addView is then called on it.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Binding immediately means a layout mismatch throws during inflate rather than later when
        // a field is used.
        return bind(root);
    }

    /**
     * @param rootView The root view as the data binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityProblemFeedBackBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The id is written before every search, so on a break it still names the failed lookup,
        // and earlier found views are discarded; with several views missing, only the first in
        // this order is reported.
        missingId: {
            id = R.id.btnSubmit;
            // Searches rootView's descendants, yielding null when none has the id, and that null
            // triggers the break.
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cl_feedback_motif;
            LinearLayout clFeedbackMotif = ViewBindings.findChildViewById(rootView, id);
            if (clFeedbackMotif == null) {
                break missingId;
            }

            id = R.id.cl_phone;
            // Also a LinearLayout despite the cl prefix; a different view type under cl_phone
            // fails with ClassCastException, not the missing-id message.
            LinearLayout clPhone = ViewBindings.findChildViewById(rootView, id);
            if (clPhone == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_problem_description_content;
            AppCompatEditText etProblemDescriptionContent = ViewBindings.findChildViewById(rootView, id);
            if (etProblemDescriptionContent == null) {
                break missingId;
            }

            id = R.id.recycler_type;
            RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerType == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Ids mix styles (topBar, scrollView and btnSubmit beside et_phone and tv_phone); the
            // constant used must match the layout's spelling exactly.
            id = R.id.topBar;
            QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_feedback_motif;
            AppCompatCheckedTextView tvFeedbackMotif = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackMotif == null) {
                break missingId;
            }

            id = R.id.tv_image_max;
            TextView tvImageMax = ViewBindings.findChildViewById(rootView, id);
            if (tvImageMax == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatCheckedTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Final lookup; passing it means all thirteen required views exist.
            id = R.id.tv_problem_description;
            AppCompatTextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemDescription == null) {
                break missingId;
            }

            // The root must be a QMUIWindowInsetLayout; any other root type throws
            // ClassCastException here even if every child was found.
            return new ActivityProblemFeedBackBinding((QMUIWindowInsetLayout) rootView, btnSubmit,
                clFeedbackMotif, clPhone, etPhone, etProblemDescriptionContent, recyclerType, recyclerView,
                scrollView, topBar, tvFeedbackMotif, tvImageMax, tvPhone, tvProblemDescription);
        }
        // getResourceName gives the missing id's full package:type/entry name, so the message
        // identifies the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaced as NullPointerException, so a layout missing a required view fails loudly at
        // bind time instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
