/*
 * Keys for values inserted into a print: who printed it, the print date and the print count.
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : 插入数据常量
 **/
public class PrtFieldConstant implements Serializable {

    private static final long serialVersionUID = 5076815530958854886L;

    public static final String PRINTER = "printer";

    public static final String PRINT_DATE = "printDate";

    public static final String PRINT_COUNT = "printCount";



}
