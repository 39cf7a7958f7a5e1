/*
 * String keys for reading attachment configuration: the field to query, whether that field comes
 * from a sub-form, and its option list.
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : 附件常量
 **/
public class AttachmentConfigConstant implements Serializable {

    private static final long serialVersionUID = 5861302298291323680L;

    /**
     * 查出的字段
     */
    public static final String FORM_FIELD_ID = "formFieldId";


    /**
     * 是否从子表查字段
     */
    public static final String IS_SUB_FORM_FIELD = "isSubFormField";

    /**
     * 选项列表
     */
    public static final String OPTION_LIST = "optionList";

}
