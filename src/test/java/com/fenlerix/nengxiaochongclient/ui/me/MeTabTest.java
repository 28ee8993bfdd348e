/*
 * Drives the Me tab of the main activity under Robolectric with a Chinese locale. It checks that
 * the header shows the user the backend store serves and that a pull refresh fetches that user
 * again. It also checks that each row starts its screen, dials the region's service number or
 * sends a mini-program request. Each test reaches the tab through openMeTab, which keeps the
 * started MainActivity in main so that shadowOf(main) can pop the intents the rows start.
 */
package com.fenlerix.nengxiaochongclient.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;
import com.fenlerix.nengxiaochongclient.ui.me.activity.ShareManageActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.AccountCenterActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.SettingActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab (tab 2 of the main screen): its header and the rows that leave it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MeTabTest extends HomeTestBase {

    /**
     * Set by openMeTab; every started intent is read from this activity's shadow, so a test must
     * call openMeTab before inspecting any intent.
     */
    private MainActivity main;

    private View openMeTab() {
        main = openMain();
        return meTab(main);
    }

    @Test
    public void headerShowsTheUserAndRowsOpenTheirScreens() {
        // Set before the tab opens so that the first fetch already returns this name; the header
        // is filled after that request, hence the wait below.
        me.name = "小明";
        View tab = openMeTab();
        TestWait.until(() -> "小明".equals(text(tab, R.id.tv_name)));
        // The account number is expected as area code and phone joined by a hyphen.
        assertEquals("86-13800000001", text(tab, R.id.tv_account_number));

        // a pull on the header fetches the user again
        me.name = "小红";
        // A positive distance drags downward, the pull-to-refresh gesture; the new name can only
        // show once the second fetch returns.
        drag(tab.findViewById(R.id.refreshLayout), 400);
        TestWait.until(() -> "小红".equals(text(tab, R.id.tv_name)));

        // rows[i] must start screens[i]; getNextStartedActivity pops one intent per call, so each
        // click is checked before the next is made.
        int[] rows = {R.id.cl_head, R.id.cl_share_manage, R.id.llSetting};
        Class<?>[] screens = {AccountCenterActivity.class, ShareManageActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tab.findViewById(R.id.llRechargeRecord).performClick();
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity", records.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing type extra fails the check instead of
        // passing.
        assertEquals(1, records.getIntExtra("type", 0));
    }

    @Test
    public void contactServiceDialsTheRegionsNumber() {
        View tab = openMeTab();
        tab.findViewById(R.id.llContactService).performClick();
        // The dialog appears only after the service contact request returns, so wait for both the
        // dialog and its call button; the WeChat option is expected hidden for this region.
        TestWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvCall) != null);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCall).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // The dialed number is also expected to be cached in MMKV under customerServicePhone.
        assertEquals("400-000-0000", MMKVBase.getInstance().getString("customerServicePhone"));
    }

    @Test
    public void helpOpensTheWebPageAndTheManualTheMiniProgram() {
        View tab = openMeTab();
        tab.findViewById(R.id.cl_help_feedback).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        // SENT holds the requests handed to the WeChat API; clearing it first means the single
        // entry checked below can only come from the manual click.
        WXAPIFactory.SENT.clear();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llUserManual).getVisibility());
        tab.findViewById(R.id.llUserManual).performClick();
        assertEquals(1, WXAPIFactory.SENT.size());
        assertEquals(WXLaunchMiniProgram.Req.class, WXAPIFactory.SENT.get(0).getClass());
    }
}
