/*
 * Binds the layout_discharge_data2 layout to typed references to twelve children plus the
 * ConstraintLayout root. The children are three current and three voltage ChargeParamItemView
 * items, two LinearLayout containers and four plain View children. Both inflate overloads lead
 * into bind, which looks up each id in alphabetical field order and constructs the binding only
 * after every lookup succeeds. A null lookup aborts with a NullPointerException carrying that id's
 * resource name, so a layout that drops or renames one of these ids fails at bind time rather than
 * at first use. All fields are final and set once by the private constructor.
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

public final class LayoutDischargeData2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * currentItemA, currentItemB and currentItemC are typed as ChargeParamItemView. The layout must
   * declare those ids on views of that type, or the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final ChargeParamItemView currentItemA;

  @NonNull
  public final ChargeParamItemView currentItemB;

  @NonNull
  public final ChargeParamItemView currentItemC;

  @NonNull
  public final LinearLayout llDischarge1;

  @NonNull
  public final LinearLayout llDischarge2;

  /**
   * viewLine1 to viewLine4 are typed as plain View, so any view class under these ids satisfies
   * the binding.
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
  public final ChargeParamItemView voltageItemA;

  @NonNull
  public final ChargeParamItemView voltageItemB;

  @NonNull
  public final ChargeParamItemView voltageItemC;

  private LayoutDischargeData2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ChargeParamItemView currentItemA, @NonNull ChargeParamItemView currentItemB,
      @NonNull ChargeParamItemView currentItemC, @NonNull LinearLayout llDischarge1,
      @NonNull LinearLayout llDischarge2, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull ChargeParamItemView voltageItemA,
      @NonNull ChargeParamItemView voltageItemB, @NonNull ChargeParamItemView voltageItemC) {
    this.rootView = rootView;
    this.currentItemA = currentItemA;
    this.currentItemB = currentItemB;
    this.currentItemC = currentItemC;
    this.llDischarge1 = llDischarge1;
    this.llDischarge2 = llDischarge2;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.voltageItemA = voltageItemA;
    this.voltageItemB = voltageItemB;
    this.voltageItemC = voltageItemC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDischargeData2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML get no container to produce layout
    // params until something later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDischargeData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached yields the layout's own root with the parent's
    // layout params. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_discharge_data2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDischargeData2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and the first null breaks out, so later ids are never searched.
    // For example, with both voltageItemA and voltageItemC absent, only voltageItemA is reported.
    missingId: {
      id = R.id.currentItemA;
      ChargeParamItemView currentItemA = ViewBindings.findChildViewById(rootView, id);
      if (currentItemA == null) {
        break missingId;
      }

      id = R.id.currentItemB;
      ChargeParamItemView currentItemB = ViewBindings.findChildViewById(rootView, id);
      if (currentItemB == null) {
        break missingId;
      }

      id = R.id.currentItemC;
      ChargeParamItemView currentItemC = ViewBindings.findChildViewById(rootView, id);
      if (currentItemC == null) {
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

      id = R.id.voltageItemA;
      ChargeParamItemView voltageItemA = ViewBindings.findChildViewById(rootView, id);
      if (voltageItemA == null) {
        break missingId;
      }

      id = R.id.voltageItemB;
      ChargeParamItemView voltageItemB = ViewBindings.findChildViewById(rootView, id);
      if (voltageItemB == null) {
        break missingId;
      }

      id = R.id.voltageItemC;
      ChargeParamItemView voltageItemC = ViewBindings.findChildViewById(rootView, id);
      if (voltageItemC == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve lookups succeed, so a wrong root type
      // shows up as ClassCastException.
      return new LayoutDischargeData2Binding((ConstraintLayout) rootView, currentItemA,
          currentItemB, currentItemC, llDischarge1, llDischarge2, viewLine1, viewLine2, viewLine3,
          viewLine4, voltageItemA, voltageItemB, voltageItemC);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
