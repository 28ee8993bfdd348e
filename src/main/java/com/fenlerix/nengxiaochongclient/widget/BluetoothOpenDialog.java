/*
 * Shows the bluetooth-not-open layout in the MyDialog style and passes the confirm button straight
 * to the caller's listener; nothing here dismisses the dialog, so the listener must do so if
 * needed.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.databinding.DialogBluetoothNotOpenBinding;

public class BluetoothOpenDialog extends Dialog {
    public BluetoothOpenDialog(@NonNull Context context, View.OnClickListener ensureListener) {
        super(context, R.style.MyDialog);
        DialogBluetoothNotOpenBinding binding = DialogBluetoothNotOpenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnEnsure.setOnClickListener(ensureListener);
    }
}
