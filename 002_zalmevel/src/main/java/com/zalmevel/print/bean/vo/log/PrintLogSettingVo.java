/*
 * Describes how the print log list for one target id and module is set up: an advanced search
 * condition and an ordered list of table columns. The DATA_INDEX constant matches the JSON name
 * that PrintLogDataVo gives its customIdFirstValue field, so a column keyed on it shows that
 * string value. targetId is written to JSON as a string so a Long id keeps its precision in
 * JavaScript clients, and the LinkedList keeps columns in insertion order.
 */
package com.zalmevel.print.bean.vo.log;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.component.search.WeaSearchCondition;
import com.zalmevel.common.component.table.column.WeaTableColumn;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * description: 打印日志设置Vo
 *
 */
@Data
public class PrintLogSettingVo implements Serializable {

    private static final long serialVersionUID = -8088205891851998463L;

    /**
     * 自定义id列的数据索引
     */
    public static final String DATA_INDEX = "customIdFirst";

    /**
     * targetId
     */
    @ApiModelProperty(name = "targetId", dataType = "Long", value = "targetId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long targetId;

    /**
     * 模块
     */
    @ApiModelProperty(name = "module", dataType = "String", value = "模块")
    private String module;

    /**
     * 高级搜索条件
     */
    @ApiModelProperty(name = "advSearchCondition", dataType = "WeaSearchCondition", value = "高级搜索条件")
    private WeaSearchCondition advSearchCondition;

    /**
     * 打印日志列表信息
     */
    @ApiModelProperty(name = "tableColumns", dataType = "WeaTableColumn", value = "打印日志列表信息")
    private LinkedList<WeaTableColumn> tableColumns;

}
