/*
 * Entity that ties one bookmark in a template to the data filling it. It holds the template id,
 * the bookmark name, a field type id, one or more field value ids in a single string, a field data
 * type and a display setting id. Lombok generates the accessors.
 */
package com.zalmevel.print.bean.domain.template.word.bookmark;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.elog.annotation.ElogTransform;
import com.zalmevel.print.bean.domain.PrtBaseEntity;
import com.zalmevel.print.bean.enumeration.PrtFieldType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode compare the PrtBaseEntity fields as well as the
 * fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "打印书签关系表")
@ElogTransform(name="模板数据对应", labelId = 208849)
public class PrtBookmarkRelation extends PrtBaseEntity {

    /**
     * templateId goes through ToStringSerializer and is written as a JSON string. Ids above 2^53
     * therefore keep full precision in JavaScript number handling.
     */
    private static final long serialVersionUID = -8209675209574248952L;
    /**
    * 模板id
    */
    @ApiModelProperty(value = "模板id")
    @ElogTransform(name="模板id", ignore = true)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long templateId;
    /**
     * 模板书签
     */
    @ElogTransform(name="模板书签", labelId = 207154)
    @ApiModelProperty(value = "模板书签")
    private String bookmarkName;
    /**
     * 字段类型ID
     */
    @ElogTransform(name="赋值内容", labelId = 207163)
    @ApiModelProperty(value = "字段类型ID")
    private String fieldTypeId;
    /**
     * 字段数据的值ID,可能为多个
     */
    @ElogTransform(name="赋值数据", labelId = 276289)
    @ApiModelProperty(value = "字段数据的值ID，可能为多个")
    private String fieldIds;
    /**
     * 字段数据类型
     */
    @ElogTransform(name="字段数据类型", ignore = true)
    @ApiModelProperty(value = "字段数据类型")
    private PrtFieldType fieldDataType;
    /**
     * 显示设置
     */
    @ElogTransform(name="显示设置", labelId = 207164)
    @ApiModelProperty(value = "显示设置")
    private String showSettingsId;
}
