package com.zalmevel.common.hrm.cache;

import lombok.Data;

/**
 * Stand-in for the platform's HrmEmployeeComInfo: only the members that the print module calls.
 */
@Data
public class HrmEmployeeComInfo {
    private Long department;
    private String job_num;
    private Long superior;
    private String username;
}
