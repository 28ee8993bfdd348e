// Stand-in: part of a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;

/**
 * The app's wire format (api/utils/DataEncryptInterceptor and AesSignUtils): "data" is
 * AES/CBC/PKCS5 with the key and iv literals of the interceptor, Base64 text; "sig" is HmacMD5
 * (request: origin + data + seq + timeStamp, response: ret + msg + data), lowercase hex.
 */
public final class Wire {
    public static final String AES_KEY = "YOUR_AES_KEY_16B";
    public static final String AES_IV = "YOUR_AES_IV_16BY";
    public static final String HMAC_KEY = "YOUR_HMAC_KEY";

    private Wire() {
    }

    public static String encrypt(String plain) {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Accepts Base64 with line breaks, as android.util.Base64.DEFAULT writes it. */
    public static String decrypt(String base64) {
        return new String(aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(HMAC_KEY.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request body as the app sends it, for tests that talk to the server directly. */
    public static String requestBody(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        String enc = encrypt(new Gson().toJson(data));
        long ts = System.currentTimeMillis();
        m.put("origin", "zb");
        m.put("seq", 1);
        m.put("timeStamp", ts);
        m.put("data", enc);
        m.put("sig", sign("zb" + enc + 1 + ts));
        return new Gson().toJson(m);
    }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad cipher text", e);
        }
    }
}
