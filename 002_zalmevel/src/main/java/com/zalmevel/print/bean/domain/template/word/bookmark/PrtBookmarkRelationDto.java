/*
 * Carries one bookmark-to-field binding of a print template between API callers and the stored
 * PrtBookmarkRelation. The relation holds a single fieldIds string and a single showSettingsId.
 * This object splits those into field, customField, customBrowserList and three per-type display
 * settings. convertToRelation folds the split values into the two slots, and convertToRelationDto
 * splits them back, using fieldTypeId and fieldDataType to decide which property each stored value
 * belongs to. nodeIds and customData take part in neither conversion.
 */
package com.zalmevel.print.bean.domain.template.word.bookmark;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.print.bean.domain.PrtBaseEntity;
import com.zalmevel.print.bean.domain.template.word.bookmark.edittable.PrtEditTableBrowserItem;
import com.zalmevel.print.bean.enumeration.PrtFieldType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 打印模板书签入参对象
 */
@ApiModel("打印模板书签关系数据入参表")
public class PrtBookmarkRelationDto extends PrtBaseEntity {
	private static final long serialVersionUID = -8358261457890131734L;

	@ApiModelProperty("书签名称")
	private String name;
	
	/**
	 * Copied to fieldTypeId in both directions, and only read back (as "formField", "moduleField"
	 * or "browserField") when rebuilding this object.
	 */
	@ApiModelProperty("字段类型")
	private String fieldType;
	
	@ApiModelProperty("字段")
	private String field;
	
	@ApiModelProperty("自定义字段")
	private String customField;
	
	/**
	 * Stored on the relation as JSON array text in fieldIds, and parsed back only when the
	 * relation's fieldTypeId is "browserField".
	 */
	@ApiModelProperty("浏览按钮ID")
	private List<PrtEditTableBrowserItem> customBrowserList;
	
	@Deprecated
	@ApiModelProperty("流转意见ID")
	private List<String> nodeIds;
	
	/**
	 * Chooses which of the three show-settings properties receives the stored showSettingsId when
	 * converting back.
	 */
	@ApiModelProperty("字段数据类型")
	private PrtFieldType fieldDataType;
	
	@ApiModelProperty("日期格式ID")
	private String dateShowSettings;
	
	@ApiModelProperty("密级格式ID")
	private String secretShowSettings;
	
	@ApiModelProperty("数字格式ID")
	private String numberShowSettings;

	@ApiModelProperty("自定义数据")
	private Map<String ,Object> customData;

	/**
	 * Builds a new relation for the given template; the id is not copied onto it. The checks run
	 * in a fixed order and each non-empty value overwrites the previous one, so the last non-empty
	 * source wins. For example, with field "a" and customField "b", fieldIds ends as "b", and a
	 * non-empty customBrowserList then replaces that with its JSON text. fieldType is copied but
	 * not consulted when picking the source.
	 */
	public static PrtBookmarkRelation convertToRelation(Long templateId, PrtBookmarkRelationDto prtBookmarkRelationDto){
		PrtBookmarkRelation prtBookmarkRelation = new PrtBookmarkRelation();
		prtBookmarkRelation.setBookmarkName(prtBookmarkRelationDto.getName());
		prtBookmarkRelation.setTemplateId(templateId);
		prtBookmarkRelation.setFieldTypeId(prtBookmarkRelationDto.getFieldType());
		prtBookmarkRelation.setFieldDataType(prtBookmarkRelationDto.getFieldDataType());
		if(StringUtils.isNotEmpty(prtBookmarkRelationDto.getField())){
			prtBookmarkRelation.setFieldIds(prtBookmarkRelationDto.getField());
		}
		if(StringUtils.isNotEmpty(prtBookmarkRelationDto.getCustomField())){
			prtBookmarkRelation.setFieldIds(prtBookmarkRelationDto.getCustomField());
		}
		// A null or empty list is skipped, so fieldIds keeps whatever an earlier step set.
		if(CollectionUtils.isNotEmpty(prtBookmarkRelationDto.getCustomBrowserList())){
			prtBookmarkRelation.setFieldIds(JSONObject.toJSONString(prtBookmarkRelationDto.getCustomBrowserList()));
		}
		// The same last-wins order applies to showSettingsId: number settings override secret,
		// which override date, and fieldDataType is not checked here.
		if(StringUtils.isNotEmpty(prtBookmarkRelationDto.getDateShowSettings())){
			prtBookmarkRelation.setShowSettingsId(prtBookmarkRelationDto.getDateShowSettings());
		}
		if(StringUtils.isNotEmpty(prtBookmarkRelationDto.getSecretShowSettings())){
			prtBookmarkRelation.setShowSettingsId(prtBookmarkRelationDto.getSecretShowSettings());
		}
		if(StringUtils.isNotEmpty(prtBookmarkRelationDto.getNumberShowSettings())){
			prtBookmarkRelation.setShowSettingsId(prtBookmarkRelationDto.getNumberShowSettings());
		}
		return prtBookmarkRelation;
	}
	
