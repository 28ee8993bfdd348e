/*
 * Binds the item_logs layout, whose ConstraintLayout root also serves as clContent. inflate
 * creates the tree and calls bind. bind fetches a RelativeLayout, two TextViews and a plain View
 * by id and stops with an exception at the first absent one. Otherwise it stores them all in final
 * fields.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns rootView here, so getRoot and clContent return one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout relativeLeft;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvPosition;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View view;

  private ItemLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RelativeLayout relativeLeft,
      @NonNull TextView tvData, @NonNull TextView tvPosition, @NonNull View view) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.relativeLeft = relativeLeft;
    this.tvData = tvData;
    this.tvPosition = tvPosition;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent separately below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set, for the error below.
    int id;
    // clContent needs no lookup, so the first id set is relative_left. If tvData is absent, id
    // holds R.id.tvData at the break, and tvPosition and view are skipped.
    missingId: {
      // Throws ClassCastException before any lookup runs when the passed view is not a
      // ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.relative_left;
      RelativeLayout relativeLeft = ViewBindings.findChildViewById(rootView, id);
      if (relativeLeft == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as View, so any view class carrying this id is accepted without a cast failure.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemLogsBinding((ConstraintLayout) rootView, clContent, relativeLeft, tvData,
          tvPosition, view);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
