package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.jpush.NotificationType;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's own work: tabs, the set-password prompt, the update prompt, a charge notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MainActivityTest extends HomeTestBase {

    @Test
    public void tabsSwitchPages() {
        MainActivity main = openMain();
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        assertEquals("首页", text(tabs.getChildAt(0), R.id.tv_tab_title));
        assertEquals("充电", text(tabs.getChildAt(1), R.id.tv_tab_title));
        assertEquals("我的", text(tabs.getChildAt(2), R.id.tv_tab_title));
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        main.updateTabTitle(1, "BDU");
        assertEquals("BDU", text(tabs.getChildAt(1), R.id.tv_tab_title));
    }

    @Test
    public void anAccountWithoutPasswordIsOfferedToSetOne() {
        me.password = null;
        MainActivity main = openMain();
        assertEquals("您还未设置登录密码是否前往设置", text(dialog().getWindow().getDecorView(), R.id.message_text));
        confirm(null);
        assertEquals("com.fenlerix.nengxiaochongclient.ui.me.activity.personal.ChangeAccountPwdActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerAppVersionIsOffered() {
        store.appVersion = "1.0.10";
        openMain();
        assertNotNull(dialogWith(R.id.tvUpgradeBtn));
        assertEquals("版本 1.0.10", text(dialogWith(R.id.tvUpgradeBtn).getWindow().getDecorView(), R.id.tvUpgradeTitle));
    }

    @Test
    public void aChargeNotificationOpensItsPlugOnTheChargeTab() {
        int device = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        // as JPushActivity forwards a tapped "charge started" notification
        Intent intent = new Intent().putExtra(NotificationType.NOTIFICATIONTYPE, NotificationType.CHARGE_STARTED)
                .putExtra("deviceId", device + "").putExtra("plug", 1);
        MainActivity main = openMain(intent);

        TestWait.until(() -> ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals(device + "", MMKVBase.getInstance().getString("deviceId"));
        assertEquals(1, MMKVBase.getInstance().getInt("plugNo"));
        assertEquals("wsDc2", MMKVBase.getInstance().getString("nameCharge"));
    }
}
