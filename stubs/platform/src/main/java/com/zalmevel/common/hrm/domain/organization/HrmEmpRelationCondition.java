package com.zalmevel.common.hrm.domain.organization;

import com.zalmevel.common.hrm.domain.organization.style.HrmEmpRelationType;
import java.util.List;
import lombok.Builder;
import lombok.Data;

/**
 * Stand-in for the platform's HrmEmpRelationCondition: only the members that the print module calls.
 */
@Data
@Builder
public class HrmEmpRelationCondition {
    private List<Long> ids;
    private HrmEmpRelationType relationType;
    private String tenantKey;
}
