/*
 * Gives typed access to the eight views of the activity_create_station layout under a
 * QMUIWindowInsetLayout root. The inflate overloads inflate that layout and hand the root to bind.
 * bind checks each id in turn and builds the instance through the private constructor only when
 * none is missing. A missing id ends in a NullPointerException naming that id, and no instance is
 * created.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityCreateStationBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etInputStationName;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances exist only after bind has confirmed every argument is non-null.
   */
  private ActivityCreateStationBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clLocation, @NonNull EditText etAddress,
      @NonNull EditText etInputStationName, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvAddressName, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.clAddress = clAddress;
    this.clLocation = clLocation;
    this.etAddress = etAddress;
    this.etInputStationName = etInputStationName;
    this.topBar = topBar;
    this.tvAddressName = tvAddressName;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is done afterwards by
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCreateStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block means the lookup for the id currently held in id returned null;
    // success leaves only through the return.
    missingId: {
      id = R.id.btnComplete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_input_station_name;
      EditText etInputStationName = ViewBindings.findChildViewById(rootView, id);
      if (etInputStationName == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_addressName;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // Declared as plain View, so any view class carrying this id is accepted. The other locals
      // cast to their declared types and throw ClassCastException on a mismatch.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a wrong root type is detected
      // last.
      return new ActivityCreateStationBinding((QMUIWindowInsetLayout) rootView, btnComplete,
          clAddress, clLocation, etAddress, etInputStationName, topBar, tvAddressName, viewLine1);
    }
    // Example: if et_address is absent, the three lookups before it succeed, id holds
    // R.id.et_address, and the message ends with a package:id/et_address name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
