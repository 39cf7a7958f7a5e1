package com.zalmevel.common.form.excel.validator;

/**
 * Stand-in for the platform's Validator: only the members that the print module calls.
 */
public class Validator {

    public static boolean checkNumRange(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static String formatNum(String value, Integer num, boolean flag, boolean flag2) {
        throw new UnsupportedOperationException("TODO");
    }
}
