/*
 * Bundles what one data-migration run works on: a template library, bookmarks, the old form print
 * templates, and per-template business data keyed by template ID. Lombok's @Data generates the
 * accessors, equals, hashCode and toString. Both boolean flags start true, so a caller must set
 * them false to skip initialising default permissions and default template info.
 */
package com.zalmevel.print.bean.dto.migrate;

import com.zalmevel.print.bean.domain.template.library.PrtTemplateLibrary;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmark;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description:数据迁移Dto
 */
@Data
public class DataMigrationDto implements Serializable {
    private static final long serialVersionUID = 4134657907927070834L;

    /**
     * 是否初始化默认权限
     */
    private boolean defaultPermission = true;
    /**
     * 是否初始化默认模板对象级别信息
     */
    private boolean defaultTemplateInfo = true;
    /**
     * 模板库对象
     */
    private PrtTemplateLibrary templateLibrary;
    /**
     * 书签对象
     */
    private List<PrtBookmark> bookmarkList;
    /**
     * 原表单打印模板对象
     */
    private List<FormPrintTemplate> printTemplateList;
    /**
     * 原表单打印模板打印数据信息 key:模板ID value：模板对应的业务数据
     */
    private Map<Long, PrtTemplateAssociateData> templateDataMap;
}
