package com.fenlerix.nengxiaochongclient.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页：WeChat opens this screen when it answers the app's sign-in request. The auth code
 * of an accepted sign-in goes out as EventBus message 1 (EventIndex.WX_LOGIN_CODE), which the
 * login screens and BindPhoneActivity take up; the screen then closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A refused or cancelled sign-in sends nothing: the login screen simply stays.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusHelper.postEvent(EventIndex.WX_LOGIN_CODE, ((SendAuth.Resp) resp).code);
        }
    }
}
