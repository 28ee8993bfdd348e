/*
 * Binds the activity_location_map layout's search header, address field, list, top bar and search
 * text to typed fields. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up the five children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchHead;

  @NonNull
  public final EditText etSearchAddress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvSearch;

  private ActivityLocationMapBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clSearchHead, @NonNull EditText etSearchAddress,
      @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clSearchHead = clSearchHead;
    this.etSearchAddress = etSearchAddress;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent by hand when attachToParent is true,
   * so parent must then be non-null.
   */
  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: if cl_search_head and tv_search are both
   * absent, the message names cl_search_head.
   */
  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource ids here use underscores while the fields use camel case, so cl_search_head
      // maps to clSearchHead; the constant on this line follows the id in the layout.
      id = R.id.cl_search_head;
      ConstraintLayout clSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHead == null) {
        break missingId;
      }

      id = R.id.et_search_address;
      EditText etSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAddress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView and topBar keep camel-case ids, so here the field name and the R.id constant
      // match.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast still throws ClassCastException
      // if the root is not a QMUIWindowInsetLayout.
      return new ActivityLocationMapBinding((QMUIWindowInsetLayout) rootView, clSearchHead,
          etSearchAddress, recyclerView, topBar, tvSearch);
    }
    // getResourceName gives the full resource name, so the message points at the exact id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
