/*
 * Entry screen that asks for location permissions, plus storage and Bluetooth permissions where
 * the Android version allows them, then routes on the result. Only when every permission is
 * granted does it open MainActivity if the stored KEY_IS_LOGIN flag is true, or LoginActivity
 * otherwise, and then finish itself; a denial leaves the screen open with a toast.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import com.example.base.MMKVBase;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseVBActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityPermissionBinding;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionActivity extends BaseVBActivity<ActivityPermissionBinding> {

    @Override
    protected ActivityPermissionBinding createViewBinding() {
        return ActivityPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        RxPermissions rxPermissions = new RxPermissions(this);
        // Copied into an ArrayList because Arrays.asList alone is fixed-size and the version
        // checks below append entries.
        List<String> permissions = new ArrayList<>(Arrays.asList(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION));
        // Storage writes are always denied from Android 13, and Bluetooth scan, advertise and
        // connect are runtime permissions only from Android 12, so each is asked only where it
        // can be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.addAll(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT));
        }
        // Example: Android 12 asks for 6 permissions (2 location, storage, 3 Bluetooth), Android
        // 13 and later ask for 5, and older versions ask for 3.
        rxPermissions.request(permissions.toArray(new String[0]))
                .subscribe(aBoolean -> {
                    // RxPermissions emits one boolean for the whole request, true only if every
                    // requested permission was granted.
                    if (aBoolean) {
                        if (MMKVBase.getInstance().getBoolean("KEY_IS_LOGIN")) {
                            startActivity(new Intent(mContext, MainActivity.class));
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        // Finishing after starting the next screen keeps back navigation from
                        // returning here.
                        PermissionActivity.this.finish();
                    } else {
                        ToastUtil.showShortToast(mContext, getResources().getString(R.string.denyPermission));
                    }
                });
    }
}
