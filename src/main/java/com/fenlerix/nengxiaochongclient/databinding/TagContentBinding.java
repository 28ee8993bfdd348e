/*
 * Binds the tag_content layout, a LinearLayout holding one TextView whose ID tv_feed_type is
 * exposed as the field tvFeedType. inflate builds the tree and passes it to bind, which does the
 * single lookup. As a result the field is set once and is never null on a constructed instance.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class TagContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedType;

  private TagContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFeedType) {
    this.rootView = rootView;
    this.tvFeedType = tvFeedType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflated root is added to parent exactly once,
    // and only when asked.
    View root = inflater.inflate(R.layout.tag_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view there is one way out of this block: a missing tv_feed_type breaks to
    // the exception below.
    missingId: {
      id = R.id.tv_feed_type;
      TextView tvFeedType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree passed to bind does not have a LinearLayout
      // at its root.
      return new TagContentBinding((LinearLayout) rootView, tvFeedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
