package com.zalmevel.common.print.util.lang;

/**
 * Stand-in for the platform's Assert: only the members that the print module calls.
 */
public class Assert {

    public static void notEmpty(String value, Object... objects) {
        throw new UnsupportedOperationException("TODO");
    }
}
