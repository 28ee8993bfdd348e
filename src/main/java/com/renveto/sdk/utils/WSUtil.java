/*
 * Numeric helpers: rounded division and joining two bytes into one number.
 */
package com.renveto.sdk.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WSUtil {
    public static double div(double v1, double v2, int scale) {
        BigDecimal bd1 = new BigDecimal(v1);
        BigDecimal bd2 = new BigDecimal(v2);
        // Rounds half up, so div(10, 3, 2) gives 3.33. A zero v2 throws ArithmeticException.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 计算字段版本
     *
     * @param high 高地址
     * @param low  低地址
     * @return 字段版本
     */
    public static int calcFieldVersion(byte high, byte low) {
        // Both bytes are sign-extended, so (1, 2) gives 258, but a low byte of 0x80 subtracts 128.
        return (high << 8) + low;
    }
}
