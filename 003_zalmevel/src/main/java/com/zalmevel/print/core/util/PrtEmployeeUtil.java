/*
 * Looks up the localized display name of one employee by sending a single-entry id-to-name map to
 * the batch HrmI18nUtil conversion.
 */
package com.zalmevel.print.core.util;

import com.zalmevel.common.hrm.util.HrmI18nUtil;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 人员工具类
 *
 */
public class PrtEmployeeUtil implements Serializable {

    private static final long serialVersionUID = 5735959734507683575L;

    /**
     * 获取人员国际化名称
     *
     * @param employee
     * @return java.lang.String
     */
    public static String getI18nUserName(SimpleEmployee employee) {
        // A null employee gives "" without calling the service.
        if (employee == null) {
            return "";
        }
        HashMap<Long, String> employeeIdNameMap = new HashMap<>(4);
        employeeIdNameMap.put(employee.getId(), employee.getName());
        Map<Long, String> employeeI18nIdNameMap = HrmI18nUtil.batchCovertEmployee(employeeIdNameMap, employee.getTenantKey());
        // Returns null if the converted map has no entry for this id.
        return employeeI18nIdNameMap.get(employee.getId());
    }
}
