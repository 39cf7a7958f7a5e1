package com.zalmevel.teams.print.domain.field;

import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.metadata.Form;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holder for loaded print data. No field has a default, so every getter may return null. The
 * getters return the stored references, so mutating a returned list or map changes this object.
 */
public class PrintCustomData implements Serializable {

    /**
     * Keep this value fixed so serialized instances stay readable. Java serialization also
     * requires the non-null Form, FormData, FormLayoutVersion and FormDataDetail values to be
     * serializable, otherwise writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = -3935335676354618959L;

    /**
     * 全局字段
     */
    private Map<String, Object> fixedMap;

    /**
     * 办理业务模块数据
     */
    @Deprecated
    private Map<String, Object> moduleDataDetailWA;

    /**
     * 表单信息
     */
    private Form form;

    /**
     * 表单数据
     */
    private FormData formData;

    /**
     * 表单布局
     */
    private FormLayoutVersion formLayout;

    /**
     * 明细数据
     */
    private List<FormDataDetail> formDataDetailList;

    /**
     * web自定义打印
     */
    private List<String> templateWebClass;

    /**
     * @return the templateWebClass
     */
    public List<String> getTemplateWebClass() {
        // Returns null unless setTemplateWebClass was called.
        return templateWebClass;
    }

    /**
     * @param templateWebClass
     *            the templateWebClass to set
     */
    public void setTemplateWebClass(List<String> templateWebClass) {
        this.templateWebClass = templateWebClass;
    }

    /**
     * @return the formDataDetailList
     */
    public List<FormDataDetail> getFormDataDetailList() {
        return formDataDetailList;
    }

    /**
     * @param formDataDetailList
     *            the formDataDetailList to set
     */
    public void setFormDataDetailList(List<FormDataDetail> formDataDetailList) {
        this.formDataDetailList = formDataDetailList;
    }

    /**
     * @return the formData
     */
    public FormData getFormData() {
        return formData;
    }

    /**
     * @param formData
     *            the formData to set
     */
    public void setFormData(FormData formData) {
        this.formData = formData;
    }

    /**
     * @return the formLayout
     */
    public FormLayoutVersion getFormLayout() {
        return formLayout;
    }

    /**
     * @param formLayout
     *            the formLayout to set
     */
    public void setFormLayout(FormLayoutVersion formLayout) {
        this.formLayout = formLayout;
    }

    /**
     * @return the form
     */
    public Form getForm() {
        return form;
    }

    /**
     * @param form
     *            the form to set
     */
    public void setForm(Form form) {
        this.form = form;
    }

    /**
     * @return the fixedMap
     */
    public Map<String, Object> getFixedMap() {
        return fixedMap;
    }

    /**
     * @param fixedMap
     *            the fixedMap to set
     */
    public void setFixedMap(Map<String, Object> fixedMap) {
        this.fixedMap = fixedMap;
    }

    /**
     * @return the moduleDataDetailWA
     * @deprecated 不必使用
     */
    @Deprecated
    public Map<String, Object> getModuleDataDetailWA() {
        // Deprecated. Nothing in this class fills this field, so it is null unless the setter was
        // called.
        return moduleDataDetailWA;
    }

    /**
     * @param moduleDataDetailWA
     *            the moduleDataDetailWA to set
     * @deprecated 不必使用
     */
    @Deprecated
    public void setModuleDataDetailWA(final Map<String, Object> moduleDataDetailWA) {
        this.moduleDataDetailWA = moduleDataDetailWA;
    }

}
