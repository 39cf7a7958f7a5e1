/*
 * Names the two document conversion tools; each constant carries the lowercase string that
 * getValue returns.
 */
package com.zalmevel.print.bean.enumeration;

/**
 * 转换工具枚举类
 */
public enum ConvertToolEnum {
    /**
     * wps
     */
    WPS("wps"),

    /**
     * libreoffice
     */
    LIBREOFFICE("libreoffice");

    private final String value;

    ConvertToolEnum(final String tool) {
        this.value = tool;
    }

    public String getValue() {
        return value;
    }
}
