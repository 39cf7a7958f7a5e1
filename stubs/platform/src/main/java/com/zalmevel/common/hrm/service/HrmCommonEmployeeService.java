package com.zalmevel.common.hrm.service;

import com.zalmevel.common.hrm.domain.organization.HrmEmpRelationCondition;
import com.zalmevel.common.hrm.entity.employee.HrmEmpLink;
import java.util.List;

/**
 * Stand-in for the platform's HrmCommonEmployeeService: only the members that the print module calls.
 */
public interface HrmCommonEmployeeService {

    List<Long> getUnderling(String value, Long id);

    List<HrmEmpLink> queryEmpRelationIdsByCondition(HrmEmpRelationCondition hrmEmpRelationCondition);
}
