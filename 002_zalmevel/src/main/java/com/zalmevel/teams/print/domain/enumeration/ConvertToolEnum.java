/*
 * Deprecated enum naming two document conversion tools, each carrying its lowercase name as a
 * string.
 */
package com.zalmevel.teams.print.domain.enumeration;

/**
 * @Description: 转换工具
 */
@Deprecated
public enum ConvertToolEnum {
    wps("wps"),
    libreoffice("libreoffice");

    private String tool;

    ConvertToolEnum(String tool) {
        this.tool = tool;
    }

    public String getTool() {
        return tool;
    }
}
