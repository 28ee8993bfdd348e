/*
 * Drives cloud storage renewal from the settings screen, through the contract detail screen and
 * the purchase screen, to WeChat Pay. openPurchase brings each test to the purchase screen with
 * the second, ￥99.00 item selected. The tests then set WXAPIFactory's static fields (signInCode,
 * payAnswer) and read SENT. They also change the store directly to play out a paid renewal and a
 * refused or abandoned one. weChatAnswers starts the pay entry screen, which is where the payment
 * result comes back into the app.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoTestBase;
import com.fenlerix.nengxiaochongclient.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backendstub.VideoStore;


/** J5: renewing cloud storage with WeChat Pay, from the contract screen of the camera settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoCloudActivityTest extends VideoTestBase {

    private VideoCloudActivity openPurchase() {
        VideoCloudDetailActivity detail = openSettingsRow();
        // Waits for the renewal label, which is filled in only after the screen has loaded. A
        // click before that would not be tested against the loaded contract.
        TestWait.until(() -> "去续费".equals(text(detail, R.id.btnSubmit)));
        detail.findViewById(R.id.btnSubmit).performClick();
        VideoCloudActivity buy = open(VideoCloudActivity.class, next(detail, VideoCloudActivity.class));
        ViewGroup goods = buy.findViewById(R.id.cloudRecyclerView);
        // Two goods are expected. The first is the month card, and its ￥9.90 is the price shown
        // before any choice is made.
        TestWait.until(() -> goods.getChildCount() == 2);
        assertEquals("云存储月卡", text(goods.getChildAt(0), R.id.tvName));
        assertEquals("￥9.90", text(buy, R.id.tvMoneyText));
        // Choosing the second item changes the price to ￥99.00, the amount the paid test later
        // finds on the order.
        goods.getChildAt(1).performClick();
        assertEquals("￥99.00", text(buy, R.id.tvMoneyText));
        return buy;
    }

    private VideoCloudDetailActivity openSettingsRow() {
        VideoSettingActivity settings = openSettings(openVideo());
        settings.findViewById(R.id.clCloud).performClick();
        return open(VideoCloudDetailActivity.class, next(settings, VideoCloudDetailActivity.class));
    }

    /** WeChat's answer coming back to the app's pay screen. */
    private void weChatAnswers() {
        // Starts the pay entry activity that the app asked for from the application context, as a
        // payment answer arriving from outside the purchase screen would.
        open(WXPayEntryActivity.class, next(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
    }

    @Test
    public void aYearPaidWithWeChatRenewsTheContract() {
        openCameraCard();
        // The camera first gets an active storage contract. Its expiry is kept so the renewal can
        // be measured against the old value.
        VideoStore.Contract contract = activeStorage(10);
        long before = contract.expires;
        // A sign-in code lets the purchase go ahead. The second test shows that without one, the
        // app reports that WeChat is not installed.
        WXAPIFactory.signInCode = "wechat-user";
        VideoCloudActivity buy = openPurchase();

        // the user will pay in WeChat
        WXAPIFactory.payAnswer = 0;
        buy.findViewById(R.id.btnSubmit).performClick();
        TestWait.until(() -> !WXAPIFactory.SENT.isEmpty());
        PayReq pay = (PayReq) WXAPIFactory.SENT.get(0);
        // The order is found by the prepay id in the PayReq the app sent. This ties the app's
        // request to the order the server created.
        VideoStore.Order order = store.video.orders.values().stream().filter(o -> pay.prepayId.equals(o.prepayId)).findFirst().get();
        assertEquals("99.00", order.amount);
        // WeChat Pay tells the server, then WeChat answers the app
        synchronized (store) {
            store.video.paid(order.serialNumber);
        }
        weChatAnswers();

        TestWait.until(() -> dialogWith(R.id.confirm_button) != null
                && "续费成功".equals(text(dialogWith(R.id.confirm_button).getWindow().getDecorView(), R.id.message_text)));
        assertEquals(VideoStore.FINISHED, order.status);
        assertEquals(3, contract.goodsId);
        // A year adds 365 × 24 × 3600 × 1000 = 31,536,000,000 ms to the old expiry, not to the
        // current time. The 365L keeps the product in long; in int it would overflow.
        assertEquals(before + 365L * 24 * 3600 * 1000, (long) contract.expires);
    }

    @Test
    public void withoutWeChatNothingIsOrderedAndALeftPaymentClosesTheOrder() {
        openCameraCard();
        activeStorage(10);
        VideoCloudActivity buy = openPurchase();
        buy.findViewById(R.id.btnSubmit).performClick();
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端"));
        // No order with payType 1 may exist, which shows that the missing-WeChat check runs before
        // any order is created.
        assertTrue(store.video.orders.values().stream().noneMatch(o -> o.payType == 1));

        WXAPIFactory.signInCode = "wechat-user";
        buy.findViewById(R.id.btnSubmit).performClick();
        TestWait.until(() -> !WXAPIFactory.SENT.isEmpty());
        // This answer ends in the cancelled-order toast. The app's order must then become CLOSED,
        // and the wait allows that to happen in the background.
        weChatAnswers();
        assertTrue(ShadowToast.showedToast("用户取消了订单"));
        TestWait.until(() -> store.video.orders.values().stream().anyMatch(o -> o.status == VideoStore.CLOSED));
    }
}
