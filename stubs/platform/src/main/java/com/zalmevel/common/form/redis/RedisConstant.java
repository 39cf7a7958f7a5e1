package com.zalmevel.common.form.redis;

/**
 * Stand-in for the platform's RedisConstant: only the members that the print module calls.
 * Expiry times are in seconds.
 */
public class RedisConstant {
    public static final Long KEY_EXPIRE_TIME_EIGHT_HOUR = 8L * 60 * 60;
    public static final Long KEY_EXPIRE_TIME_TWELVE_HOUR = 12L * 60 * 60;
}
