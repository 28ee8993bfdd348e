/*
 * Binds the inflated activity_permission_setting layout to typed fields, so callers reach its
 * fourteen child views without looking them up themselves. Control runs inflate, then bind, then
 * the private constructor: the one-argument inflate delegates to the three-argument one, which
 * inflates detached, optionally attaches, and hands the root to bind. bind looks up each required
 * child by id in a fixed order and builds an instance only when every lookup succeeds; otherwise
 * it throws, naming the first id it could not find. An instance holds no mutable state, since
 * every field is final and set once in the constructor.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * A view binding class for the layout activity_permission_setting.xml.
 */
public final class ActivityPermissionSettingBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the very view that was passed to bind,
     * cast to QMUIWindowInsetLayout there.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    /**
     * Direct Views
     */
    @NonNull
    public final ConstraintLayout clCameraStorage;
    /**
     * Each public view field is final and non-null because the private constructor is reached only
     * from bind, which returns only after every lookup found a view.
     */
    @NonNull
    public final ConstraintLayout clLocation;
    @NonNull
    public final QMUITopBarLayout topBar;
    @NonNull
    public final TextView tvAppOpen;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvCameraHint;
    @NonNull
    public final TextView tvCameraOff;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvLocationHint;
    @NonNull
    public final TextView tvLocationOff;
    @NonNull
    public final TextView tvStorage;
    @NonNull
    public final TextView tvStorageHint;
    @NonNull
    public final TextView tvStorageOff;
    @NonNull
    public final View viewLine1;

    /**
     * Root view
     */
    @NonNull
    @Override
    public QMUIWindowInsetLayout getRoot() {
        // Returns the same root held since construction, which is either the view inflate produced
        // or the one a caller handed to bind.
        return rootView;
    }

    /**
     * The constructor of the binding class.
     */
    @SuppressWarnings("unused")
    private ActivityPermissionSettingBinding(
        @NonNull QMUIWindowInsetLayout rootView,
        @NonNull ConstraintLayout clCameraStorage,
        @NonNull ConstraintLayout clLocation,
        @NonNull QMUITopBarLayout topBar,
        @NonNull TextView tvAppOpen,
        @NonNull TextView tvCamera,
        @NonNull TextView tvCameraHint,
        @NonNull TextView tvCameraOff,
        @NonNull TextView tvLocation,
        @NonNull TextView tvLocationHint,
        @NonNull TextView tvLocationOff,
        @NonNull TextView tvStorage,
        @NonNull TextView tvStorageHint,
        @NonNull TextView tvStorageOff,
        @NonNull View viewLine1
    ) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from bind, the
        // constructor's only caller.
        this.rootView = rootView;
        this.clCameraStorage = clCameraStorage;
        this.clLocation = clLocation;
        this.topBar = topBar;
        this.tvAppOpen = tvAppOpen;
        this.tvCamera = tvCamera;
        this.tvCameraHint = tvCameraHint;
        this.tvCameraOff = tvCameraOff;
        this.tvLocation = tvLocation;
        this.tvLocationHint = tvLocationHint;
        this.tvLocationOff = tvLocationOff;
        this.tvStorage = tvStorage;
        this.tvStorageHint = tvStorageHint;
        this.tvStorageOff = tvStorageOff;
        this.viewLine1 = viewLine1;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no parent and no layout
        // params from one, so the caller is responsible for placing it in a window or view tree.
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
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than parent; parent is still passed so the inflater can give the root layout
        // params that suit it.
        View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
        // Attaching by hand keeps root as the view handed to bind; a true flag requires a non-null
        // parent, since addView is called on it directly.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Any required id missing from the layout makes bind throw, so inflate never returns a
        // partly filled binding.
        return bind(root);
    }

    /**
     * @param rootView The root view as the data binding layout.
     * @return The newly created binding of the layout.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step stores the id before searching, so on a break the variable id holds exactly
        // the view that was absent; views already found are dropped, and the lookup order decides
        // which id is reported when several are missing.
        missingId: {
            id = R.id.cl_camera_storage;
            // findChildViewById searches below rootView and yields null, not an exception, when no
            // descendant carries the id; that null is what routes control out of the block.
            ConstraintLayout clCameraStorage = ViewBindings.findChildViewById(rootView, id);
            if (clCameraStorage == null) {
                break missingId;
            }

            id = R.id.cl_location;
            ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
            if (clLocation == null) {
                break missingId;
            }

            // The ids here mix styles (topBar and viewLine1 beside cl_location and tv_app_open),
            // so renaming one in the layout changes which R.id constant this lookup must use.
            id = R.id.topBar;
            QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_app_open;
            TextView tvAppOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvAppOpen == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_camera_hint;
            TextView tvCameraHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraHint == null) {
                break missingId;
            }

            id = R.id.tv_camera_off;
            TextView tvCameraOff = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraOff == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_hint;
            TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationHint == null) {
                break missingId;
            }

            id = R.id.tv_location_off;
            TextView tvLocationOff = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationOff == null) {
                break missingId;
            }

            id = R.id.tv_storage;
            TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvStorage == null) {
                break missingId;
            }

            id = R.id.tv_storage_hint;
            TextView tvStorageHint = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageHint == null) {
                break missingId;
            }

            id = R.id.tv_storage_off;
            TextView tvStorageOff = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageOff == null) {
                break missingId;
            }

            id = R.id.viewLine1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a QMUIWindowInsetLayout; binding any other
            // view that happens to contain all these ids fails here with ClassCastException rather
            // than the missing-view error.
            return new ActivityPermissionSettingBinding((QMUIWindowInsetLayout) rootView, clCameraStorage,
                clLocation, topBar, tvAppOpen, tvCamera, tvCameraHint, tvCameraOff, tvLocation, tvLocationHint,
                tvLocationOff, tvStorage, tvStorageHint, tvStorageOff, viewLine1);
        }
        // getResourceName converts the int id into its full package:type/entry name, so the
        // message names the missing view, such as tv_location, instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so handlers that catch only other exception types
        // will not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
