package com.zalmevel.common.i18n.label;

/**
 * Stand-in for the platform's SystemEnv: only the members that the print module calls.
 * <p>
 * The stand-in has no label translations, so every label reads as the default text its caller
 * passes with the label id.
 */
public class SystemEnv {

    public static String getHtmlLabelName(long num, String value) {
        return value;
    }
}
