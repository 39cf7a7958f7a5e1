/*
 * Groups the fields used in aggregation HTML printing into two PrintFieldInfo lists, fixed fields
 * and form fields. Lombok @Data supplies the accessors, equals, hashCode and toString. The
 * no-argument constructor leaves both lists null, and the two-argument constructor sets both at
 * once.
 */
package com.zalmevel.print.bean.vo.aggregation;

import com.zalmevel.print.bean.domain.field.PrintFieldInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 聚合打印类型- html vo
 */
@Data
@ApiModel("打印聚合类型- html vo")
public class AggregationHtmlFieldVo implements Serializable {
    private static final long serialVersionUID = 4759808765048413740L;

    @ApiModelProperty(name = "fixFieldList", dataType = "List", value = "固定字段集合")
    private List<PrintFieldInfo> fixFieldList;

    @ApiModelProperty(name = "formFieldList", dataType = "List", value = "表单字段集合")
    private List<PrintFieldInfo> formFieldList;

    public AggregationHtmlFieldVo() {
    }

    /**
     * Stores the given list references as they are, without copying, so a null argument stays
     * null.
     */
    public AggregationHtmlFieldVo(List<PrintFieldInfo> fixFieldList, List<PrintFieldInfo> formFieldList) {
        this.fixFieldList = fixFieldList;
        this.formFieldList = formFieldList;
    }

}
