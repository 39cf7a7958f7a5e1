package com.zalmevel.common.print.util.common.excel;

/**
 * Stand-in for the platform's ExcelContentUtil: only the members that the print module calls.
 */
public class ExcelContentUtil {

    public static double findContentWidth(String value, short value2) {
        throw new UnsupportedOperationException("TODO");
    }
}
