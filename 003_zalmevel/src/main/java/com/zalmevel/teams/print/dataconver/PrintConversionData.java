/*
 * Data holder for one print field's conversion details; PrintConverService caches maps of these
 * per form in Redis. It has no logic beyond getters and setters and does no validation, so every
 * field may be null.
 */
package com.zalmevel.teams.print.dataconver;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataOption;
import com.zalmevel.teams.print.domain.base.BaseEntity;

import java.util.List;

/**
 * 打印转换数据实体
 *
 */
public class PrintConversionData extends BaseEntity {

    /**
     * Instances are cached by PrintConverService.addFormCache and read back until expiry, so field
     * changes must stay compatible with entries already stored.
     */
    private static final long serialVersionUID = 8628623071627485716L;

    private String componentKey;

    private String fieldTitle;

    /**
     * ToStringSerializer writes this Long as a JSON string, so 123 becomes "123". This keeps every
     * digit for JSON readers that parse numbers as doubles.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long fieldId;

    private List<FormDataDetail> formDataDetail;

    private String comFieldIds;

    /**
     * Serialized as a string the same way as fieldId.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long subFormId;

    private String subName;

    private String content;

    /**
     * Boxed, so it can be null, and unboxing the getter's result into an int then throws
     * NullPointerException.
     */
    private Integer selectLevel;

    private String typeShort;

    private List<PrtFillFieldDataOption> fieldDataOptionList;

    /**
     * Held as a String, unlike the Long ids above, so it gets no ToStringSerializer and is written
     * as-is.
     */
    private String formTemplateId;

    /**
     * 组件key
     *
     * @return
     */
    public String getComponentKey() {
        return componentKey;
    }

    /**
     * 名称
     *
     * @return
     */
    public String getFieldTitle() {
        return fieldTitle;
    }

    /**
     * 字段id
     *
     * @return
     */
    public Long getFieldId() {
        return fieldId;
    }

    /**
     * 表单数据详细
     *
     * @return
     */
    public List<FormDataDetail> getFormDataDetail() {
        // Returns the stored list itself, not a copy, so a caller's changes show in this object;
        // the same holds for getFieldDataOptionList.
        return formDataDetail;
    }

    public String getComFieldIds() {
        return comFieldIds;
    }

    public Long getSubFormId() {
        return subFormId;
    }

    public String getSubName() {
        return subName;
    }

    public String getContent() {
        return content;
    }

    public Integer getSelectLevel() {
        return selectLevel;
    }

    public String getTypeShort() {
        return typeShort;
    }

    public List<PrtFillFieldDataOption> getFieldDataOptionList() {
        return fieldDataOptionList;
    }

    public String getFormTemplateId() {
        return formTemplateId;
    }

    public void setComponentKey(final String componentKey) {
        this.componentKey = componentKey;
    }

    public void setFieldTitle(final String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

    public void setFieldId(final Long fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * Keeps the passed reference, so later changes to that list by the caller show through
     * getFormDataDetail.
     */
    public void setFormDataDetail(final List<FormDataDetail> formDataDetail) {
        this.formDataDetail = formDataDetail;
    }

    public void setComFieldIds(final String comFieldIds) {
        this.comFieldIds = comFieldIds;
    }

    public void setSubFormId(final Long subFormId) {
        this.subFormId = subFormId;
    }

    public void setSubName(final String subName) {
        this.subName = subName;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setSelectLevel(final Integer selectLevel) {
        this.selectLevel = selectLevel;
    }

    public void setTypeShort(final String typeShort) {
        this.typeShort = typeShort;
    }

    public void setFieldDataOptionList(final List<PrtFillFieldDataOption> fieldDataOptionList) {
        this.fieldDataOptionList = fieldDataOptionList;
    }

    public void setFormTemplateId(final String formTemplateId) {
        this.formTemplateId = formTemplateId;
    }
}
