/*
 * Gathers what an export of one form record needs: template and data ids, detail values,
 * attachment server domains, extra parameters, linked items, a pass-through operation type and
 * Office export settings. Lombok generates the accessors, and its equals and hashCode also compare
 * the PrintBaseDto fields. Jackson's ToStringSerializer writes both Long ids to JSON as strings.
 * The isInFile flag gets the Lombok accessors isInFile and setInFile, so Jackson sees it as the
 * property inFile. JSON uses the field name prtExportParam, and the convertPdfParam name on its
 * annotation only appears in the API docs.
 */
package com.zalmevel.print.bean.dto.export;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.print.bean.domain.export.ExportServer;
import com.zalmevel.print.bean.dto.PrintBaseDto;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Map;

/**
 * description: 导出pdf参数
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PrintExportDto extends PrintBaseDto{
    /**
     * Pinned so that serialized copies survive field changes.
     */
    private static final long serialVersionUID = -5668131982905651531L;

    /**
     * 模板id
     */
    @ApiModelProperty(name = "templateId",dataType = "Long",value = "模板Id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long templateId;

    /**
     * 表单数据Id
     */
    @ApiModelProperty(name = "dataId",dataType = "Long",value = "formDataId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long dataId;

    /**
     * 表单数据值
     */
    @ApiModelProperty(name = "formDataDetailList",dataType = "List",value = "表单数据详情")
    private List<FormDataDetail> formDataDetailList;

    /**
     * 服务域名
     */
    @ApiModelProperty(name = "server",dataType = "List",value = "服务域名， 放置各环境中的域名，主要是附件的域名")
    private ExportServer server;

    /**
     * 自定义参数
     */
    @ApiModelProperty(name = "extParam",dataType = "Map",value = "自定义参数")
    private Map<String, Object> extParam;

    /**
     * 事项关联关系
     */
    @ApiModelProperty(name = "relevanceList",dataType = "List",value = "事项关联集合")
    private List<SimpleRelevance> relevanceList;

    /**
     * 转换pdf参数透传
     */
    @ApiModelProperty(name = "convertPdfParam",dataType = "PrtConvertPdfParam",value = "转换pdf参数透传")
    private PrtExportParam prtExportParam;

    /**
     * 是否需要存数据
     */
    private boolean isInFile;

    /**
     * office导出参数集合
     */
    @ApiModelProperty(name = "prtExportOfficeDto",dataType = "PrtExportOfficeDto",value = "参数集合")
    private PrtExportOfficeDto prtExportOfficeDto;
}
