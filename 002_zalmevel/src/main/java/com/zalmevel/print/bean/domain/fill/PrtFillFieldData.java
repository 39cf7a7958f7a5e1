/*
 * Describes one form field to fill in a print. It holds the field's free-layout component key, its
 * owning sub-form (left unset for main-form fields), the field id, the form template id and
 * checkbox option data. The nested Builder collects the same seven values, and build() copies them
 * onto a new instance through the setters.
 */
package com.zalmevel.print.bean.domain.fill;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 表单填充字段数据
 **/
@Getter
@Setter
public class PrtFillFieldData implements Serializable {

    private static final long serialVersionUID = 6616779537602117328L;

    /** 来自自由布局的组件key */
    private String componentKey;

    /** 所属明细表名称，主表字段不设置 */
    private String subFormTitle;

    /** 所属明细表id，主表字段不设置 */
    private String subFormId;

    /** 字段id */
    private String formFieldId;

    /** 详细选项数据，暂只适用于明细checkbox */
    private List<PrtFillFieldDataDetail> detailList;

    /** 普通checkbox选项类型 */
    private List<PrtFillFieldDataOption> fieldDataOptionList;

    /** 表单模板id */
    private String formTemplateId;

    /**
     * Hand-written builder: get one from Builder.builder(), chain the setters in any order, then
     * call build(). Any value that is never set stays null in the result.
     */
    public static final class Builder {
        private String componentKey;
        private String subFormTitle;
        private String subFormId;
        private String formFieldId;
        private List<PrtFillFieldDataDetail> detailList;
        private List<PrtFillFieldDataOption> fieldDataOptionList;
        private String formTemplateId;

        /**
         * The private constructor makes the static builder() factory the only way to obtain a
         * Builder.
         */
        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder componentKey(String componentKey) {
            this.componentKey = componentKey;
            return this;
        }

        public Builder subFormTitle(String subFormTitle) {
            this.subFormTitle = subFormTitle;
            return this;
        }

        public Builder subFormId(String subFormId) {
            this.subFormId = subFormId;
            return this;
        }

        public Builder formFieldId(String formFieldId) {
            this.formFieldId = formFieldId;
            return this;
        }

        /**
         * The list reference is stored as given, not copied, so later changes to the caller's list
         * show up in the built object.
         */
        public Builder detailList(List<PrtFillFieldDataDetail> detailList) {
            this.detailList = detailList;
            return this;
        }

        public Builder fieldDataOptionList(List<PrtFillFieldDataOption> fieldDataOptionList) {
            this.fieldDataOptionList = fieldDataOptionList;
            return this;
        }

        public Builder formTemplateId(String formTemplateId) {
            this.formTemplateId = formTemplateId;
            return this;
        }

        /**
         * Each call makes a fresh object, so one Builder can produce several instances. Those
         * instances share the same list references.
         */
        public PrtFillFieldData build() {
            PrtFillFieldData prtFillFieldData = new PrtFillFieldData();
            prtFillFieldData.setSubFormId(subFormId);
            prtFillFieldData.setSubFormTitle(subFormTitle);
            prtFillFieldData.setFormFieldId(formFieldId);
            prtFillFieldData.setComponentKey(componentKey);
            prtFillFieldData.setDetailList(detailList);
            prtFillFieldData.setFieldDataOptionList(fieldDataOptionList);
            prtFillFieldData.setFormTemplateId(formTemplateId);
            return prtFillFieldData;
        }
    }
}
