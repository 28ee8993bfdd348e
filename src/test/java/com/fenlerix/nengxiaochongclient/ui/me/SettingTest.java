/*
 * Exercises SettingActivity and the screens its rows open, each started directly through open with
 * an empty intent under a Chinese locale. Navigation is checked by popping the next started intent
 * from an activity's shadow. Stored choices are read back through MMKVBase, and server-side
 * effects through the shared store that the app's requests change. Dialogs are answered with
 * confirm, and results that arrive later are awaited with TestWait before asserting. The
 * close-account flow walks three fragment pages found by their tags.
 */
package com.fenlerix.nengxiaochongclient.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.contrarywind.view.WheelView;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.AboutUsActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.AdManagementActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.CloseAccountActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.MessageNotifyActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.PermissionSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

/** The settings screen and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingTest extends HomeTestBase {

    /**
     * Pops the next intent started from the activity and returns its target class name; if nothing
     * was started, getNextStartedActivity yields null and the call chain fails the test.
     */
    private String next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensRegionAndCacheChange() throws Exception {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        // Index i of rows pairs with index i of screens; each click is checked before the next, so
        // the popped intent is always the one that click started.
        int[] rows = {R.id.tv_notify, R.id.tv_permission, R.id.tvAd, R.id.tv_about_us, R.id.cl_close_account};
        Class<?>[] screens = {MessageNotifyActivity.class, PermissionSettingActivity.class, AdManagementActivity.class,
                AboutUsActivity.class, CloseAccountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next(setting));
        }
        setting.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(RichTextActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row reuses RichTextActivity with source 1; the default of -1 makes a missing
        // extra fail rather than match.
        assertEquals(1, privacy.getIntExtra("source", -1));

        // the region list comes from the server; the picked one is stored as the login screen stores it
        setting.findViewById(R.id.tv_region).performClick();
        // The picker opens only after the region list arrives from the server, so wait for its
        // confirm button before turning the wheel.
        TestWait.until(() -> dialogWith(R.id.confirm_button) != null);
        ((WheelView) dialog().findViewById(R.id.wheelView)).setCurrentItem(1);
        // Wheel item 1 is expected to be the 852 entry; confirming stores only the code as
        // areaCode, while the row shows the code followed by the region name.
        confirm(null);
        assertEquals("852", MMKVBase.getInstance().getString("areaCode"));
        assertEquals("852(中国香港)", text(setting, R.id.tv_region));

        // A 4096-byte file in the cache directory gives the clear-cache action something to
        // delete; its absence after confirming proves the clear ran.
        File cached = new File(setting.getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        setting.findViewById(R.id.tv_clear_cache).performClick();
        confirm(null);
        assertFalse(cached.exists());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        setting.findViewById(R.id.btn_login_off).performClick();
        confirm(null);
        // the app sends no token with DELETE auth/token, so only its own session ends
        TestWait.until(() -> "".equals(MMKVBase.getInstance().getString("userId", "")));
        // The login screen is started from the application context rather than from the settings
        // activity, so the intent is read from the application's shadow.
        assertEquals("com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkForUpdateOffersANewerVersionOnly() {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        // With the store's starting version the first check is expected to end in the up-to-date
        // toast, not a dialog.
        assertEquals("1.0.5", text(setting, R.id.tv_check_update_more));
        setting.findViewById(R.id.tv_check_update).performClick();
        // The toast comes only after the version request completes, so pending work is let settle
        // before reading it.
        TestWait.settled();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Raising the server's version above the installed 1.0.5 must bring up the upgrade dialog
        // titled with the new version and show the red dot on the update row.
        store.appVersion = "1.1.0";
        setting.findViewById(R.id.tv_check_update).performClick();
        TestWait.until(() -> dialogWith(R.id.tvUpgradeBtn) != null);
        assertEquals("版本 1.1.0", text(dialogWith(R.id.tvUpgradeBtn).getWindow().getDecorView(), R.id.tvUpgradeTitle));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.redShape).getVisibility());
    }

    @Test
    public void newMessageSwitchStopsAndResumesPush() {
        MessageNotifyActivity notify = open(MessageNotifyActivity.class, new Intent());
        CheckBox box = notify.findViewById(R.id.cb_new_message_notify);
        // Push starts enabled; each click toggles the box, and the push library's stopped state is
        // expected to follow it both ways.
        assertTrue(box.isChecked());
        box.performClick();
        assertTrue(JPushInterface.isPushStopped(notify));
        box.performClick();
        assertFalse(JPushInterface.isPushStopped(notify));
        // With no push registration id the id row shows a placeholder text.
        assertEquals("暂无", text(notify, R.id.tvJPushId));
        notify.findViewById(R.id.tv_app_open).performClick();
        // The open row sends the user to the system notification settings for the app, matched by
        // action only.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(notify).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionsShowWhetherTheyAreGranted() {
        // Only CAMERA is granted, so the camera row must read enabled and the location row
        // disabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionSettingActivity permissions = open(PermissionSettingActivity.class, new Intent());
        assertEquals("已开启", text(permissions, R.id.tv_camera_off));
        assertEquals("已关闭", text(permissions, R.id.tv_location_off));
    }

    @Test
    public void activityNotifySwitchIsKept() {
        AdManagementActivity ad = open(AdManagementActivity.class, new Intent());
        CheckBox box = ad.findViewById(R.id.cbActivityNotify);
        assertTrue(box.isChecked());
        box.performClick();
        // Unchecking must persist false under ACTIVITY_NOTIFY; the true default makes a missing
        // write fail the check.
        assertFalse(MMKVBase.getInstance().getBoolean(AdManagementActivity.ACTIVITY_NOTIFY, true));
    }

    @Test
    public void aboutUsShowsVersionAndCopyright() {
        AboutUsActivity about = open(AboutUsActivity.class, new Intent());
        assertEquals("当前版本1.0.5", text(about, R.id.tv_version));
        assertTrue(text(about, R.id.tv_about_us).startsWith("©2022-"));
    }

    @Test
    public void closingTheAccountDeletesTheUserAndLogsOut() {
        CloseAccountActivity close = open(CloseAccountActivity.class, new Intent());
        // Each page's next button brings in the following page; polling its tag avoids touching a
        // view that is not yet created.
        page(close, 0).findViewById(R.id.btn_next).performClick();
        TestWait.until(() -> page(close, 1) != null);
        ((RadioButton) page(close, 1).findViewById(R.id.rb_not_use)).setChecked(true);
        page(close, 1).findViewById(R.id.btn_next).performClick();
        TestWait.until(() -> page(close, 2) != null);
        page(close, 2).findViewById(R.id.btn_next).performClick();
        // The risk dialog is remembered so that the wait below can tell when the deletion result
        // dialog has replaced it.
        android.app.Dialog risk = dialog();
        confirm(null);
        // The account counts as deleted once me.id is no longer a key of the store's users.
        TestWait.until(() -> !store.users.containsKey(me.id));
        TestWait.until(() -> dialog() != risk);
        confirm(null);
        assertEquals("com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Looks a page up by the tag "f" followed by its index; returns null while that page has no
     * fragment, which lets callers poll for it.
     */
    private static View page(CloseAccountActivity close, int n) {
        androidx.fragment.app.Fragment f = close.getSupportFragmentManager().findFragmentByTag("f" + n);
        return f == null ? null : f.getView();
    }
}
