package com.zalmevel.common.hrm.service;

import java.util.List;

/**
 * Stand-in for the platform's HrmCommonDepartmentService: only the members that the print module calls.
 */
public interface HrmCommonDepartmentService {

    List<Long> getAllChild(String value, Long id);
}
