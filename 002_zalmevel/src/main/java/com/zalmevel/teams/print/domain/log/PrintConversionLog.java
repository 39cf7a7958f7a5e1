/*
 * Carries one print conversion log record: who printed or converted which data item, with which
 * template, from which client and IP, and when, together with the running print count. All state
 * is plain fields read and written through getters and setters, with no logic between them.
 * Jackson annotations shape the JSON form. Most Long ids are written as strings, createTime uses a
 * fixed pattern, and the ids list is kept out of JSON entirely.
 */
package com.zalmevel.teams.print.domain.log;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.base.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * 打印转化数据
 * </p>
 *
 */
public class PrintConversionLog extends BaseEntity {

    public PrintConversionLog() {
    }

    private static final long serialVersionUID = 8807582276503613818L;

    /**
     * Boxed Boolean, so it stays null when the request leaves it out, unlike a primitive flag.
     */
    @ApiModelProperty(name = "includeCurrentPrint", dataType = "Boolean", value = "包含本次打印")
    private Boolean includeCurrentPrint;

    /**
     * ToStringSerializer writes the Long as a JSON string, for example "1234567890123456789", so
     * clients that hold numbers as doubles keep every digit.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "targetId", dataType = "Long", value = "targetId")
    private Long targetId;
    
    @ApiModelProperty(name = "module", dataType = "com.zalmevel.common.form.metadata.ModuleSource", value = "模块")
    private ModuleSource module;
    
    @ApiModelProperty(name = "type", dataType = "String", value = "模板类型")
    private String type;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "printTempId", dataType = "Long", value = "打印模板Id")
    private Long printTempId;

    /**
     * Held separately from operatingType below. Each has its own getter and setter, and nothing in
     * this class copies one into the other.
     */
    @ApiModelProperty(name = "operatingType", dataType = "com.zalmevel.teams.print.domain.log.PrintConversionType", value = "转化类型")
    private PrintConversionType printType;

    @ApiModelProperty(name = "operatingType", dataType = "com.zalmevel.teams.print.domain.log.PrintConversionType", value = "转化类型")
    private PrintConversionType operatingType;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "templateId", dataType = "Long", value = "打印模板Id")
    private Long templateId;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "dataId", dataType = "Long", value = "数据Id")
    private Long dataId;

    @ApiModelProperty(name = "creator", dataType = "SimpleEmployee", value = "创建人")
    private SimpleEmployee creator;

    /**
     * Serialized with second precision and no zone in the pattern, so the ObjectMapper's
     * configured time zone decides the rendered wall-clock time.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "createTime", dataType = "Date", value = "创建时间")
    private Date createTime;

    @ApiModelProperty(name = "username", dataType = "String", value = "用户名")
    private String username;

    /**
     * Primitive int, so an unset count reads as 0 rather than null. Per its description it gives
     * the ordinal of this print, so the first print is 1.
     */
    @ApiModelProperty(name = "printLogCount", dataType = "int", value = "打印次数（代表第几次打印）")
    private int printLogCount;

    @ApiModelProperty(name = "ip", dataType = "String", value = "ip地址")
    private String ip;

    @ApiModelProperty(name = "operateClient", dataType = "String", value = "客户端")
    private String operateClient;

    @ApiModelProperty(name = "title", dataType = "String", value = "数据标题")
    private String title;

    /**
     * Unlike the other Long ids here, it has no ToStringSerializer, so it is written as a JSON
     * number.
     */
    @ApiModelProperty(name = "conditionId", dataType = "Long", value = "高级搜索唯一标识")
    private Long conditionId;

    @JsonIgnore
    @ApiModelProperty(name = "ids", dataType = "List<Long>", value = "日志ids")
    private List<Long> ids;

    /**
     * May return null when the flag was never set. Callers that test it should guard against
     * unboxing a null.
     */
    public Boolean getIncludeCurrentPrint() {
        return includeCurrentPrint;
    }

    public void setIncludeCurrentPrint(Boolean includeCurrentPrint) {
        this.includeCurrentPrint = includeCurrentPrint;
    }

    public ModuleSource getModule() {
        return module;
    }

    public void setModule(ModuleSource module) {
        this.module = module;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the printTempId
     */
    public Long getPrintTempId() {
        return printTempId;
    }

    public void setPrintTempId(Long printTempId) {
        this.printTempId = printTempId;
    }

    public void setPrintType(PrintConversionType printType) {
        this.printType = printType;
    }

    public PrintConversionType getPrintType() {
        return printType;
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

    public SimpleEmployee getCreator() {
        return creator;
    }

    public void setCreator(SimpleEmployee creator) {
        this.creator = creator;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPrintLogCount() {
        return printLogCount;
    }

    public void setPrintLogCount(int printLogCount) {
        this.printLogCount = printLogCount;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getConditionId() {
        return conditionId;
    }

    public void setConditionId(Long conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are visible through this
     * object.
     */
    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public PrintConversionType getOperatingType() {
        return operatingType;
    }

    public void setOperatingType(PrintConversionType operatingType) {
        this.operatingType = operatingType;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getOperateClient() {
        return operateClient;
    }

    public void setOperateClient(String operateClient) {
        this.operateClient = operateClient;
    }

}
