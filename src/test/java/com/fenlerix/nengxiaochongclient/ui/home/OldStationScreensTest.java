/*
 * Checks the standalone create-station screen and the station picker used for sharing. The create
 * tests type a name and press complete through createWithName. They then check the store, the
 * user's default station and the station id saved on the device. The picker test seeds two
 * stations and checks the intent that a tapped row starts.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backendstub.Store;

/** Old copies of the station screens: C4 as a screen of its own, and G6, the station picker for sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class OldStationScreensTest extends HomeTestBase {

    /**
     * Builds an explicit intent naming the screen class, with the application as context.
     */
    private static Intent start(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void createWithName(CreateStationActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.et_input_station_name)).setText(name);
        screen.findViewById(R.id.btnComplete).performClick();
    }

    @Test
    public void createsAStationAndMakesItTheDefault() {
        CreateStationActivity screen = open(CreateStationActivity.class, start(CreateStationActivity.class));
        // Leading and trailing spaces are trimmed: the station is found below under the bare name.
        createWithName(screen, "  仓库 ");
        TestWait.until(screen::isFinishing);

        Store.Station made = store.stations.values().stream().filter(s -> s.name.equals("仓库")).findFirst().get();
        assertEquals(me.id, made.ownerID);
        // The new station also becomes the user's default on the server, and its id is saved
        // locally as text under "stationId".
        assertEquals(Integer.valueOf(made.id), me.defStation);
        assertEquals(String.valueOf(made.id), MMKVBase.getInstance().getString("stationId"));
    }

    @Test
    public void refusesAnEmptyOrTooLongName() {
        CreateStationActivity screen = open(CreateStationActivity.class, start(CreateStationActivity.class));
        // A name of spaces only counts as empty once trimmed.
        createWithName(screen, "   ");
        assertEquals("场站名称不能为空", ShadowToast.getTextOfLatestToast());
        // Twenty-one characters, two runs of ten plus one, which is one over the 20 the toast
        // names.
        createWithName(screen, "一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("名称不能超过20个字", ShadowToast.getTextOfLatestToast());
        // Lets pending work finish, so any late request would already show before the test checks
        // that nothing was created and the screen stayed open.
        TestWait.settled();
        assertFalse(screen.isFinishing());
        assertTrue(store.stations.isEmpty());
    }

    @Test
    public void picksAStationToShare() {
        createStation("家");
        int depot = createStation("仓库");
        ShareStationListActivity screen = open(ShareStationListActivity.class, start(ShareStationListActivity.class));
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        // Rows follow creation order, 家 first and then 仓库.
        TestWait.until(() -> list.getChildCount() == 2);
        assertEquals("家", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("仓库", text(list.getChildAt(1), R.id.tv_name));

        list.getChildAt(1).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeShareStationActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(String.valueOf(depot), share.getStringExtra("id"));
        // Type 1 marks a station share; the id travels as a string.
        assertEquals(1, share.getIntExtra("type", 0));
    }
}
