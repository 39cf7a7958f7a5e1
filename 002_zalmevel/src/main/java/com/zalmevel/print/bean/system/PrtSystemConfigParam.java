/*
 * Carries a map of custom data for print system configuration, created through a nested Builder.
 */
package com.zalmevel.print.bean.system;

import java.io.Serializable;
import java.util.Map;

/**
 * 打印系统配置参数
 */
public class PrtSystemConfigParam implements Serializable {
    private static final long serialVersionUID = 9221554753040683878L;

    /**
     * 自定义数据
     */
    private Map<String, Object> customParam;

    public void setCustomParam(final Map<String, Object> customParam) {
        this.customParam = customParam;
    }

    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    public static final class Builder {
        private Map<String, Object> customParam;

        /**
         * The private constructor means callers must obtain a builder through the static builder
         * method.
         */
        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder customParam(final Map<String, Object> customParam) {
            this.customParam = customParam;
            return this;
        }

        /**
         * Assigns the map reference to a new param without copying it; if customParam was never
         * called, the map is null.
         */
        public PrtSystemConfigParam build() {
            final PrtSystemConfigParam prtSystemConfigParam = new PrtSystemConfigParam();
            prtSystemConfigParam.setCustomParam(this.customParam);
            return prtSystemConfigParam;
        }
    }
}
