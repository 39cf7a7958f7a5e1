/*
 * Carries the business target ID and source module that parameter objects share, through plain
 * getters and setters. Jackson writes targetId as a JSON string rather than a number. Swagger
 * annotations describe both fields for the API model, and the whole class is marked deprecated.
 */
package com.zalmevel.teams.print.domain.base;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.metadata.ModuleSource;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 接收参数的基础类
 */
@Deprecated
@ApiModel(value = "接参数的baseEntity")
public class BaseDto implements Serializable {

    private static final long serialVersionUID = 8059731762346477757L;

    // 业务ID
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "targetId", dataType = "Long", value = "targetId")
    private Long targetId;

    // 来源模块
    @ApiModelProperty(name = "module", dataType = "ModuleSource", value = "模块")
    private ModuleSource module;

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public ModuleSource getModule() {
        return module;
    }

    public void setModule(ModuleSource module) {
        this.module = module;
    }

}
