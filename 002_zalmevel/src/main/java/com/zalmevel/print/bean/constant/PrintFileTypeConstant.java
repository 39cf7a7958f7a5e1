package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : 文件类型常量
 **/
public class PrintFileTypeConstant implements Serializable {

    /**
     * Suffixes include the leading dot, so "report" + PDF_SUFFIX_TYPE gives "report.pdf" with
     * nothing added.
     */
    private static final long serialVersionUID = 839941267380467472L;

    /**
     * excel xls 后缀类型
     */
    public static final String EXCEL_XLS_SUFFIX_TYPE = ".xls";

    /**
     * excel xlsx 后缀类型
     */
    public static final String EXCEL_XLSX_SUFFIX_TYPE = ".xlsx";

    /**
     * word 文件
     */
    public static final String WORD_DOCX_SUFFIX_TYPE = ".docx";

    /**
     * pdf 文件
     */
    public static final String PDF_SUFFIX_TYPE = ".pdf";


}
