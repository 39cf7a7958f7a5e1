package com.zalmevel.common.base.enumeration.result;

/**
 * Stand-in for the platform's WeaResultCodeEnum: only the members that the print module calls.
 * Each constant carries the HTTP-like status code that a failed {@code WeaResult} reports.
 */
public enum WeaResultCodeEnum {
    BAD_REQUEST(400),
    ERROR(500);

    private final int code;

    WeaResultCodeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
