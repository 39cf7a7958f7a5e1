package com.zalmevel.framework.spring.context;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the platform's CustomizeSpringContextHolder: only the members that the print module calls.
 * <p>
 * Holds the live Spring context for code that is not a bean itself. The host registers this
 * class as a bean, and Spring hands it the context on start-up.
 */
public class CustomizeSpringContextHolder implements ApplicationContextAware {

    private static volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /**
     * The bean of that name.
     *
     * @throws IllegalStateException when the context has not started yet
     * @throws BeansException when there is no such bean
     */
    public static Object getBean(String value) {
        return requireContext(value).getBean(value);
    }

    /**
     * A lazy provider of the beans of the type; it does not fail when there are none.
     *
     * @throws IllegalStateException when the context has not started yet
     */
    public static <T> ObjectProvider<T> getBeanProvider(Class<T> clazz) {
        return requireContext(clazz.getName()).getBeanProvider(clazz);
    }

    private static ApplicationContext requireContext(String wanted) {
        ApplicationContext current = context;
        if (current == null) {
            throw new IllegalStateException("The Spring context is not ready: no bean " + wanted);
        }
        return current;
    }
}
