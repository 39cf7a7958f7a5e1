package com.zalmevel.common.elog.util;

import org.springframework.web.context.request.RequestAttributes;

/**
 * Stand-in for the platform's WeaverRequestContextHolder: only the members that the print module calls.
 */
public class WeaverRequestContextHolder {

    public static RequestAttributes getRequestAttributesSafely() {
        throw new UnsupportedOperationException("TODO");
    }
}
