package com.zalmevel.common.util;

/**
 * Stand-in for the platform's MimeTypeUtil: only the members that the print module calls.
 */
public class MimeTypeUtil {

    public static String getMimeType(String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
