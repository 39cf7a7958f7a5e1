/*
 * Holds the print-template settings for one target id: whether print templates are turned on, the
 * module and source type, who created and last updated the settings and when, and the template
 * list loaded with them. It is a plain bean that extends BaseEntity and overrides the id
 * accessors. Callers fill it through one of three constructors or through setters. The
 * ElogTransform annotations give each logged field a name and label id and mark the fields to
 * skip. The id and targetId fields go to JSON as strings.
 */
package com.zalmevel.teams.print.domain.template;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.elog.annotation.ElogTransform;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.base.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * 打印模板信息
 */
@ElogTransform(name = "打印模板信息",labelId = 276307)
public class FormPrintTemplateInfo extends BaseEntity {

    private static final long serialVersionUID = 4882398372731605552L;
    /**
     * The id is written to JSON as a string through ToStringSerializer, so JavaScript clients keep
     * the exact value of ids above 2^53.
     */
    @ApiModelProperty(name = "id",dataType = "Long",value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    @ElogTransform(name = "id",ignore = true)
    private Long id;

    @ElogTransform(name = "module",ignore = true)
    private String module;

    /**
     * valuesKVPairs maps each boolean value, as a string, to a label id, so the log can show a
     * readable text instead of true or false.
     */
    @ElogTransform(name = "开启打印模板",labelId = 29393,valuesKVPairs = "{\"true\":\"277002\",\"false\":\"277003\"}")
    private boolean isOpen; //是否开启打印模板

    @ElogTransform(name = "targetId",ignore = true)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long targetId;//对应目标id

    @ElogTransform(name = "creator",ignore = true)
    private SimpleEmployee creator; //创建人

    @ElogTransform(name = "createTime",ignore = true)
    private Date createTime; //创建时间

    @ElogTransform(name = "更新人",ignore = true)
    private SimpleEmployee lastUpdateUser; //更新人

    @ElogTransform(name = "更新时间",ignore = true)
    private Date lastUpdateTime; //更新时间

    /**
     * This is the only instance field without an ElogTransform annotation.
     */
    private List<FormPrintTemplate> formPrintTemplateList; //打印模板查询出附带的模板信息

    @Deprecated
    @ElogTransform(name = "libraryPermit",ignore = true)
    private boolean libraryPermit;

    @ElogTransform(name = "sourceType",ignore = true)
    private String sourceType;

    /**
     * Leaves every field at its default: null references, and false for isOpen and libraryPermit.
     */
    public FormPrintTemplateInfo() {
    }

    /**
     * Sets only the target, the open flag and the module, and leaves the audit fields and the
     * template list null.
     */
    public FormPrintTemplateInfo(Long targetId, boolean isOpen, String module) {
        this.targetId = targetId;
        this.isOpen = isOpen;
        this.module = module;
    }

    public List<FormPrintTemplate> getFormPrintTemplateList() {
        return formPrintTemplateList;
    }

    public void setFormPrintTemplateList(List<FormPrintTemplate> formPrintTemplateList) {
        this.formPrintTemplateList = formPrintTemplateList;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Sets only targetId, so isOpen starts false.
     */
    public FormPrintTemplateInfo(Long targetId) {
        this.targetId = targetId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Because the accessor is named getIsOpen rather than isOpen, bean tools such as Jackson see
     * the property as "isOpen" and not "open".
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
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

    public SimpleEmployee getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(SimpleEmployee lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public boolean getLibraryPermit() {
        return libraryPermit;
    }

    public void setLibraryPermit(boolean libraryPermit) {
        this.libraryPermit = libraryPermit;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
