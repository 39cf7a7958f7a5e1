package com.zalmevel.common.form.param;

import com.zalmevel.common.form.metadata.ModuleSource;
import lombok.Data;

/**
 * Stand-in for the platform's SubFormConfigAttrParam: only the members that the print module calls,
 * and the sub-table asked for.
 */
@Data
public class SubFormConfigAttrParam {
    private Long subFormId;
    private Long formId;
    private ModuleSource module;
}
