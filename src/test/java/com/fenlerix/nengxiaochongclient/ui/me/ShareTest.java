/*
 * Checks ShareManageActivity's two pages of shared stations and devices, and
 * ShareStationUserActivity's member list, against the backend store. Each test seeds the store
 * with items of my own shared with another user and, through asNeighbour, items owned by someone
 * else and shared with me. It then opens a screen and finds list rows by their tvName text. Ending
 * a share is checked by waiting until the store's user set drops the right id: me for an item
 * shared with me, the friend for my own item.
 */
package com.fenlerix.nengxiaochongclient.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.ShareStationUserActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeShareStationActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;
import com.fenlerix.nengxiaochongclient.ui.me.activity.ShareManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.Store;

/** The sharing manager: stations and devices shared by me and with me, and their members. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ShareTest extends HomeTestBase {

    /** The row of the visible list of page (0 stations, 1 devices) whose name is name. */
    private static View row(ShareManageActivity manage, int page, String name) {
        // The fragment index must match the page; the list is filled after a request, so the row
        // is polled for until it appears.
        View list = manage.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.expandableListView);
        // A one-element array lets the lambda hand out the row it found, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        TestWait.until(() -> (found[0] = find((ViewGroup) list, name)) != null);
        return found[0];
    }

    private static View find(ViewGroup list, String name) {
        // Only children currently laid out are searched, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tvName);
            if (tv != null && name.equals(tv.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private void shareStation(int station, Store.User with) {
        // The store is locked while a member is added, as every direct store write in these tests
        // is.
        synchronized (store) {
            store.stations.get(station).users.add(with.id);
        }
    }

    private int neighbourStationSharedWithMe(String name) {
        // asNeighbour runs the creation as another user, so the station belongs to someone else
        // before it is shared with me.
        int station = asNeighbour(() -> createStation(name));
        shareStationWithMe(station);
        return station;
    }

    @Test
    public void stationsSharedByMeAndWithMeCanBeEnded() {
        int mine = createStation("家");
        shareStation(mine, newUser("86-13800000003"));
        int theirs = neighbourStationSharedWithMe("邻居家");
        ShareManageActivity manage = open(ShareManageActivity.class, new Intent());

        row(manage, 0, "家").findViewById(R.id.cl_content).performClick();
        Intent members = shadowOf(manage).getNextStartedActivity();
        assertEquals(ShareStationUserActivity.class.getName(), members.getComponent().getClassName());
        // The member screen receives the station id as a string and type 1 for a station; the
        // device test expects type 2.
        assertEquals(String.valueOf(mine), members.getStringExtra("id"));
        assertEquals(1, members.getIntExtra("type", 0));

        row(manage, 0, "邻居家").findViewById(R.id.tv_delete).performClick();
        // Deleting a row shared with me takes me out of that station's users; deleting my own row
        // removes its one member and leaves the set empty.
        TestWait.until(() -> !store.stations.get(theirs).users.contains(me.id));
        row(manage, 0, "家").findViewById(R.id.tv_delete).performClick();
        TestWait.until(() -> store.stations.get(mine).users.isEmpty());
    }

    @Test
    public void devicesSharedByMeAndWithMeCanBeEnded() {
        int mine = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        Store.User friend = newUser("86-13800000003");
        synchronized (store) {
            store.devices.get(mine).users.add(friend.id);
        }
        int theirs = asNeighbour(() -> bindDevice(createStation("邻居家"), "wsAc7", "WS2000002"));
        shareDeviceWithMe(theirs);
        ShareManageActivity manage = open(ShareManageActivity.class, new Intent());
        // The tab strip's first child holds one view per tab; index 1 is checked by its title to
        // be the shared devices tab before it is clicked.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) manage.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals("已共享的设备", text(tabs.getChildAt(1), R.id.tv_tab_title));
        tabs.getChildAt(1).performClick();

        // Device rows are named by serial number, so WS2000001 is my device and WS2000002 the
        // neighbour's.
        row(manage, 1, "WS2000001").findViewById(R.id.cl_content).performClick();
        Intent members = shadowOf(manage).getNextStartedActivity();
        assertEquals(String.valueOf(mine), members.getStringExtra("id"));
        assertEquals(2, members.getIntExtra("type", 0));

        row(manage, 1, "WS2000002").findViewById(R.id.tv_delete).performClick();
        TestWait.until(() -> !store.devices.get(theirs).users.contains(me.id));
        row(manage, 1, "WS2000001").findViewById(R.id.tv_delete).performClick();
        TestWait.until(() -> store.devices.get(mine).users.isEmpty());
    }

    @Test
    public void membersOfAStationCanBeRemovedAndMoreInvited() {
        int mine = createStation("家");
        shareStation(mine, newUser("86-13800000003"));
        ShareStationUserActivity users = open(ShareStationUserActivity.class, new Intent()
                .putExtra("title", "家").putExtra("id", String.valueOf(mine)).putExtra("type", 1));
        ViewGroup list = users.findViewById(R.id.recyclerView);
        // the station's list starts with its owner, which is not shown
        TestWait.until(() -> list.getChildCount() == 1);
        assertEquals("86-13800000003", text(list.getChildAt(0), R.id.tv_station));
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        TestWait.until(() -> store.stations.get(mine).users.isEmpty());
        // The delete is checked in both the store and the list, so the list must be refreshed
        // after the request succeeds.
        TestWait.until(() -> list.getChildCount() == 0);

        // The top-bar right action invites more members and passes the same station id on.
        users.findViewById(R.id.tv_right).performClick();
        Intent share = shadowOf(users).getNextStartedActivity();
        assertEquals(HomeShareStationActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(String.valueOf(mine), share.getStringExtra("id"));
    }
}
