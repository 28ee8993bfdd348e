// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat's answer to a payment: errCode 0 paid, -1 failed, -2 cancelled by the user. */
public class PayResp extends BaseResp {
}
