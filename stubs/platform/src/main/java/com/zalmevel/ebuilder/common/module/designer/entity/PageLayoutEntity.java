package com.zalmevel.ebuilder.common.module.designer.entity;

import com.zalmevel.ebuilder.common.module.page.enums.LayoutType;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * Stand-in for the platform's PageLayoutEntity: only the members that the print module calls.
 */
@Data
public class PageLayoutEntity {
    private String belongModule;
    private List<LayoutComponentEntity> comps;
    private LayoutType layoutType;
    private Map<String, Object> sourceCodeMap;
    private String ecodeId;
}
