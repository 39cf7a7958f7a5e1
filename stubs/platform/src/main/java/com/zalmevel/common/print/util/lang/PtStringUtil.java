package com.zalmevel.common.print.util.lang;

/**
 * Stand-in for the platform's PtStringUtil: only the members that the print module calls.
 */
public class PtStringUtil {

    public static String null2String(Object obj) {
        throw new UnsupportedOperationException("TODO");
    }
}
