/*
 * Carries the request data for writing a print log: module, target and data ids, template id and
 * type, conversion type, IP, client, custom id, shared parameters and print count. There are three
 * ways to build one. The two static buildPrintLogDto overloads fix the conversion type to PRINT.
 * The nested Builder copies whatever was set, including a null printType. Otherwise it is a plain
 * serializable bean with getters and setters.
 */
package com.zalmevel.teams.print.domain.log;

import com.zalmevel.print.bean.domain.shared.SharedParameters;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>打印日志Dto</p>
 *
 */
public class PrtLogDto implements Serializable {
    public PrtLogDto() {
    }

    private static final long serialVersionUID = 6455918864801576323L;
    /**
     * 模块
     */
    @ApiModelProperty(name = "module", dataType = "String", value = "module")
    private String module;

    /**
     * targetId
     */
    @ApiModelProperty(name = "targetId", dataType = "Long", value = "targetId")
    private Long targetId;

    /**
     * 数据id
     */
    @ApiModelProperty(name = "dataId", dataType = "Long", value = "数据Id")
    private Long dataId;

    /**
     * 打印模板id
     */
    @ApiModelProperty(name = "printTempId", dataType = "Long", value = "打印模板Id")
    private Long printTempId;

    /**
     * 模板类型
     */
    @ApiModelProperty(name = "type", dataType = "String", value = "模板类型")
    private String type;

    /**
     * {@linkplain PrintConversionType}
     */
    @ApiModelProperty(name = "operatingType", dataType = "com.zalmevel.teams.print.domain.log.PrintConversionType", value = "转化类型")
    private PrintConversionType printType;

    /**
     * This DTO has no ToStringSerializer on any field, so its Long ids are written as JSON
     * numbers, unlike in PrintConversionLog.
     */
    @ApiModelProperty(name = "Ip", dataType = "String", value = "ip")
    private String ip;

    /**
     * Passed straight through both factory methods and the Builder. None of them derives it from
     * any other field.
     */
    @ApiModelProperty(name = "customIdFirst", dataType = "Long", value = "模块第一个自定义ID")
    private Long customIdFirst;

    /**
     * 共享参数
     */
    @ApiModelProperty(name = "sharedParam", dataType = "SharedParameters", value = "共享参数")
    private SharedParameters sharedParam;

    /**
     * 客户端
     */
    @ApiModelProperty(name = "client", dataType = "String", value = "module")
    private String client;
    
    /*
     * 打印次数
     */
    @ApiModelProperty(name = "printCount", dataType = "Integer", value = "打印次数")
    private Integer printCount;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }


    public Long getPrintTempId() {
        return printTempId;
    }

    public void setPrintTempId(Long printTempId) {
        this.printTempId = printTempId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PrintConversionType getPrintType() {
        return printType;
    }

    public void setPrintType(PrintConversionType printType) {
        this.printType = printType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Long getCustomIdFirst() {
        return customIdFirst;
    }

    public void setCustomIdFirst(Long customIdFirst) {
        this.customIdFirst = customIdFirst;
    }

    /**
     * Returns the stored reference, so a caller that mutates the returned object changes what this
     * DTO holds.
     */
    public SharedParameters getSharedParam() {
        return sharedParam;
    }

    public void setSharedParam(SharedParameters sharedParam) {
        this.sharedParam = sharedParam;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
    
    public Integer getPrintCount() {
        return printCount;
    }

    public void setPrintCount(Integer printCount) {
        this.printCount = printCount;
    }

    /**
     * Always sets printType to PRINT, and maps the templateId argument onto printTempId.
     * sharedParam, client and printCount stay null. For example, a call with templateId 7 yields
     * getPrintTempId() == 7 and getPrintType() == PRINT.
     */
    public static PrtLogDto buildPrintLogDto(String ip, String module, Long templateId, Long dataId, Long targetId, String type, Long customIdFirst) {
        PrtLogDto printLogDto = new PrtLogDto();
        printLogDto.setIp(ip);
        printLogDto.setModule(module);
        printLogDto.setPrintTempId(templateId);
        printLogDto.setPrintType(PrintConversionType.PRINT);
        printLogDto.setDataId(dataId);
        printLogDto.setTargetId(targetId);
        printLogDto.setType(type);
        printLogDto.setCustomIdFirst(customIdFirst);
        return printLogDto;
    }

    /**
     * Builds through the seven-argument overload, so printType is still PRINT, and then adds only
     * the client. sharedParam and printCount remain null.
     */
    public static PrtLogDto buildPrintLogDto(String ip, String module, Long templateId, Long dataId, Long targetId, String type, Long customIdFirst, String client) {
        PrtLogDto prtLogDto = buildPrintLogDto(ip, module, templateId, dataId, targetId, type, customIdFirst);
        prtLogDto.setClient(client);
        return prtLogDto;
    }

    /**
     * Fluent alternative to the static factories. Unlike them, it gives printType no default, so a
     * builder that never calls printType(...) produces a DTO whose printType is null.
     */
    public static class Builder {
        private String module;
        private Long targetId;
        private Long dataId;
        private Long printTempId;
        private String type;
        private PrintConversionType printType;
        private String ip;
        private Long customIdFirst;
        private SharedParameters sharedParam;
        private String client;
        private Integer printCount;

        /**
         * Each setter stores its value and returns this builder, so calls can be chained in any
         * order. A repeated call to the same setter keeps the last value.
         */
        public Builder module(String module) {
            this.module = module;
            return this;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder dataId(Long dataId) {
            this.dataId = dataId;
            return this;
        }

        public Builder printTempId(Long printTempId) {
            this.printTempId = printTempId;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder printType(PrintConversionType printType) {
            this.printType = printType;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder customIdFirst(Long customIdFirst) {
            this.customIdFirst = customIdFirst;
            return this;
        }

        public Builder sharedParam(SharedParameters sharedParam) {
            this.sharedParam = sharedParam;
            return this;
        }

        public Builder client(String client) {
            this.client = client;
            return this;
        }
        
        public Builder printCount(Integer printCount) {
            this.printCount = printCount;
            return this;
        }

        /**
         * Each call creates a new DTO from the builder's current values, so one builder can
         * produce several DTOs. Object values such as sharedParam are shared by reference across
         * them, not copied.
         */
        public PrtLogDto build() {
            PrtLogDto dto = new PrtLogDto();
            dto.setModule(module);
            dto.setTargetId(targetId);
            dto.setDataId(dataId);
            dto.setPrintTempId(printTempId);
            dto.setType(type);
            dto.setPrintType(printType);
            dto.setIp(ip);
            dto.setCustomIdFirst(customIdFirst);
            dto.setSharedParam(sharedParam);
            dto.setClient(client);
            dto.setPrintCount(printCount);
            return dto;
        }
    }
}
