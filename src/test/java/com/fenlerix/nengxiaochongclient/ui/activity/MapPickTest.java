/*
 * Tests MapLocationActivity and LocationMapActivity with a location fix at LAT, LNG and three
 * places set on PoiSearch before each test. With location granted, MapLocationActivity puts the
 * camera and a marker on the fix and lists only the nearby places. A search there spans all
 * places, and tapping a row posts event 11 on the default EventBus, caught by picked, and finishes
 * the screen. LocationMapActivity instead moves its marker to the tapped place, and without the
 * grant it leaves the map target and list empty.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.base.base.EventMsg;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Picking a place on the map: located once, the places around listed, a search, a pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MapPickTest {
    private static final double LAT = 31.2304, LNG = 121.4737;
    /**
     * One degree of latitude is about 111 km and, at latitude 31.23, one of longitude about 95 km.
     * So cafe lies about 330 m north of the fix, garage about 480 m east and mall about 5.6 km
     * north; only the first two are within 800 m.
     */
    private final PoiItem cafe = new PoiItem("1", new LatLonPoint(LAT + 0.003, LNG), "Cafe", "1 Bund Road");
    private final PoiItem garage = new PoiItem("2", new LatLonPoint(LAT, LNG + 0.005), "Garage", "2 Bund Road");
    private final PoiItem mall = new PoiItem("3", new LatLonPoint(LAT + 0.05, LNG), "Mall", "9 Far Street");

    /** Event 11, the place the map screen hands on. */
    public static class Picked {
        /**
         * Null until an event with id 11 arrives; a later event with that id overwrites it.
         */
        PoiItem item;

        @Subscribe
        public void onEvent(EventMsg msg) {
            if (msg.getMsgId() == 11) item = (PoiItem) msg.getObj();
        }
    }

    private final Picked picked = new Picked();

    @Before
    public void setUp() {
        AMapLocationClient.fixedLatitude = LAT;
        AMapLocationClient.fixedLongitude = LNG;
        // The list is cleared before filling so each test starts with exactly these three, and it
        // is cleared again in tearDown.
        PoiSearch.places.clear();
        PoiSearch.places.add(cafe);
        PoiSearch.places.add(garage);
        PoiSearch.places.add(mall);
        // picked is registered per test and unregistered in tearDown, so the default EventBus
        // keeps no subscriber from an earlier test.
        EventBus.getDefault().register(picked);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(picked);
        PoiSearch.places.clear();
    }

    private static void grantLocation() {
        // The first two tests grant both location permissions before opening a screen; the last
        // test does not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static AMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.mapView)).getMap();
    }

    private static void assertAt(LatLonPoint expected, LatLng actual) {
        // Coordinates are doubles, so they must match within 1e-9 degrees rather than exactly.
        assertEquals(expected.getLatitude(), actual.latitude, 1e-9);
        assertEquals(expected.getLongitude(), actual.longitude, 1e-9);
    }

    @Test
    public void placesAroundTheUserAreListedAndThePickedOneIsHandedOn() {
        grantLocation();
        MapLocationActivity screen = Robolectric.buildActivity(MapLocationActivity.class).setup().get();
        ViewGroup rows = screen.findViewById(R.id.recyclerView);
        // only the places within 800 m of the fix
        TestWait.until(() -> rows.getChildCount() == 2);
        assertAt(new LatLonPoint(LAT, LNG), map(screen).getCameraPosition().target);
        assertAt(new LatLonPoint(LAT, LNG), map(screen).getMapScreenMarkers().get(0).getPosition());

        // a search is not bounded to the area around the user
        ((EditText) screen.findViewById(R.id.et_search_address)).setText("Mall");
        screen.findViewById(R.id.tv_search).performClick();
        // Searching Mall must leave one row, the mall, even though it lies far beyond 800 m.
        TestWait.until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // assertSame checks that the event carries the very PoiItem held in the places list, not
        // merely an equal one.
        assertSame(mall, picked.item);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theOtherMapScreenMovesItsMarkerToThePickedPlace() {
        grantLocation();
        LocationMapActivity screen = Robolectric.buildActivity(LocationMapActivity.class).setup().get();
        ViewGroup rows = screen.findViewById(R.id.recyclerView);
        TestWait.until(() -> rows.getChildCount() == 2);
        // Row 1 is the garage, and the marker must move to its point instead of staying on the
        // fix.
        rows.getChildAt(1).performClick();
        assertAt(garage.getLatLonPoint(), map(screen).getMapScreenMarkers().get(0).getPosition());
    }

    @Test
    public void withoutLocationPermissionTheMapStaysUnset() {
        LocationMapActivity screen = Robolectric.buildActivity(LocationMapActivity.class).setup().get();
        // the screen explains why it needs the location; the request is refused here
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        TestWait.until(() -> "地图功能需要定位权限".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the camera target must stay null and no places may be listed.
        assertNull(map(screen).getCameraPosition().target);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.recyclerView)).getChildCount());
    }
}
