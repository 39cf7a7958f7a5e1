package com.zalmevel.common.form.builder.entity;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FormFieldExistComps: only the members that the print module calls,
 * and the group's name and child groups (the sub-tables) that the host's form service fills.
 */
@Data
public class FormFieldExistComps {
    private List<FormFieldComponentEntity> comps;
    private Long id;
    private String name;
    private List<FormFieldExistComps> childs;
}
