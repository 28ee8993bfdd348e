/*
 * Gives typed access to the pop_me_station layout: a LinearLayout root with a LinearLayout named
 * llStationManage, a MaxHeightRecyclerView and a plain View. bind, used directly or by either
 * inflate method, resolves the three children by id in order and builds the binding only when all
 * exist; otherwise it throws with the first absent id's name.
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

import com.alvevik.quickstart.widget.recyclerview.MaxHeightRecyclerView;
import com.fenlerix.nengxiaochongclient.R;

public final class PopMeStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStationManage;

  @NonNull
  public final MaxHeightRecyclerView recyclerViewStation;

  /**
   * Typed as plain View, so any view class at this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View viewLine1;

  private PopMeStationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStationManage, @NonNull MaxHeightRecyclerView recyclerViewStation,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.llStationManage = llStationManage;
    this.recyclerViewStation = recyclerViewStation;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMeStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is a separate addView step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_me_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMeStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llStationManage;
      LinearLayout llStationManage = ViewBindings.findChildViewById(rootView, id);
      if (llStationManage == null) {
        break missingId;
      }

      id = R.id.recyclerViewStation;
      // If the view at this id is not a MaxHeightRecyclerView, the assignment throws
      // ClassCastException rather than leaving the block.
      MaxHeightRecyclerView recyclerViewStation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStation == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new PopMeStationBinding((LinearLayout) rootView, llStationManage, recyclerViewStation,
          viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
