/*
 * Maps module keys to PrtCommentApiService beans and returns the bean for a requested key. The map
 * is built on the first lookup from the beans that PrintSpringUtil returns. Later lookups only
 * read it. A volatile field with double-checked locking makes sure the map is built only once.
 */
package com.zalmevel.print.core.util;

import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.print.core.api.comment.PrtCommentApiService;
import com.zalmevel.teams.print.exception.PrintException;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;

/**
 * bean初始化工具类
 *
 */
public class BeanInitUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(BeanInitUtil.class);

    private static final long serialVersionUID = -7354866296890297815L;

    /**
     * Stays null until the first lookup, and is never replaced once it has been set.
     */
    private static volatile Map<String, PrtCommentApiService> prtCommentApiServiceMap = null;

    /**
     * 获取业务模块具体实现的 意见服务
     *
     * @param moduleKey 模块key
     * @return PrtCommentApiService
     * @throws PrintException
     */
    public static PrtCommentApiService getPrtCommentApiService(String moduleKey) throws PrintException {
        if (prtCommentApiServiceMap == null) {
            synchronized (BeanInitUtil.class) {
                if (prtCommentApiServiceMap == null) {
                    Map<String, PrtCommentApiService> serviceMap = new ConcurrentHashMap<>(4);
                    // If this is null because the lookup failed, the empty map is still published.
                    // Later calls never retry, so every key then throws PrintException.
                    ObjectProvider<PrtCommentApiService> beanProvider = PrintSpringUtil.getBeanProvider(PrtCommentApiService.class);
                    if (beanProvider != null) {
                        beanProvider.stream()
                                .forEach(prtCommentApiService -> {
                                    String module = prtCommentApiService.getModule();
                                    // Beans with an empty module are skipped. If two beans report
                                    // the same module, the one streamed last overwrites the
                                    // earlier one.
                                    if (ObjectUtil.isNotEmpty(module)) {
                                        serviceMap.put(module, prtCommentApiService);
                                    }
                                });
                    }
                    // Published only once filled, so a thread that skips the lock never sees it half built.
                    prtCommentApiServiceMap = serviceMap;
                }
            }
        }
        // ConcurrentHashMap rejects a null key, so a null moduleKey throws NullPointerException
        // instead of PrintException.
        if (prtCommentApiServiceMap.containsKey(moduleKey)) {
            return prtCommentApiServiceMap.get(moduleKey);
        }
        throw new PrintException("模块未实现PrtCommentApiService.getModule方法");
    }

}
