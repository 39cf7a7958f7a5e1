package com.zalmevel.common.i18n.label;

/**
 * Stand-in for the platform's SystemEnv: only the members that the print module calls.
 */
public class SystemEnv {

    public static String getHtmlLabelName(long num, String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
