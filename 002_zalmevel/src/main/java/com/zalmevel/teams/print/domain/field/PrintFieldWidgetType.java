/*
 * Enum of print field widget kinds, each with a Chinese label from getType; labels repeat, as
 * OptionWidget and PrintOption share one, so a label does not identify a constant.
 */
package com.zalmevel.teams.print.domain.field;

public enum PrintFieldWidgetType {

    TextWidget("文本类型"), ImageWidget("图片类型"), OptionWidget("选项类型"), PrintOption(
        "选项类型"), NumberWidget("数字类型"), FileWidget("文件类型"), DateWidget(
        "日期类型"),MainFieldWidget("固定字段主表字段类型"), DetailTableWidget("明细子表类型"),CommentWidget("评论"),PrintComment("评论"),
    ModuleWidget("模块组件"),
    ;

    private final String type;

    private PrintFieldWidgetType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
