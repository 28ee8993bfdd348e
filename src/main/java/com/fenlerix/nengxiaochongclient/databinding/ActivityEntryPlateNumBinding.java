/*
 * Binds the plate-number entry layout to typed fields, including an InputView from the parkingwang
 * keyboard library and two buttons of different classes. inflate builds the tree from
 * R.layout.activity_entry_plate_num and passes it to bind, which searches the eleven required
 * children in field order. Only when all are found does it call the private constructor; the first
 * missing id ends the search with a NullPointerException naming it.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityEntryPlateNumBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clPlateNumber;

  @NonNull
  public final ConstraintLayout clVehicleType;

  /**
   * Typed as the keyboard library's InputView; the binding stores the reference and wires no
   * keyboard to it.
   */
  @NonNull
  public final InputView inputView;

  /**
   * A plain android.widget.Button, unlike btnSubmit which is an AppCompatButton; the lookup casts
   * to Button, so a layout view that is not a Button under this id fails with ClassCastException.
   */
  @NonNull
  public final Button inputViewBtn;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvVehicleTypeValue;

  /**
   * Private, so bind is the sole creator and every argument is non-null by the time it arrives.
   */
  private ActivityEntryPlateNumBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clPlateNumber,
      @NonNull ConstraintLayout clVehicleType, @NonNull InputView inputView,
      @NonNull Button inputViewBtn, @NonNull ImageView ivMore, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvThink, @NonNull TextView tvVehicleType,
      @NonNull TextView tvVehicleTypeValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clPlateNumber = clPlateNumber;
    this.clVehicleType = clVehicleType;
    this.inputView = inputView;
    this.inputViewBtn = inputViewBtn;
    this.ivMore = ivMore;
    this.topBar = topBar;
    this.tvPlateNumber = tvPlateNumber;
    this.tvThink = tvThink;
    this.tvVehicleType = tvVehicleType;
    this.tvVehicleTypeValue = tvVehicleTypeValue;
  }

  /**
   * Narrows the ViewBinding return type to QMUIWindowInsetLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryPlateNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryPlateNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout root, not the parent; the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.activity_entry_plate_num, parent, false);
    // parent must be non-null here, and the view is added before bind runs, so it stays attached
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains all eleven ids under a QMUIWindowInsetLayout root, not
   * only one produced by inflate.
   */
  @NonNull
  public static ActivityEntryPlateNumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Because id is assigned before each search, a break leaves it on the failed lookup: with
    // btnSubmit and clPlateNumber found but clVehicleType missing, id equals R.id.clVehicleType
    // and the remaining eight are not searched.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clPlateNumber;
      ConstraintLayout clPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPlateNumber == null) {
        break missingId;
      }

      id = R.id.clVehicleType;
      ConstraintLayout clVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (clVehicleType == null) {
        break missingId;
      }

      id = R.id.inputView;
      // findChildViewById looks beneath the root and returns null when the id is absent, which the
      // check below turns into a break.
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.inputViewBtn;
      Button inputViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputViewBtn == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvThink;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.tvVehicleTypeValue;
      TextView tvVehicleTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeValue == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is another type.
      return new ActivityEntryPlateNumBinding((QMUIWindowInsetLayout) rootView, btnSubmit,
          clPlateNumber, clVehicleType, inputView, inputViewBtn, ivMore, topBar, tvPlateNumber,
          tvThink, tvVehicleType, tvVehicleTypeValue);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // With several children missing, the exception names only the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
