/*
 * Names each kind of placeholder a print template can hold, such as vertical or horizontal comment
 * tables, node comments, images and QR codes, and gives each one a Chinese description.
 */
package com.zalmevel.teams.print.domain;

/**
 * @description 占位符的类型
 */
public enum PlaceholderType {
    commenttable("纵向评论"),
    transverseCommentTable("横向评论"),
    horizontalcommenttable("审批纵向评论-已弃用"),
    operationNode("审批节点评论"),
    imageComponent("图片类型"),
    outer_chain_data("外链二维码"),
    inner_chain_data("内链二维码"),
    field_chain_data("字段二维码");
    private final String description;

    PlaceholderType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
