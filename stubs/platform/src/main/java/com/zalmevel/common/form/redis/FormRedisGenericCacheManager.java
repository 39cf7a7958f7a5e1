package com.zalmevel.common.form.redis;

/**
 * Stand-in for the platform's FormRedisGenericCacheManager: only the members that the print module calls.
 */
public interface FormRedisGenericCacheManager {

    <T> T hgetGeneric(String value, String value2);

    void hsetGeneric(String value, String value2, Object obj, Long id);
}
