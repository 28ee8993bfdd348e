/*
 * String extra keys and type values carried by push notifications. JPushActivity reads the type
 * under NOTIFICATIONTYPE or NOTIFICATION and compares it with the values below.
 */
package com.fenlerix.nengxiaochongclient.jpush;

public class NotificationType {
    public static final String NOTIFICATIONTYPE = "notificationType";
    public static final String NOTIFICATION = "notification";
    public static final String CHARGE_STARTED = "chargeStarted";
    public static final String CHARGE_TERMINATED = "chargeTerminated";
    public static final String CHARGE_COMPLETED = "chargeCompleted";
    public static final String ORDER_PENDING = "orderPending";
    public static final String EVENT_PLAYBACK = "eventPlayback";
    public static final String WEBVIEW = "webView";
    public static final String BANNER_WEBVIEW = "bannerWebView";
}
