/*
 * Wraps one shared Gson that reads untyped JSON numbers as Long when they are integral and as
 * Double otherwise.
 */
package com.alvevik.quickstart.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * JSON 工具
 */
public class JSONUtil {

    private static final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    /**
     * 对象转为字段名到值的 Map（嵌套对象为嵌套 Map），整数仍为整数
     */
    public static HashMap<String, Object> beanToMap(Object bean) {
        // Round-trips through JSON text, serialising the bean and reading it back as a map; with
        // LONG_OR_DOUBLE a field holding 3 comes back as 3L rather than 3.0.
        return gson.fromJson(gson.toJson(bean), new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
