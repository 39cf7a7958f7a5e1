/*
 * Extends a print conversion log record with custom text and two module-defined custom ids for
 * display. In JSON, customIdFirst itself is hidden by @JsonIgnore, and its name is taken by
 * customIdFirstValue through @JsonProperty, so clients see a string under "customIdFirst". That
 * key equals PrintLogSettingVo.DATA_INDEX, so a column using that index reads this value.
 * customIdSecond is written as a string.
 */
package com.zalmevel.print.bean.vo.log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.teams.print.domain.log.PrintConversionLog;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * description: 打印日志数据VO
 *
 */
@Data
public class PrintLogDataVo extends PrintConversionLog {

    private static final long serialVersionUID = 2393972900777685336L;

    /**
     * 自定义文本内容
     */
    @ApiModelProperty(name = "customText", dataType = "String", value = "自定义文本内容")
    private String customText;

    /**
     * 模块自定义id_1
     */
    @JsonIgnore
    @ApiModelProperty(name = "customIdFirst", dataType = "Long", value = "模块自定义id_1")
    private Long customIdFirst;

    /**
     * 模块自定义id_1的数据
     */
    @JsonProperty("customIdFirst")
    @ApiModelProperty(name = "customIdFirst", dataType = "Long", value = "模块自定义id_1的数据")
    private String customIdFirstValue;

    /**
     * 模块自定义id_2
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "customIdFirst", dataType = "Long", value = "模块自定义id_2")
    private Long customIdSecond;


}
