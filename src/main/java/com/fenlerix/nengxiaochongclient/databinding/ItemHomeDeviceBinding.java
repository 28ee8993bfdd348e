/*
 * Binds the item_home_device layout, whose root ConstraintLayout holds an image, a status icon, a
 * dot, a divider, a mask overlay, an alias LinearLayout and three text views. inflate hands the
 * new view to bind. bind treats the root itself as clContent and looks up the remaining eight
 * children by ID in a fixed order. A binding is constructed only after every lookup succeeds; the
 * first missing ID ends the search with a NullPointerException that names it.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
  /**
   * rootView and clContent refer to the same object, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view cast in bind, not a child, so setting properties on it affects the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * divider, dotDevice and maskView are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dotDevice;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llAliasContent;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView plugAliasName;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvProduct;

  private ItemHomeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View divider, @NonNull View dotDevice,
      @NonNull ImageView ivDevice, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llAliasContent, @NonNull View maskView, @NonNull TextView plugAliasName,
      @NonNull TextView tvDeviceState, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.divider = divider;
    this.dotDevice = dotDevice;
    this.ivDevice = ivDevice;
    this.ivStatusIcon = ivStatusIcon;
    this.llAliasContent = llAliasContent;
    this.maskView = maskView;
    this.plugAliasName = plugAliasName;
    this.tvDeviceState = tvDeviceState;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a true flag needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // clContent needs no lookup because it is rootView cast, so it can never be reported
      // missing; if the root is another type, the cast throws ClassCastException before any child
      // is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // id is first assigned here, and every break below comes after an assignment, so the error
      // path never reads an unset id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotDevice;
      View dotDevice = ViewBindings.findChildViewById(rootView, id);
      if (dotDevice == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.llAliasContent;
      LinearLayout llAliasContent = ViewBindings.findChildViewById(rootView, id);
      if (llAliasContent == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.plugAliasName;
      TextView plugAliasName = ViewBindings.findChildViewById(rootView, id);
      if (plugAliasName == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Reached with all eight lookups non-null; the root cast repeats the one made for clContent.
      return new ItemHomeDeviceBinding((ConstraintLayout) rootView, clContent, divider, dotDevice,
          ivDevice, ivStatusIcon, llAliasContent, maskView, plugAliasName, tvDeviceState,
          tvProduct);
    }
    // id here is the last ID assigned, which belongs to the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
