/*
 * Carries a merge flag and a merge count. Lombok @Data generates the accessors, equals, hashCode
 * and toString, and an unset instance holds false and 0.
 */
package com.zalmevel.print.bean.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p> Title: 数据合并</p>
 */
@Data
public class DataMergeDto implements Serializable {

	private static final long serialVersionUID = 3571674998372809132L;
	/** 是否合并 */
	@ApiModelProperty(name = "merge", dataType = "boolean", value = "是否合并")
	private boolean merge;

	/** 合并数量 */
	@ApiModelProperty(name = "mergeSize", dataType = "int", value = "合并数量")
	private int mergeSize;
}
