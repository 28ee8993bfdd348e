/*
 * Binds a small list item layout: a LinearLayout root holding one TextView with the id
 * tv_feed_type, exposed as tvFeedType. The inflate methods load R.layout.feedback_item_z and call
 * bind. bind returns the binding when tv_feed_type is found and throws a NullPointerException
 * naming it otherwise.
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

public final class FeedbackItemZBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedType;

  private FeedbackItemZBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFeedType) {
    this.rootView = rootView;
    this.tvFeedType = tvFeedType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; addView does that only
    // when attachToParent is true, which means parent must then be non-null.
    View root = inflater.inflate(R.layout.feedback_item_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemZBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required child, the only id that can be reported as missing is tv_feed_type.
    missingId: {
      id = R.id.tv_feed_type;
      TextView tvFeedType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new FeedbackItemZBinding((LinearLayout) rootView, tvFeedType);
    }
    // The resource id is turned into its name so that the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
