package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.DeviceInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import simcharger.SimCharger;

/** E15 device settings and E23 device information, reached through the "more" menu (over BLE). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceSettingsTest extends DeviceTestBase {
    private SimCharger charger;
    private int id;

    /** An AC charger bound and in range. */
    private void acCharger() {
        charger = chargerBound("wsAc7", "WS2000001", 1);
        id = store.devices.values().iterator().next().id;
    }

    @Test
    public void stopsForGoodWhenACarIsFull() {
        acCharger();
        DeviceSettingActivity settings = fromMoreMenu(1, charger, R.id.sovDeviceConfig, DeviceSettingActivity.class);
        assertEquals("自动续充", text(settings, R.id.tvStandbyStrategyValue));

        settings.findViewById(R.id.clStandbyStrategy).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelView)).setCurrentItem(1);
        picker.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, charger.plug(1).standbyStrategy);
        assertEquals("终止充电", text(settings, R.id.tvStandbyStrategyValue));
    }

    @Test
    public void showsTheDeviceAndRenamesIt() {
        acCharger();
        DeviceInfoActivity info = fromMoreMenu(1, charger, R.id.llDeviceInfo, DeviceInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(charger.rsrp), text(info.findViewById(R.id.sovRSRP), R.id.tvRightText));
        TestWait.until(() -> "WS2000001".equals(text(info.findViewById(R.id.sovDeviceName), R.id.tvRightText)));
        assertEquals("AA:BB:CC:00:00:01", text(info.findViewById(R.id.sovBle), R.id.tvRightText));

        info.findViewById(R.id.sovDeviceAlias).performClick();
        Dialog rename = dialog();
        ((EditText) rename.findViewById(R.id.input_edit)).setText("车库充电桩");
        rename.findViewById(R.id.confirm_button).performClick();
        TestWait.until(() -> "车库充电桩".equals(text(info.findViewById(R.id.sovDeviceAlias), R.id.tvRightText)));
        synchronized (store) {
            assertEquals("车库充电桩", store.devices.get(id).alias);
        }
    }
}
