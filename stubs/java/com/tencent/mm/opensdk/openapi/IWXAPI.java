// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** The app's handle on WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer out of the Intent that opened the app's entry screen. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
