/*
 * Drives the BDU panel of a device bound through the server. It switches the box on and then turns
 * on the V2G switch, checking both the panel's labels and the device record in the store after
 * each step.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E21: a BDU (V2G box) switched on and set to V2G through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class BduTest extends DeviceTestBase {

    @Test
    public void switchesTheBoxOnInV2gMode() {
        int id = bindDevice(createStation("家"), "wsBdu", "WS6322690");
        View panel = openCard(openMain(), 1, 0).getView().findViewById(R.id.bduDeviceView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        View start = panel.findViewById(R.id.sovStart);
        // Lets pending work finish so the button label reflects the device's state before it is
        // read.
        TestWait.settled();
        assertEquals("开启V2G桩", text(start, R.id.tvTitle));

        start.performClick();
        confirm(null);
        TestWait.until(() -> "关闭V2G桩".equals(text(start, R.id.tvTitle)));
        assertEquals(4, store.devices.get(id).status);

        tapSwitch(panel.findViewById(R.id.sovV2G));
        confirm(null);
        TestWait.until(() -> ((CheckBox) panel.findViewById(R.id.sovV2G).findViewById(R.id.cbToggle)).isChecked());
        // The config value is read under the store's lock and compared through Number.intValue, so
        // any numeric type stored there passes.
        synchronized (store) {
            assertEquals(1, ((Number) store.devices.get(id).config.get("0").get(1)).intValue());
        }
    }
}
