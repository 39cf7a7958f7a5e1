package com.zalmevel.common.base.entity.result;

import com.zalmevel.common.base.enumeration.result.WeaResultCodeEnum;
import lombok.Data;

/**
 * Stand-in for the platform's WeaResult: only the members that the print module calls.
 */
@Data
public class WeaResult<T> {
    private T data;

    public static <T> WeaResult<T> fail(String value, Throwable throwable) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T> WeaResult<T> fail(WeaResultCodeEnum weaResultCodeEnum, Throwable throwable) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T> WeaResult<T> fail(WeaResultCodeEnum weaResultCodeEnum, boolean flag) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T> WeaResult<T> fail(int num, String value, Throwable throwable) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T> WeaResult<T> fail(int num, String value, boolean flag) {
        throw new UnsupportedOperationException("TODO");
    }

    public static <T> WeaResult<T> success(T t) {
        throw new UnsupportedOperationException("TODO");
    }
}
