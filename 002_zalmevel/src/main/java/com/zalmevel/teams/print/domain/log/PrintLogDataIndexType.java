/*
 * Deprecated enum naming the four custom index columns of the print-log parameters. Its constants
 * match the field names customTitle, customText, customIdFirst and customIdSecond in
 * PrintLogCustomParam.
 */
package com.zalmevel.teams.print.domain.log;

/**
 *  打印日志参数索引表 类型
 */
@Deprecated
public enum PrintLogDataIndexType {

    customTitle("标题"),

    customText("文本"),

    customIdFirst("自定义id一"),

    customIdSecond("自定义id二");

    private final String description;

    private PrintLogDataIndexType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
