package com.zalmevel.common.form.dto.relate;

import lombok.Data;

/**
 * Stand-in for the platform's FormViewAttrDetailDto: only the members that the print module calls,
 * and the field (id, title) that the host's form service names in each config.
 */
@Data
public class FormViewAttrDetailDto {
    private Long fieldId;
    private String title;
    private String type;
    private boolean display;
}
