package com.zalmevel.print.bean.constant;

/**
 * 占位符类型
 */
public enum PlaceholderTypeEnum {

    /**
     * 外链数据
     */
    outer_chain_data,

    /**
     * 内链数据
     */
    inner_chain_data


}
