/*
 * Holds a form's id, name and two nullable flags, and is serializable for transfer. The fields can
 * be filled through the setters or through the nested Builder, whose build() copies each collected
 * value onto a fresh instance through those same setters.
 */
package com.zalmevel.print.bean.domain.form;

import java.io.Serializable;

/**
 * @Description 表单信息
 */
public class PrtFormInfo implements Serializable {
    private static final long serialVersionUID = -807942855042717389L;

    private Long formId;
    private String formName;

    private Boolean isNewForm;
    private Boolean isAdvance;

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    /**
     * Named getNewForm rather than getIsNewForm, so bean tooling sees a property called newForm;
     * the wrapper type means the value may be null as well as true or false.
     */
    public Boolean getNewForm() {
        return isNewForm;
    }

    public void setNewForm(Boolean newForm) {
        isNewForm = newForm;
    }

    public Boolean getAdvance() {
        return isAdvance;
    }

    public void setAdvance(Boolean advance) {
        isAdvance = advance;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public static class Builder {
        private Long formId;
        private String formName;
        private Boolean isNewForm;
        private Boolean isAdvance;

        public Builder formId(Long formId) {
            this.formId = formId;
            return this;
        }

        public Builder formName(String formName) {
            this.formName = formName;
            return this;
        }


        public Builder isNewForm(Boolean isNewForm) {
            this.isNewForm = isNewForm;
            return this;
        }

        public Builder isAdvance(Boolean isAdvance) {
            this.isAdvance = isAdvance;
            return this;
        }

        /**
         * Each call yields a new instance, so one builder can produce several; any field never set
         * on the builder stays null.
         */
        public PrtFormInfo build() {
            PrtFormInfo prtFormInfo = new PrtFormInfo();

            prtFormInfo.setFormId(formId);
            prtFormInfo.setFormName(formName);
            prtFormInfo.setNewForm(isNewForm);
            prtFormInfo.setAdvance(isAdvance);

            return prtFormInfo;
        }
    }
}
