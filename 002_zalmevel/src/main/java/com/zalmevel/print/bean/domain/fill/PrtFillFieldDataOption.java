/*
 * One checkbox option for filling a print: the text shown, the value key set on the checkbox, and
 * whether it is checked. The nested Builder gathers these three values, and build() copies them
 * onto a new instance.
 */
package com.zalmevel.print.bean.domain.fill;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * @Description : 表单填充字段选项
 **/
@Getter
@Setter
public class PrtFillFieldDataOption implements Serializable {

    private static final long serialVersionUID = 7438423150529336616L;

    /** 字段内容 */
    private String content;

    /** checkbox 设置的值 */
    private String valueKey;

    /** 是否选中 */
    private Boolean checked;

    /**
     * checked is a Boolean object, not a primitive. An option built without calling checked()
     * therefore carries null rather than false, and readers must handle three states.
     */
    public static final class Builder {
        private String content;
        private String valueKey;
        private Boolean checked;

        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder valueKey(String valueKey) {
            this.valueKey = valueKey;
            return this;
        }

        public Builder checked(Boolean checked) {
            this.checked = checked;
            return this;
        }

        /**
         * Every call returns a separate option. Reusing a builder after changing one value yields
         * a second option without altering the first.
         */
        public PrtFillFieldDataOption build() {
            PrtFillFieldDataOption prtFillFieldDataOption = new PrtFillFieldDataOption();
            prtFillFieldDataOption.setContent(content);
            prtFillFieldDataOption.setValueKey(valueKey);
            prtFillFieldDataOption.setChecked(checked);
            return prtFillFieldDataOption;
        }
    }
}
