package com.zalmevel.common.print.util.lang;

/**
 * Stand-in for the platform's PtStringUtil: only the members that the print module calls.
 */
public class PtStringUtil {

    /**
     * The value's text, or "" for null.
     */
    public static String null2String(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
