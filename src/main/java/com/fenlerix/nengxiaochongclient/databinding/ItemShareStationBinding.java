/*
 * Binds a row of the item_share_station layout. It exposes the same six children under the same
 * ids as ItemShareDeviceBinding, with a SwipeMenuLayout root. inflate creates the tree and calls
 * bind. bind finds each child by id, and either returns the immutable set of references or throws
 * naming the first missing id. Because both bindings check the same ids, either layout passes the
 * other's lookups. The cast in each still requires a SwipeMenuLayout root.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.alvevik.quickstart.widget.recyclerview.SwipeMenuLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemShareStationBinding implements ViewBinding {
  /**
   * The SwipeMenuLayout root; getRoot returns this instance for adding the row to a container.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ImageView ivStationMore;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStation;

  private ItemShareStationBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull QMUIRadiusImageView ivHead,
      @NonNull ImageView ivStationMore, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHead = ivHead;
    this.ivStationMore = ivStationMore;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the inflater returns the row root for
    // bind. Attaching, when requested, is the separate addView step.
    View root = inflater.inflate(R.layout.item_share_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareStationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in field order from cl_content to tv_station. The first null breaks out with
    // id still set, so, for example, a missing iv_head is reported before the later views are
    // searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_station_more;
      ImageView ivStationMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStationMore == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // Runs only when every child was found; a root of another type fails the SwipeMenuLayout
      // cast.
      return new ItemShareStationBinding((SwipeMenuLayout) rootView, clContent, ivHead, ivStationMore,
          tvDelete, tvName, tvStation);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
