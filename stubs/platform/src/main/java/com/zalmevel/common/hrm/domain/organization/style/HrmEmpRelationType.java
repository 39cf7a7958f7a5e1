package com.zalmevel.common.hrm.domain.organization.style;

/**
 * Stand-in for the platform's HrmEmpRelationType: only the members that the print module calls.
 */
public enum HrmEmpRelationType {
    all_subordinates;
}
