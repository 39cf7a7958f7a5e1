package com.zalmevel.framework.rpc.context.impl;

/**
 * Stand-in for the platform's TenantRpcContext: only the members that the print module calls.
 */
public class TenantRpcContext {

    public static String getEmployeeId() {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getEteamsId() {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getTenantKey() {
        throw new UnsupportedOperationException("TODO");
    }

    public static void removeTargetEmployeeId() {
        throw new UnsupportedOperationException("TODO");
    }

    public static void removeTargetEteamsId() {
        throw new UnsupportedOperationException("TODO");
    }

    public static void removeTargetTenantKey() {
        throw new UnsupportedOperationException("TODO");
    }

    public static void setTargetEmployeeId(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static void setTargetEteamsId(String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static void setTargetTenantKey(String value) {
        throw new UnsupportedOperationException("TODO");
    }
}
