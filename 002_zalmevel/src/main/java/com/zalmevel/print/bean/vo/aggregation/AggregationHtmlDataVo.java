/*
 * Return structure for aggregation printing, pairing the batch print data with a PrintBaseEntity
 * that describes the data. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zalmevel.print.bean.vo.aggregation;

import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlBatchDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 聚合打印返回结构vo
 */
@Data
@ApiModel("聚合打印返回结构信息")
public class AggregationHtmlDataVo implements Serializable {

    private static final long serialVersionUID = 7123337968204667420L;

    @ApiModelProperty(name = "batchPrintData", dataType = "AggregationHtmlBatchDto", value = "聚合打印的数据")
    private AggregationHtmlBatchDto batchPrintData;

    /**
     * Holds the base print entity alongside batchPrintData.
     */
    @ApiModelProperty(name = "batchPrintData", dataType = "AggregationHtmlBatchDto", value = "聚合打印的数据")
    private PrintBaseEntity dataInfo;

}
