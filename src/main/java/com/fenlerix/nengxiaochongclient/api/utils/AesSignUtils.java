/*
 * AES in CBC mode with PKCS5 padding, with ciphertext carried as Base64 text. encrypt and decrypt
 * take the key and IV bytes straight from the given strings and let exceptions propagate. des
 * instead derives the key from a passphrase, picking the derivation by Android API level, and
 * returns null on the failures it lists. The two hex-named helpers encode and decode Base64.
 */
package com.fenlerix.nengxiaochongclient.api.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesSignUtils {
    private static final String SHA1_PRNG = "SHA1PRNG";
    /**
     * Byte length requested from the derivator on API 28 and above; the path in fixSmallVersion
     * yields a 16-byte key instead.
     */
    private static final int KEY_SIZE = 32;

    @interface AESType {
    }

    /**
     * 经过AES算法加密
     *
     * @param url 原文
     * @return 加密后的结果
     * @throws Exception 异常
     */
    public static String encrypt(String url, String codeKey, String codeIv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // getBytes uses the platform default charset; the key must come to 16, 24 or 32 bytes and
        // the IV to exactly 16, or init throws.
        SecretKeySpec key = new SecretKeySpec(codeKey.getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec(codeIv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(url.getBytes());
        // Padding always adds 1 to 16 bytes, so a 16-byte input gives 32 bytes of ciphertext,
        // which is 44 Base64 characters plus a trailing line break.
        return parseByte2HexStr(encrypted);

    }

    /**
     * 经过AES算法解密
     *
     * @param base64Data 密文
     * @return 解密后的结果
     * @throws Exception 异常
     */
    public static String decrypt(String base64Data, String codeKey, String codeIv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(codeKey.getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec(codeIv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        // A wrong key, a wrong IV or truncated input usually fails with BadPaddingException, which
        // propagates to the caller.
        byte[] decrypted = cipher.doFinal(parseHexStr2Byte(base64Data));
        return new String(decrypted);
    }

    /**
     * 兼容旧版本的AES加解密
     *
     * @param text      String
     * @param codeKey   String
     * @param codeIV    String
     * @param type      Cipher.ENCRYPT_MODE 加密， Cipher.DECRYPT_MODE 解密
     * @return String
     */
    public static String des(String text, String codeKey, String codeIV, int type) {
        // Empty text or key returns null before any crypto; the IV is not checked here, so a null
        // codeIV throws NullPointerException, which is not among the caught types.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(codeKey)) {
            return null;
        }
        String s ;
        try {
            SecretKeySpec keySpec;
            // API 28 (P) and above derive through InsecureSHA1PRNGKeyDerivator; lower levels use a
            // seeded SHA1PRNG SecureRandom.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                keySpec = deriveKeyInsecurely(codeKey);
            } else {
                keySpec = fixSmallVersion(codeKey);
            }
            IvParameterSpec iv = new IvParameterSpec(codeIV.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(type, keySpec, iv);
            if (type == Cipher.ENCRYPT_MODE){
                // Encryption reads the text as UTF-8, while decryption below builds its result
                // with the platform default charset.
                s = AesSignUtils.parseByte2HexStr(cipher.doFinal(text.getBytes("utf-8")));
            }else{
                byte[] results = AesSignUtils.parseHexStr2Byte(text);
                s = new String(cipher.doFinal(results));
            }


        } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException | InvalidKeyException | NoSuchPaddingException | NoSuchProviderException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return null;
        }

        return s;
    }

    /**
     * 9.0及以上：按旧版 SHA1PRNG 的方式从 codeKey 推导出 key
     *
     * @param codeKey String
     * @return SecretKeySpec
     */
    private static SecretKeySpec deriveKeyInsecurely(String codeKey) {
        byte[] keyBytes = codeKey.getBytes(StandardCharsets.UTF_8);
        // Requests KEY_SIZE, that is 32 bytes, of key material from the passphrase's UTF-8 bytes.
        byte[] derivedBytes = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(keyBytes, KEY_SIZE);
        return new SecretKeySpec(derivedBytes, "AES");
    }

    /**
     * 兼容到所有版本的
     *
     * @param codeKey String
     * @return SecretKeySpec
     * @throws NoSuchAlgorithmException   NoSuchAlgorithmException
     * @throws NoSuchProviderException    NoSuchProviderException
     */
    private static SecretKeySpec fixSmallVersion(String codeKey) throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr;
        // API 24 (N) and above register a local provider that maps SHA1PRNG to a class by name;
        // lower levels ask for the provider named "Crypto".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sr = SecureRandom.getInstance(SHA1_PRNG, new CryptoProvider());
        } else {
            sr = SecureRandom.getInstance(SHA1_PRNG, "Crypto");
        }
        // Seeding SHA1PRNG before it produces any output makes its stream depend on the seed
        // alone, so the generated key follows from codeKey.
        sr.setSeed(codeKey.getBytes());
        // 128 bits, so this path yields a 16-byte key.
        kgen.init(128, sr);
        byte[] raw = kgen.generateKey().getEncoded();
        return new SecretKeySpec(raw, "AES");
    }

    /**
     * 提供旧式API的实现
     */
    private static final class CryptoProvider extends Provider {
        /**
         * Registers under the name "Crypto", version 1.0; the implementation class is only named
         * here and is loaded when getInstance asks for SHA1PRNG.
         */
        CryptoProvider() {
            super("Crypto", 1.0,
                    "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto."
                            + "SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    private static String parseByte2HexStr(byte[] buf) {
        // DEFAULT flags wrap the output every 76 characters and end it with a line break.
        return new String(Base64.encodeToString(buf, android.util.Base64.DEFAULT));
    }

    private static byte[] parseHexStr2Byte(String hexStr) {
        // Throws IllegalArgumentException on malformed Base64, which neither decrypt nor des in
        // this class catches.
        return Base64.decode(hexStr, android.util.Base64.DEFAULT);
    }

}
