// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Signing in with WeChat: the request the app sends and the answer WeChat brings back. */
public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** WeChat's answer: the auth code the app's server exchanges for the WeChat account. */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
