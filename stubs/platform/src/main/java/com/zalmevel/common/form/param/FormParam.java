package com.zalmevel.common.form.param;

import com.zalmevel.common.form.metadata.ModuleSource;
import lombok.Data;

/**
 * Stand-in for the platform's FormParam: only the members that the print module calls.
 */
@Data
public class FormParam {
    private Long formId;
    private Long layoutId;
    private ModuleSource module;
}
