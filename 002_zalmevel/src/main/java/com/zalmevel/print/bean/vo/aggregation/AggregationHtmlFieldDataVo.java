/*
 * Serializable holder for aggregation HTML form field data, with no fields declared.
 */
package com.zalmevel.print.bean.vo.aggregation;

import lombok.Data;

import java.io.Serializable;

/**
 * 聚合打印HTML-表单字段数据
 */
@Data
public class AggregationHtmlFieldDataVo implements Serializable {

    private static final long serialVersionUID = 8775286899634203728L;

}
