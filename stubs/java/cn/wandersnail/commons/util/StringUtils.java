// Stand-in for commons-android (cn.wandersnail:common-*, AARs used by EasyBLE).
package cn.wandersnail.commons.util;

/** Text helpers. */
public class StringUtils {
    /** Bytes as upper-case hex pairs joined by the separator. */
    public static String toHex(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }
}
