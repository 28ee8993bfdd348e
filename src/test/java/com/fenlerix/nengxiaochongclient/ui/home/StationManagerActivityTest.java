/*
 * Tests the station manager list, reached from the home tab's station popup or opened directly.
 * The rows helper waits for an exact row count and returns the list, so each step confirms the
 * count before reading rows. The first test creates, deletes and opens stations from one screen in
 * turn. The second checks that loading a second page leaves the saved current station id
 * unchanged.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C5: the station manager, opened from the home station menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StationManagerActivityTest extends HomeTestBase {

    /**
     * Polls until the list shows exactly n rows, then returns it.
     */
    private static ViewGroup rows(StationManagerActivity screen, int n) {
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        TestWait.until(() -> list.getChildCount() == n);
        return list;
    }

    @Test
    public void listsCreatesDeletesAndOpensStations() {
        int home = createStation("家");
        bindDevice(home, "wsAc7", "WS2000001");
        // Adds a station owned by the neighbour and shared with me, so the list has one owned row
        // and one shared row.
        shareStationWithMe(asNeighbour(() -> createStation("邻居家")));

        MainActivity main = openMain();
        cards(main, 1);
        main.findViewById(R.id.cl_me_station).performClick();
        popup().findViewById(R.id.llStationManage).performClick();
        // The popup starts the manager; the recorded intent is opened by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        StationManagerActivity screen = open(StationManagerActivity.class, next);

        ViewGroup list = rows(screen, 2);
        assertEquals("家", text(list.getChildAt(0), R.id.tvName));
        // One device was bound to home above.
        assertEquals("1个设备", text(list.getChildAt(0), R.id.tvDeviceCount));
        // only an owned station offers its details
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivArrowRight).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.ivArrowRight).getVisibility());
        // the bottom "+" does nothing here; stations are added from the top bar
        assertEquals(View.GONE, screen.findViewById(R.id.iv_add_station).getVisibility());

        // The top bar's right action asks for a name, which confirm enters.
        screen.findViewById(R.id.tv_right).performClick();
        confirm("仓库");
        // The new station is appended as the third row.
        list = rows(screen, 3);
        assertEquals("仓库", text(list.getChildAt(2), R.id.tvName));

        list.getChildAt(2).findViewById(R.id.tv_delete).performClick();
        confirm(null);
        list = rows(screen, 2);
        assertFalse(store.stations.values().stream().anyMatch(s -> s.name.equals("仓库")));

        // Tapping the shared station starts nothing; tapping the owned one opens its details with
        // the station id as a string extra.
        list.getChildAt(1).findViewById(R.id.cl_content).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.cl_content).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyStationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(home + "", details.getStringExtra("stationId"));
    }

    @Test
    public void aLaterPageKeepsTheCurrentStation() {
        // Twenty-one stations, one more than the first page of 20 shows.
        for (int i = 1; i <= 21; i++) createStation("站" + i);
        StationManagerActivity screen = open(StationManagerActivity.class, new Intent());
        rows(screen, 20);
        String current = MMKVBase.getInstance().getString("stationId");
        // Dragging the refresh layout up by 400 pixels loads the next page, which brings the list
        // to 21 rows.
        drag(screen.findViewById(R.id.refreshLayout), -400);
        rows(screen, 21);
        assertEquals(current, MMKVBase.getInstance().getString("stationId"));
    }
}
