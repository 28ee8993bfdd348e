/*
 * Binds one item_video_order row: a ConstraintLayout root holding nine text views for order fields
 * and one plain divider view. Both inflate overloads end in bind. Bind resolves the ten children
 * in a fixed order and passes them, with the cast root, to the private constructor. Any child that
 * cannot be found stops binding with a NullPointerException naming the first missing id, so a
 * returned binding always has every field set.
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

public final class ItemVideoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with id iconCopy must be a TextView or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView iconCopy;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionID;

  /**
   * Typed only as View, so any widget with id viewLine1 is accepted.
   */
  @NonNull
  public final View viewLine1;

  /**
   * The argument order must match the field list; bind passes the children in exactly this order,
   * and swapping two TextView arguments would compile but bind the wrong labels.
   */
  private ItemVideoOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iconCopy,
      @NonNull TextView tvAmount, @NonNull TextView tvCreateAt, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPayType, @NonNull TextView tvRefund, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvStatus, @NonNull TextView tvTransactionID, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.iconCopy = iconCopy;
    this.tvAmount = tvAmount;
    this.tvCreateAt = tvCreateAt;
    this.tvGoodsName = tvGoodsName;
    this.tvPayType = tvPayType;
    this.tvRefund = tvRefund;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatus = tvStatus;
    this.tvTransactionID = tvTransactionID;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout parameters; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attach flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_video_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on a break id names the view that was not
      // found. For example, if tvPayType is absent, tvRefund and the rest are never searched.
      id = R.id.iconCopy;
      TextView iconCopy = ViewBindings.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreateAt;
      TextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionID;
      TextView tvTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionID == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all ten children were found.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVideoOrderBinding((ConstraintLayout) rootView, iconCopy, tvAmount, tvCreateAt,
          tvGoodsName, tvPayType, tvRefund, tvSerialNumber, tvStatus, tvTransactionID, viewLine1);
    }
    // The resource name makes the message show the readable id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
