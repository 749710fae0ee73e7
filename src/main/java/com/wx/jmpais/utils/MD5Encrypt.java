/*
 * Hashes a string to MD5 and spells out the digest in hex.
 */
package com.wx.jmpais.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encrypt {

    /**
     * 32位小写MD5
     */
    public static String MD5Encode(String str) {
        try {
            // The UTF-8 encoding is fixed, so a string hashes the same whatever the device's
            // default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, e.g. byte -1 prints
                // as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
