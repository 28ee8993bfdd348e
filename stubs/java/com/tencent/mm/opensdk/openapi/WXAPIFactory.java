// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the handle on WeChat. No WeChat app is on this machine: the handle keeps the requests
 * handed to it in {@link #SENT}, where a test can read them. A test may put a WeChat user on the
 * phone by setting {@link #signInCode}: WeChat then counts as installed, and a sign-in request is
 * answered as WeChat answers it, by opening the app's entry screen
 * (&lt;package&gt;.wxapi.WXEntryActivity) with that code; handleIntent reads it back there.
 * A payment request is answered on the app's pay screen (&lt;package&gt;.wxapi.WXPayEntryActivity)
 * with {@link #payAnswer}: unpaid (the user left WeChat without paying) unless a test sets it.
 */
public class WXAPIFactory {
    public static final List<BaseReq> SENT = new ArrayList<>();
    /** The auth code the WeChat user's consent gives; null: no WeChat app installed. */
    public static String signInCode;
    /** errCode of WeChat's answer to a payment: -2 not paid; 0 only when a test sets it. */
    public static int payAnswer = -2;

    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_code";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final String EXTRA_PAY_CODE = "_wxapi_payresp_errcode";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return signInCode != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                SENT.add(req);
                if (req instanceof PayReq && signInCode != null) {
                    context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                            .putExtra(EXTRA_PAY_CODE, payAnswer)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
                if (!(req instanceof SendAuth.Req) || signInCode == null) return false;
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_CODE, signInCode)
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent != null && intent.hasExtra(EXTRA_PAY_CODE)) {
                    PayResp resp = new PayResp();
                    resp.errCode = intent.getIntExtra(EXTRA_PAY_CODE, -1);
                    handler.onResp(resp);
                    return true;
                }
                if (intent == null || !intent.hasExtra(EXTRA_CODE)) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra(EXTRA_CODE);
                resp.state = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
