/*
 * Binds the item_location_address layout. inflate builds the view tree and passes it to bind,
 * which looks up three TextViews by id and stores them with the ConstraintLayout root in final
 * fields. bind throws at the first missing view, so every field of a returned binding is set.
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

import com.fenlerix.nengxiaochongclient.R;

public final class ItemLocationAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private; reached only from bind, after all three lookups have succeeded.
   */
  private ItemLocationAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddressName, @NonNull TextView tvDistance, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.tvAddressName = tvAddressName;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies LayoutParams here, and the adding happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_location_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationAddressBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    // Lookups run in the order tv_address_name, tv_distance, tv_location. If only tv_distance is
    // absent, id still holds R.id.tv_distance at the break and tv_location is never searched.
    missingId: {
      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemLocationAddressBinding((ConstraintLayout) rootView, tvAddressName, tvDistance,
          tvLocation);
    }
    // Converts the int id into its resource name so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
