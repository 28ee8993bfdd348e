/*
 * Empty subclass of JCommonService; all behavior comes from the JPush base service.
 */
package com.fenlerix.nengxiaochongclient.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
