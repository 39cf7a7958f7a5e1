/*
 * Two key names used for export: one for the export parameters and one for the id of the data
 * being exported.
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : 导出常量
 **/
public class PrtExportConstant implements Serializable {

    private static final long serialVersionUID = -1499967353382858394L;

    public static final String PRT_EXPORT_PARAM = "PrtExportParam";

    public static final String PRT_EXPORT_DATA_ID = "PrtExportDataId";


}
