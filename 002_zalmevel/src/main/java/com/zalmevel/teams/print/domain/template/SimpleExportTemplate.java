/*
 * Deprecated serializable holder for exported print-template data. It keeps template settings
 * keyed by a string, two separate id lists and the print permissions. Each field has a plain
 * getter and setter that store and return the same reference.
 */
package com.zalmevel.teams.print.domain.template;

import com.zalmevel.teams.print.domain.permission.PrintTempPermission;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Deprecated
public class SimpleExportTemplate implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances still deserialize after changes to the
     * class that leave it compatible.
     */
    private static final long serialVersionUID = -7790498877805470662L;
    //key为定位表字段
    private Map<String,FormPrintTemplateInfo> formPrintTemplateInfoMap;

    //字段数据id的数组
    private List<Long> filedIdList;

    /**
     * Kept apart from filedIdList: each list has its own accessor pair, and nothing here copies
     * one into the other.
     */
    private List<Long> fieldIdList;

    /**
     * Permission entries that travel with the exported templates. The class does not check or
     * filter them.
     */
    private List<PrintTempPermission> permissionList;

    public List<Long> getFieldIdList() {
        return fieldIdList;
    }

    public void setFieldIdList(List<Long> fieldIdList) {
        this.fieldIdList = fieldIdList;
    }

    public List<PrintTempPermission> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<PrintTempPermission> permissionList) {
        this.permissionList = permissionList;
    }

    public List<Long> getFiledIdList() {
        return filedIdList;
    }

    public void setFiledIdList(List<Long> filedIdList) {
        this.filedIdList = filedIdList;
    }

    public Map<String, FormPrintTemplateInfo> getFormPrintTemplateInfoMap() {
        return formPrintTemplateInfoMap;
    }

    public void setFormPrintTemplateInfoMap(Map<String, FormPrintTemplateInfo> formPrintTemplateInfoMap) {
        this.formPrintTemplateInfoMap = formPrintTemplateInfoMap;
    }
}
