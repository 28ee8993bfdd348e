/*
 * Binds the dialog_bluetooth_not_open layout. inflate creates the views and hands the root to
 * bind. bind finds the single btnEnsure text view and pairs it with the root, cast to
 * LinearLayout. If btnEnsure is absent, bind throws instead of returning a partial binding.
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

/**
 * Binding for R.layout.dialog_bluetooth_not_open: the "Bluetooth is off" dialog and its ensure
 * button.
 */
public final class DialogBluetoothNotOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEnsure;

  private DialogBluetoothNotOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEnsure) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a non-null parent
    // is needed when it is true.
    View root = inflater.inflate(R.layout.dialog_bluetooth_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothNotOpenBinding bind(@NonNull View rootView) {
    int id = R.id.btnEnsure;
    TextView btnEnsure = ViewBindings.findChildViewById(rootView, id);
    if (btnEnsure == null) {
      // Builds the error from the resource name of btnEnsure's id, not its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogBluetoothNotOpenBinding((LinearLayout) rootView, btnEnsure);
  }
}
