/*
 * Checks the charging records list in its two modes: the user's own records, opened from the Me
 * tab, and one device's records, opened with type 0 and the device id in MMKV. Setup gives the
 * device three trades in this order: an hour-long one moved 62 days back, a 30-minute one, and a
 * 10-minute one by a neighbour who shares the device. The tests rely on these trades having ids 1,
 * 2 and 3. The filter helper drives the slide-in sheet, and rows waits for an exact row count, so
 * each assertion sees the list after its reload.
 */
package com.fenlerix.nengxiaochongclient.ui.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.bean.OrderDetailBean;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeDetailsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;

import backendstub.Store;

/** F1: charging records of the user (Me tab) and of one device, with the filter sheet and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RechargeRecordActivityTest extends RecordsTestBase {
    private int device;

    @Before
    public void trades() {
        device = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        Store.Trade old = charge(device, 0, Duration.ofMinutes(60));
        // Moving the start time 62 days back puts this trade outside a last-month date filter.
        old.startTime = store.time(old.startMillis - Duration.ofDays(62).toMillis());
        charge(device, 0, Duration.ofMinutes(30));
        neighbour = newUser("86-13800000002");
        // Adding the neighbour to the device's users lets the neighbour charge on it.
        store.devices.get(device).users.add(neighbour.id);
        // The charge runs as the neighbour; only the returned id is taken from it.
        asNeighbour(() -> charge(device, 0, Duration.ofMinutes(10)).id);
    }

    private static ViewGroup rows(RechargeRecordActivity records, int n) {
        ViewGroup list = records.findViewById(R.id.recyclerView);
        // Waits for exactly n rows, so a list that is still loading, or one that shows more rows,
        // does not pass.
        TestWait.until(() -> list.getChildCount() == n);
        return list;
    }

    /** Opens the filter sheet, taps the order type and the date tag (null: none), confirms. */
    private static void filter(RechargeRecordActivity records, int orderType, Integer dateTag) {
        records.findViewById(R.id.tv_right).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.clFilterWrap).getVisibility());
        ((ViewGroup) records.findViewById(R.id.orderTypeRecyclerView)).getChildAt(orderType).performClick();
        // The date tag is optional, so the list can be filtered by order type alone.
        if (dateTag != null) ((ViewGroup) records.findViewById(R.id.dateRecyclerView)).getChildAt(dateTag).performClick();
        records.findViewById(R.id.btnSure).performClick();
    }

    @Test
    public void myRecordsFromTheMeTabFilteredByOrderTypeAndDate() {
        View tab = openMeTab();
        tab.findViewById(R.id.llRechargeRecord).performClick();
        RechargeRecordActivity records = open(RechargeRecordActivity.class, shadowOf(main).getNextStartedActivity());

        // newest first: the neighbour's charge on my device is a shared order
        ViewGroup list = rows(records, 3);
        assertEquals("WS2000001", text(list.getChildAt(0), R.id.tvDeviceName));
        // The neighbour's 10-minute order is the newest one and shows the operated marker.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.operated).getVisibility());
        assertEquals("3.500度", text(list.getChildAt(1), R.id.tvAmount));
        // Row 1 is the user's own 30-minute charge.
        assertEquals("30分", text(list.getChildAt(1), R.id.tvChargedTime));

        // Order type index 1 leaves only the neighbour's order, trade 3.
        filter(records, 1, null);
        list = rows(records, 1);
        assertEquals(store.trades.get(3).orderId, text(list.getChildAt(0), R.id.tvOrderId));

        // my own orders of the last month: the one from two months ago stays out
        filter(records, 2, 1);
        // The end date of the picked range is today.
        assertEquals(LocalDate.now().toString(), text(records, R.id.tvEndDate));
        list = rows(records, 1);
        // Of the user's own orders only trade 2 is recent enough; trade 1 is 62 days old.
        assertEquals(store.trades.get(2).orderId, text(list.getChildAt(0), R.id.tvOrderId));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(RechargeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The order is passed to the detail screen as a serialized bean that carries its id.
        assertEquals(2, ((OrderDetailBean) detail.getSerializableExtra("DataBean")).getId());
    }

    @Test
    public void aDevicesRecordsLoadPageByPage() {
        synchronized (store) {
            for (int i = 0; i < 20; i++) {
                Store.Trade t = new Store.Trade();
                t.id = store.nextId("trade");
                t.deviceId = device;
                t.userId = me.id;
                t.state = 4;
                // These 20 trades come on top of the 3 from setup, making 23 in all, more than the
                // first page of 20 shows.
                t.startTime = t.endTime = store.time(store.clock.millis());
                t.orderId = "old" + i;
                store.trades.put(t.id, t);
            }
        }
        // as the device's detail screen starts it: the device id and plug kept in MMKV, type 0
        MMKVBase.getInstance().put("id", device);
        MMKVBase.getInstance().put("plugNo", -1);
        RechargeRecordActivity records = open(RechargeRecordActivity.class, new Intent().putExtra("type", 0));
        rows(records, 20);
        // Dragging the refresh layout up by 400 pixels loads the next page, which holds the
        // remaining 3 rows.
        drag(records.findViewById(R.id.refreshLayout), -400);
        rows(records, 23);
        // The last row, index 22, is trade 1, the one moved 62 days back in setup.
        assertEquals(store.trades.get(1).orderId, text(((ViewGroup) records.findViewById(R.id.recyclerView)).getChildAt(22), R.id.tvOrderId));
    }

    @Test
    public void anotherUsersDeviceIsRefused() {
        // The neighbour binds this device, so the current user has no right to its records.
        int theirs = asNeighbour(() -> bindDevice(createStation("邻居"), "wsDc2", "WS1000009"));
        MMKVBase.getInstance().put("id", theirs);
        RechargeRecordActivity records = open(RechargeRecordActivity.class, new Intent().putExtra("type", 0));
        TestWait.until(() -> dialog() != null);
        // The refusal shows as the title of a dialog rather than as its message.
        assertEquals("无权限访问该数据", text(dialog().getWindow().getDecorView(), R.id.title_text));
        confirm(null);
        // Confirming the dialog closes the records screen.
        assertTrue(records.isFinishing());
    }
}
