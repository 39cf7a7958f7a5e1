package com.zalmevel.common.elog.util;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Stand-in for the platform's WeaverRequestContextHolder: only the members that the print module calls.
 */
@Slf4j
public class WeaverRequestContextHolder {

    /**
     * The request attributes bound to the current thread by Spring MVC, or null outside a request
     * (e.g. on a pool thread); never throws.
     */
    public static RequestAttributes getRequestAttributesSafely() {
        try {
            return RequestContextHolder.getRequestAttributes();
        } catch (RuntimeException e) {
            log.debug("no request attributes on this thread", e);
            return null;
        }
    }
}
