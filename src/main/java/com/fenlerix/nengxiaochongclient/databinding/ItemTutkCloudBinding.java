/*
 * Binds one item_tutk_cloud card whose root ConstraintLayout is itself the card, plus four text
 * views for name, price and two descriptions. inflate builds the tree and calls bind. Bind takes
 * the card straight from the root and then looks up the text views by id in order. A missing text
 * view ends binding with a NullPointerException naming its id.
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

public final class ItemTutkCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; both fields point at the root layout.
   */
  @NonNull
  public final ConstraintLayout clCloudCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemTutkCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCloudCard, @NonNull TextView tvDesc, @NonNull TextView tvDesc1,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clCloudCard = clCloudCard;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutkCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card built without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutkCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_tutk_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutkCloudBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // There is no lookup for the card: the root itself is the card, and this cast throws
      // ClassCastException if the root is another type. Because the card needs no lookup, only one
      // of the four text ids can ever appear in the error.
      ConstraintLayout clCloudCard = (ConstraintLayout) rootView;

      // Lookups run in declaration order, so the first missing one in this sequence is the one
      // reported.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The same root object is passed twice, as the private root and as the public clCloudCard.
      return new ItemTutkCloudBinding((ConstraintLayout) rootView, clCloudCard, tvDesc, tvDesc1,
          tvName, tvPrice);
    }
    // id still holds the last value assigned before the break, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
