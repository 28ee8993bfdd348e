/*
 * Gives typed access to the pop_item_station_name layout: a ConstraintLayout root with an
 * ImageView named tvArrow and a TextView named tvName. bind, reached directly or through either
 * inflate method, finds both children by id and throws, naming the first absent id.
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

public final class PopItemStationNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView despite its prefix. The lookup in bind assigns into an ImageView local, so a
   * view of another class with this id throws ClassCastException.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvName;

  private PopItemStationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemStationNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemStationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Only when attachToParent is true is it added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.pop_item_station_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemStationNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvArrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PopItemStationNameBinding((ConstraintLayout) rootView, tvArrow, tvName);
    }
    // Only a break reaches here, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
