/*
 * Stretches a seed into keySizeInBytes bytes by hashing the seed and a counter with SHA-1 and
 * joining the 20-byte digests.
 */
package com.fenlerix.nengxiaochongclient.api.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 由种子推导密钥（旧版 SHA1PRNG 式：依次取 SHA-1(种子 + 8 字节计数) 拼接），只为兼容旧数据
 */
class InsecureSHA1PRNGKeyDerivator {

    static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] key = new byte[keySizeInBytes];
            long counter = 0;
            for (int filled = 0; filled < keySizeInBytes; counter++) {
                sha1.update(seed);
                // The counter is appended as 8 bytes, most significant first, so the second block
                // hashes the seed followed by seven 0x00 bytes and then 0x01.
                for (int shift = 56; shift >= 0; shift -= 8) {
                    sha1.update((byte) (counter >> shift));
                }
                // digest also resets the MessageDigest, so each block starts from a fresh state.
                byte[] block = sha1.digest();
                // The last block is cut to fit: a 16-byte key takes 16 bytes of the first digest,
                // and a 32-byte key takes 20 and then 12.
                int n = Math.min(block.length, keySizeInBytes - filled);
                System.arraycopy(block, 0, key, filled, n);
                filled += n;
            }
            return key;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
