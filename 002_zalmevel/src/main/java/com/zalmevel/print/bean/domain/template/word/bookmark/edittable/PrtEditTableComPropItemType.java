package com.zalmevel.print.bean.domain.template.word.bookmark.edittable;

/**
 * editTable组件的引导类型
 *
 */
public enum PrtEditTableComPropItemType {

    /**
     * 通过select下拉列表选择
     */
    SELECT,

    /**
     * 通过弹窗选择
     */
    BROWSER,

    /**
     * 通过自定义
     */
    CUSTOM;

}
