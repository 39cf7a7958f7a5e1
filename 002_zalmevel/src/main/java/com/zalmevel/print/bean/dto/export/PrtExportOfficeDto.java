/*
 * Holds the Office-file export settings nested in PrintExportDto: remote upload parameters, the
 * form id, form data and layout, the print-data and other-settings maps, the name for the filled
 * file, and whether to convert the result to PDF.
 */
package com.zalmevel.print.bean.dto.export;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class PrtExportOfficeDto implements Serializable {
    /**
     * Fixed version id, and ToStringSerializer writes the formId below to JSON as a string.
     */
    private static final long serialVersionUID = 8369379677119323175L;

    /**
     * 远程上传参数
     */
    @ApiModelProperty(name = "remoteUploadParam",dataType = "RemoteUploadParam",value = "文件上传参数")
    private RemoteUploadParam remoteUploadParam;

    /**
     * 表单Id
     */
    @ApiModelProperty(name = "formId",dataType = "Long",value = "表单ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long formId;

    /**
     * 表单中明细数据
     */
    @ApiModelProperty(name = "formData",dataType = "FormData",value = "表单数据")
    private FormData formData;

    /**
     * 业务处理的打印数据Map
     */
    @ApiModelProperty(name = "dataMap",dataType = "Map",value = "打印数据详情")
    private Map<String, String > dataMap;

    /**
     * 业务处理的其他数据配置Map
     */
    @ApiModelProperty(name = "otherMap",dataType = "Map",value = "其他数据配置")
    private Map<String, Object > otherMap;

    /**
     * 表单布局
     */
    @ApiModelProperty(name = "formLayout",dataType = "FormLayoutVersion",value = "表单布局")
    private FormLayoutVersion formLayout;

    /**
     * 填充后文件名称
     */
    @ApiModelProperty(name = "fillFileName",dataType = "String",value = "填充后文件名称")
    private String fillFileName;

    /**
     * 转化为pdf
     */
    @ApiModelProperty(name = "convertPdf",dataType = "boolean",value = "转化为pdf")
    private boolean convertPdf;
}
