package com.zalmevel.common.form.builder.entity;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FormFieldExistComps: only the members that the print module calls.
 */
@Data
public class FormFieldExistComps {
    private List<FormFieldComponentEntity> comps;
    private Long id;
}
