/*
 * Holds typed references to the four child views of the activity_nfc_bind layout: a RecyclerView,
 * an ImageView, the top bar and a TextView. inflate builds the tree and hands its root to bind,
 * which looks up each id in order. The private constructor runs only when all four are found;
 * otherwise a NullPointerException names the first missing id.
 */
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
 * A view binding for R.layout.activity_nfc_bind.
 */
public final class ActivityNfcBindBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final RecyclerView bindRecyclerView;

    @NonNull
    public final ImageView ivAddNfc;

    @NonNull
    public final QMUITopBarLayout topBar;

    @NonNull
    public final TextView tvBindNfc;

    /**
     * Reached only from bind, after all four lookups have succeeded.
     */
    private ActivityNfcBindBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull RecyclerView bindRecyclerView, @NonNull ImageView ivAddNfc,
            @NonNull QMUITopBarLayout topBar, @NonNull TextView tvBindNfc) {
        this.rootView = rootView;
        this.bindRecyclerView = bindRecyclerView;
        this.ivAddNfc = ivAddNfc;
        this.topBar = topBar;
        this.tvBindNfc = tvBindNfc;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout root. Attaching happens on
        // the next lines and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nfc_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcBindBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that failed. Example:
        // if ivAddNfc is missing, the RecyclerView lookup has already succeeded, id is
        // R.id.ivAddNfc, and topBar and tvBindNfc are never looked up.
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

            // The labeled block does not guard this cast, so a root that is not a
            // QMUIWindowInsetLayout throws ClassCastException instead.
            return new ActivityNfcBindBinding((QMUIWindowInsetLayout) rootView, bindRecyclerView,
                    ivAddNfc, topBar, tvBindNfc);
        }
        // Turns the failed numeric id into its resource name so the exception message says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
