/*
 * Binds a list-item layout with a RelativeLayout root, exposing a left image, the item container
 * and a name label. inflate creates the tree, and bind resolves the image and the label by id,
 * throwing on the first one absent. The container field is the root itself rather than a looked-up
 * child.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ManualItemZBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout relativeItem;

  @NonNull
  public final TextView tvName;

  private ManualItemZBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout relativeItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.relativeItem = relativeItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualItemZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualItemZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens separately so bind always gets this
    // layout's root.
    View root = inflater.inflate(R.layout.manual_item_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualItemZBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // No lookup here: relativeItem is the root view cast, so relativeItem and getRoot return the
      // same object and it can never be reported missing.
      RelativeLayout relativeItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ManualItemZBinding((RelativeLayout) rootView, ivLeft, relativeItem, tvName);
    }
    // If iv_left is found but tv_name is not, id is R.id.tv_name at this point, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
