package com.zalmevel.common.hrm.cache;

import lombok.Data;

/**
 * Stand-in for the platform's HrmDepartmentComInfo: only the members that the print module calls.
 */
@Data
public class HrmDepartmentComInfo {
    private Long id;
    private String name;
    private Long subcompanyid;
}
