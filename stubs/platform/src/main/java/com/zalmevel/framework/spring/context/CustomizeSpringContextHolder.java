package com.zalmevel.framework.spring.context;

import org.springframework.beans.factory.ObjectProvider;

/**
 * Stand-in for the platform's CustomizeSpringContextHolder: only the members that the print module calls.
 */
public class CustomizeSpringContextHolder {

    public static Object getBean(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T> ObjectProvider<T> getBeanProvider(Class<T> clazz) {
        throw new UnsupportedOperationException("TODO");
    }
}
