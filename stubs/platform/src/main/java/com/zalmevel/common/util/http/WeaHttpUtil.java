package com.zalmevel.common.util.http;

/**
 * Stand-in for the platform's WeaHttpUtil: only the members that the print module calls.
 */
public class WeaHttpUtil {

    public static WeaHttpRequest createGet(String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
