/*
 * Holds the configuration of a detail (list) component for print field setup: a ComponentType key
 * paired with a list of PrintFieldContent entries, plus a flag marking it as a sub-form field.
 * Both constructors leave that flag at its initial value of true.
 */
package com.zalmevel.teams.print.domain.field.print;

import com.zalmevel.common.form.component.base.ComponentType;

import java.io.Serializable;
import java.util.List;

/**
 * 打印低代码明细组件字段配置主内容
 *
 */
@Deprecated
public class PrintFieldListConfig implements Serializable {

    public PrintFieldListConfig() {
    }

	private boolean isSubFormField=true;
	/**
	 * Sets only the key and the list. The sub-form flag keeps its default of true, and the
	 * caller's list reference is stored as given.
	 */
	public PrintFieldListConfig(ComponentType componentKey, List<PrintFieldContent> contentList) {
		this.componentKey = componentKey;
		this.contentList = contentList;
	}

	/**
	 * field code
	 */
	private ComponentType componentKey;

	private List<PrintFieldContent> contentList;

	private static final long serialVersionUID = -8265340283359416015L;

	/**
	 * The bean property is exposed as getIsSubFormField/setIsSubFormField, not through an
	 * is-prefixed accessor.
	 */
	public boolean getIsSubFormField() {
		return isSubFormField;
	}

	public void setIsSubFormField(boolean isSubFormField) {
		this.isSubFormField = isSubFormField;
	}

	public ComponentType getComponentKey() {
		return componentKey;
	}

	public void setComponentKey(ComponentType componentKey) {
		this.componentKey = componentKey;
	}

	public List<PrintFieldContent> getContentList() {
		return contentList;
	}

	public void setContentList(List<PrintFieldContent> contentList) {
		this.contentList = contentList;
	}

}
