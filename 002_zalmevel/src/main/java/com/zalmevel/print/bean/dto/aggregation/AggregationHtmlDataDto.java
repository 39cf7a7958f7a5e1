/*
 * Request for rendering aggregated HTML print data: the batch and template ids, the nested batch
 * payload, the fixed and form field configurations to fetch and the print operation type, on top
 * of the base fields. Unlike in the nested payload, batchId and templateId here have no
 * ToStringSerializer, so Jackson writes them as JSON numbers.
 */
package com.zalmevel.print.bean.dto.aggregation;

import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.PrintBaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 *
 * <p> Title: 聚合HTML打印Data请求参数封装实体</p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AggregationHtmlDataDto extends PrintBaseDto {

	/**
	 * This templateId and batchPrintData's templateId are separate fields, and nothing here keeps
	 * them equal.
	 */
	private static final long serialVersionUID = -6326652792037487028L;
	/** 打印批次id */
	@ApiModelProperty(name = "batchId", dataType = "Long", value = "批量数据ID")
	private Long batchId;

	/** 模板id */
	@ApiModelProperty(name = "templateId", dataType = "Long", value = "模板Id")
	private Long templateId;

	/** 批量数据 */
	@ApiModelProperty(name = "batchPrintData", dataType = "AggregationHtmlBatchDto", value = "聚合打印的数据")
	private AggregationHtmlBatchDto batchPrintData;

	/** 需要取数据的固定字段配置 */
	@ApiModelProperty(name = "fixedFieldInfoList", dataType = "list", value = "需要取数据的固定字段配置")
	private List<PrintFieldInfo> fixedFieldInfoList;

	/** 需要取数据的表单字段配置 */
	@ApiModelProperty(name = "formFieldInfoList", dataType = "list", value = "需要取数据的表单字段配置")
	private List<PrintFieldInfo> formFieldInfoList;

	/** 打印操作类型 */
	@ApiModelProperty(name = "prtOperateType", dataType = "String", value = "打印操作类型")
	private String prtOperateType;
}
