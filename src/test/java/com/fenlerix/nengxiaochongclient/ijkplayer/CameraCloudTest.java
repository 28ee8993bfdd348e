package com.fenlerix.nengxiaochongclient.ijkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J10: the video cloud sign-in on every main screen start, and a camera's registration (from its "more" menu) going with its device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CameraCloudTest extends VideoTestBase {

    @Test
    public void theMainScreenSignsInAtTheVideoCloudAndRemovingTheCameraUnregistersIt() {
        openCameraCard();
        String token = MMKVBase.getInstance().getString("tutkToken");
        assertEquals(Integer.valueOf(me.id), store.video.tokens.get(token));
        assertTrue("the code was used up", store.vsaasCodes.isEmpty());
        // the "more" menu registered the camera and asked for its stream server
        assertEquals(me.id, store.video.cameras.get(uid).owner);
        assertEquals(store.video.cameras.get(uid).stoken, MMKVBase.getInstance().getString("tutkStoken"));
        assertEquals(store.baseUrl, MMKVBase.getInstance().getString("tutkStreamServer"));

        main.currentItem(0);
        cards(main, 1).getChildAt(0).performLongClick();
        popup().findViewById(R.id.llDeleteDevice).performClick();
        confirm(null);

        cards(main, 0);
        assertFalse(store.video.cameras.containsKey(uid));
        assertNull(store.devices.get(device).stationID);
    }

    @Test
    public void anUnknownCodeOrARevokedTokenIsRefused() {
        openCameraCard();
        String token = MMKVBase.getInstance().getString("tutkToken");
        // the code was exchanged already on start: a code is good for one token
        main.mPresenter.getTutkToken("0");
        TestWait.until(() -> ShadowToast.showedToast("获取VSaas Token失败"));
        assertEquals(token, MMKVBase.getInstance().getString("tutkToken"));

        // with the token revoked the camera can't be looked up, so the device stays bound
        synchronized (store) {
            store.video.tokens.clear();
        }
        main.currentItem(0);
        cards(main, 1).getChildAt(0).performLongClick();
        popup().findViewById(R.id.llDeleteDevice).performClick();
        confirm(null);
        TestWait.until(() -> ShadowToast.showedToast("查询监控设备失败"));
        TestWait.settled();
        assertNotNull(store.devices.get(device).stationID);
        assertTrue(store.video.cameras.containsKey(uid));
    }
}
