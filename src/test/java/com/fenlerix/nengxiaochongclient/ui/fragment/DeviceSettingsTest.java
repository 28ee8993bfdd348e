package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.DeviceDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.DeviceInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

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

    /** The "more" menu of an AC charger in range, its tab having seen the charger's data. */
    private DeviceDetailActivity more() {
        id = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        charger = chargerInRange("AA:BB:CC:00:00:01", "wsAc7", "WS2000001", 1);
        MainActivity main = openMain();
        openCard(main, 1, 0).getView().findViewById(R.id.ivMore).performClick();
        report(charger);
        return open(DeviceDetailActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stopsForGoodWhenACarIsFull() {
        DeviceDetailActivity more = more();
        more.findViewById(R.id.sovDeviceConfig).performClick();
        DeviceSettingActivity settings = open(DeviceSettingActivity.class, shadowOf(more).getNextStartedActivity());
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
        DeviceDetailActivity more = more();
        more.findViewById(R.id.llDeviceInfo).performClick();
        DeviceInfoActivity info = open(DeviceInfoActivity.class, shadowOf(more).getNextStartedActivity());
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
