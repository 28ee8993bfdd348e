/*
 * Keeps a thread-safe registry from frame type code to a packet object. init must run before any
 * lookup, and it registers only OnlineNotificationReq, under code 0x01.
 */
package com.fenlerix.nengxiaochongclient.packet;

import com.fenlerix.nengxiaochongclient.packet.bean.BasePack;
import com.fenlerix.nengxiaochongclient.packet.bean.OnlineNotificationReq;

import java.util.concurrent.ConcurrentHashMap;

public class PackControl {

    private static final int ONLINE_NOTIFICATION_REQ = 0x01;//上线通知请求
    private static final int ONLINE_NOTIFICATION_ACK = 0x02;//上线通知回答
    private static final int HEART_REQ = 0x03;//心跳请求
    private static final int HEART_ACK = 0x04;//心跳回答
    private static final int TIME_CHECK_REQ = 0x05;//校时请求
    private static final int TIME_CHECK_ACK = 0x06;//校时回答
    private static final int REMOTE_DATA_REQ = 0x15;//远程数据请求
    private static final int COLLECTION_DATA_REQ = 0x16;//采集数据请求
    private static final int CALCULATE_DATA_REQ = 0x17;//计费数据请求
    private static final int BMS_DATA_REQ = 0x18;//BMS数据请求
    private static final int POWER_REQ = 0x19;//功率请求

    /**
     * Keyed by the type codes above. ConcurrentHashMap lets registration and lookup happen from
     * different threads.
     */
    private ConcurrentHashMap<Integer, BasePack> packMap = new ConcurrentHashMap<>();

    public void init() {
        packMap.put(ONLINE_NOTIFICATION_REQ, new OnlineNotificationReq());
    }

}
