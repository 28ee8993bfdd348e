// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Opening a WeChat mini program. */
public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public String userName;
        public int miniprogramType;
    }
}
