package com.zalmevel.common.form.export.html.excel;

import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * Stand-in for the platform's ExportExcelLayoutEntity: only the members that the print module calls.
 */
@Data
public class ExportExcelLayoutEntity {
    private Long dataId;
    private Map<String,Object> dataMap;
    private Map<String,Object> extParams;
    private List<Map<String,String>> maxSubFormIndex;
    private PageLayoutEntity pageLayoutEntity;
}
