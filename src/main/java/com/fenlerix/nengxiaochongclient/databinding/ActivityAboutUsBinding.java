/*
 * Binds the about-us layout to typed fields. inflate builds the views from
 * R.layout.activity_about_us and passes the root to bind. bind looks up the top bar and the two
 * text views by id and wraps them, together with the root, in a new instance. If a child is
 * missing, the lookup stops and a NullPointerException names that id's resource. bind casts the
 * root to QMUIWindowInsetLayout without a check, so the layout's root must be of that type.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * Holds the views of activity_about_us: the top bar, the version line and the copyright text.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAboutUs, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvAboutUs = tvAboutUs;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params. The view is added by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the one error path, with id still holding
    // the id that failed. For example, a missing tv_version leaves id at R.id.tv_version.
    missingId: {
      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((QMUIWindowInsetLayout) rootView, topBar, tvAboutUs, tvVersion);
    }
    // Turns the numeric id back into its resource name, so the message names the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
