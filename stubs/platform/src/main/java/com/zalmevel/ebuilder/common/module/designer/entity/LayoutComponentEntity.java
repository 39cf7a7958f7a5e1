package com.zalmevel.ebuilder.common.module.designer.entity;

import java.util.Map;
import lombok.Data;

/**
 * Stand-in for the platform's LayoutComponentEntity: only the members that the print module calls.
 */
@Data
public class LayoutComponentEntity {
    private Map<String,Object> configMap;
    private String type;
    private String compPackage;
}
