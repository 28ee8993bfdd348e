/*
 * Gives typed access to the pop_modify_station layout, a LinearLayout root with two LinearLayout
 * children. Either inflate method inflates it and calls bind, which finds both children by id and
 * throws, naming the first one it cannot find.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class PopModifyStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeleteStation;

  @NonNull
  public final LinearLayout llShareStation;

  private PopModifyStationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeleteStation, @NonNull LinearLayout llShareStation) {
    this.rootView = rootView;
    this.llDeleteStation = llDeleteStation;
    this.llShareStation = llShareStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopModifyStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopModifyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off. The later addView runs only for attachToParent and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_modify_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopModifyStationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. If the lookup returns null, the block is left and that id
    // becomes the exception message.
    missingId: {
      id = R.id.llDeleteStation;
      LinearLayout llDeleteStation = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteStation == null) {
        break missingId;
      }

      id = R.id.llShareStation;
      LinearLayout llShareStation = ViewBindings.findChildViewById(rootView, id);
      if (llShareStation == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new PopModifyStationBinding((LinearLayout) rootView, llDeleteStation, llShareStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
