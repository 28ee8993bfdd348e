/*
 * Binds a row of the item_select_share_device layout: one image view and two text views under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind looks up the three children
 * and either returns an instance or throws naming the missing id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemSelectShareDeviceBinding implements ViewBinding {
  /**
   * The bound row root; getRoot returns it for adding to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStationMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStation;

  private ItemSelectShareDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStationMore, @NonNull TextView tvName, @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.ivStationMore = ivStationMore;
    this.tvName = tvName;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below through addView, so the
    // returned root is always the row itself.
    View root = inflater.inflate(R.layout.item_select_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectShareDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first miss breaks out, leaving id at that view's id;
    // for example, a missing tv_name reports tv_name, and tv_station is never searched.
    missingId: {
      id = R.id.iv_station_more;
      ImageView ivStationMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStationMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemSelectShareDeviceBinding((ConstraintLayout) rootView, ivStationMore, tvName,
          tvStation);
    }
    // The full resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
