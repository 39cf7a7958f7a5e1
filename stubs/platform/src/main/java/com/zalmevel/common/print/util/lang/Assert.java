package com.zalmevel.common.print.util.lang;

import com.zalmevel.common.print.util.common.PrintUtil;

/**
 * Stand-in for the platform's Assert: only the members that the print module calls.
 */
public class Assert {

    /**
     * Checks that every value is set, with the meaning of empty of {@link PrintUtil#isEmpty}
     * (null, blank text, zero, empty collection, map or array).
     *
     * @param value   the message of the exception
     * @param objects the values; none at all also fails
     * @throws IllegalArgumentException with the message when a value is empty
     */
    public static void notEmpty(String value, Object... objects) {
        if (objects == null || objects.length == 0) {
            throw new IllegalArgumentException(value);
        }
        for (Object object : objects) {
            if (PrintUtil.isEmpty(object)) {
                throw new IllegalArgumentException(value);
            }
        }
    }
}
