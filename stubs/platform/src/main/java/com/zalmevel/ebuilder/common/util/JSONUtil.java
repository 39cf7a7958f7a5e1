package com.zalmevel.ebuilder.common.util;

/**
 * Stand-in for the platform's JSONUtil: only the members that the print module calls.
 */
public class JSONUtil {

    public static <T> T parse(String value, Class<T> clazz) {
        throw new UnsupportedOperationException("TODO");
    }
}
