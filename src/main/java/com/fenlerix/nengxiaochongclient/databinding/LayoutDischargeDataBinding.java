/*
 * Binds the layout_discharge_data layout to typed references to twelve children plus the
 * ConstraintLayout root. The children are six ChargeParamItemView items (amount, current,
 * discharged time, power, remaining time, voltage), two LinearLayout containers and four plain
 * View children. Both inflate overloads lead into bind, which resolves each id in alphabetical
 * field order and builds the binding only after every lookup succeeds. The first null lookup
 * aborts with a NullPointerException carrying that id's resource name, so a missing or renamed id
 * fails when the view is bound, not later. All fields are final and set once by the private
 * constructor.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.ChargeParamItemView;

public final class LayoutDischargeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ChargeParamItemView field must match a view of that type under its id in the layout, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChargeParamItemView amountItem;

  @NonNull
  public final ChargeParamItemView currentItem;

  @NonNull
  public final ChargeParamItemView dischargedTimeItem;

  /**
   * llDischarge1, llDischarge2 and viewLine1 to viewLine4 share names and types with fields of
   * LayoutDischargeData2Binding, but each class resolves them only within the view tree it binds.
   */
  @NonNull
  public final LinearLayout llDischarge1;

  @NonNull
  public final LinearLayout llDischarge2;

  @NonNull
  public final ChargeParamItemView powerItem;

  @NonNull
  public final ChargeParamItemView remainTimeItem;

  /**
   * Typed as plain View, so any view class under the viewLine ids satisfies the binding.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final ChargeParamItemView voltageItem;

  private LayoutDischargeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChargeParamItemView amountItem, @NonNull ChargeParamItemView currentItem,
      @NonNull ChargeParamItemView dischargedTimeItem, @NonNull LinearLayout llDischarge1,
      @NonNull LinearLayout llDischarge2, @NonNull ChargeParamItemView powerItem,
      @NonNull ChargeParamItemView remainTimeItem, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull ChargeParamItemView voltageItem) {
    this.rootView = rootView;
    this.amountItem = amountItem;
    this.currentItem = currentItem;
    this.dischargedTimeItem = dischargedTimeItem;
    this.llDischarge1 = llDischarge1;
    this.llDischarge2 = llDischarge2;
    this.powerItem = powerItem;
    this.remainTimeItem = remainTimeItem;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.voltageItem = voltageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDischargeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML get no container to produce layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDischargeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached returns the layout's own root with fitting layout
    // params. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_discharge_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDischargeDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order and stop at the first null. For example, if dischargedTimeItem and
    // powerItem are both absent, only dischargedTimeItem is reported, since it is checked earlier.
    missingId: {
      id = R.id.amountItem;
      ChargeParamItemView amountItem = ViewBindings.findChildViewById(rootView, id);
      if (amountItem == null) {
        break missingId;
      }

      id = R.id.currentItem;
      ChargeParamItemView currentItem = ViewBindings.findChildViewById(rootView, id);
      if (currentItem == null) {
        break missingId;
      }

      id = R.id.dischargedTimeItem;
      ChargeParamItemView dischargedTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (dischargedTimeItem == null) {
        break missingId;
      }

      id = R.id.llDischarge1;
      LinearLayout llDischarge1 = ViewBindings.findChildViewById(rootView, id);
      if (llDischarge1 == null) {
        break missingId;
      }

      id = R.id.llDischarge2;
      LinearLayout llDischarge2 = ViewBindings.findChildViewById(rootView, id);
      if (llDischarge2 == null) {
        break missingId;
      }

      id = R.id.powerItem;
      ChargeParamItemView powerItem = ViewBindings.findChildViewById(rootView, id);
      if (powerItem == null) {
        break missingId;
      }

      id = R.id.remainTimeItem;
      ChargeParamItemView remainTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeItem == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.voltageItem;
      ChargeParamItemView voltageItem = ViewBindings.findChildViewById(rootView, id);
      if (voltageItem == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed.
      return new LayoutDischargeDataBinding((ConstraintLayout) rootView, amountItem, currentItem,
          dischargedTimeItem, llDischarge1, llDischarge2, powerItem, remainTimeItem, viewLine1,
          viewLine2, viewLine3, viewLine4, voltageItem);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
