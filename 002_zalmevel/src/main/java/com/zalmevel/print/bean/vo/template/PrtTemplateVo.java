/*
 * Holds a list of FormPrintTemplate records as one serializable object, with accessors generated
 * by Lombok's @Data.
 */
package com.zalmevel.print.bean.vo.template;

import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 打印模板实体类
 */
@Data
public class PrtTemplateVo implements Serializable {
    private static final long serialVersionUID = -3626528273848155933L;

    /**
     * Nothing here sets a default, so the list stays null until a setter assigns one.
     */
    @ApiModelProperty(name = "prtTemplateList", dataType = "List", value = "打印模板集合")
    private List<FormPrintTemplate> prtTemplateList;
}
