/*
 * Binds the footer layout that holds a single bar chart inside a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind. bind finds the chart by id and either wraps root
 * and chart in the binding or throws, naming the barChart id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.MyBarChart;
import com.fenlerix.nengxiaochongclient.R;

public final class ItemFooterviewBarchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyBarChart barChart;

  private ItemFooterviewBarchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyBarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterviewBarchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterviewBarchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footerview_barchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterviewBarchatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barChart;
      // findChildViewById is generic, so its result is cast to MyBarChart at this assignment. A
      // view of another class under this id raises ClassCastException rather than the missing-view
      // error.
      MyBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      return new ItemFooterviewBarchatBinding((ConstraintLayout) rootView, barChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
