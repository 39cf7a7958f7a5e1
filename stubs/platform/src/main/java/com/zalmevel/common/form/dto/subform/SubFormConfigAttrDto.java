package com.zalmevel.common.form.dto.subform;

import com.zalmevel.common.form.dto.relate.FormViewAttrDetailDto;
import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's SubFormConfigAttrDto (the print module uses it only as a type): the
 * sub-table's config as the host's form service gives it, its columns' configs and, when the
 * sub-form is initialised, its layout fields.
 */
@Data
public class SubFormConfigAttrDto {
    private Long formId;
    private Long subFormId;
    private String title;
    private List<FormViewAttrDetailDto> configs;
    private List<LayoutComponentEntity> comps;
}
