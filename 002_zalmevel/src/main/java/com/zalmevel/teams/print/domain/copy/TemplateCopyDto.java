/*
 * Carries the settings for copying print templates to another target: the old and new target ids,
 * the new form id, string-to-string id mappings for fields, templates and layout blocks, and the
 * module, custom parameters, original template type and shared parameters. All state is plain
 * mutable fields, filled through setters and read back through getters, and no method checks or
 * combines the values.
 */
package com.zalmevel.teams.print.domain.copy;

import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.print.bean.domain.shared.SharedParameters;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * Lombok generates equals, hashCode and toString from every non-static field, including the
 * package-private customParam, so two copies with equal contents compare equal.
 */
@EqualsAndHashCode
@ToString
public class TemplateCopyDto implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after edits, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 469408982107531089L;

    // 是否目标表单不同
    private Boolean isDifferentForm;

    // 目标模块id
    private Long newTargetId;

    // 原目标模块id
    private Long oldTargetId;

    // 新表单id
    private Long newFormId;

    // 字段对应关系
    private Map<String, String> fieldMappingMap;

    // 模板id对应关系
    private Map<String, String> printTemplateIdMap;

    // 区块id对应关系
    private Map<String, String> formLayoutMultiIdMap;

    //模块
    private ModuleSource module;

    //自定义参数
    Map<String, Object> customParam;

    //原模板类型
    private String sourceType;

    //共享参数信息
    private SharedParameters sharedParameters;

    /**
     * The result is a boxed Boolean and is null until the setter runs, so a caller that unboxes it
     * in a condition gets a NullPointerException when it was never set.
     */
    public Boolean getIsDifferentForm() {
        return isDifferentForm;
    }

    public Long getNewTargetId() {
        return newTargetId;
    }

    public Long getOldTargetId() {
        return oldTargetId;
    }

    public Long getNewFormId() {
        return newFormId;
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through the result also
     * change this object.
     */
    public Map<String, String> getFieldMappingMap() {
        return fieldMappingMap;
    }

    public Map<String, String> getPrintTemplateIdMap() {
        return printTemplateIdMap;
    }

    public Map<String, String> getFormLayoutMultiIdMap() {
        return formLayoutMultiIdMap;
    }

    public ModuleSource getModule() {
        return module;
    }

    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    public String getSourceType() {
        return sourceType;
    }

    public SharedParameters getSharedParameters() {
        return sharedParameters;
    }

    public void setIsDifferentForm(Boolean isDifferentForm) {
        this.isDifferentForm = isDifferentForm;
    }

    public void setNewTargetId(Long newTargetId) {
        this.newTargetId = newTargetId;
    }

    public void setOldTargetId(Long oldTargetId) {
        this.oldTargetId = oldTargetId;
    }

    public void setNewFormId(Long newFormId) {
        this.newFormId = newFormId;
    }

    /**
     * Keeps the caller's map reference, so the caller and this object share one map and later
     * edits on either side show up in both.
     */
    public void setFieldMappingMap(Map<String, String> fieldMappingMap) {
        this.fieldMappingMap = fieldMappingMap;
    }

    public void setPrintTemplateIdMap(Map<String, String> printTemplateIdMap) {
        this.printTemplateIdMap = printTemplateIdMap;
    }

    public void setFormLayoutMultiIdMap(Map<String, String> formLayoutMultiIdMap) {
        this.formLayoutMultiIdMap = formLayoutMultiIdMap;
    }

    public void setModule(ModuleSource module) {
        this.module = module;
    }

    public void setCustomParam(Map<String, Object> customParam) {
        this.customParam = customParam;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSharedParameters(SharedParameters sharedParameters) {
        this.sharedParameters = sharedParameters;
    }
}
