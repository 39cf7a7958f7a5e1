package com.zalmevel.common.print.util.common.date;

/**
 * Stand-in for the platform's DateUtil: only the members that the print module calls.
 */
public class DateUtil {

    public static String month() {
        throw new UnsupportedOperationException("TODO");
    }
}
