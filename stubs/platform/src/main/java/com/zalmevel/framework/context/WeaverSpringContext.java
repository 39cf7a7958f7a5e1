package com.zalmevel.framework.context;

/**
 * Stand-in for the platform's WeaverSpringContext: only the members that the print module calls.
 */
public class WeaverSpringContext {

    public static <T> T getBean(Class<T> clazz) {
        throw new UnsupportedOperationException("TODO");
    }
}
