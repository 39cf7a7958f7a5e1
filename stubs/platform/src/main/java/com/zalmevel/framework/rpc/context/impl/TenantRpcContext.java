package com.zalmevel.framework.rpc.context.impl;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.security.context.UserContext;

/**
 * Stand-in for the platform's TenantRpcContext: only the members that the print module calls.
 * <p>
 * The identity that remote calls made from the current thread carry. A value set with a
 * {@code setTarget...} method wins until it is removed; without one, the employee id and the
 * tenant key come from the current user of {@link UserContext}, and the eteams id is null.
 * Pool threads must remove what they set (see the print module's PrtThreadUtil).
 */
public class TenantRpcContext {

    private static final ThreadLocal<String> TARGET_EMPLOYEE_ID = new ThreadLocal<>();
    private static final ThreadLocal<String> TARGET_ETEAMS_ID = new ThreadLocal<>();
    private static final ThreadLocal<String> TARGET_TENANT_KEY = new ThreadLocal<>();

    public static String getEmployeeId() {
        String target = TARGET_EMPLOYEE_ID.get();
        if (target != null) {
            return target;
        }
        SimpleEmployee user = currentUser();
        if (user == null) {
            return null;
        }
        Long employeeId = user.getEmployeeId() != null ? user.getEmployeeId() : user.getId();
        return employeeId == null ? null : employeeId.toString();
    }

    public static String getEteamsId() {
        return TARGET_ETEAMS_ID.get();
    }

    public static String getTenantKey() {
        String target = TARGET_TENANT_KEY.get();
        if (target != null) {
            return target;
        }
        SimpleEmployee user = currentUser();
        return user == null ? null : user.getTenantKey();
    }

    public static void removeTargetEmployeeId() {
        TARGET_EMPLOYEE_ID.remove();
    }

    public static void removeTargetEteamsId() {
        TARGET_ETEAMS_ID.remove();
    }

    public static void removeTargetTenantKey() {
        TARGET_TENANT_KEY.remove();
    }

    /** Sets the employee id of this thread; null removes it. */
    public static void setTargetEmployeeId(String value) {
        set(TARGET_EMPLOYEE_ID, value);
    }

    /** Sets the eteams id of this thread; null removes it. */
    public static void setTargetEteamsId(String value) {
        set(TARGET_ETEAMS_ID, value);
    }

    /** Sets the tenant key of this thread; null removes it. */
    public static void setTargetTenantKey(String value) {
        set(TARGET_TENANT_KEY, value);
    }

    private static void set(ThreadLocal<String> holder, String value) {
        if (value == null) {
            holder.remove();
        } else {
            holder.set(value);
        }
    }

    private static SimpleEmployee currentUser() {
        Object user = UserContext.getCurrentUser();
        return user instanceof SimpleEmployee ? (SimpleEmployee) user : null;
    }
}
