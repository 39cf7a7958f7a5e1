package com.zalmevel.common.form.param;

import com.zalmevel.common.form.metadata.ModuleSource;
import lombok.Data;

/**
 * Stand-in for the platform's FieldManageParam: only the members that the print module calls.
 */
@Data
public class FieldManageParam {
    private Long formId;
    private ModuleSource module;
}
