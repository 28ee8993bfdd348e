/*
 * Computes an HMAC of the UTF-8 bytes of data, keyed with the UTF-8 bytes of key, using the named
 * JCA algorithm.
 */
package com.fenlerix.nengxiaochongclient.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC 签名
 */
public class HmacUtil {

    /**
     * @param algorithm 如 "HmacMD5"
     * @return 小写十六进制签名
     */
    public static String encrypt(String data, String key, String algorithm) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two hex digits; Formatter treats a negative byte as unsigned,
                // so (byte) -1 gives "ff", not "-1".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // An unknown algorithm name or a rejected key arrives as this unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
