package com.zalmevel.common.base.enumeration.result;

/**
 * Stand-in for the platform's WeaResultCodeEnum: only the members that the print module calls.
 */
public enum WeaResultCodeEnum {
    BAD_REQUEST, ERROR;

    public int getCode() {
        throw new UnsupportedOperationException("TODO");
    }
}
