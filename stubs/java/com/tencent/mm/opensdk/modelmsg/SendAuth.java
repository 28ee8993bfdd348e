// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** The sign-in request the app hands to WeChat. */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
