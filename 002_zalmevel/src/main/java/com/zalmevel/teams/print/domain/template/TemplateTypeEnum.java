/*
 * Lists the kinds of print template, each with a fixed description string that getDescription
 * returns. noType is the default used when searching for templates.
 */
package com.zalmevel.teams.print.domain.template;

/**
 * 模板类型
 */
public enum TemplateTypeEnum {
    /**
     * 网页简易版
     */
    web("网页简易版"),
    /**
     * 网页高级版
     */
    designWeb("网页高级版"),
    /**
     * 网页高级版编辑器
     */
    designExcel("网页高级版编辑器"),
    /**
     * 新网页简易版
     */
    designFlow("新网页简易版"),
    /**
     * excel
     */
    excel("excel"),
    /**
     * word
     */
    word("word"),
    /**
     * onlineword
     */
    onlineWord("onlineWord"),
    /**
     * html
     */
    html("html"),
    /**
     * 聚合模板
     */
    aggregation("aggregation"),
    /**
     * 聚合css模版
     */
    aggregationHtml("aggregationHtml"),
    /**
     * 默认类型，搜索模板用
     */
    noType("没有打印模板");

    /**
     * Each constant passes its description here. The field is final, so the text cannot change
     * once the enum is loaded.
     */
    private TemplateTypeEnum(String description) {
        this.description = description;
    }

    /**
     * 描述
     */
    private final String description;


    /**
     * 获取描述
     */
    public String getDescription() {
        // Returns the description given to the constant, which may differ from the constant's own
        // name.
        return description;
    }


}
