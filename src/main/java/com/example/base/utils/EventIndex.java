/*
 * Defines integer ids for events exchanged within the app, with a comment on each naming what it
 * signals. The values run from 0 to 33 with no gaps or repeats, so a new id would take 34, and
 * reusing a number would make two events indistinguishable to any code that matches on the id.
 */
package com.example.base.utils;

/**
 * JUMP_POSITION is 0, the same value an EventMsg msgId holds when it is never set, so a message
 * posted without an id carries this value. These are compile-time int constants that Java inlines
 * into the code that uses them, so changing a value requires that code to be recompiled.
 */
public class EventIndex {

    /***********************跳转*************************/
    //跳转
    public static final int JUMP_POSITION = 0;
    /***********************跳转*************************/



    /************************位置信息*************************/
    //微信登录
    public static final int WX_LOGIN_CODE = 1;
    //城市切换
    public static final int UPDATE_SELECT_AREA = 2;
    //省份切换
    public static final int UPDATE_HOST_AREA = 3;
    //ble 搜索到权限没开启
    public static final int BLE_SCAN_ERROR_PERMISSION_LOCATION = 4;
    //scan 启动失败
    public static final int BLE_SCAN_FAILED = 5;
    //ble 搜索到的列表信息
    public static final int BLE_RESULT_LIST = 6;
    //ble 链接状态
    public static final int BLE_CONN_STATE = 7;
    //用户信息更新
    public static final int UPDATE_USER_INFO = 8;
    //代理商中用户数据改变通知
    public static final int STATION_DATA = 9;
    //登录用户
    public static final int ME_STATION_LIST = 10;
    //选择地址
    public static final int SELECT_ADDRESS = 11;
    /************************位置信息*************************/

    /**
     * 站点数据改变后 同步站点列表
     */
    // 选择站点，来更新界面的信息
    public static final int REFRESH_STATION_INFO = 12;
    //发送网络消息
    public static final int SEND_NET_MSG = 13;
    //上传头像成功
    public static final int UPLOAD_HEAD_IMG = 14;
    //用户信息改变通知首页
    public static final int USER_CHANGED = 15;
    //扫到二维码
    public static final int SCAN_ZX_CODE_RESULT = 16;
    //订阅成功
    public static final int MQTT_SUCCESS = 17;
    //TOKEN更新
    public static final int TOKEN_UPDATE = 18;
    //设备上线
    public static final int FIRMWARE = 19;
    //接收蓝牙断开连接
    public static final int BLE_DISCONNECT = 20;
    //登录状态改变
    public static final int EXIT_LOGIN = 21;
    //需要重新查询用户信息
    public static final int NEED_UPDATE_USER_INFO = 22;

    //蓝牙状态改变
    public static final int ON_BLUETOOTH_STATE_CHANGED = 23;

    //蓝牙服务发现
    public static final int ON_BLUETOOTH_SERVICE_DISCOVERED = 24;

    //接收蓝牙自定义数据
    public static final int RECEIVE_CUSTOM_MESSAGE = 25;

    //通知查询VIN
    public static final int NEED_QUERY_VIN = 26;
    //通知查询PLATE
    public static final int NEED_QUERY_PLATE_NUM = 27;
    //修改充电设置第一站点，通知请求数据
    public static final int SWITCH_FIRST_STATION = 28;
    //微信支付
    public static final int COMMAND_PAY_BY_WX = 29;
    //通知修改用户签约合同状态
    public static final int UPDATE_CONTRACT_STATE = 30;
    //通知修改用户流量是否分成状态
    public static final int UPDATE_MOBILE_DATA_CONTRACT_STATE = 31;
    //添加设备成功
    public static final int ADD_DEVICE_SUCCESS = 32;
    //自主设置充电策略恢复默认设置，使用该用来通知其他数据数据恢复默认值
    public static final int SET_CHARGE_DATA_DEFAULT = 33;


}
