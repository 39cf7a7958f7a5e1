/*
 * Deprecated serializable wrapper holding PDF fields keyed by string; Lombok generates its
 * accessors.
 */
package com.zalmevel.print.bean.domain.pdf;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description 打印pdf拓展数据体
 */
@Data
@Deprecated
public class PrintPdfDataVO implements Serializable {
    private static final long serialVersionUID = 8201912833935228098L;
    private Map<String, PrintPdfField> PrintPdfFieldMap;
}
