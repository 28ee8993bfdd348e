/*
 * Drives three help screens end to end under Robolectric, seeding the backend stub's store before
 * a screen opens and reaching each screen by clicking through as a user would. The manual test
 * follows a tapped entry into the PDF viewer by taking the intent the list started and opening it
 * by hand. The terminal test does the same from the station list to that station's device list.
 * The feedback page needs no data and is only checked for its layout. Views are read through the
 * inherited open and text helpers, and asynchronous loads are awaited with TestWait.until.
 */
package com.fenlerix.nengxiaochongclient.ui.me.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.ChangeTerminalActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.PdfActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.UseFeedBackActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.UserManualActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ChangeTerminalTypeActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backendstub.Store;

/** Product manuals shown as PDF, the terminal-type change screens and the static feedback page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ManualsAndTerminalsTest extends HomeTestBase {

    @Test
    public void aManualOfTheChosenCategoryOpensAsPdf() {
        // The store is also read by the stub server's threads, so writes to it happen under its
        // lock.
        synchronized (store) {
            store.files.put("/files/manuals/dc.pdf", Store.pdf(3));
            // Adds a second category next to the one the store already holds. That is why two
            // category rows are awaited and the first list still shows the AC entry.
            store.manuals.add(Map.of("topic", "DC charger", "items",
                    List.of(Map.of("name", "DC charger manual", "avatar", "", "url", "/files/manuals/dc.pdf"))));
        }
        UserManualActivity manuals = open(UserManualActivity.class, new Intent());
        ViewGroup categories = manuals.findViewById(R.id.recycler_state);
        ViewGroup entries = manuals.findViewById(R.id.recycler_item);
        TestWait.until(() -> categories.getChildCount() == 2);
        assertEquals("AC charger manual", text(entries.getChildAt(0), R.id.tv_name));

        // Tapping the second category swaps the entry list to that category's items, so row 0 now
        // belongs to the DC category.
        categories.getChildAt(1).performClick();
        assertEquals("DC charger manual", text(entries.getChildAt(0), R.id.tv_name));
        entries.getChildAt(0).performClick();
        Intent intent = shadowOf(manuals).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        // The manual's url is relative, and the screen is expected to prefix it with the stub
        // server's base url before handing it to the viewer.
        assertEquals(server.baseUrl() + "/files/manuals/dc.pdf", intent.getStringExtra("url"));

        PdfActivity pdf = open(PdfActivity.class, intent);
        PDFView view = pdf.findViewById(R.id.pdfView);
        // Three pages, matching the Store.pdf(3) file seeded at the top of this test.
        TestWait.until(() -> view.getPageCount() == 3);
        // the loading dialog closes once the first pages render
        TestWait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aStationsTerminalsAreListed() {
        int station = createStation("Garage");
        bindDevice(station, "wsAc7", "WS2000001");
        bindDevice(station, "wsDc2", "WS1000002");
        ChangeTerminalActivity stations = open(ChangeTerminalActivity.class, new Intent());
        ViewGroup rows = stations.findViewById(R.id.recyclerView);
        // The station list has a single row, because only one station was created.
        TestWait.until(() -> rows.getChildCount() == 1);
        assertEquals("Garage", text(rows.getChildAt(0), R.id.tv_terminal_name));

        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(stations).getNextStartedActivity();
        // The station id travels as a string extra, so it is compared with String.valueOf of the
        // int id.
        assertEquals(String.valueOf(station), intent.getStringExtra("stationId"));
        ChangeTerminalTypeActivity terminals = open(ChangeTerminalTypeActivity.class, intent);
        ViewGroup devices = terminals.findViewById(R.id.recyclerView);
        TestWait.until(() -> devices.getChildCount() == 2);
        // The devices are listed in the order they were bound to the station.
        assertEquals("WS2000001", text(devices.getChildAt(0), R.id.tv_typeName));
        assertEquals("WS1000002", text(devices.getChildAt(1), R.id.tv_typeName));

        // one terminal is picked at a time, and the pick shows
        devices.getChildAt(0).findViewById(R.id.tv_select).performClick();
        devices.getChildAt(1).findViewById(R.id.tv_select).performClick();
        assertFalse(((Checkable) devices.getChildAt(0).findViewById(R.id.tv_select)).isChecked());
        assertTrue(((Checkable) devices.getChildAt(1).findViewById(R.id.tv_select)).isChecked());
    }

    @Test
    public void theStaticFeedbackPageShowsItsLayout() {
        UseFeedBackActivity page = open(UseFeedBackActivity.class, new Intent());
        ViewGroup content = page.findViewById(android.R.id.content);
        // Exactly one view sits in the content frame, which is the inflated page layout.
        assertEquals(1, content.getChildCount());
        assertEquals("我要反馈", text(page, R.id.tv_title));
        assertEquals("提交", text(page, R.id.btnSubmit));
    }
}
