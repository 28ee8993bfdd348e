/*
 * Gives typed access to the twelve required child views of the activity_appointment layout, so
 * callers use final fields instead of repeated lookups. Both inflate overloads build a view tree
 * and hand it to bind, and bind can also be called directly on an already inflated tree. bind is
 * the only path to an instance: it resolves the views in a fixed order and throws at the first one
 * it cannot find. A built binding holds no state beyond these references, and none of them ever
 * changes.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ActivityAppointmentBinding implements ViewBinding {
   /**
    * Reachable from outside only through getRoot. bind casts the passed view to this type only
    * after every child lookup succeeds, so a root of another class fails with a ClassCastException
    * before any binding exists.
    */
   @NonNull
   private final QMUIWindowInsetLayout rootView;
   @NonNull
   public final LinearLayout linearShape;
   @NonNull
   public final RadioGroup radioGroupState;
   @NonNull
   public final RadioButton radioStateAuto;
   @NonNull
   public final RadioButton radioStateElectric;
   @NonNull
   public final RadioButton radioStateTimes;
   @NonNull
   public final LinearLayout relativeTime;
   @NonNull
   public final SettingOptionView sovAuth;
   @NonNull
   public final SettingOptionView sovOneClick;
   @NonNull
   public final SettingOptionView sovScheduled;
   @NonNull
   public final QMUITopBarLayout topBar;
   @NonNull
   public final TextView tvChargingTime;
   @NonNull
   public final TextView tvChargingType;

   /**
    * Private, so instances come only from bind, which passes a view only after checking it is
    * non-null; no field is ever null.
    */
   private ActivityAppointmentBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull LinearLayout linearShape, @NonNull RadioGroup radioGroupState, @NonNull RadioButton radioStateAuto, @NonNull RadioButton radioStateElectric, @NonNull RadioButton radioStateTimes, @NonNull LinearLayout relativeTime, @NonNull SettingOptionView sovAuth, @NonNull SettingOptionView sovOneClick, @NonNull SettingOptionView sovScheduled, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvChargingTime, @NonNull TextView tvChargingType) {
      this.rootView = rootView;
      this.linearShape = linearShape;
      this.radioGroupState = radioGroupState;
      this.radioStateAuto = radioStateAuto;
      this.radioStateElectric = radioStateElectric;
      this.radioStateTimes = radioStateTimes;
      this.relativeTime = relativeTime;
      this.sovAuth = sovAuth;
      this.sovOneClick = sovOneClick;
      this.sovScheduled = sovScheduled;
      this.topBar = topBar;
      this.tvChargingTime = tvChargingTime;
      this.tvChargingType = tvChargingType;
   }

   @Override
   @NonNull
   public QMUIWindowInsetLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater does not resolve the root's XML layout params against any
      // container, and the caller must add getRoot to a hierarchy itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here; the root is added with addView only afterwards, when
      // requested. Passing parent still lets the inflater build layout params for the root. A true
      // attachToParent therefore requires a non-null parent, because the addView call dereferences
      // it.
      View root = inflater.inflate(R.layout.activity_appointment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityAppointmentBinding bind(@NonNull View rootView) {
      // id is overwritten just before each lookup, so when a lookup returns null the nest falls
      // through with id naming that view, and later views are never looked up. For example, if
      // sovAuth is absent, the six lookups before it succeed, id stays R.id.sovAuth, and the
      // message names that entry.
      int id = R.id.linear_shape;
      LinearLayout linearShape = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (linearShape != null) {
         id = R.id.radioGroup_state;
         RadioGroup radioGroupState = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
         if (radioGroupState != null) {
            id = R.id.radio_state_auto;
            RadioButton radioStateAuto = (RadioButton)ViewBindings.findChildViewById(rootView, id);
            if (radioStateAuto != null) {
               id = R.id.radio_state_electric;
               RadioButton radioStateElectric = (RadioButton)ViewBindings.findChildViewById(rootView, id);
               if (radioStateElectric != null) {
                  id = R.id.radio_state_times;
                  RadioButton radioStateTimes = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                  if (radioStateTimes != null) {
                     id = R.id.relativeTime;
                     LinearLayout relativeTime = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (relativeTime != null) {
                        id = R.id.sovAuth;
                        SettingOptionView sovAuth = (SettingOptionView)ViewBindings.findChildViewById(rootView, id);
                        if (sovAuth != null) {
                           id = R.id.sovOneClick;
                           SettingOptionView sovOneClick = (SettingOptionView)ViewBindings.findChildViewById(rootView, id);
                           if (sovOneClick != null) {
                              id = R.id.sovScheduled;
                              SettingOptionView sovScheduled = (SettingOptionView)ViewBindings.findChildViewById(rootView, id);
                              if (sovScheduled != null) {
                                 id = R.id.topBar;
                                 QMUITopBarLayout topBar = (QMUITopBarLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (topBar != null) {
                                    id = R.id.tvChargingTime;
                                    TextView tvChargingTime = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvChargingTime != null) {
                                       id = R.id.tvChargingType;
                                       TextView tvChargingType = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (tvChargingType != null) {
                                          // Reached only when all twelve lookups returned views.
                                          // Each cast above also needs the found view to be of the
                                          // declared class, or it throws ClassCastException.
                                          return new ActivityAppointmentBinding((QMUIWindowInsetLayout)rootView, linearShape, radioGroupState, radioStateAuto, radioStateElectric, radioStateTimes, relativeTime, sovAuth, sovOneClick, sovScheduled, topBar, tvChargingTime, tvChargingType);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      // Throwing rather than returning null keeps bind's @NonNull contract: a caller gets either a
      // complete binding or an exception naming the first missing ID.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
