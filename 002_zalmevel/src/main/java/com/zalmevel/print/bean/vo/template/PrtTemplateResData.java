/*
 * Wraps a list of FormPrintTemplate records as a single serializable result object, with Lombok
 * generating its accessors.
 */
package com.zalmevel.print.bean.vo.template;

import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PrtTemplateResData implements Serializable {

    private static final long serialVersionUID = 2784348265266595603L;


    /**
     * Nothing here sets a default, so the list is null until a setter assigns one.
     */
    @ApiModelProperty(name = "printTemplateList", dataType = "List", value = "打印模板列表")
    private List<FormPrintTemplate> printTemplateList;

}
