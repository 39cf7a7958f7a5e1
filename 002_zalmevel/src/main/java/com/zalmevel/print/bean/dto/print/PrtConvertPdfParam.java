/*
 * Holds the print operation type and a temporary-file flag that are passed through to PDF
 * conversion. They are set by a constructor, the setters or the Builder.
 */
package com.zalmevel.print.bean.dto.print;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description:转换PDF参数类
 */
public class PrtConvertPdfParam implements Serializable {
    private static final long serialVersionUID = -4348821994211535080L;
    @ApiModelProperty(name = "prtOperateType", dataType = "String", value = "打印操作类型")
    private String prtOperateType;
    /**
     * This is a boxed Boolean, so it stays null unless set, and unboxing it to a primitive while
     * null throws NullPointerException.
     */
    @ApiModelProperty(name = "generateTemporaryFile", dataType = "Boolean", value = "生成临时文件")
    private Boolean generateTemporaryFile;


    public PrtConvertPdfParam() {

    }

    /**
     * Sets only the operation type; generateTemporaryFile remains null.
     */
    public PrtConvertPdfParam(String prtOperateType) {
        this.prtOperateType = prtOperateType;
    }

    public String getPrtOperateType() {
        return prtOperateType;
    }

    public void setPrtOperateType(String prtOperateType) {
        this.prtOperateType = prtOperateType;
    }

    public Boolean getGenerateTemporaryFile() {
        return generateTemporaryFile;
    }

    public void setGenerateTemporaryFile(Boolean generateTemporaryFile) {
        this.generateTemporaryFile = generateTemporaryFile;
    }

    /**
     * Builder 建造者模式
     */
    public static class Builder {
        /**
         * Values wait here until build is called. Each build creates a new instance, so one
         * builder can be reused to make several.
         */
        private String prtOperateType;
        private Boolean generateTemporaryFile;

        public Builder prtOperateType(String prtOperateType) {
            this.prtOperateType = prtOperateType;
            return this;
        }

        public Builder generateTemporaryFile(Boolean generateTemporaryFile) {
            this.generateTemporaryFile = generateTemporaryFile;
            return this;
        }

        /**
         * Copies both fields through the setters into a fresh object; any builder field left unset
         * gives null in the result.
         */
        public PrtConvertPdfParam build() {
            PrtConvertPdfParam prtConvertPdfParam = new PrtConvertPdfParam();
            prtConvertPdfParam.setGenerateTemporaryFile(this.generateTemporaryFile);
            prtConvertPdfParam.setPrtOperateType(this.prtOperateType);
            return prtConvertPdfParam;
        }
    }
}
