/*
 * Resolves a module key to the Spring bean that serves it, for two service types: HTML data
 * aggregation and Excel design. Each getter builds its own key-to-bean map on first use from the
 * beans that PrintSpringUtil's provider returns, keyed by each bean's getModule value. It then
 * publishes the map through a volatile static field, so later calls skip the scan. Once built, a
 * map is reused as is, so beans registered afterwards are not picked up. A key with no matching
 * bean ends in PrintException.
 */
package com.zalmevel.print.mvc.util;

import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.print.core.util.PrintSpringUtil;
import com.zalmevel.print.mvc.service.aggregation.html.AggregationHtmlModuleService;
import com.zalmevel.print.mvc.service.design.excel.DesignExcelModuleService;
import com.zalmevel.teams.print.exception.PrintException;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;

public class BeanInitUtils implements Serializable {
    private static final Logger log = LoggerFactory.getLogger(BeanInitUtils.class);

    private static final long serialVersionUID = -7354866296890297815L;

    // 模块与设计服务类映射
    private static volatile Map<String, DesignExcelModuleService> designExcelModuleServiceMap = null;

    // 模块与数据聚合服务类映射
    private static volatile Map<String, AggregationHtmlModuleService> aggregationHtmlModuleServiceMap = null;

    /**
     * 获取模块数据聚合服务类
     *
     * @param moduleKey 功能模块key
     * @return AggregationHtmlModuleService
     * @throws PrintException 未找到对应模块的服务类
     */
    public static AggregationHtmlModuleService getAggregationHtmlModuleService(String moduleKey)
            throws PrintException {
        // The field is null only until the first call finishes building the map; from then on
        // every call goes straight to the lookup.
        if (aggregationHtmlModuleServiceMap == null) {
            // 先填充完毕再发布,避免其他线程读到未填充的映射
            Map<String, AggregationHtmlModuleService> serviceMap = new ConcurrentHashMap<>(2);
            ObjectProvider<AggregationHtmlModuleService> beanProvider = PrintSpringUtil.getBeanProvider(
                    AggregationHtmlModuleService.class);
            // With no provider the empty map is still published, so every later lookup for this
            // service type throws PrintException.
            if (beanProvider != null) {
                beanProvider.stream().forEach(
                        aggregationHtmlModuleService -> {
                            String module = aggregationHtmlModuleService.getModule();
                            // Beans whose module is null or empty are left out and can never be
                            // looked up; when two beans report the same module, the one streamed
                            // later overwrites the earlier entry.
                            if (ObjectUtil.isNotEmpty(module)) {
                                serviceMap.put(
                                        module,
                                        aggregationHtmlModuleService
                                );
                            }
                        }
                );
            }
            aggregationHtmlModuleServiceMap = serviceMap;
        }
        //返回指定Service
        if (aggregationHtmlModuleServiceMap.containsKey(moduleKey)) {
            return aggregationHtmlModuleServiceMap.get(moduleKey);
        }
        // Reached for any key not in the map, including the case where no aggregation bean was
        // registered at all.
        throw new PrintException("模块未实现AggregationHtmlModuleService.getModule方法");
    }

    /**
     * 获取功能模块设计服务类
     *
     * @param moduleKey 功能模块key
     * @return DesignExcelModuleService
     * @throws PrintException moduleKey为空或未找到对应模块的服务类
     */
    public static DesignExcelModuleService getDesignExcelModuleService(String moduleKey)
            throws PrintException {
        // Checked before the lookup because ConcurrentHashMap rejects a null key in containsKey
        // with NullPointerException; this check turns that into a PrintException instead.
        if (null == moduleKey) {
            throw new PrintException("param moduleKey is null.");
        }
        if (designExcelModuleServiceMap == null) {
            // 先填充完毕再发布,避免其他线程读到未填充的映射
            Map<String, DesignExcelModuleService> serviceMap = new ConcurrentHashMap<>(2);
            ObjectProvider<DesignExcelModuleService> beanProvider = PrintSpringUtil.getBeanProvider(
                    DesignExcelModuleService.class);
            if (beanProvider != null) {
                beanProvider.stream().forEach(
                        designExcelModuleService -> {
                            String module = designExcelModuleService.getModule();
                            // Same filtering and overwrite rule as the aggregation map: empty
                            // modules are skipped and later duplicates replace earlier ones.
                            if (ObjectUtil.isNotEmpty(module)) {
                                serviceMap.put(
                                        module,
                                        designExcelModuleService
                                );
                            }
                        }
                );
            }
            designExcelModuleServiceMap = serviceMap;
        }
        //返回指定Service
        if (designExcelModuleServiceMap.containsKey(moduleKey)) {
            return designExcelModuleServiceMap.get(moduleKey);
        }
        throw new PrintException("模块未实现DesignExcelModuleService.getModule方法");
    }
}
