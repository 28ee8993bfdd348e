/*
 * Checks the firmware screens reached from the Me tab. Clicking the tab's firmware item starts the
 * device list, whose title and empty list are asserted. The progress screen is then opened
 * directly with an explicit intent. On that screen only the in-progress panel shows, and its back
 * button both finishes the screen and starts MainActivity.
 */
package com.fenlerix.nengxiaochongclient.ui.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceFirmwareUpdateActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceFirmwareUpdatingActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** L3: the firmware device list from the Me tab, and the update progress screen it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceFirmwareUpdateTest extends RecordsTestBase {

    @Test
    public void theListOpensFromTheMeTabAndTheProgressScreenGoesBackHome() {
        View tab = openMeTab();
        tab.findViewById(R.id.cl_device_firmware_update).performClick();
        // The list is opened from the intent the main activity recorded as started, so this also
        // proves that the click targets the list screen.
        DeviceFirmwareUpdateActivity list = open(DeviceFirmwareUpdateActivity.class, shadowOf(main).getNextStartedActivity());
        assertNotNull(withText(list.findViewById(R.id.topBar), "设备列表"));
        // the code gives the list no source of devices
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildCount());

        // as the list's confirmed update button starts it
        DeviceFirmwareUpdatingActivity updating = open(DeviceFirmwareUpdatingActivity.class, new Intent(list, DeviceFirmwareUpdatingActivity.class));
        // A freshly opened progress screen shows the in-progress panel and keeps the success panel
        // hidden.
        assertEquals(View.VISIBLE, updating.findViewById(R.id.cl_update_content).getVisibility());
        assertEquals(View.GONE, updating.findViewById(R.id.cl_update_success).getVisibility());
        // The back button is expected to finish this screen and to start MainActivity; the next
        // two assertions check both.
        updating.findViewById(R.id.btn_back).performClick();
        assertTrue(updating.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(updating).getNextStartedActivity().getComponent().getClassName());
    }
}
