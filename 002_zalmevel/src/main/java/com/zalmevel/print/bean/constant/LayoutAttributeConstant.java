/*
 * Attribute keys for reading a free-layout definition: its component list, each component's key
 * and title, the layout detail, and checkbox groups. The checkbox group key is the literal
 * "checkboxs", so lookups must use that exact spelling.
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : 自由布局属性常量
 **/
public class LayoutAttributeConstant implements Serializable {

    private static final long serialVersionUID = 940366930981021217L;

    /**
     * 组件
     */
    public static final String COMPONENTS = "components";

    /**
     * 组件key
     */
    public static final String COMPONENT_KEY = "componentKey";

    /**
     * 标题
     */
    public static final String TITLE = "title";

    /**
     * 布局详情
     */
    public static final String LAYOUT_DETAIL = "layoutDetail";

    /**
     * checkbox组
     */
    public static final String CHECK_BOX_S = "checkboxs";
}
