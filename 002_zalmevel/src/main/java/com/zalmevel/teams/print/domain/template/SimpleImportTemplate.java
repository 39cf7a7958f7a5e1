/*
 * Serializable set of import options: an int mode for how imported content treats existing data,
 * and four string-to-string maps for target, field, file and permission ids. It only stores values
 * through getters and setters.
 */
package com.zalmevel.teams.print.domain.template;

import java.io.Serializable;
import java.util.Map;

public class SimpleImportTemplate  implements Serializable {

    private static final long serialVersionUID = 3813414708866368159L;

    //内容是否覆盖原有数据0不覆盖 1覆盖（覆盖原有数据）2重新定义
    private int type;

    /**
     * Keys and values are both strings, and this class never parses, converts or checks them.
     */
    private Map<String,String> targetIdMap;

    private Map<String,String> fieldIdMap;

    private Map<String,String> fileIdMap;

    private Map<String,String> permissionIdMap;

    /**
     * Returns the raw mode. The field note lists 0, 1 and 2, but nothing here rejects other
     * values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map<String, String> getTargetIdMap() {
        return targetIdMap;
    }

    public void setTargetIdMap(Map<String, String> targetIdMap) {
        this.targetIdMap = targetIdMap;
    }

    public Map<String, String> getFieldIdMap() {
        return fieldIdMap;
    }

    public void setFieldIdMap(Map<String, String> fieldIdMap) {
        this.fieldIdMap = fieldIdMap;
    }

    public Map<String, String> getFileIdMap() {
        return fileIdMap;
    }

    public void setFileIdMap(Map<String, String> fileIdMap) {
        this.fileIdMap = fileIdMap;
    }

    public Map<String, String> getPermissionIdMap() {
        return permissionIdMap;
    }

    public void setPermissionIdMap(Map<String, String> permissionIdMap) {
        this.permissionIdMap = permissionIdMap;
    }
}
