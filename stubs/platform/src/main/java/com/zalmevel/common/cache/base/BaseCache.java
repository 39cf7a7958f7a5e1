package com.zalmevel.common.cache.base;

/**
 * Stand-in for the platform's BaseCache: only the members that the print module calls.
 */
public interface BaseCache {

    boolean containsKey(String value, String value2);

    void del(String value, String value2);

    Object get(String value, String value2);

    Object get(String value, String value2, String value3);

    boolean set(String value, String value2, String value3, Object obj, int num);

    void set(String value, String value2, Object obj);

    void set(String value, String value2, Object obj, int num);
}
