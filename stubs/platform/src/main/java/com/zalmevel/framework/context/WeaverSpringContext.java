package com.zalmevel.framework.context;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the platform's WeaverSpringContext: only the members that the print module calls.
 * <p>
 * Holds the live Spring context for code that is not a bean itself. The host registers this
 * class as a bean, and Spring hands it the context on start-up.
 */
public class WeaverSpringContext implements ApplicationContextAware {

    private static volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /**
     * The single bean of the type.
     *
     * @throws IllegalStateException when the context has not started yet
     * @throws BeansException when there is no such bean or more than one
     */
    public static <T> T getBean(Class<T> clazz) {
        ApplicationContext current = context;
        if (current == null) {
            throw new IllegalStateException("The Spring context is not ready: no bean of " + clazz.getName());
        }
        return current.getBean(clazz);
    }
}