	/**
	 * Reverses convertToRelation, copying the id as well. fieldIds goes to at most one of field,
	 * customField or customBrowserList, matched by fieldTypeId. Any other type id, or null, leaves
	 * all three null.
	 */
	public static PrtBookmarkRelationDto convertToRelationDto(PrtBookmarkRelation prtBookmarkRelation){
		PrtBookmarkRelationDto prtBookmarkRelationDto = new PrtBookmarkRelationDto();
		prtBookmarkRelationDto.setId(prtBookmarkRelation.getId());
		prtBookmarkRelationDto.setName(prtBookmarkRelation.getBookmarkName());
		prtBookmarkRelationDto.setFieldType(prtBookmarkRelation.getFieldTypeId());
		prtBookmarkRelationDto.setFieldDataType(prtBookmarkRelation.getFieldDataType());
		if("formField".equals(prtBookmarkRelation.getFieldTypeId())){
			prtBookmarkRelationDto.setField(prtBookmarkRelation.getFieldIds());
		}
		if("moduleField".equals(prtBookmarkRelation.getFieldTypeId())){
			prtBookmarkRelationDto.setCustomField(prtBookmarkRelation.getFieldIds());
		}
		if("browserField".equals(prtBookmarkRelation.getFieldTypeId())){
			String fieldIds = prtBookmarkRelation.getFieldIds();
			// A null or empty fieldIds leaves customBrowserList null rather than being parsed.
			if(StringUtils.isNotEmpty(fieldIds)){
				List<PrtEditTableBrowserItem> browserItems = JSONObject.parseArray(fieldIds, PrtEditTableBrowserItem.class);
				prtBookmarkRelationDto.setCustomBrowserList(browserItems);
			}
		}
		// showSettingsId lands in at most one settings property, chosen by fieldDataType; for a
		// type other than DATE, SECRET or NUMBER it is dropped.
		if(StringUtils.isNotEmpty(prtBookmarkRelation.getShowSettingsId()) && PrtFieldType.DATE.equals(prtBookmarkRelation.getFieldDataType())){
			prtBookmarkRelationDto.setDateShowSettings(prtBookmarkRelation.getShowSettingsId());
		}
		if(StringUtils.isNotEmpty(prtBookmarkRelation.getShowSettingsId()) && PrtFieldType.SECRET.equals(prtBookmarkRelation.getFieldDataType())){
			prtBookmarkRelationDto.setSecretShowSettings(prtBookmarkRelation.getShowSettingsId());
		}
		if(StringUtils.isNotEmpty(prtBookmarkRelation.getShowSettingsId()) && PrtFieldType.NUMBER.equals(prtBookmarkRelation.getFieldDataType())){
			prtBookmarkRelationDto.setNumberShowSettings(prtBookmarkRelation.getShowSettingsId());
		}
		return prtBookmarkRelationDto;
	}

	/**
	 * 以下为get/set方法
	 */
	
	@Override
	public String toString() {
		// toString, equals and hashCode all defer to PrtBaseEntity, so the fields declared in this
		// class add nothing to them.
		return super.toString();
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public String getName() {
		return this.name;
	}

	public String getFieldType() {
		return this.fieldType;
	}

	public String getField() {
		return this.field;
	}

	public String getCustomField() {
		return this.customField;
	}
	
	/**
	 * Getters return the stored list and map themselves, so a caller that changes them changes
	 * this object.
	 */
	public List<PrtEditTableBrowserItem> getCustomBrowserList() {
		return customBrowserList;
	}

	@Deprecated
	public List<String> getNodeIds() {
		return this.nodeIds;
	}

	public PrtFieldType getFieldDataType() {
		return this.fieldDataType;
	}

	public String getDateShowSettings() {
		return this.dateShowSettings;
	}

	public String getSecretShowSettings() {
		return this.secretShowSettings;
	}

	public String getNumberShowSettings() {
		return this.numberShowSettings;
	}

	public Map<String, Object> getCustomData() {
		return customData;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setFieldType(final String fieldType) {
		this.fieldType = fieldType;
	}

	public void setField(final String field) {
		this.field = field;
	}

	public void setCustomField(final String customField) {
		this.customField = customField;
	}
	
	public void setCustomBrowserList(List<PrtEditTableBrowserItem> customBrowserList) {
		this.customBrowserList = customBrowserList;
	}

	@Deprecated
	public void setNodeIds(final List<String> nodeIds) {
		this.nodeIds = nodeIds;
	}

	public void setFieldDataType(final PrtFieldType fieldDataType) {
		this.fieldDataType = fieldDataType;
	}

	public void setDateShowSettings(final String dateShowSettings) {
		this.dateShowSettings = dateShowSettings;
	}

	public void setSecretShowSettings(final String secretShowSettings) {
		this.secretShowSettings = secretShowSettings;
	}

	public void setNumberShowSettings(final String numberShowSettings) {
		this.numberShowSettings = numberShowSettings;
	}

	public void setCustomData(final Map<String, Object> customData) {
		this.customData = customData;
	}

}
