/*
 * Base request shape for the print DTOs: it names the target record, app and module, and carries
 * shared and free-form custom parameters. Subclasses add their own fields and include these in
 * equality through @EqualsAndHashCode(callSuper = true). The accessors are written by hand, so
 * Lombok @Data skips them and generates only equals, hashCode and toString.
 */
package com.zalmevel.print.bean.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.print.bean.domain.shared.SharedParameters;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * <p> Title: 打印服务父级dto</p>
 */
@Data
@ApiModel(value = "打印服务父级dto")
public class PrintBaseDto implements Serializable {

	private static final long serialVersionUID = 6741856489813329363L;
	/** 模块数据Id */
	@ApiModelProperty(name = "targetId", dataType = "Long", value = "模块数据Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long targetId;

	/** APPID */
	@ApiModelProperty(name = "id", dataType = "String", value = "模块数据Id")
	private String appId;

	/** module */
	@ApiModelProperty(name = "module", dataType = "String", value = "模块module")
	private String module;

	/** 共享参数 */
	@ApiModelProperty(name = "sharedParam", dataType = "SharedParameters", value = "共享参数")
	private SharedParameters sharedParam;

	/** 自定义参数 */
	@ApiModelProperty(name = "customParam", dataType = "Map", value = "自定义参数")
	private Map<String, Object> customParam;

	public PrintBaseDto() {
	}

	/**
	 * Leaves appId, sharedParam and customParam null until their setters run.
	 */
	public PrintBaseDto(Long targetId, String module) {
		this.targetId = targetId;
		this.module = module;
	}

	/**
	 * Jackson writes targetId through ToStringSerializer, so 42 appears in JSON as the string "42"
	 * rather than a number.
	 */
	public Long getTargetId() {
		return this.targetId;
	}

	public String getAppId() {
		return this.appId;
	}

	public String getModule() {
		return this.module;
	}

	public SharedParameters getSharedParam() {
		return this.sharedParam;
	}

	public Map<String, Object> getCustomParam() {
		return this.customParam;
	}

	public void setTargetId(final Long targetId) {
		this.targetId = targetId;
	}

	public void setAppId(final String appId) {
		this.appId = appId;
	}

	public void setModule(final String module) {
		this.module = module;
	}

	public void setSharedParam(final SharedParameters sharedParam) {
		this.sharedParam = sharedParam;
	}

	/**
	 * Stores the caller's map itself, so later changes to that map show through getCustomParam.
	 */
	public void setCustomParam(final Map<String, Object> customParam) {
		this.customParam = customParam;
	}

}
