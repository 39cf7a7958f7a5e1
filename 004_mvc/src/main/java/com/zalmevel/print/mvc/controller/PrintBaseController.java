package com.zalmevel.print.mvc.controller;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.security.context.UserContext;

public class PrintBaseController {
    /**
     * Null when no user is in context. The cast throws ClassCastException at
     * runtime if the current user is not a SimpleEmployee.
     */
    protected SimpleEmployee getCurrentUser() {
        SimpleEmployee se = (SimpleEmployee) UserContext.getCurrentUser();
        return getCurrentUserCommon(se);
    }

    /**
     * The returned copy carries only the fields set below.
     */
    private SimpleEmployee getCurrentUserCommon(SimpleEmployee se) {
        if (se != null) {
            //去除不需要的属性
            SimpleEmployee simple = new SimpleEmployee();
            simple.setId(se.getId());
            simple.setEmployeeId(se.getEmployeeId());
            simple.setUserId(se.getUserId());
            simple.setUsername(se.getUsername());
            simple.setPinyin(se.getPinyin());
            simple.setImUid(se.getImUid());
            simple.setImCid(se.getImCid());
            simple.setTenantKey(se.getTenantKey());
            simple.setDepartment(se.getDepartment());
            return simple;
        }
        return null;
    }
}
