/*
 * Requests print data for one template from a business module over a remote call. It names the
 * module, the template, the record IDs, pass-through PDF conversion options and a custom map. The
 * two constructors differ only in whether they set module. Neither sets convertPdfParam, which
 * only setConvertPdfParam assigns.
 */
package com.zalmevel.print.bean.dto.print;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description:远程获取业务模块打印数据参数
 */
public class PrtDataRpcDto implements Serializable {
    private static final long serialVersionUID = 9186726221152117537L;
    @ApiModelProperty(name = "module", dataType = "String", value = "module")
    private String module;
    @ApiModelProperty(name = "printTemplate", dataType = "FormPrintTemplate", value = "打印模板")
    private FormPrintTemplate printTemplate;
    /**
     * Jackson's ToStringSerializer writes targetId as a JSON string, such as
     * "1234567890123456789", rather than as a number. This keeps 64-bit IDs exact for JavaScript
     * clients, whose numbers lose precision above 2^53. dataId has no such annotation and is
     * written as a plain number.
     */
    @ApiModelProperty(name = "targetId", dataType = "Long", value = "模块数据Id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long targetId;
    @ApiModelProperty(name = "dataId", dataType = "Long", value = "数据ID")
    private Long dataId;
    @ApiModelProperty(name = "convertPdfParam", dataType = "PrtConvertPdfParam", value = "转换PDF透传参数")
    private PrtConvertPdfParam convertPdfParam;
    @ApiModelProperty(name = "customParam", dataType = "Map", value = "自定义参数")
    private Map<String, Object> customParam;

    /**
     * Leaves every field null; fill them through the setters.
     */
    public PrtDataRpcDto() {

    }

    /**
     * Leaves module and convertPdfParam null, so a caller that needs module must call setModule
     * afterwards.
     */
    public PrtDataRpcDto(FormPrintTemplate printTemplate, Long targetId, Long dataId, Map<String, Object> customParam) {
        this.printTemplate = printTemplate;
        this.targetId = targetId;
        this.dataId = dataId;
        this.customParam = customParam;
    }

    /**
     * Same as the four-argument constructor but also sets module; convertPdfParam still stays
     * null.
     */
    public PrtDataRpcDto(String module, FormPrintTemplate printTemplate, Long targetId, Long dataId, Map<String, Object> customParam) {
        this.module = module;
        this.printTemplate = printTemplate;
        this.targetId = targetId;
        this.dataId = dataId;
        this.customParam = customParam;
    }

    public String getModule() {
        return module;
    }

    public FormPrintTemplate getPrintTemplate() {
        return printTemplate;
    }

    public Long getTargetId() {
        return targetId;
    }

    public Long getDataId() {
        return dataId;
    }

    public PrtConvertPdfParam getConvertPdfParam() {
        return convertPdfParam;
    }

    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    public void setModule(final String module) {
        this.module = module;
    }

    public void setPrintTemplate(final FormPrintTemplate printTemplate) {
        this.printTemplate = printTemplate;
    }

    public void setTargetId(final Long targetId) {
        this.targetId = targetId;
    }

    public void setDataId(final Long dataId) {
        this.dataId = dataId;
    }

    public void setConvertPdfParam(final PrtConvertPdfParam convertPdfParam) {
        this.convertPdfParam = convertPdfParam;
    }

    public void setCustomParam(final Map<String, Object> customParam) {
        this.customParam = customParam;
    }
}
