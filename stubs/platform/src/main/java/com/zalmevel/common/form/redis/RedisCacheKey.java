package com.zalmevel.common.form.redis;

/**
 * Stand-in for the platform's RedisCacheKey: only the members that the print module calls.
 */
public class RedisCacheKey {

    public RedisCacheKey(String value, String value2) {
        // TODO
    }

    public RedisCacheKey(String value, String value2, Object[] objects) {
        // TODO
    }
}
