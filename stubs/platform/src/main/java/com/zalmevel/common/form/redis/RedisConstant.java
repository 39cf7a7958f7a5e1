package com.zalmevel.common.form.redis;

/**
 * Stand-in for the platform's RedisConstant: only the members that the print module calls.
 */
public class RedisConstant {
    public static final Long KEY_EXPIRE_TIME_EIGHT_HOUR = null; // TODO
    public static final Long KEY_EXPIRE_TIME_TWELVE_HOUR = null; // TODO
}
