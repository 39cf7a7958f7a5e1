package com.zalmevel.common.elog.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the platform's ElogUtils: only the members that the print module calls.
 */
public class ElogUtils {

    public static String getDevice(HttpServletRequest httpServletRequest) {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getFromTerminal(String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
