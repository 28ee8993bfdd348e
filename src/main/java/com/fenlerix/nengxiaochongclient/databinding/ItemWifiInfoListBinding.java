/*
 * Binds one item_wifi_info_list row: a ConstraintLayout root holding two text views for a name and
 * a number. inflate builds the tree and calls bind. Bind looks up both views and builds the
 * instance, or throws a NullPointerException naming whichever id it failed to find first.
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

public final class ItemWifiInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor; because bind throws on a missing view, this is never null.
   */
  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiNumber;

  private ItemWifiInfoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiNumber) {
    this.rootView = rootView;
    this.tvWifiName = tvWifiName;
    this.tvWifiNumber = tvWifiNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row without parent layout parameters; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wifi_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiInfoListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // If both views are missing, only tv_wifi_name is reported, because it is looked up first.
      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_number;
      TextView tvWifiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemWifiInfoListBinding((ConstraintLayout) rootView, tvWifiName, tvWifiNumber);
    }
    // Turns the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
