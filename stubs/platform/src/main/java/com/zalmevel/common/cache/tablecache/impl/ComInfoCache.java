package com.zalmevel.common.cache.tablecache.impl;

/**
 * Stand-in for the platform's ComInfoCache: only the members that the print module calls.
 */
public interface ComInfoCache {

    <T> T getCacheById(Class<T> clazz, Long id);
}
