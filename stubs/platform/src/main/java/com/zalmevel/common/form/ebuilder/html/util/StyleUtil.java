package com.zalmevel.common.form.ebuilder.html.util;

/**
 * Stand-in for the platform's StyleUtil: only the members that the print module calls.
 */
public class StyleUtil {

    public static String findHtmlJs() {
        throw new UnsupportedOperationException("TODO");
    }

    public static String findHtmlStyle() {
        throw new UnsupportedOperationException("TODO");
    }
}
