/*
 * Enum of print field value kinds, such as number, money, date, text, image and QR code, each with
 * a Chinese description.
 */
package com.zalmevel.teams.print.domain.field;

public enum PrintFieldType {

	Number("数字类型"), Money("金额类型"), Date("日期类型"), Text("文本类型"), Option(
        "选项类型"), Image("图片类型"), QR_Code("二维码"), Comment("评论类型"), PrintCount(
        "打印次数类型");

    private final String description;

    private PrintFieldType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
