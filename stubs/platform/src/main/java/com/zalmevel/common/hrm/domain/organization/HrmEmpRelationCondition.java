package com.zalmevel.common.hrm.domain.organization;

import com.zalmevel.common.hrm.domain.organization.style.HrmEmpRelationType;
import java.util.List;

/**
 * Stand-in for the platform's HrmEmpRelationCondition: only the members that the print module calls.
 */
public class HrmEmpRelationCondition {

    public static HrmEmpRelationConditionBuilder builder() {
        throw new UnsupportedOperationException("TODO");
    }

    public static class HrmEmpRelationConditionBuilder {

        public HrmEmpRelationCondition build() {
            throw new UnsupportedOperationException("TODO");
        }

        public HrmEmpRelationConditionBuilder ids(List<Long> list) {
            throw new UnsupportedOperationException("TODO");
        }

        public HrmEmpRelationConditionBuilder relationType(HrmEmpRelationType hrmEmpRelationType) {
            throw new UnsupportedOperationException("TODO");
        }

        public HrmEmpRelationConditionBuilder tenantKey(String value) {
            throw new UnsupportedOperationException("TODO");
        }
    }
}
