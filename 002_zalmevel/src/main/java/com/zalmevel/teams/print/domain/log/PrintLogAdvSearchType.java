/*
 * Deprecated enum of the two advanced-search field kinds for print-log custom parameters, title
 * and text. Each carries a display description.
 */
package com.zalmevel.teams.print.domain.log;

/**
 * <p>日志自定义参数字段类型</p>
 *
 */
@Deprecated
public enum PrintLogAdvSearchType {

    /**
     * 标题
     */
    Title("标题"),

    /**
     * 文本
     */
    Text("文本");

    /**
     * Not final, but there is no setter, so the value set by the constructor never changes.
     */
    private String description;

    private PrintLogAdvSearchType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
