/*
 * Carries the parameters of a print data request: target ids, template type, operation, module,
 * function, data id, template, a free-form parameter map, and Boolean flags choosing which parts
 * of the handled data to include. An instance is filled either through its constructors and
 * setters or through the nested Builder, whose build copies each collected value into a fresh
 * object via the setters. Only getTargetIdList adds behaviour beyond storing and returning a
 * field, by creating an empty list on first read. The class is Serializable and annotated for
 * Jackson, so dataId reaches JSON as a string.
 */
package com.zalmevel.teams.print.domain.field;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomDataParam implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -5111535355599246624L;

    /**
     * 目标ID
     */
    private List<Long> targetIdList;

    /**
     * 模板类型
     */
    private TemplateTypeEnum type;

    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 模块
     */
    private String module;

    /**
     * 功能
     */
    private String functionName;

    /**
     * 数据ID
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long dataId;

    /**
     * Template object passed along with the request; it is stored by reference, like every other
     * field here.
     */
    private FormPrintTemplate formPrintTemplate;

    /**
     * Free-form extra parameters; unlike targetIdList it has no default, so getCustomParam returns
     * null until a map is set.
     */
    private Map<String, Object> customParam;

    private Long oldTemplateId;

    private String sourceType;

    /**
     * 办理数据-是否需要全局字段
     */
    private Boolean needFixedFieldList;

    /**
     * 办理数据-表单--是否需要表单信息
     */
    private Boolean needPrtFormInfo;

    /**
     * 办理数据-是否需要非表单模块数据
     */
    private Boolean needOtherData;

    /**
     * 办理数据-表单-是否需要表单数据
     */
    private Boolean needFormDataDetail;

    /**
     * 办理数据-表单-是否需要取表单布局
     */
    private Boolean needFormLayout;


    /**
     * Leaves every field null; Builder.build starts from this constructor, and Jackson needs a
     * no-argument constructor to deserialize the type.
     */
    public CustomDataParam() {
    }

    /**
     * Sets only module; targetIdList stays null until getTargetIdList creates it.
     */
    public CustomDataParam(String module) {
        this.module = module;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through this
     * object.
     */
    public CustomDataParam(List<Long> targetIdList, String module) {
        this.targetIdList = targetIdList;
        this.module = module;
    }

    /**
     * @return the module
     */
    public String getModule() {
        return module;
    }

    /**
     * @param module
     *            the module to set
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * @return the type
     */
    public TemplateTypeEnum getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(TemplateTypeEnum type) {
        this.type = type;
    }

    /**
     * @return the targetIdList
     */
    public List<Long> getTargetIdList() {
        // Lazy default: a null list is replaced by a new empty ArrayList that is kept in the
        // field, so callers can add ids without a null check and each later call returns that same
        // list. For example, after new CustomDataParam("m"), getTargetIdList().add(5L) leaves the
        // list holding 5.
        if (targetIdList == null) {
            targetIdList = new ArrayList<>();
        }
        return targetIdList;
    }

    /**
     * @param targetIdList
     *            the targetIdList to set
     */
    public void setTargetIdList(List<Long> targetIdList) {
        // A null here is allowed; the next getTargetIdList call replaces it with an empty list.
        this.targetIdList = targetIdList;
    }

    /**
     * @return the dataId
     */
    public Long getDataId() {
        return dataId;
    }

    /**
     * @param dataId
     *            the dataId to set
     */
    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    /**
     * @return the formPrintTemplate
     */
    public FormPrintTemplate getFormPrintTemplate() {
        return formPrintTemplate;
    }

    /**
     * @param formPrintTemplate
     *            the formPrintTemplate to set
     */
    public void setFormPrintTemplate(FormPrintTemplate formPrintTemplate) {
        this.formPrintTemplate = formPrintTemplate;
    }

    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    /**
     * @param customParam
     *            the customParam to set
     */
    public void setCustomParam(Map<String, Object> customParam) {
        this.customParam = customParam;
    }

    public Long getOldTemplateId() {
        return oldTemplateId;
    }

    public void setOldTemplateId(Long oldTemplateId) {
        this.oldTemplateId = oldTemplateId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    /**
     * Each flag is a Boolean wrapper with no default, so it can be null, true or false; unboxing a
     * null flag straight into a boolean condition throws NullPointerException.
     */
    public Boolean getNeedFixedFieldList() {
        return needFixedFieldList;
    }

    public void setNeedFixedFieldList(Boolean needFixedFieldList) {
        this.needFixedFieldList = needFixedFieldList;
    }

    public Boolean getNeedPrtFormInfo() {
        return needPrtFormInfo;
    }

    public void setNeedPrtFormInfo(Boolean needPrtFormInfo) {
        this.needPrtFormInfo = needPrtFormInfo;
    }

    public Boolean getNeedOtherData() {
        return needOtherData;
    }

    public void setNeedOtherData(Boolean needOtherData) {
        this.needOtherData = needOtherData;
    }

    public Boolean getNeedFormDataDetail() {
        return needFormDataDetail;
    }

    public void setNeedFormDataDetail(Boolean needFormDataDetail) {
        this.needFormDataDetail = needFormDataDetail;
    }

    public Boolean getNeedFormLayout() {
        return needFormLayout;
    }

    public void setNeedFormLayout(Boolean needFormLayout) {
        this.needFormLayout = needFormLayout;
    }

    /**
     * Collects the same fifteen values as the outer class and writes them into a new instance only
     * when build is called.
     */
    public static class Builder {
        private List<Long> targetIdList;

        private TemplateTypeEnum type;

        private String operateType;

        private String module;

        private String functionName;

        private Long dataId;

        private FormPrintTemplate formPrintTemplate;

        private Map<String, Object> customParam;

        private Long oldTemplateId;

        private String sourceType;
        /**
         * 办理数据-是否需要全局字段
         */
        private Boolean needFixedFieldList;

        /**
         * 办理数据-表单--是否需要表单信息
         */
        private Boolean needPrtFormInfo;

        /**
         * 办理数据-是否需要非表单模块数据
         */
        private Boolean needOtherData;

        /**
         * 办理数据-表单-是否需要表单数据
         */
        private Boolean needFormDataDetail;

        /**
         * 办理数据-表单-是否需要取表单布局
         */
        private Boolean needFormLayout;

        /**
         * Static entry point equal to new Builder(), letting a chain start from
         * CustomDataParam.Builder.builder().
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Each fluent method stores its argument and returns this for chaining; calling one twice
         * keeps the last value.
         */
        public Builder targetIdList(List<Long> targetIdList) {
            this.targetIdList = targetIdList;
            return this;
        }

        public Builder type(TemplateTypeEnum type) {
            this.type = type;
            return this;
        }

        public Builder operateType(String operateType) {
            this.operateType = operateType;
            return this;
        }

        public Builder module(String module) {
            this.module = module;
            return this;
        }

        public Builder functionName(String functionName) {
            this.functionName = functionName;
            return this;
        }

        public Builder dataId(Long dataId) {
            this.dataId = dataId;
            return this;
        }

        public Builder formPrintTemplate(FormPrintTemplate formPrintTemplate) {
            this.formPrintTemplate = formPrintTemplate;
            return this;
        }

        public Builder customParam(Map<String, Object> customParam) {
            this.customParam = customParam;
            return this;
        }

        public Builder oldTemplateId(Long oldTemplateId) {
            this.oldTemplateId = oldTemplateId;
            return this;
        }

        public Builder sourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder needFixedFieldList(Boolean needFixedFieldList) {
            this.needFixedFieldList = needFixedFieldList;
            return this;
        }

        public Builder needPrtFormInfo(Boolean needPrtFormInfo) {
            this.needPrtFormInfo = needPrtFormInfo;
            return this;
        }

        public Builder needOtherData(Boolean needOtherData) {
            this.needOtherData = needOtherData;
            return this;
        }

        public Builder needFormDataDetail(Boolean needFormDataDetail) {
            this.needFormDataDetail = needFormDataDetail;
            return this;
        }

        public Builder needFormLayout(Boolean needFormLayout) {
            this.needFormLayout = needFormLayout;
            return this;
        }

        /**
         * Every call makes a new CustomDataParam, so one builder can produce several objects; they
         * share the same list and map references because nothing is copied. Values never set stay
         * null, except that targetIdList turns into an empty list on its first read.
         */
        public CustomDataParam build() {
            CustomDataParam customDataParam = new CustomDataParam();
            // Goes through setTargetIdList, so a null list here is replaced lazily by the getter
            // rather than at build time.
            customDataParam.setTargetIdList(targetIdList);
            customDataParam.setType(type);
            customDataParam.setOperateType(operateType);
            customDataParam.setModule(module);
            customDataParam.setFunctionName(functionName);
            customDataParam.setDataId(dataId);
            customDataParam.setFormPrintTemplate(formPrintTemplate);
            customDataParam.setCustomParam(customParam);
            customDataParam.setOldTemplateId(oldTemplateId);
            customDataParam.setSourceType(sourceType);
            customDataParam.setNeedFixedFieldList(needFixedFieldList);
            customDataParam.setNeedPrtFormInfo(needPrtFormInfo);
            customDataParam.setNeedOtherData(needOtherData);
            customDataParam.setNeedFormDataDetail(needFormDataDetail);
            customDataParam.setNeedFormLayout(needFormLayout);
            return customDataParam;
        }
    }
}
