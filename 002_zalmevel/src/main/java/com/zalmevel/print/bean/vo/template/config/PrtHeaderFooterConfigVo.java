/*
 * Describes one page header or footer: an on/off flag, its HTML content and its field entries. The
 * static converter turns those entries into PrintFieldInfo objects by reading the config,
 * configId, fieldId, title and type values from each entry by key.
 */
package com.zalmevel.print.bean.vo.template.config;

import com.alibaba.fastjson.JSON;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("打印页面页眉页脚类")
@Getter
@Setter
public class PrtHeaderFooterConfigVo implements Serializable {

    private static final long serialVersionUID = 4042567945307654103L;

    /**
     * Starts as false rather than null, so an object that was never configured reads as switched
     * off.
     */
    @ApiModelProperty(name = "状态")
    private Boolean openStatus = false;

    @ApiModelProperty(name = "html数据")
    private String htmlContent;

    @ApiModelProperty(name = "字段配置数据")
    private List<PrintBaseEntity> fieldConfigs;

    /**
     * 转换成 PrintFieldInfo 对象列表
     *
     * @param fieldConfigs fieldConfigs
     * @return java.util.List<com.zalmevel.print.bean.domain.field.PrintFieldInfo>
     */
    public static List<PrintFieldInfo> convertToFieldList(List<PrintBaseEntity> fieldConfigs) {
        List<PrintFieldInfo> fieldInfoList = new ArrayList<>();
        // Null or empty input gives an empty list, never null, so callers can loop over the result
        // without a check.
        if (fieldConfigs != null && !fieldConfigs.isEmpty()) {
            for (PrintBaseEntity printField : fieldConfigs) {
                PrintFieldInfo printFieldInfo = new PrintFieldInfo();
                // Only config is serialized to a JSON string, so nested structure ends up stored
                // as text, while the other four values are taken as they are.
                printFieldInfo.setConfig(JSON.toJSONString(printField.get("config")));
                // Each of these casts throws ClassCastException if the stored value is present but
                // is not a String.
                printFieldInfo.setConfigId((String) printField.get("configId"));
                printFieldInfo.setFieldId((String) printField.get("fieldId"));
                printFieldInfo.setTitle((String) printField.get("title"));
                printFieldInfo.setType((String) printField.get("type"));

                fieldInfoList.add(printFieldInfo);
            }
        }

        return fieldInfoList;
    }
}
