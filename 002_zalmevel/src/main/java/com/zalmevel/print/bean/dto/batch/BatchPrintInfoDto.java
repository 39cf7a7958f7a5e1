/*
 * Carries one batch print record, a print type string paired with the aggregated-HTML batch
 * parameters, as a serializable Lombok bean whose equals and hashCode compare both fields.
 */
package com.zalmevel.print.bean.dto.batch;

import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlBatchDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * description: 批量打印记录
 */
@ApiModel(value = "批量打印信息记录")
@Data
@EqualsAndHashCode
@ToString
public class BatchPrintInfoDto implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after fields change.
     */
    private static final long serialVersionUID = -1741231260216644678L;

    @ApiModelProperty(name = "type",dataType = "String",value = "打印类型")
    private String type;

    @ApiModelProperty(name = "aggregationHtmlBatchDto",dataType = "AggregationHtmlBatchDto",value = "聚合HTML实体参数对象")
    private AggregationHtmlBatchDto aggregationHtmlBatchDto;
}
