/*
 * Adds the time text of an online-notification answer to BasePack's frame fields.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

public class OnlineNotificationAck extends BasePack {
    private String time;//系统日期时间
}
