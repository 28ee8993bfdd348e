/*
 * Binds a layout whose root is itself the marker TextView, so bind does no child lookup and has no
 * missing-id error path. Both inflate overloads pass the inflated root straight to bind, which
 * casts it.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlerix.nengxiaochongclient.R;

public final class LeftAxisUnitMarkerViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMarker;

  private LeftAxisUnitMarkerViewBinding(@NonNull TextView rootView, @NonNull TextView tvMarker) {
    this.rootView = rootView;
    this.tvMarker = tvMarker;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftAxisUnitMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftAxisUnitMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.left_axis_unit_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftAxisUnitMarkerViewBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts below and yield a binding with null fields, so it
    // is rejected with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvMarker and rootView are the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView tvMarker = (TextView) rootView;

    return new LeftAxisUnitMarkerViewBinding((TextView) rootView, tvMarker);
  }
}
