package com.zalmevel.eteams.file.client.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the platform's Md5Utils: only the members that the print module calls.
 */
public class Md5Utils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The MD5 digest of the text's UTF-8 bytes as 32 lower-case hex digits; null for null.
     */
    public static String MD5(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                hex[2 * i] = HEX[(digest[i] >> 4) & 0x0f];
                hex[2 * i + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // every Java platform must provide MD5
            throw new IllegalStateException("MD5 is not available", e);
        }
    }
}
