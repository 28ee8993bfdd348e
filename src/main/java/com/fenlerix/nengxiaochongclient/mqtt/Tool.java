/*
 * Static helpers: an HMAC-SHA1 signer that returns Base64 text, and a generator of random strings
 * made of lowercase letters and digits.
 */
package com.fenlerix.nengxiaochongclient.mqtt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Tool {

    /**
     * Returns the HMAC-SHA1 of text keyed by secretKey, both as UTF-8, encoded in Base64. NO_WRAP
     * leaves the result without line breaks.
     */
    public static String macSignature(String text, String secretKey) throws InvalidKeyException,NoSuchAlgorithmException {
        Charset charset = Charset.forName("UTF-8");
        String algorithm = "HmacSHA1";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secretKey.getBytes(charset), algorithm));
        byte[] bytes = mac.doFinal(text.getBytes(charset));
        return new String(Base64.encode(bytes, Base64.NO_WRAP), charset);
    }

//生成数字和小写字母的随机字符串    length表示生成字符串的长度

    public static String getNumSmallLetter(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            //拼接字符变成一定随机性的字符串
            if (random.nextInt(2) % 2 == 0) {
                char charLower = (char) (random.nextInt(26) + 'a');
                sb.append(charLower);
            } else {
                sb.append(random.nextInt(10));
            }
        }
        return sb.toString();
    }
}
