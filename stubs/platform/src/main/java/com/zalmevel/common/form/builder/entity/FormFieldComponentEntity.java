package com.zalmevel.common.form.builder.entity;

import com.zalmevel.ebuilder.common.module.app.enums.TerminalType;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's FormFieldComponentEntity: only the members that the print module calls.
 */
@Data
public class FormFieldComponentEntity {
    private String id;
    private String category;
    private String compPackage;
    private String configPC;
    private Long higherLevelId;
    private String icon;
    private String leftSideType;
    private String name;
    private List<TerminalType> terminalScopes;
    private String type;
}
