/*
 * Carries the template id and field list of one aggregated print batch on top of the base target,
 * module and parameters. As with targetId, Jackson writes templateId as a JSON string, so 7
 * becomes "7".
 */
package com.zalmevel.print.bean.dto.aggregation;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.print.bean.domain.batch.BatchPrintContentField;
import com.zalmevel.print.bean.dto.PrintBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * <p> Title: 聚合Batch Data字段信息传输</p>
 */
@ApiModel(value = "聚合打印保存在Batch data 中的信息接收实体")
@Data
@EqualsAndHashCode(callSuper = true)
public class AggregationHtmlBatchDto extends PrintBaseDto {

	/**
	 * Equality and hashing cover the base fields as well as templateId and fieldList, because of
	 * callSuper = true.
	 */
	private static final long serialVersionUID = 1819904193266584833L;
	/** 模板id */
	@ApiModelProperty(name = "templateId", dataType = "Long", value = "模板Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long templateId;

	/** 字段集合 */
	@ApiModelProperty(name = "fieldList", dataType = "List", value = "字段集合")
	private List<BatchPrintContentField> fieldList;
}
