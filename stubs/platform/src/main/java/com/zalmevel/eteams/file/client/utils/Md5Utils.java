package com.zalmevel.eteams.file.client.utils;

/**
 * Stand-in for the platform's Md5Utils: only the members that the print module calls.
 */
public class Md5Utils {

    public static String MD5(String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
