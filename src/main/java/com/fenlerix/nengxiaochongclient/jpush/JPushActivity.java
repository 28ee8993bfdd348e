/*
 * Routes a tapped push notification to the matching screen and then closes itself. handleIntent
 * runs when the activity is created, through initView, and runs again from onNewIntent after
 * setIntent swaps in the new intent. It clears the launcher badge and sends users with no stored
 * userId to StartActivity. Otherwise it reads the notification type from the intent extras and
 * starts MainActivity, RechargeDetailsActivity or WebViewActivity, copying the needed extras into
 * a Bundle. Every path ends in finish(), so this activity does not stay on the back stack.
 */
package com.fenlerix.nengxiaochongclient.jpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import cn.jpush.android.api.JPushInterface;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityJPushBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeDetailsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.StartActivity;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;
import com.fenlerix.nengxiaochongclient.ui.model.JPushModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.JPushPresenter;

public class JPushActivity extends BaseActivity<JPushPresenter, JPushModel> {
    private ActivityJPushBinding mBinding;

    /**
     * No presenter is set up; this screen only forwards to other screens.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityJPushBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleIntent because handleIntent reads getIntent(); without
        // it, a reused instance would route the previous notification again.
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        // Opening the app from a notification resets the app icon badge count to 0.
        JPushInterface.setBadgeNumber(BaseApplication.getAppContext(), 0);
        String userId = MMKVBase.getInstance().getString("userId");
        // An empty or missing userId in MMKV sends the user to StartActivity instead of any
        // notification target; finish() below still runs.
        if (TextUtils.isEmpty(userId)) {
            startActivity(StartActivity.class);
        } else {
            String notificationType;
            Intent intent = getIntent();
            if (intent != null) {
                // The type can arrive under either key: NOTIFICATIONTYPE is tried first, and
                // NOTIFICATION is read only when the first is empty or null.
                notificationType = getIntent().getStringExtra(NotificationType.NOTIFICATIONTYPE);
                if (TextUtils.isEmpty(notificationType)) {
                    notificationType = getIntent().getStringExtra(NotificationType.NOTIFICATION);
                }
                Log.e("JPushActivity", "通知：" + notificationType);
                // Charging start and charging termination both open MainActivity under the
                // CHARGE_STARTED type, with deviceId and plug; plug becomes 0 when the extra is
                // absent.
                if (NotificationType.CHARGE_STARTED.equals(notificationType) ||
                        NotificationType.CHARGE_TERMINATED.equals(notificationType)) {
                    String deviceId = getIntent().getStringExtra("deviceId");
                    int plug = getIntent().getIntExtra("plug", 0);
                    Log.e("JPushActivity", "通知deviceId：" + deviceId + "，枪号：" + plug);
                    Bundle bundle = new Bundle();
                    bundle.putString(NotificationType.NOTIFICATIONTYPE, NotificationType.CHARGE_STARTED);
                    bundle.putString("deviceId", deviceId);
                    bundle.putInt("plug", plug);
                    startActivityNewTask(MainActivity.class, bundle);
                } else if (NotificationType.CHARGE_COMPLETED.equals(notificationType)) {
                    // Charge completed and order pending both open RechargeDetailsActivity with
                    // tradeId; only the type value put into the bundle differs.
                    String tradeId = getIntent().getStringExtra("tradeId");
                    Log.e("JPushActivity", "通知tradeId：" + tradeId);
                    Bundle bundle = new Bundle();
                    bundle.putString(NotificationType.NOTIFICATIONTYPE, NotificationType.CHARGE_COMPLETED);
                    bundle.putString("tradeId", tradeId);
                    startActivity(RechargeDetailsActivity.class, bundle);
                } else if (NotificationType.ORDER_PENDING.equals(notificationType)) {
                    String tradeId = getIntent().getStringExtra("tradeId");
                    Bundle bundle = new Bundle();
                    bundle.putString(NotificationType.NOTIFICATIONTYPE, NotificationType.ORDER_PENDING);
                    bundle.putString("tradeId", tradeId);
                    startActivity(RechargeDetailsActivity.class, bundle);
                } else if (NotificationType.EVENT_PLAYBACK.equals(notificationType)) {
                    String deviceId = getIntent().getStringExtra("deviceId");
                    // timestamp is read and forwarded as a String, exactly as it arrived in the
                    // extras.
                    String timestamp = getIntent().getStringExtra("timestamp");
                    Bundle bundle = new Bundle();
                    bundle.putString(NotificationType.NOTIFICATIONTYPE, NotificationType.EVENT_PLAYBACK);
                    bundle.putString("deviceId", deviceId);
                    bundle.putString("timestamp", timestamp);
                    startActivityNewTask(MainActivity.class, bundle);
                } else if (NotificationType.WEBVIEW.equals(notificationType)) {
                    String title = getIntent().getStringExtra("title");
                    String url = getIntent().getStringExtra("url");
                    // A plain web notification opens WebViewActivity directly and does not go
                    // through MainActivity.
                    WebViewActivity.startActivity(this, title, url);
                } else if (NotificationType.BANNER_WEBVIEW.equals(notificationType)) {
                    // Banner pages are not opened here; banner, title and url are handed to
                    // MainActivity along with the type.
                    String banner = getIntent().getStringExtra("banner");
                    String title = getIntent().getStringExtra("title");
                    String url = getIntent().getStringExtra("url");
                    Bundle bundle = new Bundle();
                    bundle.putString(NotificationType.NOTIFICATIONTYPE, NotificationType.BANNER_WEBVIEW);
                    bundle.putString("banner", banner);
                    bundle.putString("title", title);
                    bundle.putString("url", url);
                    startActivityNewTask(MainActivity.class, bundle);
                } else {
                    // Unknown or missing types, and a null intent in the branch below, fall back
                    // to MainActivity with no extras.
                    startActivityNewTask(MainActivity.class);
                }
            } else {
                startActivityNewTask(MainActivity.class);
            }
        }
        // Reached on every path, including the not-logged-in one, so this routing activity always
        // closes after starting its target.
        finish();
    }
}
