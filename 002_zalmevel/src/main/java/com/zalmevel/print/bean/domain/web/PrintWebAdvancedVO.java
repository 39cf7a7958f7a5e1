/*
 * Holds the data returned for a print: the form title, field values, related records, form and
 * template layouts, and watermark settings. Lombok @Data generates the accessors, equals, hashCode
 * and toString. Jackson skips the fields marked @JsonIgnore, so simpleRelevanceList and
 * pageLayouts never appear in serialized output.
 */
package com.zalmevel.print.bean.domain.web;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;
import com.zalmevel.teams.print.domain.water.mark.FormPrintWatermark;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @description: 打印数据和表单布局
 **/
@Data
public class PrintWebAdvancedVO implements Serializable {

    private static final long serialVersionUID = -6145458944629172601L;

    /**
     * 表单标题
     */
    private String dataTitle;

    /**
     * 表单字段值
     */
    private List<FormDataDetail> dataDetails;

    /**
     * 关联数据id
     */
    @JsonIgnore
    private List<SimpleRelevance> simpleRelevanceList;

    /**
     * 业务关联数据
     */
    private Map<String, List<SimpleRelevance>> linkDatas;

    /**
     * 表单布局
     */
    @JsonIgnore
    private String pageLayouts;

    /**
     * 模板布局
     */
    private String tempLayout;

    private FormPrintWatermark formPrintWatermark;

    private String watermarkConfig;

}
