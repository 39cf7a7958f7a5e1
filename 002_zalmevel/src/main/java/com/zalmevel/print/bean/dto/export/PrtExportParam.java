/*
 * Wraps a single print operation type string that is passed through to the export, set either with
 * the setter or through the nested Builder.
 */
package com.zalmevel.print.bean.dto.export;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Without equals or hashCode, instances compare by identity, including inside PrintExportDto's
 * generated equals.
 */
public class PrtExportParam implements Serializable {
    private static final long serialVersionUID = 6772248095352431016L;

    @ApiModelProperty(name = "prtOperateType",dataType = "String",value = "打印操作类型",notes = "模块无需传递，传递需约定参数")
    private String prtOperateType;

    public String getPrtOperateType() {
        return prtOperateType;
    }

    public void setPrtOperateType(String prtOperateType) {
        this.prtOperateType = prtOperateType;
    }

    public static final class Builder {
        private String prtOperateType;

        public static Builder aPrtExportParam() {
            return new Builder();
        }

        public Builder prtOperateType(String prtOperateType) {
            this.prtOperateType = prtOperateType;
            return this;
        }

        /**
         * Each call returns a new instance, and an unset value stays null.
         */
        public PrtExportParam build() {
            PrtExportParam prtExportParam = new PrtExportParam();
            prtExportParam.setPrtOperateType(prtOperateType);
            return prtExportParam;
        }
    }
}
