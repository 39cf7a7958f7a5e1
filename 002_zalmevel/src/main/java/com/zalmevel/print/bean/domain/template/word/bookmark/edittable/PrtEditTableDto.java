/*
 * Carries the setup of an editable table: the owning target and module, the component for module
 * fields, extra components, a map from data items to components and cross-column linkage rules.
 * The string constants name field categories for other code to use as markers, and nothing in this
 * class reads them.
 */
package com.zalmevel.print.bean.domain.template.word.bookmark.edittable;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 可编辑表格的数据模型
 *
 */
@Data
public class PrtEditTableDto implements Serializable {

    private static final long serialVersionUID = -3520251317063486550L;

    /**
     * 标记自定义字段
     */
    public static final String CUSTOM_FIELD = "customField";

    /**
     * 标记自定义浏览按钮列表
     */
    public static final String CUSTOM_BROWSER_LIST = "customBrowserList";

    /**
     * 标记表单字段
     */
    public static final String FORM_FIELD = "formField";

    /**
     * 流程意见字段
     */
    public static final String FLOW_OPINION = "flowOpinion";

    /**
     * 浏览按钮字段的标志
     */
    public static final String BROWSER_FIELD = "browserField";

    /**
     * 模块字段
     */
    public static final String MODULE_FIELD = "moduleField";

    /**
     * ToStringSerializer writes this id as a JSON string, so JavaScript clients, whose numbers are
     * doubles, keep ids above 2^53 exact.
     */
    @ApiModelProperty("targetId")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long targetId;

    @ApiModelProperty("模块标志")
    private String module;

    @ApiModelProperty("editTable组件")
    private PrtEditTableComProperty moduleFieldComProp;

    @ApiModelProperty(value = "editTable补充组件", example = "用于模块自定义组件的补充")
    private List<PrtEditTableComProperty> comProps;

    /**
     * Lookups in this map rely on the equals and hashCode of PrtEditTableComPropData.
     */
    @ApiModelProperty("editTable组件:key类型数据，value映射的组件")
    private Map<PrtEditTableComPropData, PrtEditTableComProperty> editTableComPropMap;

    /**
     * Keyed by a data item id, with each value listing the component ids that item drives; the
     * example uses the key "-1".
     */
    @ApiModelProperty(name = "跨列联动规则", example = "key->PrtEditTableComPropData.id，" +
            "value->List<String> 联动的组件id:" +
            "\"-1\": [\"组件id\"]")
    private Map<String, List<String>> crossColumnRules;
}
