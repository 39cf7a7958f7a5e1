package com.zalmevel.framework.rpc;

import com.zalmevel.framework.rpc.annotation.RpcReference;
import java.lang.reflect.Field;
import java.util.Map;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.util.ReflectionUtils;

/**
 * Stand-in for the platform's RPC client: fills each {@link RpcReference} field with the bean of the
 * field's type from the context. Where several beans have that type, the one whose bean name starts
 * with the reference's group is taken (e.g. group "print" takes "printRemotePrintService"); a group
 * that no bean serves leaves the field null, as a module that is not deployed.
 */
@Slf4j
public class RpcReferenceInjector implements BeanPostProcessor, BeanFactoryAware {

    private ListableBeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = (ListableBeanFactory) beanFactory;
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        ReflectionUtils.doWithFields(bean.getClass(), field -> inject(bean, field),
                field -> field.isAnnotationPresent(RpcReference.class));
        return bean;
    }

    private void inject(Object bean, Field field) {
        Object target = find(field.getType(), field.getAnnotation(RpcReference.class).group());
        if (target != null) {
            ReflectionUtils.makeAccessible(field);
            ReflectionUtils.setField(field, bean, target);
        }
    }

    /**
     * The bean of the type serving the group, or null when none does.
     */
    public Object find(Class<?> type, String group) {
        Map<String, ?> candidates = beanFactory.getBeansOfType(type);
        for (Map.Entry<String, ?> entry : candidates.entrySet()) {
            if (!group.isEmpty() && entry.getKey().toLowerCase().startsWith(group.toLowerCase())) {
                return entry.getValue();
            }
        }
        if (group.isEmpty() && candidates.size() == 1) {
            return candidates.values().iterator().next();
        }
        log.debug("no {} for group '{}'", type.getSimpleName(), group);
        return null;
    }
}
