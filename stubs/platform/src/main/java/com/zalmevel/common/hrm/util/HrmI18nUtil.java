package com.zalmevel.common.hrm.util;

import com.zalmevel.common.cache.tablecache.impl.ComInfoCache;
import com.zalmevel.common.hrm.cache.HrmEmployeeComInfo;
import com.zalmevel.framework.context.WeaverSpringContext;
import java.util.LinkedHashMap;
import java.util.Map;
import lombok.extern.slf4j.Slf4j;

/**
 * Stand-in for the platform's HrmI18nUtil: only the members that the print module calls.
 */
@Slf4j
public class HrmI18nUtil {

    /**
     * The display names of the employees, keyed like the input. Names are kept in the one
     * language the stand-in knows; an empty name is filled from the employee cache when the
     * employee is there. The input map is left unchanged; null gives an empty map.
     */
    public static Map<Long, String> batchCovertEmployee(Map<Long, String> map, String value) {
        Map<Long, String> names = new LinkedHashMap<>();
        if (map == null) {
            return names;
        }
        ComInfoCache cache = null;
        boolean cacheLookedUp = false;
        for (Map.Entry<Long, String> entry : map.entrySet()) {
            String name = entry.getValue();
            if ((name == null || name.trim().isEmpty()) && entry.getKey() != null) {
                if (!cacheLookedUp) {
                    cache = employeeCache(value);
                    cacheLookedUp = true;
                }
                HrmEmployeeComInfo info = cache == null ? null : cache.getCacheById(HrmEmployeeComInfo.class, entry.getKey());
                if (info != null && info.getUsername() != null) {
                    name = info.getUsername();
                }
            }
            names.put(entry.getKey(), name);
        }
        return names;
    }

    private static ComInfoCache employeeCache(String tenantKey) {
        try {
            return WeaverSpringContext.getBean(ComInfoCache.class);
        } catch (RuntimeException e) {
            log.warn("no employee cache for tenant {}: {}", tenantKey, e.getMessage());
            return null;
        }
    }
}
