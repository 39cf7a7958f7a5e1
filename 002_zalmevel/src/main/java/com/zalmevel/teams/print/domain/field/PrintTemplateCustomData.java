/*
 * Holds the custom data behind a print template: fixed fields, form info lists grouped under Long
 * keys, and other module data grouped under string keys, plus deprecated form and layout lists.
 * Values are set through setters or through the nested Builder, which mutates one internal
 * instance and hands that same instance out from build.
 */
package com.zalmevel.teams.print.domain.field;

import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.form.PrtFormInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrintTemplateCustomData implements Serializable {

	private static final long serialVersionUID = -8589784937101653853L;

	/**
	 * 固定字段
	 */
	private List<PrintField> fixedFieldList;

	/**
	 * 多表单主从表情形
	 */
	private Map<Long, List<PrtFormInfo>> prtFormInfoMap;

	/**
	 * 其他业务模块数据
	 */
	private Map<String,List<PrintField>> otherData;

	@Deprecated
	private List<Form> formList;

	@Deprecated
	private List<FormLayoutVersion> layoutList;

	public Map<String,List<PrintField>> getOtherData() {
		return otherData;
	}

	public void setOtherData(Map<String,List<PrintField>> otherData) {
		this.otherData = otherData;
	}

	@Deprecated
	public List<Form> getFormList() {
		return formList;
	}

	@Deprecated
	public void setFormList(List<Form> formList) {
		this.formList = formList;
	}

	@Deprecated
	public List<FormLayoutVersion> getLayoutList() {
		return layoutList;
	}

	@Deprecated
	public void setLayoutList(List<FormLayoutVersion> layoutList) {
		this.layoutList = layoutList;
	}

	public static void main(String[] args) {
	}

	/**
	 * 固定字段原始标签源信息
	 */
	@Deprecated
	public PrintBaseEntity getFixedContentI18nMap() {
		// Always returns null regardless of state, so callers must handle a null result.
		return null;
	}

	public List<PrintField> getFixedFieldList() {
		return fixedFieldList;
	}

	public void setFixedFieldList(List<PrintField> fixedFieldList) {
		this.fixedFieldList = fixedFieldList;
	}

	public Map<Long, List<PrtFormInfo>> getPrtFormInfoMap() {
		return prtFormInfoMap;
	}

	public void setPrtFormInfoMap(Map<Long, List<PrtFormInfo>> prtFormInfoMap) {
		this.prtFormInfoMap = prtFormInfoMap;
	}

	public static class Builder {

		/**
		 * Single instance created with the builder; every fluent call writes straight into it.
		 */
		private final PrintTemplateCustomData customData = new PrintTemplateCustomData();

		/**
		 * Each method sets one field on the shared instance and returns this; unset fields stay
		 * null.
		 */
		public Builder fixedFieldList(final List<PrintField> fixedFieldList) {
			customData.setFixedFieldList(fixedFieldList);
			return this;
		}

		public Builder prtFormInfoMap(final Map<Long, List<PrtFormInfo>> prtFormInfoMap) {
			customData.setPrtFormInfoMap(prtFormInfoMap);
			return this;
		}

		public Builder otherData(final Map<String, List<PrintField>> otherData) {
			customData.setOtherData(otherData);
			return this;
		}

		public Builder formList(final List<Form> formList) {
			customData.setFormList(formList);
			return this;
		}

		public Builder layoutList(final List<FormLayoutVersion> layoutList) {
			customData.setLayoutList(layoutList);
			return this;
		}

		/**
		 * Returns the same object on every call, not a copy, so builder calls made after build
		 * still change an object already handed out.
		 */
		public PrintTemplateCustomData build() {
			return customData;
		}
	}

}
