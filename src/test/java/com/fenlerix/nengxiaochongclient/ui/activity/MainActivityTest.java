/*
 * Opens the main screen against store with HomeTestBase's signed-in user me, and sets up store or
 * the launch intent first wherever a test needs it. Start-up alone rotates the session token and
 * shows the set-password or update dialog when store calls for one. It also acts on notification
 * extras in the intent. Other tests push the session out with a second login, or detach a page to
 * see its pending work disposed.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.alvevik.quickstart.utils.JSONUtil;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestLoginPwd;
import com.fenlerix.nengxiaochongclient.jpush.NotificationType;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;
import com.fenlerix.nengxiaochongclient.ui.fragment.HomeFragment;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's own work: tabs, the session (token refresh, a login elsewhere), the
 * set-password prompt, the update prompt, charge and banner notifications, and the work its pages
 * drop when their views go.
 */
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
    public void theSessionTokenIsRefreshedAtStart() {
        // The token saved before start must be replaced: store maps the new one to me.id and lists
        // the old one in endedTokens.
        String before = MMKVBase.getInstance().getString("token");
        openMain();
        String after = MMKVBase.getInstance().getString("token");
        assertNotEquals(before, after);
        synchronized (store) {
            assertEquals(Integer.valueOf(me.id), store.tokens.get(after));
            assertTrue(store.endedTokens.containsKey(before));
        }
    }

    @Test
    public void aLoginElsewhereAsksToLogInAgainAndOpensLogin() {
        MainActivity main = openMain();
        // the same account logs in on another phone
        RequestLoginPwd login = new RequestLoginPwd();
        login.setName(me.phone);
        login.setPassword(me.password);
        // blockingFirst waits for this second login to finish before the pull-to-refresh sends the
        // main screen's next request.
        Api.getDefault(1).loginPwd(JSONUtil.beanToMap(new RequestBean.Builder<RequestLoginPwd>().setData(login).build())).blockingFirst();

        // A drag of 400 on the refresh layout starts a refresh, whose reply must bring up the
        // session-lost dialog.
        drag(main.findViewById(R.id.refreshLayout), 400);
        TestWait.until(() -> dialog() != null && "登录状态已失效".equals(text(dialog().getWindow().getDecorView(), R.id.message_text)));
        // Confirming the dialog must open login, clear the saved token to an empty string and
        // finish the main screen.
        confirm(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MMKVBase.getInstance().getString("token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aBannerNotificationOpensItsPage() {
        // as JPushActivity forwards a tapped "bannerWebView" notification
        Intent intent = new Intent().putExtra(NotificationType.NOTIFICATIONTYPE, NotificationType.BANNER_WEBVIEW)
                .putExtra("title", "活动").putExtra("url", "https://example.com/banner");
        MainActivity main = openMain(intent);
        // The banner extras pass straight through, so title and url must reach WebViewActivity
        // unchanged.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动", page.getStringExtra("title"));
        assertEquals("https://example.com/banner", page.getStringExtra("url"));
    }

    @Test
    public void anAccountWithoutPasswordIsOfferedToSetOne() {
        // me.password is cleared before start, so the start-up check finds no password and
        // prompts; confirming the prompt opens ChangeAccountPwdActivity.
        me.password = null;
        MainActivity main = openMain();
        assertEquals("您还未设置登录密码是否前往设置", text(dialog().getWindow().getDecorView(), R.id.message_text));
        confirm(null);
        assertEquals("com.fenlerix.nengxiaochongclient.ui.me.activity.personal.ChangeAccountPwdActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerAppVersionIsOffered() {
        // A store version of 1.0.10, set before start, makes the update dialog show, and its title
        // carries that version string.
        store.appVersion = "1.0.10";
        openMain();
        assertNotNull(dialogWith(R.id.tvUpgradeBtn));
        assertEquals("版本 1.0.10", text(dialogWith(R.id.tvUpgradeBtn).getWindow().getDecorView(), R.id.tvUpgradeTitle));
    }

    @Test
    public void aChargeNotificationOpensItsPlugOnTheChargeTab() {
        // bindDevice returns the new device's id. It is sent as a string extra, while plug goes as
        // an int.
        int device = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        // as JPushActivity forwards a tapped "charge started" notification
        Intent intent = new Intent().putExtra(NotificationType.NOTIFICATIONTYPE, NotificationType.CHARGE_STARTED)
                .putExtra("deviceId", device + "").putExtra("plug", 1);
        MainActivity main = openMain(intent);

        // The charge tab is index 1. After the switch, MMKV must hold the device id as a string,
        // plug 1 as an int and the name given to bindDevice.
        TestWait.until(() -> ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals(device + "", MMKVBase.getInstance().getString("deviceId"));
        assertEquals(1, MMKVBase.getInstance().getInt("plugNo"));
        assertEquals("wsDc2", MMKVBase.getInstance().getString("nameCharge"));
    }

    @Test
    public void aPageWhoseViewGoesDropsTheWorkOfItsScreenAndPresenter() {
        MainActivity main = openMain();
        // FragmentStateAdapter tags its fragments f plus the item id, so f0 is the page at
        // position 0.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // Observable.never never ends, so only disposal can stop these two subscriptions.
        Disposable screenWork = Observable.never().subscribe();
        Disposable presenterWork = Observable.never().subscribe();
        home.mRxManager.add(screenWork);
        home.mPresenter.mRxManage.add(presenterWork);
        // Detaching removes the fragment's view, and both the screen's RxManager and its
        // presenter's must then dispose what they hold.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNowAllowingStateLoss();
        assertTrue(screenWork.isDisposed());
        assertTrue(presenterWork.isDisposed());
    }
}
