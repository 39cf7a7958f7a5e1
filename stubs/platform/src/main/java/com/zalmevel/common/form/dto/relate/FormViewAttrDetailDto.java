package com.zalmevel.common.form.dto.relate;

import lombok.Data;

/**
 * Stand-in for the platform's FormViewAttrDetailDto: only the members that the print module calls.
 */
@Data
public class FormViewAttrDetailDto {
    private String type;
    private boolean display;
}
