/*
 * Wraps the MMKV key-value store as a lazily created process-wide singleton. getInstance builds
 * the one object, whose constructor calls MMKV.initialize with the application context; that call
 * must run before any store is opened. Every put, get and remove first calls checkMmkv, which on
 * first use fetches MMKV.defaultMMKV() into the mmkv field, so all reads and writes go to the
 * default store. The typed put overloads and the Object overload each choose the matching encode
 * call, and each getter comes with and without a fallback value.
 */
package com.example.base;

import android.content.Context;

import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.tencent.mmkv.MMKV;

/**
 * desc:  MMKV
 */
public class MMKVBase {

    /**
     * Stays null after construction; checkMmkv fills it on the first accessor call, and no other
     * code here assigns it.
     */
    private MMKV mmkv;// 通用MMKV库

    /**
     * 保存库名称
     */
    private static final String DEFAULT_SAVE_NAME = "SaveData";

    private static MMKVBase instance;

    private MMKVBase(Context context) {
        MMKV.initialize(context);
        MMKV.mmkvWithID(DEFAULT_SAVE_NAME);
    }

    /**
     * 获取单例对象
     */
    public static synchronized MMKVBase getInstance() {
        // The method is synchronized on the class, so two threads racing on the first call still
        // create only one instance and run MMKV.initialize once.
        if (instance == null) {
            instance = new MMKVBase(BaseApplication.getAppContext());
        }
        return instance;
    }

    /*********put*********/

    public void put(String key, Object object) {
        checkMmkv();
        // Dispatch goes by runtime type: a null object, or any type not checked here such as Short
        // or byte[], matches no branch, so nothing is stored and no error is raised.
        if (object instanceof Boolean) {
            mmkv.encode(key, (boolean) object);
        } else if (object instanceof String) {
            mmkv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.encode(key, (int) object);
        } else if (object instanceof Double) {
            mmkv.encode(key, (double) object);
        } else if (object instanceof Float) {
            mmkv.encode(key, (float) object);
        } else if (object instanceof Long) {
            mmkv.encode(key, (long) object);
        }
    }

    public void put(String key, boolean obj) {
        checkMmkv();
        mmkv.encode(key, obj);
    }

    public void put(String key, String obj) {
        checkMmkv();
        mmkv.encode(key, obj);
    }

    public void put(String key, int obj) {
        checkMmkv();
        mmkv.encode(key, obj);
    }

    public void put(String key, float obj) {
        checkMmkv();
        mmkv.encode(key, obj);
    }

    public void put(String key, double obj) {
        checkMmkv();
        mmkv.encode(key, obj);
    }

    public void put(String key, long obj) {
        checkMmkv();
        mmkv.encode(key, obj);
    }

    /*********put*********/

    /*************** get ***************/

    /**
     * 获取boolean类型的值
     *
     * @param key 键
     */
    public boolean getBoolean(String key) {
        checkMmkv();
        return mmkv.decodeBool(key);
    }

    /**
     * 获取boolean类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        checkMmkv();
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * 获取Int类型的值
     *
     * @param key 键
     */
    public int getInt(String key) {
        checkMmkv();
        return mmkv.decodeInt(key);
    }

    /**
     * 获取Int类型的值
     *
     * @param key          key
     * @param defaultValue 默认值
     */
    public int getInt(String key, int defaultValue) {
        checkMmkv();
        return mmkv.decodeInt(key, defaultValue);
    }

    /**
     * 获取Long类型的值
     *
     * @param key 键
     */
    public Long getLong(String key) {
        checkMmkv();
        return mmkv.decodeLong(key);
    }

    /**
     * 获取Long类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public Long getLong(String key, int defaultValue) {
        // The int fallback is widened to long for the decode call, and the result is boxed to
        // Long.
        checkMmkv();
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * 获取String类型的值
     *
     * @param key 键
     */
    public String getString(String key) {
        checkMmkv();
        return mmkv.decodeString(key);
    }

    /**
     * 获取String类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public String getString(String key, String defaultValue) {
        checkMmkv();
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 获取Double类型的值
     *
     * @param key 键
     */
    public double getDouble(String key) {
        checkMmkv();
        return mmkv.decodeDouble(key);
    }

    /**
     * 获取Double类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public double getDouble(String key, Double defaultValue) {
        // defaultValue is unboxed for the decode call, so passing null throws
        // NullPointerException.
        checkMmkv();
        return mmkv.decodeDouble(key, defaultValue);
    }

    /**
     * 获取Bytes类型的值
     *
     * @param key 键
     */
    public byte[] getBytes(String key) {
        checkMmkv();
        return mmkv.decodeBytes(key);
    }

    /*************** get ***************/

    /**
     * 删除单个值
     *
     * @param key key
     */
    public void removeValue(String key) {
        checkMmkv();
        mmkv.remove(key);
    }

    /**
     * 删除所有值
     */
    public void clearAll() {
        checkMmkv();
        // Removes every key in the default store, including keys not written through this class.
        mmkv.clearAll();
    }

    /**
     * 检测/初始化 MMKV
     */
    private void checkMmkv() {
        // Runs at the top of every accessor, so the store is resolved on first use; defaultMMKV
        // depends on MMKV.initialize, which the constructor has already run by the time any
        // instance method can be called.
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
    }
}
