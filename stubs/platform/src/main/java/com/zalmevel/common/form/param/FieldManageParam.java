package com.zalmevel.common.form.param;

import com.zalmevel.common.form.metadata.ModuleSource;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FieldManageParam: only the members that the print module calls,
 * and the fields asked for.
 */
@Data
public class FieldManageParam {
    private List<Long> fieldIds;
    private Long formId;
    private ModuleSource module;
}
