package com.zalmevel.common.form.param;

import com.zalmevel.common.form.dto.relate.FormViewAttrDetailDto;
import com.zalmevel.common.form.metadata.ModuleSource;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FormViewAttrParam: only the members that the print module calls.
 */
@Data
public class FormViewAttrParam {
    private Long formId;
    private Integer colNum;
    private List<FormViewAttrDetailDto> configs;
    private ModuleSource module;
    private Long styleTemplateId;
    private Integer styleTemplateType;
}
