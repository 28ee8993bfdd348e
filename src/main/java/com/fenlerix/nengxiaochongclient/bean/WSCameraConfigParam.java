/*
 * Keeps a process-wide table of camera configuration values keyed by integer parameter numbers,
 * and builds the map payloads used to set or query those parameters. put writes straight into the
 * shared static map, while get first seeds defaults if the init marker is absent. Payload builders
 * tag each request with a "number", a "cmd" of 1 for setting or 2 for querying, and a "params"
 * list of number/value items.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WSCameraConfigParam {

    public static final int DEVICE_UID                      = 1;
    public static final int DEVICE_AUTH_KEY                 = 2;
    public static final int SOFT_VERSION            = 3;
    public static final int HARD_VERSION            = 4;
    public static final int RESOLUTION                      = 5;
    public static final int PUSH_STREAMING          = 6;


    /**
     * Sentinel key whose presence marks the map as seeded; negative so it cannot clash with the
     * parameter numbers 1 to 6 above.
     */
    public static final int       IS_INIT_DATA_KEY = -1;

    private static final HashMap<Integer, Object> configParams = new HashMap<>();

    public static void init()
    {
        // Calling init again resets every listed value to its default, discarding anything stored
        // with put.
        configParams.put(IS_INIT_DATA_KEY, true);
        configParams.put(DEVICE_UID, "");
        configParams.put(DEVICE_AUTH_KEY, "");
        configParams.put(SOFT_VERSION, "-1");
        configParams.put(HARD_VERSION, "-1");
        configParams.put(RESOLUTION, 0);
        configParams.put(PUSH_STREAMING, 0);

    }
    private static void needToInit()
    {
        if(configParams.get(IS_INIT_DATA_KEY) == null){
            init();
        }
    }
    /**
     * Skips the seeding check, so a put before any get leaves the marker missing; the next get
     * then calls init, e.g. put(RESOLUTION, 5) followed by get(RESOLUTION) yields 0.
     */
    public static void put(Integer key, Object value)
    {
        configParams.put(key, value);
    }

    public static Object get(Integer key)
    {
        needToInit();
        return configParams.get(key);
    }

    // 判断值 !=0
    private static boolean isValueNotZero(int key)
    {
        // Unlike get, this does not seed defaults; a missing entry counts as 0, and a stored value
        // that is not an Integer throws ClassCastException on the cast.
        Object value = configParams.get(key);
        value = value == null ? 0 : value;
        return  (int)value != 0;
    }

    public static boolean isPushStreaming()
    {
        return isValueNotZero(PUSH_STREAMING);
    }


    // 获取对象 配置数组的子项
    public static HashMap<String, Object> getConfigParamItem(Object number, Object value)
    {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("number", number);
        // A null value omits the "value" key entirely, which is how query items carry only the
        // number.
        if(value != null) {
            obj.put("value", value);
        }
        return obj;
    }

    // 获取对象 配置数组的子项 设置一个配置参数
    public static HashMap<String, Object> getSetConfigParam(int number, int key, Object value)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", number);
        params.put("cmd", 1);

        List<Object> paramList = new ArrayList<>();
        paramList.add(getConfigParamItem(key, value));
        params.put("params", paramList);

        return params;
    }

    // 获取对象 配置数组的子项 设置批量配置参数
    @SafeVarargs
    public static HashMap<String, Object> getSetConfigParam(int number, HashMap<String, Object>... itemList)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", number);
        params.put("cmd", 1);

        List<Object> paramList = new ArrayList<>();
        // Each item is rebuilt from its "number" and "value", so any other keys in the caller's
        // maps are dropped.
        for (HashMap<String, Object> item : itemList) {
            paramList.add(getConfigParamItem(item.get("number"), item.get("value")));
        }
        params.put("params", paramList);

        return params;
    }

    // 获取对象 配置数组的子项 查询批量配置参数
    public static HashMap<String, Object> getQueryConfigParam(int number, int... keys)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", number);
        params.put("cmd", 2);

        List<Object> paramList = new ArrayList<>();
        for (int key : keys) {
            paramList.add(getConfigParamItem(key, null));
        }
        params.put("params", paramList);

        return params;
    }



}
