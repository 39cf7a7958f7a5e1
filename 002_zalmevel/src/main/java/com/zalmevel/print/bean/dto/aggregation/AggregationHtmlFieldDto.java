/*
 * Request for fetching fields on the aggregated HTML setup screen. It adds only its own
 * customParam.
 */
package com.zalmevel.print.bean.dto.aggregation;

import com.zalmevel.print.bean.dto.PrintBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * <p>
 * Title: 聚合打印HTML 设置界面获取字段 DTO
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "聚合打印HTML 设置界面获取字段 DTO")
public class AggregationHtmlFieldDto extends PrintBaseDto {

    /**
     * This customParam hides the base field. The generated accessors override the base ones and
     * use it, so the base copy stays null.
     */
    private static final long serialVersionUID = -2597818436512474049L;
    /** 自定义参数 */
    @ApiModelProperty(name = "customParam", dataType = "Long", value = "自定义参数")
    private Map<String, Object> customParam;
}
