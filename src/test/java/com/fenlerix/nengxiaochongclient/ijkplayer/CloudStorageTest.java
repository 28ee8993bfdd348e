/*
 * Drives cloud storage activation from the live view's empty-recordings area into
 * VideoCloudDetailActivity and checks the result in the backend stub's store.
 * openCloudFromLiveView is shared by both tests: it waits for the empty area, opens the detail
 * screen, checks the not-yet-activated texts, taps submit and confirms the dialog. A camera set up
 * through openCameraCard ends with an active trial contract bound to it, whereas one reached only
 * by tapping the card leaves its contract inactive.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoCloudDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.VideoStore;

/** J4: activating the camera's cloud storage from the live view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CloudStorageTest extends VideoTestBase {

    private VideoCloudDetailActivity openCloudFromLiveView() {
        VideoActivity video = openVideo();
        View empty = video.findViewById(R.id.llEmptyContainer);
        TestWait.until(() -> empty.getVisibility() == View.VISIBLE);
        // Waiting for the requests to settle after the empty area appears keeps the tap from
        // racing with loads that are still running.
        TestWait.settled();
        empty.performClick();
        VideoCloudDetailActivity cloud = open(VideoCloudDetailActivity.class, next(video, VideoCloudDetailActivity.class));
        // The detail data arrives asynchronously, so the wait is on the button text before the
        // labels are asserted.
        TestWait.until(() -> "去激活".equals(text(cloud, R.id.btnSubmit)));
        assertEquals("云存储服务", text(cloud, R.id.tvName));
        assertEquals("未激活", text(cloud, R.id.tvTime));
        cloud.findViewById(R.id.btnSubmit).performClick();
        assertEquals("是否激活云存储", dialogTitle());
        ensure();
        return cloud;
    }

    @Test
    public void activatesTheFreeTrialBoundToTheCamera() {
        openCameraCard();
        VideoCloudDetailActivity cloud = openCloudFromLiveView();

        TestWait.until(() -> "去续费".equals(text(cloud, R.id.btnSubmit)) && text(cloud, R.id.tvTime).startsWith("有效期至："));
        assertEquals("云存储7天体验", text(cloud, R.id.tvName));
        // The test takes the first contract in the store, so it assumes that activation created
        // exactly one.
        VideoStore.Contract contract = store.video.storageContracts.values().iterator().next();
        assertTrue(contract.active);
        assertEquals(uid, contract.purpose);
        assertEquals(contract.contractID, store.video.cameras.get(uid).contractInUse);
        VideoStore.Order gift = store.video.orders.values().iterator().next();
        // A pay type of 0 together with FINISHED status marks the trial as a gift order that
        // needed no payment.
        assertEquals(0, gift.payType);
        assertEquals(VideoStore.FINISHED, gift.status);
    }

    @Test
    public void aCameraNotRegisteredAtTheCloudCantBeBound() {
        main = openMain();
        tapCard();
        VideoCloudDetailActivity cloud = openCloudFromLiveView();

        // The test waits until a contract exists, then lets the requests settle, so the refused
        // binding has been handled before the inactive state is asserted.
        TestWait.until(() -> !store.video.storageContracts.isEmpty());
        TestWait.settled();
        assertEquals("未激活", text(cloud, R.id.tvTime));
        assertFalse(store.video.storageContracts.values().iterator().next().active);
    }
}
