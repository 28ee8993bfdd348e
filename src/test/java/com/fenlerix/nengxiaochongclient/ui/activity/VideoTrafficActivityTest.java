/*
 * Checks the cloud-view package screen in three cases: activating the free trial, an activation
 * the server refuses, and an expired package that sends the user from the live view to renewal.
 * openTraffic reaches the screen through the settings and asserts its not-activated state.
 * dataContract writes a contract for this user and device straight into the store, setting up
 * states the app must then read.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoActivity;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backendstub.VideoStore;

/** J3: the cloud-view (mobile data) package of the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoTrafficActivityTest extends VideoTestBase {

    private VideoTrafficActivity openTraffic() {
        VideoSettingActivity settings = openSettings(openVideo());
        settings.findViewById(R.id.clTraffic).performClick();
        VideoTrafficActivity traffic = open(VideoTrafficActivity.class, next(settings, VideoTrafficActivity.class));
        // The activation label appears only after the screen has asked the server, so the test
        // waits for it before checking the other labels.
        TestWait.until(() -> "去激活".equals(text(traffic, R.id.btnSubmit)));
        assertEquals("云查看套餐服务", text(traffic, R.id.tvName));
        assertEquals("未激活", text(traffic, R.id.tvTime));
        return traffic;
    }

    private VideoStore.Contract dataContract(long expires) {
        // The store is locked because the app's background requests may be reading it. The id
        // comes from the store's counter for dataContract.
        synchronized (store) {
            VideoStore.Contract k = new VideoStore.Contract();
            k.id = store.nextId("dataContract");
            k.userId = me.id;
            k.deviceId = device;
            // goodsId 5 and active are the same in every case; only the expiry differs between
            // tests and decides whether the package is current or expired.
            k.goodsId = 5;
            k.active = true;
            k.expires = expires;
            store.video.dataContracts.put(k.id, k);
            return k;
        }
    }

    @Test
    public void activatesTheFreeTrial() {
        openCameraCard();
        VideoTrafficActivity traffic = openTraffic();
        traffic.findViewById(R.id.btnSubmit).performClick();
        assertEquals("是否激活云查看套餐", dialogTitle());
        // After the confirmation, the trial becomes a contract and the button turns to renewal.
        ensure();

        TestWait.until(() -> "去续费".equals(text(traffic, R.id.btnSubmit)));
        assertEquals("云查看7天体验", text(traffic, R.id.tvName));
        assertTrue(text(traffic, R.id.tvTime).startsWith("有效期至："));
        // The first contract found in the store is taken to be the one the activation created.
        VideoStore.Contract contract = store.video.dataContracts.values().iterator().next();
        assertTrue(contract.active);
        assertEquals(device, contract.deviceId);
    }

    @Test
    public void anActivationRefusedShowsTheServersReason() {
        openCameraCard();
        VideoTrafficActivity traffic = openTraffic();
        // meanwhile the package was activated from another phone
        dataContract(System.currentTimeMillis() + 86_400_000L);
        traffic.findViewById(R.id.btnSubmit).performClick();
        ensure();

        // The toast shows the server's message text unchanged. settled then lets later work run,
        // so the size check below would catch a second contract.
        TestWait.until(() -> ShadowToast.showedToast("contract already exists"));
        TestWait.settled();
        assertEquals(1, store.video.dataContracts.size());
    }

    @Test
    public void anExpiredPackageLeadsFromTheLiveViewToItsRenewal() {
        openCameraCard();
        // The contract expired one second ago, so opening the live view must raise the renewal
        // prompt.
        dataContract(System.currentTimeMillis() - 1000);
        VideoActivity video = openVideo();
        TestWait.until(() -> dialog() != null && "云查看服务已过期，请续费".equals(text(dialog().getWindow().getDecorView(), R.id.message_text)));
        confirm(null);

        VideoTrafficActivity traffic = open(VideoTrafficActivity.class, next(video, VideoTrafficActivity.class));
        TestWait.until(() -> "已过期".equals(text(traffic, R.id.tvTime)));
        traffic.findViewById(R.id.btnSubmit).performClick();
        Intent buy = next(traffic, VideoCloudActivity.class);
        // The renewal click starts the purchase screen with this package's part number as an
        // extra.
        assertEquals("WSS30-0S301", buy.getStringExtra("partNumber"));
    }
}
