/*
 * Holds an editable table's columns, column component settings by name, cascade rules and
 * cross-column rules for exchange as JSON.
 */
package com.zalmevel.print.bean.domain.template.word.bookmark.edittable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmevel.print.bean.enumeration.PrtFieldType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 可编辑表格实体对象
 *
 */
@Data
@ApiModel("可编辑表格实体对象")
public class PrtEditTableEntity implements Serializable {

    private static final long serialVersionUID = -3352544580001492965L;

    @ApiModelProperty("列对象")
    private List<PrtEditTableColumn> columnList;

    @ApiModelProperty("列配置数据对象")
    private Map<String, PrtEditTableComProperty> comProps;

    /**
     * Three levels: configuration item name, then one value of that item, then the names of the
     * items cascaded from that value.
     */
    @ApiModelProperty("级联规则：key:配置项名称，value：key为配置项对应数据；value配置项数据级联的配置项名称")
    private Map<String, Map<String, List<String>>> cascadeRules;

    @ApiModelProperty("跨列规则：key：数据格式/配置项数据级联的配置项id，value为对应的配置项名称")
    @JsonProperty("crossColumnRules")
    private Map<String, List<String>> crossColumnRuleMap;

    @Deprecated
    @JsonIgnore
    private Map<PrtFieldType, List<String>> crossColumnRules;

}
