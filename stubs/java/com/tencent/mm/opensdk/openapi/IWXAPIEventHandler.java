// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Takes the answers that WeChat brings back to the app's entry screen. */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
