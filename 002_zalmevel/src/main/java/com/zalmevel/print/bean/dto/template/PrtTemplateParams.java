/*
 * Request parameters for print template operations, extending the shared print base type. Lombok
 * generates accessors, toString, equals and hashCode, and equality also calls the superclass's
 * equals, so inherited fields count too. Swagger annotations supply the API names and
 * descriptions.
 */
package com.zalmevel.print.bean.dto.template;

import com.zalmevel.print.bean.domain.shared.SharedParameters;
import com.zalmevel.print.bean.dto.PrintBaseDto;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class PrtTemplateParams extends PrintBaseDto {
    private static final long serialVersionUID = 24463513220751415L;
    @ApiModelProperty(name = "sourceType", dataType = "String", value = "来源类型")
    private String sourceType;
    @ApiModelProperty(name = "checkUserPermission", dataType = "boolean", value = "校验人员权限")
    private boolean checkUserPermission;
    @ApiModelProperty(name = "openStatus", dataType = "boolean", value = "模板开启状态")
    private Boolean openStatus;

    @ApiModelProperty(name = "printTemplateList", dataType = "List", value = "打印模板列表")
    private List<FormPrintTemplate> printTemplateList;
    @ApiModelProperty(name = "ids", dataType = "List", value = "打印模板id集合")
    private List<Long> ids;
    @ApiModelProperty(name = "deleteIds", dataType = "List", value = "打印模板id集合")
    private List<Long> deleteIds;
    private SharedParameters sharedParameters;


    public PrtTemplateParams() {
    }

}
