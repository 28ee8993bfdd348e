/*
 * Follows one charging order from its row in the records list to the detail screen, and checks
 * what that screen shows and offers. The order comes from a 30-minute charge on an AC device, set
 * up through the inherited helpers, and the row's click intent is opened by hand as the detail
 * screen. The test then checks the order fields, the masked and revealed phone, the curve chart,
 * the full order id dialog and the phone sheet's dial and copy actions in turn.
 */
package com.fenlerix.nengxiaochongclient.ui.records;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeDetailsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backendstub.Store;

/** F2: an order's detail, opened from its row in the records list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RechargeDetailsActivityTest extends RecordsTestBase {

    @Test
    public void aRowOpensItsOrderWithCurvesFullTextsAndThePhoneSheet() {
        int device = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        Store.Trade trade = charge(device, 0, Duration.ofMinutes(30));
        RechargeRecordActivity records = open(RechargeRecordActivity.class, new Intent().putExtra("type", 1));
        ViewGroup list = records.findViewById(R.id.recyclerView);
        TestWait.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        RechargeDetailsActivity detail = open(RechargeDetailsActivity.class, shadowOf(records).getNextStartedActivity());

        // The order id is filled in by the detail request, so once it matches, the other fields
        // can be read.
        TestWait.until(() -> trade.orderId.equals(text(detail, R.id.tvOrderIdValue)));
        assertEquals("结算", text(detail, R.id.tvOrderStatusValue));
        assertEquals("家", text(detail, R.id.tvStationNameValue));
        assertEquals("WS2000001", text(detail, R.id.tvDeviceIdValue));
        // A device without a name shows "--".
        assertEquals("--", text(detail, R.id.tvDeviceNameValue));
        assertEquals("3.500度", text(detail, R.id.tvChargedAmountValue));
        assertEquals("3.50", text(detail, R.id.tvActualAmountValue));
        // The phone number is masked until the eye icon is tapped.
        assertEquals("86-****0001", text(detail, R.id.tvPhoneValue));
        detail.findViewById(R.id.ivEye).performClick();
        assertEquals("86-13800000001", text(detail, R.id.tvPhoneValue));

        // an AC charger: one chart of voltage, current and power, a sample a minute
        assertEquals(View.VISIBLE, detail.findViewById(R.id.clAcChart).getVisibility());
        LineData curves = ((LineChart) detail.findViewById(R.id.acLineChart)).getLineData();
        assertEquals(3, curves.getDataSetCount());
        // Samples at minutes 0 through 30 of the 30-minute charge give 31 points per curve.
        assertEquals(31, curves.getDataSetByLabel("电流", false).getValues().size());
        // The first current sample is compared with a tolerance of 0.01, since chart values are
        // floats.
        assertEquals(31.8f, curves.getDataSetByLabel("电流", false).getValues().get(0).getY(), 0.01f);

        detail.findViewById(R.id.tvOrderIdValue).performClick();
        // Tapping the order id shows the full id in an alert dialog.
        assertEquals(trade.orderId, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        detail.findViewById(R.id.tvPhoneValue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCall).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent only fills in the number, area code included, as it is shown.
        assertEquals("tel:86-13800000001", dial.getDataString());
        // The sheet is opened again for the copy action.
        detail.findViewById(R.id.tvPhoneValue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("86-13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
