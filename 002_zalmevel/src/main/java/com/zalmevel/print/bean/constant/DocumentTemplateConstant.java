/*
 * Key names for Word template settings: the sub-form flag and the detail table's total count, row
 * list and field list. It also holds a default name for a detail table, the literal "明细表".
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : Word模板设置字段
 **/
public class DocumentTemplateConstant implements Serializable {

    /**
     * The fixed serialVersionUID keeps the serialized form of this class stable, even though it
     * declares only static constants.
     */
    private static final long serialVersionUID = -5891308794668217591L;


    /**
     * 是否从子表查字段
     */
    public static final String IS_SUB_FORM_FIELD = "isSubFormField";

    /**
     * 明细表数据总数
     */
    public static final String PRODUCTION_DTB_TOTAL = "productionDtbTotal";

    /**
     * 明细表数据列表
     */
    public static final String PRODUCTION_DTB_LIST = "productionDtbList";

    /**
     * 明细表字段
     */
    public static final String PRODUCTION_DTB_FIELDS = "productionDtbFields";

    /**
     * 明细表默认名字
     */
    public static final String DATA_TABLE_DEFAULT_NAME = "明细表";
}
