/*
 * Fill configuration for a print, holding only the template file id, which is an attachment id.
 * Jackson writes that id as a JSON string through ToStringSerializer, so long ids keep every
 * digit.
 */
package com.zalmevel.print.bean.domain.fill;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description : 打印填充内容配置类
 **/
@Data
public class PrintFillConfig implements Serializable {

    private static final long serialVersionUID = -373241977615006769L;

    /**
     * 模板文件Id（附件id）
     */
    @JsonSerialize(using= ToStringSerializer.class)
    @ApiModelProperty(name = "templateFileId", dataType = "Long", value = "模板文件id")
    private Long templateFileId;
}
