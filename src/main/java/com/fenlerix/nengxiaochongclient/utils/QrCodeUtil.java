/*
 * Turns the text of a scanned QR code into a ScanPayload holding a ScanType and two strings. parse
 * trims the input and picks a parser by prefix: app codes of the form "type:${first}:${second}" go
 * to parseAppCode, and URLs starting with BIND_DEVICE_MINI_CODE go to parseMiniProgramCode, which
 * reads the productKey and deviceName query parameters. Every rejected input ends as an
 * IllegalArgumentException, so callers need to catch only that one type.
 */
package com.fenlerix.nengxiaochongclient.utils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码内容解析工具。
 */
public class QrCodeUtil {
    public static final String SHARE_STATION = "shareStation";
    public static final String SHARE_DEVICE = "shareDevice";
    public static final String BIND_DEVICE = "bindDevice";
    /**
     * Prefix matched literally against the start of the trimmed content, including the trailing
     * "?", so the query string must follow it directly.
     */
    public static final String BIND_DEVICE_MINI_CODE = "https://oss.vendor.example/cloud/public/miniprogram/charge?";

    private QrCodeUtil() {
    }

    public enum ScanType {
        SHARE_STATION,
        SHARE_DEVICE,
        BIND_DEVICE
    }

    /**
     * Immutable result of a scan; for mini-program codes firstValue is productKey and secondValue
     * is deviceName.
     */
    public static final class ScanPayload {
        private final ScanType type;
        private final String firstValue;
        private final String secondValue;

        private ScanPayload(ScanType type, String firstValue, String secondValue) {
            this.type = type;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
        }

        public ScanType getType() {
            return type;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public String getSecondValue() {
            return secondValue;
        }
    }

    public static ScanPayload parse(String content) {
        if (content == null || content.trim().isEmpty()) {
            throw new IllegalArgumentException("QR code is empty");
        }

        // Leading and trailing whitespace is dropped before prefix matching, so "
        // bindDevice:${a}:${b} " is still accepted.
        String value = content.trim();
        if (value.startsWith("shareStation:${")
                || value.startsWith("shareDevice:${")
                || value.startsWith("bindDevice:${")) {
            return parseAppCode(value);
        }
        if (value.startsWith(BIND_DEVICE_MINI_CODE)) {
            return parseMiniProgramCode(value);
        }
        throw new IllegalArgumentException("Unsupported QR code format");
    }

    /**
     * Example "shareDevice:${P1}:${D9}": firstMarkerEnd is 11, secondMarkerStart is 16 and codeEnd
     * is 22, giving type "shareDevice", first "P1" and second "D9".
     */
    private static ScanPayload parseAppCode(String value) {
        int firstMarkerEnd = value.indexOf(":${");
        // The search starts after the first marker, and the first "}:${" found ends the first
        // value, so that value can never contain "}:${".
        int secondMarkerStart = value.indexOf("}:${", firstMarkerEnd + 3);
        // The last '}' in the string ends the second value, so "bindDevice:${a}:${b}x" yields "b"
        // and the trailing "x" is ignored, while a '}' inside the second value is kept.
        int codeEnd = value.lastIndexOf('}');
        if (firstMarkerEnd <= 0 || secondMarkerStart <= firstMarkerEnd || codeEnd <= secondMarkerStart) {
            throw new IllegalArgumentException("Invalid app QR code");
        }

        String type = value.substring(0, firstMarkerEnd);
        String firstValue = value.substring(firstMarkerEnd + 3, secondMarkerStart);
        String secondValue = value.substring(secondMarkerStart + 4, codeEnd);
        // Rejects codes such as "bindDevice:${}:${b}", where a marker pair encloses nothing.
        if (isEmpty(firstValue) || isEmpty(secondValue)) {
            throw new IllegalArgumentException("Invalid app QR code");
        }
        return new ScanPayload(parseType(type), firstValue, secondValue);
    }

    /**
     * parse admits only three prefixes, so any type that is not one of the two share values can
     * only be the bind type here.
     */
    private static ScanType parseType(String type) {
        if (SHARE_STATION.equals(type)) {
            return ScanType.SHARE_STATION;
        }
        if (SHARE_DEVICE.equals(type)) {
            return ScanType.SHARE_DEVICE;
        }
        return ScanType.BIND_DEVICE;
    }

    private static ScanPayload parseMiniProgramCode(String value) {
        try {
            URI uri = URI.create(value);
            Map<String, String> params = parseQuery(uri.getRawQuery());
            String productKey = params.get("productKey");
            String deviceName = params.get("deviceName");
            if (isEmpty(productKey) || isEmpty(deviceName)) {
                throw new IllegalArgumentException("Missing productKey or deviceName");
            }
            return new ScanPayload(ScanType.BIND_DEVICE, productKey, deviceName);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid mini program QR code", e);
        }
    }

    /**
     * Splits on '&' and then at the first '=' only, so "a=b=c" maps "a" to "b=c". Pairs without
     * '=' are skipped, a repeated key keeps its last value, and URLDecoder turns '+' into a space.
     * A null query gives an empty map, which makes the caller report missing parameters.
     */
    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }

        String[] pairs = rawQuery.split("&");
        for (String pair : pairs) {
            String[] keyAndValue = pair.split("=", 2);
            if (keyAndValue.length == 2) {
                params.put(URLDecoder.decode(keyAndValue[0], "UTF-8"), URLDecoder.decode(keyAndValue[1], "UTF-8"));
            }
        }
        return params;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
