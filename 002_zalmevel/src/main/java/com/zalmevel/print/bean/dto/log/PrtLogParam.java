/*
 * Carries an operation type and a list of data IDs for logging. It is filled through the setters
 * or through the nested Builder, which writes straight into one instance it creates up front.
 */
package com.zalmevel.print.bean.dto.log;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:日志参数类
 */
public class PrtLogParam implements Serializable {
    private static final long serialVersionUID = 2970853009782025886L;
    @ApiModelProperty(name = "operatingType", dataType = "String", value = "操作类型")
    private String operateType;
    @ApiModelProperty(name = "operatingType", dataType = "List<Long>", value = "转化类型")
    private List<Long> dataIdList;


    public String getOperateType() {
        return operateType;
    }

    public List<Long> getDataIdList() {
        return dataIdList;
    }

    public void setOperateType(final String operateType) {
        this.operateType = operateType;
    }

    public void setDataIdList(final List<Long> dataIdList) {
        this.dataIdList = dataIdList;
    }


    /**
     * Builder建造者模式构造器
     */
    public static class Builder {
        /**
         * This is the single instance that every Builder call writes into; it exists from
         * construction on, so any field not set stays null.
         */
        private final PrtLogParam prtLogParam;

        public Builder() {
            prtLogParam = new PrtLogParam();
        }

        /**
         * @param operateType 操作类型
         * @return com.zalmevel.print.bean.dto.log.PrtLogParam.Builder
         */
        public Builder operateType(String operateType) {
            prtLogParam.operateType = operateType;
            return this;
        }

        /**
         * @param dataIdList 数据ID
         * @return com.zalmevel.print.bean.dto.log.PrtLogParam.Builder
         */
        public Builder dataIdList(List<Long> dataIdList) {
            // The list is stored by reference, so later changes to the caller's list show up in
            // the built object.
            prtLogParam.dataIdList = dataIdList;
            return this;
        }

        /**
         * 生成PrtLogParam
         *
         * @return com.zalmevel.print.bean.dto.log.PrtLogParam
         */
        public PrtLogParam build() {
            // Returns the same object on every call. Calling operateType or dataIdList after build
            // changes an object already handed out, and two build calls give one shared instance.
            return prtLogParam;
        }
    }
}
