package com.zalmevel.common.util.http;

/**
 * Stand-in for the platform's WeaHttpUtil: only the members that the print module calls.
 */
public class WeaHttpUtil {

    /**
     * A GET request to the url, to be set up and sent by the caller.
     */
    public static WeaHttpRequest createGet(String value) {
        return new WeaHttpRequest(value, "GET");
    }
}
