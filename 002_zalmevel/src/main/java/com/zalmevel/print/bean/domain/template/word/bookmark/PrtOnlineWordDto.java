/*
 * Request and response data for opening a Word document online from a stored record. It names the
 * data record and template, lists the wanted form field ids and module fields, and carries the
 * form data and per-bookmark values used to fill the document. moduleBookmarkValueMap is keyed by
 * bookmark name, each entry holding that bookmark's WordBmBean. dataId and templateId are written
 * through ToStringSerializer, so JSON clients receive them as strings, not numbers. Lombok @Data
 * generates the accessors, toString, equals and hashCode, and callSuper = true makes equals and
 * hashCode include PrintBaseDto's state as well.
 */
package com.zalmevel.print.bean.domain.template.word.bookmark;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.print.bean.domain.word.WordBmBean;
import com.zalmevel.print.bean.dto.PrintBaseDto;
import com.zalmevel.print.bean.dto.word.WordBmDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>在线word打开dto</p>
 */
@Data
@ApiModel("在线WordDto数据")
@EqualsAndHashCode(callSuper = true)
public class PrtOnlineWordDto extends PrintBaseDto {
	private static final long serialVersionUID = 1834754846772340262L;
	
	/** 数据id */
	@ApiModelProperty(name = "dataId", dataType = "Long", value = "数据ID")
	@JsonSerialize(using = ToStringSerializer.class)
    private Long dataId;
	
	/** 来源类型 */
	@ApiModelProperty(name = "sourceType", dataType = "String", value = "来源类型")
    private String sourceType;
	
	/** 模板ID */
	@ApiModelProperty(name = "templateId", dataType = "Long", value = "模板ID")
	@JsonSerialize(using = ToStringSerializer.class)
    private Long templateId;
	
	/** 表单字段集合 */
	@ApiModelProperty(name = "formFieldSet", dataType = "Set", value = "表单字段集合")
	private Set<Long> formFieldIds;
	
	/** 模块固定字段集合 */
	@ApiModelProperty(name = "moduleFieldList", dataType = "List", value = "模块固定字段集合")	
	private List<WordBmDto> moduleFieldList;
	
	/** 数据标题 */
	@ApiModelProperty(name = "dataTitle", dataType = "String", value = "数据标题")
	private String dataTitle;
	
	/** 模块字段数据  */
	@Deprecated
	@ApiModelProperty(name = "moduleFieldMap", dataType = "Map", value = "模块字段数据")
    private Map<String, List<String>> moduleFieldMap;
	
	/** 表单ID集合  */
	@Deprecated
	@ApiModelProperty(name = "formIds", dataType = "List<Long>", value = "表单ID集合")
	private List<Long> formIds;
	
	/** 表单数据  */
	@ApiModelProperty(name = "formDataDetailList", dataType = "FormDataDetail", value = "表单数据")
	private List<FormDataDetail> formDataDetailList;
	
	/**
	 * 模块标签数据
	 * key: 书签名称
	 */
	@ApiModelProperty(name = "formIds", dataType = "Map", value = "书签数据集合，key书签，value为对应数据")
	private Map<String, WordBmBean> moduleBookmarkValueMap;
}
