/*
 * Opens PermissionActivity with chosen runtime permissions granted and checks where it leads. With
 * location and Bluetooth granted, it starts MainActivity when KEY_IS_LOGIN is true and
 * LoginActivity when it is false. With only storage granted, it toasts a refusal and stays open.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The old permission gate: on to the main or login screen once storage, location and Bluetooth are allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PermissionActivityTest {

    private static PermissionActivity openGate() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Idling the main looper runs work the gate posted during setup, so its navigation or
        // toast is in place before the checks.
        ShadowLooper.idleMainLooper();
        return gate;
    }

    /** All that this Android (15) can grant: it refuses storage writes to every app since Android 13. */
    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void allowedPermissionsLeadToTheMainScreenOrToLogin() {
        grantAll();
        MMKVBase.getInstance().put("KEY_IS_LOGIN", true);
        PermissionActivity gate = openGate();
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());

        // A second gate is built after flipping KEY_IS_LOGIN to false, because the first one is
        // already finishing.
        MMKVBase.getInstance().put("KEY_IS_LOGIN", false);
        gate = openGate();
        assertEquals(LoginActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedPermissionKeepsTheUserHere() {
        // Only storage is granted, so location and Bluetooth stay refused and the gate must
        // neither start another screen nor finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionActivity gate = openGate();
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.isFinishing());
    }
}
