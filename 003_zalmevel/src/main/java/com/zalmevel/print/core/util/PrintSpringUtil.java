/*
 * Looks up a Spring bean provider through CustomizeSpringContextHolder. Any exception is logged
 * and turned into a null result.
 */
package com.zalmevel.print.core.util;

import com.zalmevel.framework.spring.context.CustomizeSpringContextHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;

/**
 * spring 工具类
 *
 */
public class PrintSpringUtil {

    private static final Logger log = LoggerFactory.getLogger(PrintSpringUtil.class);


    /**
     * 获取bean
     *
     * @param requiredType 具体需要的类型
     * @return org.springframework.beans.factory.ObjectProvider<T>
     */
    public static <T> ObjectProvider<T> getBeanProvider(Class<T> requiredType) {
        // Callers must check for null. BeanInitUtil does this before it streams the beans.
        try {
            return CustomizeSpringContextHolder.getBeanProvider(requiredType);
        } catch (Exception e) {
            log.error("PrintSpringUtil.getBeanProvider error", e);
            return null;
        }
    }

}
