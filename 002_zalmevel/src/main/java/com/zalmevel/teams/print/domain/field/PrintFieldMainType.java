/*
 * Enum of the main categories a print field can belong to, each carrying a Chinese display label
 * returned by getType.
 */
package com.zalmevel.teams.print.domain.field;

public enum PrintFieldMainType {

	fixedMainField("固定字段"), fixedComment("评论"), fixedEventCorrelation(
        "更多及关联字段"), fixedOtherField("其他字段"), formField("普通字段"), complexField(
        "复合字段"), subFormField("明细子表"), ;

    private String type;

    private PrintFieldMainType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
