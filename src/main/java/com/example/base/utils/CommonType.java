/*
 * Holds shared constants: key names, paging sizes, server response codes, sentinel station and
 * plug ids, and numeric codes for share targets, verification purposes and rich-text documents.
 * Nothing here has behaviour; the values matter only where other code compares with them or looks
 * things up by them.
 */
package com.example.base.utils;

/**
 * desc:   通用的常量类
 */
public class CommonType {

    public static final String LOG_TAG = "LYQ>>";

    /**
     * Only the string value matters to code that compares with or looks up by it, so changing a
     * value, not just a constant name, changes what gets matched.
     */
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";

    public static final String KE_FU_EMAIL = "customerServiceEmail";
    public static final String KE_FU_PHONE = "customerServicePhone";
    public static final String KE_FU_QR = "customerServiceQRcode";

    /**
     * common param
     */
    public static final int PAGE_LIMIT = 20;
    /**
     * Page sizes for list requests: 20 by default, 100 for larger pages, 10 for the event list.
     */
    public static final int PAGE_LIMIT_100 = 100;
    public static final int PAGE_LIMIT_TUTK_EVENT = 10;

    /**
     * -2 marks an undefined plug and -1 the default one, so the two values must stay different.
     */
    public static final int UNDEFINED_DEVICE_PLUG_NO = -2;
    public static final int DEFAULT_DEVICE_PLUG_NO = -1;
    public static final String APPVERSION = "appVersion";

    public static final String STATION_ID = "stationId";
    public static final String STATION_NAME = "stationName";
    public static final String DEVICE_ID = "deviceId";
    public static final String AREA_CODE = "areaCode";
    public static final String COUNTRY = "country";
    public static final String AREA = "AREA";
    public static final String CHECKED_AGREEMENT = "checkedAgreement";
    public static final String IS_FIRST_START = "isFirstStart";
    public static final String ALIAS_DATA = "alias_data";

    public static final String USER_ID = "userId";
    public static final String TOKEN = "token";
    public static final String SERVER = "server";

    public static final String USER_PHONE = "userPhone";
    public static final String USER_IMG_URL = "userImageUrl";
    public static final String STATION_ADDRESS = "stationAddress";
    public static final String USER_NAME = "userName";

    public static final String USER_EMAIL = "userEmail";

    // 公共的工作模式
    public static final String CHARGE_STRATEGY = "chargeStrategy";
    // 智能时段充电模式
    public static final String CHARGE_STRATEGY_PARAM = "chargeStrategyParam";

    public static final String OFFLINE_DEVICE = "OfflineDevice";

    public static final String TUTK_TOKEN = "tutkToken";
    public static final String TUTK_STOKEN = "tutkStoken";

    public static final String TUTK_STREAM_SERVER = "tutkStreamServer";
    public static final String TUTK_EVENT_COUNT = "tutkEventCount";

    public static final String MQTT_BROKER = "mqttBroker";
    public static final String MQTT_USER = "mqttUsername";
    public static final String MQTT_PWS = "mqttPassword";

    /**
     * 通用国际化 常见响应体状态
     */
    public static final Integer RESPONSE_SUCCESS = 20000;
    /**
     * These response codes are boxed Integer objects rather than int; values such as 20000 lie
     * outside the small-value Integer cache, so == between two separately boxed codes can be false
     * while equals is true.
     */
    public static final Integer RESPONSE_ERROR_MSG = 50000;
    public static final Integer RESPONSE_NOREGISTER = 50016;//管理员未注册
    public static final Integer RESPONSE_ERROR_403 = 403;
    public static final Integer RESPONSE_TOKEN_UPDATE = 50014;

    // 系统内权限
    public static final String IS_OWNER = "isOwner";


    public static final String DEVICE_4G_UPGRADE_RED_DOT = "device4GUpgradeRedDot";
    public static final String DEVICE_4G_UPGRADE_TIME = "device4GUpgradeTime";

    //自定义设备站点相关
    public static final String ALL_DEVICE_STATION_ID = "-3";
    /**
     * Station id sentinels are strings, unlike the integer plug numbers above, even though the
     * values -1 and -2 appear in both sets; they match only as strings.
     */
    public static final String RECEIVE_DEVICE_STATION_ID = "-1";
    public static final String OFFLINE_DEVICE_STATION_ID = "-2";

    /**
     * 分享对象 0用户 1 站点 2，充电设备
     */
    public static final int SHARE_USER = 0;
    /**
     * Share targets run 0, 1, 2 in the order listed in the comment above.
     */
    public static final int SHARE_STATION = 1;
    public static final int SHARE_DEVICE = 2;

    /**
     * Verification purposes start at 1, not 0, so an unset int field never matches any of them.
     */
    public static final int VERIFY_PHONE_CHANGE_BIND_PHONE = 1;
    public static final int VERIFY_PHONE_CHANGE_BIND_EMAIL = 2;
    public static final int VERIFY_PHONE_CHANGE_PWD = 3;
    public static final int VERIFY_PHONE_CHANGE_BIND_WEIXIN = 4;


    /**
     * 各种不同的公告名称标识
     * 0：用户协议
     * 1：隐私协议
     * 2，注册协议
     * 3，新手指引
     * 4，设备绑定指引
     * 5，APP设备绑定指引
     * 6，设备网络配置错误处理
     * 7，共享充电服务协议
     */
    public static final int RICHTEXT_USER_PROTOCOL = 0;
    /**
     * Rich-text ids follow the list in the comment above with no gaps.
     */
    public static final int RICHTEXT_PRIVACY_SETTING = 1;
    public static final int RICHTEXT_REGISTER_PROTOCOL = 2;
    public static final int RICHTEXT_NEWBIE_GUIDE = 3;
    public static final int RICHTEXT_DEVICE_BIND = 4;
    public static final int RICHTEXT_APP_DEVICE_BIND = 5;
    public static final int RICHTEXT_DEVICE_NET_ERROR = 6;

    /**
     * Continues the sequence after 6; a new document type would take 8.
     */
    public static final int RICHTEXT_SHARED_CHARGING_SERVICE_PROTOCOL = 7;

}
