/*
 * Holds a process-wide table of charger configuration values keyed by parameter number and builds
 * set and query payload maps for them. get seeds defaults when the init marker is missing, put
 * writes without that check, and the boolean helpers read stored numbers without seeding. Every
 * payload has a "cmd" (1 set, 2 query) and a "params" list; there is no top-level "number", and
 * the slot instead travels as a BDU_WORK_MODE item at the head of the list.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WSConfigParam {

    public static final int BDU_WORK_MODE                      = 1;
    public static final int BDU_METER_RATED_CAPACITY           = 2;
    public static final int MAX_OUTPUT_POWER                   = 21;
    public static final int MAX_CHARGE_SOC                     = 22;
    public static final int SILENT_MODE                        = 24;
    public static final int PLUG_CHARGE                        = 25;
    public static final int VIN_CHARGE                         = 26;
    public static final int SEAMLESS_CHARGE                    = 27;
    public static final int APPOINTMENT_CHARGE                 = 28;
    public static final int APPOINTMENT_TIME_START             = 29;
    public static final int POWER_LEVEL                        = 30;
    public static final int DISCHARGE_SWITCH                   = 31;
    public static final int GROUND_FREE_MODE                   = 32;
    public static final int APPOINTMENT_AUTH                   = 34;
    public static final int ONE_CLICK_APPOINTMENT              = 36;
    public static final int DISCHARGE_MODE                     = 37;
    public static final int MIN_DISCHARGE_SOC                  = 38;
    public static final int STANDBY_STRATEGY                   = 39;
    public static final int APPOINTMENT_TIME_END               = 40;
    public static final int CHARGE_STRATEGY                    = 41;
    public static final int STRATEGY_PARAM                     = 42;
    public static final int SHORT_CIRCUIT_DETECTION            = 47;
    public static final int PLATE_NUM_NOTIFY                   = 48;
    public static final int QUIET_TIME                         = 52;
    public static final int COMPATIBILITY_MODE                         = 53;
    public static final int NRCD_MODE                         = 54;


    /**
     * Sentinel key marking the table as seeded; negative, so it lies outside the parameter numbers
     * listed above.
     */
    public static final int       IS_INIT_DATA_KEY = -1;

    private static final HashMap<Integer, Object> configParams = new HashMap<>();

    public static void init()
    {
        configParams.put(IS_INIT_DATA_KEY, true);
        configParams.put(BDU_WORK_MODE, 0);
        // Stored as a Double, like MAX_OUTPUT_POWER below, so isValueNotZero does not apply to
        // these keys: its int cast throws ClassCastException on a Double.
        configParams.put(BDU_METER_RATED_CAPACITY, 0.0);
        configParams.put(MAX_OUTPUT_POWER, 0.0);
        configParams.put(MAX_CHARGE_SOC, 100);

        configParams.put(SILENT_MODE, 0);
        configParams.put(PLUG_CHARGE, 0);
        configParams.put(VIN_CHARGE, 0);
        configParams.put(SEAMLESS_CHARGE, 0);
        configParams.put(APPOINTMENT_CHARGE, 0);
        configParams.put(APPOINTMENT_TIME_START, "");
        configParams.put(POWER_LEVEL, 0);
        configParams.put(DISCHARGE_SWITCH, 0);
        configParams.put(GROUND_FREE_MODE, 0);
        configParams.put(APPOINTMENT_AUTH, 0);
        configParams.put(ONE_CLICK_APPOINTMENT, 0);
        configParams.put(DISCHARGE_MODE, 0);
        configParams.put(MIN_DISCHARGE_SOC, 0);
        configParams.put(STANDBY_STRATEGY, 0);
        configParams.put(APPOINTMENT_TIME_END, "");
        configParams.put(CHARGE_STRATEGY, 0);
        configParams.put(STRATEGY_PARAM, 0);

        // 0xFF (255) is nonzero, so isShortCircuitDetection and isPlateNumNotify report false
        // after seeding until a value of 0 is stored.
        configParams.put(SHORT_CIRCUIT_DETECTION, 0xFF);
        configParams.put(PLATE_NUM_NOTIFY, 0xFF);
        // QUIET_TIME is mapped to null, so get returns null for it even after seeding, the same
        // result as an absent key.
        configParams.put(QUIET_TIME, null);
        configParams.put(COMPATIBILITY_MODE, 0xFF);
        configParams.put(NRCD_MODE, 0xFF);

    }

    private static void needToInit()
    {
        if(configParams.get(IS_INIT_DATA_KEY) == null){
            init();
        }
    }

    /**
     * Writes without seeding: if this runs before any get, the first get afterwards calls init and
     * overwrites the value, e.g. put(SILENT_MODE, 1) then get(SILENT_MODE) yields 0.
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
        // Reads without seeding, so before init every helper sees null here, which counts as 0.
        Object value = configParams.get(key);
        value = value == null ? 0 : value;
        return  (int)value != 0;
    }

    public static boolean isSilentMode()
    {
        return isValueNotZero(SILENT_MODE);
    }

    public static boolean isPlugCharge()
    {
        return isValueNotZero(PLUG_CHARGE);
    }

    public static boolean isVinCharge()
    {
        return isValueNotZero(VIN_CHARGE);
    }

    public static boolean isSeamlessCharge()
    {
        return isValueNotZero(SEAMLESS_CHARGE);
    }

    public static boolean isAppointmentCharge()
    {
        return isValueNotZero(APPOINTMENT_CHARGE);
    }

    public static boolean isDischargeSwitch(){ return isValueNotZero(DISCHARGE_SWITCH);}

    public static boolean isAppointmentAuth()
    {
        return isValueNotZero(APPOINTMENT_AUTH);
    }

    public static boolean isOneClickAppointment()
    {
        return isValueNotZero(ONE_CLICK_APPOINTMENT);
    }

    /**
     * Inverted: V2L counts as on when DISCHARGE_MODE holds 0, and also when it is unset.
     */
    public static boolean isV2lOn()
    {
        return !isValueNotZero(DISCHARGE_MODE);
    }

    public static boolean isShortCircuitDetection()
    {
        return !isValueNotZero(SHORT_CIRCUIT_DETECTION);
    }

    public static boolean isPlateNumNotify()
    {
        return !isValueNotZero(PLATE_NUM_NOTIFY);
    }


    // 获取对象 配置数组的子项
    public static HashMap<String, Object> getConfigParamItem(Object number, Object value)
    {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("number", number);
        if(value != null) {
            obj.put("value", value);
        }
        return obj;
    }

    // 获取对象 配置数组的子项 设置一个配置参数
    public static HashMap<String, Object> getSetConfigParam(int slotNumber, int number,Object value)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 1);

        List<Object> paramList = new ArrayList<>();
        // Prepends the slot as a BDU_WORK_MODE item unless the setting being written is
        // BDU_WORK_MODE itself, which would otherwise appear twice. Example: getSetConfigParam(2,
        // SILENT_MODE, 1) gives params [{number:1,value:2},{number:24,value:1}].
        if(number != BDU_WORK_MODE) {
            paramList.add(getConfigParamItem(BDU_WORK_MODE, slotNumber));
        }
        paramList.add(getConfigParamItem(number, value));

        params.put("params", paramList);

        return params;
    }

    // 获取对象 配置数组的子项 设置批量配置参数
    @SafeVarargs
    public static HashMap<String, Object> getSetConfigParam(int slotNumber, HashMap<String, Object>... itemList)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 1);

        List<Object> paramList = new ArrayList<>();
        // The slot always goes first, even when an item in itemList is itself BDU_WORK_MODE; each
        // item is rebuilt, so keys other than "number" and "value" are dropped and a null "value"
        // is omitted.
        paramList.add(getConfigParamItem(BDU_WORK_MODE, slotNumber));
        for (HashMap<String, Object> item : itemList) {
            paramList.add(getConfigParamItem(item.get("number"), item.get("value")));
        }
        params.put("params", paramList);

        return params;
    }

    // 获取对象 配置数组的子项 查询批量配置参数
    public static HashMap<String, Object> getQueryConfigParam(int slotNumber, boolean exceptBWM,int... numbers)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 2);

        List<Object> paramList = new ArrayList<>();
        // exceptBWM drops the slot item, leaving only the requested numbers; with it false,
        // getQueryConfigParam(3, false, 24, 25) yields
        // [{number:1,value:3},{number:24},{number:25}].
        if(!exceptBWM) {
            paramList.add(getConfigParamItem(BDU_WORK_MODE, slotNumber));
        }
        for (int number : numbers) {
            paramList.add(getConfigParamItem(number, null));
        }
        params.put("params", paramList);

        return params;
    }


}
