package com.zalmevel.common.i18n.tool.util;

/**
 * Stand-in for the platform's I18nLanguageUtil: only the members that the print module calls.
 */
public class I18nLanguageUtil {

    public static int getLangId(Long id) {
        throw new UnsupportedOperationException("TODO");
    }
}
