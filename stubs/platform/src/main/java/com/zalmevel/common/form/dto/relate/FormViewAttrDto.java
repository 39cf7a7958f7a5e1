package com.zalmevel.common.form.dto.relate;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FormViewAttrDto: only the members that the print module calls.
 */
@Data
public class FormViewAttrDto {
    private List<FormViewAttrDetailDto> configs;
}
