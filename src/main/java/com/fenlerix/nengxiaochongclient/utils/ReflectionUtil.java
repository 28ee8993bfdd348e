/*
 * Reads and writes one named field of an object by reflection, lifting Java access checks for that
 * field first.
 */
package com.fenlerix.nengxiaochongclient.utils;

import java.lang.reflect.Field;

/**
 * Android反射get工具类.
 */
public class ReflectionUtil {
    public static Object getField(Object obj, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the object's runtime class and not its superclasses, so
        // an inherited field throws NoSuchFieldException.
        Field f = obj.getClass().getDeclaredField(fieldName);
        f.setAccessible(true);
        return f.get(obj);
    }

    public static void setValue(Object obj, String fieldName, Object fieldNameValue) throws NoSuchFieldException, IllegalAccessException {
        Field declaredField = obj.getClass().getDeclaredField(fieldName);
        declaredField.setAccessible(true);
        declaredField.set(obj, fieldNameValue);
    }
}
