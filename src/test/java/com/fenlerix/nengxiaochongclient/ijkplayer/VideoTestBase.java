package com.fenlerix.nengxiaochongclient.ijkplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.alvevik.quickstart.utils.JSONUtil;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.jpush.NotificationType;
import com.fenlerix.nengxiaochongclient.ui.DeviceDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.fragment.RechargeFragment;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backendstub.VideoStore;

/**
 * A camera charger ("wsAcC", tag 视频监控) bound in my station, and its screens opened as the app
 * opens them: the camera card tapped on the home page and its "more" menu (which registers the
 * camera at the video cloud), then the menu's video row or the event notification forwarded to the
 * main screen, which open the live view.
 */
public abstract class VideoTestBase extends HomeTestBase {
    protected int device;
    protected String uid;
    protected MainActivity main;
    protected DeviceDetailActivity more;

    @Before
    public void camera() {
        Client.getInstance().stop();
        Client.getInstance().setTutkListener(null);
        Client.getInstance().setTutkOperatorListener(null);
        Client.camera.online = true;
        Client.camera.playbackDuration = 10;
        Client.camera.carPosition = null;
        WXAPIFactory.SENT.clear();
        WXAPIFactory.signInCode = null;
        WXAPIFactory.payAnswer = -2;
        device = bindDevice(createStation("家"), "wsAcC", "WS2000101");
        synchronized (store) {
            uid = (String) store.video.cameraConfig(store.devices.get(device)).get(1);
        }
    }

    /**
     * The main screen (which signs in at the video cloud), the camera's card tapped and its device
     * tab's "more" menu opened, which registers the camera at the video cloud.
     */
    protected void openCameraCard() {
        main = openMain();
        tapCard();
        ((RechargeFragment) main.getSupportFragmentManager().findFragmentByTag("f1")).getView().findViewById(R.id.ivMore).performClick();
        more = open(DeviceDetailActivity.class, next(main, DeviceDetailActivity.class));
        TestWait.until(() -> !TextUtils.isEmpty(MMKVBase.getInstance().getString("tutkStoken"))
                && !TextUtils.isEmpty(MMKVBase.getInstance().getString("tutkStreamServer")));
    }

    /** The live view, opened from the "more" menu's video row. */
    protected VideoActivity openVideoFromMore() {
        more.findViewById(R.id.sovVideoView).performClick();
        TestWait.until(() -> shadowOf(more).peekNextStartedActivity() != null);
        return open(VideoActivity.class, next(more, VideoActivity.class));
    }

    /** Taps the camera's card on the home page, which stores it as the current device. */
    protected void tapCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        cards(main, 1).getChildAt(0).performClick();
        TestWait.until(() -> MMKVBase.getInstance().getInt("id") == device);
    }

    /** The live view, opened from an event notification of the camera (as JPushActivity forwards it). */
    protected VideoActivity openVideo() {
        Intent push = new Intent().putExtra(NotificationType.NOTIFICATIONTYPE, NotificationType.EVENT_PLAYBACK)
                .putExtra("deviceId", String.valueOf(device)).putExtra("timestamp", "");
        MainActivity pushed = openMain(push);
        return open(VideoActivity.class, next(pushed, VideoActivity.class));
    }

    /** The camera settings, from the live view's top-bar button (which takes a snapshot first). */
    protected VideoSettingActivity openSettings(VideoActivity video) {
        video.findViewById(R.id.ivRight).performClick();
        TestWait.until(() -> shadowOf(video).peekNextStartedActivity() != null);
        return open(VideoSettingActivity.class, next(video, VideoSettingActivity.class));
    }

    /** A cloud storage contract of the camera, switched on and bound, ending in the given days. */
    protected VideoStore.Contract activeStorage(int days) {
        synchronized (store) {
            VideoStore.Contract k = new VideoStore.Contract();
            k.id = store.nextId("storageContract");
            k.userId = me.id;
            k.deviceId = device;
            k.goodsId = 2;
            k.active = true;
            k.contractID = "ct-" + k.id;
            k.purpose = uid;
            k.expires = System.currentTimeMillis() + days * 24L * 3600 * 1000;
            store.video.storageContracts.put(k.id, k);
            store.video.cloudContracts.put(k.contractID, me.id);
            store.video.cameras.get(uid).contracts.add(k.contractID);
            store.video.cameras.get(uid).contractInUse = k.contractID;
            return k;
        }
    }

    /** An order for the goods, made with the app's own prepay request; returns its serial number. */
    protected static String ordered(int goodsId) {
        Map<String, Object> data = new HashMap<>();
        data.put("goodsInfoID", goodsId);
        return Api.getDefault(1).prepay(JSONUtil.beanToMap(new RequestBean.Builder<>().setData(data).build()))
                .blockingFirst().getData().serialNumber;
    }

    /** A row of the camera settings opened from the live view, and the screen it starts. */
    protected <T extends Activity> T openSetting(int row, Class<T> type) {
        VideoSettingActivity settings = openSettings(openVideo());
        settings.findViewById(row).performClick();
        return open(type, next(settings, type));
    }

    /** Taps a CommonDialog's confirm button (the latest dialog that has one). */
    protected static void ensure() {
        dialogWith(R.id.tv_ensure).findViewById(R.id.tv_ensure).performClick();
    }

    protected static String dialogTitle() {
        return text(dialogWith(R.id.tv_ensure).getWindow().getDecorView(), R.id.tv_title);
    }

    /** The next screen started from now on that is of the given type (others started before it are passed over). */
    protected static Intent next(ContextWrapper from, Class<?> type) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** An event the camera recorded today, at hh:mm, duration seconds long. */
    protected VideoStore.Event recorded(int hour, int minute, int duration) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, hour);
        day.set(java.util.Calendar.MINUTE, minute);
        day.set(java.util.Calendar.SECOND, 0);
        synchronized (store) {
            return store.video.addEvent(uid, day.getTimeInMillis() / 1000, duration);
        }
    }
}
