/*
 * Binds a list item layout whose RelativeLayout root holds one QMUIRadiusImageView under the id
 * item_head, exposed as itemHead. inflate loads R.layout.feed_item_pic_z and passes the root to
 * bind, which either returns the binding or throws, naming item_head as missing.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;

public final class FeedItemPicZBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView itemHead;

  private FeedItemPicZBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView itemHead) {
    this.rootView = rootView;
    this.itemHead = itemHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemPicZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemPicZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, because attaching is done separately below;
    // a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_item_pic_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemPicZBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // item_head is the only required view, so this block either reaches the return or exits with
    // id set to R.id.item_head.
    missingId: {
      id = R.id.item_head;
      QMUIRadiusImageView itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      // This requires the layout root to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new FeedItemPicZBinding((RelativeLayout) rootView, itemHead);
    }
    // The message names the view through getResourceName rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
