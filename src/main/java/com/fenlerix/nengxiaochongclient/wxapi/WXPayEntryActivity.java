package com.fenlerix.nengxiaochongclient.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页：WeChat opens this screen with the result of a payment the app asked for. The
 * result code (0 paid, -1 error, -2 cancelled) goes out as EventBus message 29
 * (EventIndex.COMMAND_PAY_BY_WX), which the package purchase screen takes up; the screen then
 * closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            EventBusHelper.postEvent(EventIndex.COMMAND_PAY_BY_WX, resp.errCode);
        }
    }
}
