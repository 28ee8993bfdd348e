package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * A view binding class for the layout activity_plate_number.xml.
 */
public final class ActivityPlateNumberBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    /**
     * Direct Views
     */
    @NonNull
    public final RecyclerView bindRecyclerView;
    @NonNull
    public final ImageView ivAddNfc;
    @NonNull
    public final QMUITopBarLayout topBar;
    @NonNull
    public final TextView tvBindNfc;

    /**
     * Root view
     */
    @NonNull
    @Override
    public QMUIWindowInsetLayout getRoot() {
        // This returns the view given to bind. It is never the parent passed to inflate.
        return rootView;
    }

    /**
     * The constructor of the binding class.
     */
    @SuppressWarnings("unused")
    private ActivityPlateNumberBinding(
        @NonNull QMUIWindowInsetLayout rootView,
        @NonNull RecyclerView bindRecyclerView,
        @NonNull ImageView ivAddNfc,
        @NonNull QMUITopBarLayout topBar,
        @NonNull TextView tvBindNfc
    ) {
        this.rootView = rootView;
        this.bindRecyclerView = bindRecyclerView;
        this.ivAddNfc = ivAddNfc;
        this.topBar = topBar;
        this.tvBindNfc = tvBindNfc;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied.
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
    public static ActivityPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToRoot) {
        // False here keeps the return value as the layout root, while parent, if given, still
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_plate_number, parent, false);
        if (attachToRoot) {
            // This attaches by hand when requested. A null parent with attachToRoot true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * @param rootView The root view as the data binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityPlateNumberBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The checks run in order and the first failed lookup leaves its id in id. With four
        // views, for example, a missing ivAddNfc is reported even if tvBindNfc is also absent.
        missingId: {
            id = R.id.bindRecyclerView;
            RecyclerView bindRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bindRecyclerView == null) {
                break missingId;
            }

            id = R.id.ivAddNfc;
            ImageView ivAddNfc = ViewBindings.findChildViewById(rootView, id);
            if (ivAddNfc == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvBindNfc;
            TextView tvBindNfc = ViewBindings.findChildViewById(rootView, id);
            if (tvBindNfc == null) {
                break missingId;
            }

            // This is reached only when all four lookups succeed. The root must be a
            // QMUIWindowInsetLayout or the cast throws.
            return new ActivityPlateNumberBinding((QMUIWindowInsetLayout) rootView, bindRecyclerView, ivAddNfc,
                topBar, tvBindNfc);
        }
        // The message uses the full resource name. An id unknown to these resources makes this
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
