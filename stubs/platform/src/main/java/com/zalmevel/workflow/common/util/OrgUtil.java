package com.zalmevel.workflow.common.util;

import com.zalmevel.common.cache.tablecache.impl.ComInfoCache;
import com.zalmevel.common.hrm.cache.HrmEmployeeComInfo;
import com.zalmevel.framework.context.WeaverSpringContext;
import com.zalmevel.framework.rpc.context.impl.TenantRpcContext;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.security.context.UserContext;
import lombok.extern.slf4j.Slf4j;

/**
 * Stand-in for the platform's OrgUtil: only the members that the print module calls.
 */
@Slf4j
public class OrgUtil {

    /**
     * The user of that id as a {@link SimpleEmployee}: the current user when the ids match,
     * otherwise one built from the employee cache (name, department) with the tenant key of the
     * current remote-call context. Null for a null id.
     */
    public static Object getUser(Long id) {
        if (id == null) {
            return null;
        }
        Object current = UserContext.getCurrentUser();
        if (current instanceof SimpleEmployee && id.equals(((SimpleEmployee) current).getId())) {
            return current;
        }
        SimpleEmployee user = new SimpleEmployee();
        user.setId(id);
        user.setEmployeeId(id);
        user.setTenantKey(TenantRpcContext.getTenantKey());
        HrmEmployeeComInfo info = employeeInfo(id);
        if (info != null) {
            user.setUsername(info.getUsername());
            user.setName(info.getUsername());
            user.setDepartment(info.getDepartment());
        }
        return user;
    }

    private static HrmEmployeeComInfo employeeInfo(Long id) {
        try {
            return WeaverSpringContext.getBean(ComInfoCache.class).getCacheById(HrmEmployeeComInfo.class, id);
        } catch (RuntimeException e) {
            log.warn("employee {} not found in the employee cache: {}", id, e.getMessage());
            return null;
        }
    }
}
