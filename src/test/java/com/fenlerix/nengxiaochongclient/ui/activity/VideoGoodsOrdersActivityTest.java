/*
 * Checks that opening the cloud storage detail screen settles orders left from earlier purchases,
 * and that the orders screen then lists them. The first test leaves a paid month order and an
 * unpaid year order. It expects a refund dialog, the paid order REFUNDED, the unpaid one CLOSED,
 * and both listed with status, goods name, refund amount and pay type. The second test opens the
 * orders screen from the cloud-view screen and expects its empty page, even though a storage order
 * exists.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.VideoStore;

/** J6: the video package orders; leftover orders are settled when the package screens open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoGoodsOrdersActivityTest extends VideoTestBase {

    @Test
    public void leftoverOrdersAreRefundedOrClosedAndListed() {
        openCameraCard();
        // a month paid but never turned into storage, and a year never paid
        String month = ordered(2);
        synchronized (store) {
            store.video.paid(month);
        }
        String year = ordered(3);

        VideoSettingActivity settings = openSettings(openVideo());
        settings.findViewById(R.id.clCloud).performClick();
        VideoCloudDetailActivity cloud = open(VideoCloudDetailActivity.class, next(settings, VideoCloudDetailActivity.class));
        // The refund dialog appears with no user action, only because the detail screen was
        // opened.
        TestWait.until(() -> dialogWith(R.id.tv_ensure) != null && "已为您退款成功".equals(dialogTitle()));
        assertEquals(VideoStore.REFUNDED, store.video.order(month).status);
        // Closing the unpaid order is waited for on its own, because it may finish after the
        // dialog has appeared.
        TestWait.until(() -> store.video.order(year).status == VideoStore.CLOSED);

        cloud.findViewById(R.id.tv_right).performClick();
        VideoGoodsOrdersActivity orders = open(VideoGoodsOrdersActivity.class, next(cloud, VideoGoodsOrdersActivity.class));
        ViewGroup list = orders.findViewById(R.id.recyclerView);
        TestWait.until(() -> list.getChildCount() == 2);
        // The year order, made last, is listed first; the refunded month order comes second.
        assertEquals(year, text(list.getChildAt(0), R.id.tvSerialNumber));
        assertEquals("订单状态：已关闭", text(list.getChildAt(0), R.id.tvStatus));
        assertEquals("商品名称：云存储年卡", text(list.getChildAt(0), R.id.tvGoodsName));
        // A closed order shows no refund line. Only the refunded order has one, carrying the month
        // card's ￥9.90.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvRefund).getVisibility());
        assertEquals("订单状态：已退款", text(list.getChildAt(1), R.id.tvStatus));
        assertEquals("退款金额：￥9.90", text(list.getChildAt(1), R.id.tvRefund));
        assertEquals("支付方式：微信", text(list.getChildAt(1), R.id.tvPayType));
    }

    @Test
    public void noCloudViewOrdersShowsTheEmptyPage() {
        openCameraCard();
        ordered(2);
        VideoSettingActivity settings = openSettings(openVideo());
        settings.findViewById(R.id.clTraffic).performClick();
        VideoTrafficActivity traffic = open(VideoTrafficActivity.class, next(settings, VideoTrafficActivity.class));
        traffic.findViewById(R.id.tv_right).performClick();
        VideoGoodsOrdersActivity orders = open(VideoGoodsOrdersActivity.class, next(traffic, VideoGoodsOrdersActivity.class));
        TestWait.until(() -> orders.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        // The only order is a cloud storage order, so the list reached from the cloud-view screen
        // stays empty.
        assertEquals(0, ((ViewGroup) orders.findViewById(R.id.recyclerView)).getChildCount());
    }
}
