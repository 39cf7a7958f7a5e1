package com.zalmevel.common.hrm.entity.employee;

import lombok.Data;

/**
 * Stand-in for the platform's HrmEmpLink: only the members that the print module calls.
 */
@Data
public class HrmEmpLink {
    private Long cid;
}
