/*
 * Carries the parameters for an advanced-mode print request: module, target and data ids, column
 * count, print and style template ids, field configs, field and sub-form parameters, and a
 * free-form custom map. Lombok generates the accessors, equals, hashCode and toString. The nested
 * Builder sets only module, targetId, dataId and customParam, so every other field keeps its
 * initializer value or stays null.
 */
package com.zalmevel.print.bean.domain.web;

import com.zalmevel.common.form.dto.relate.FormViewAttrDetailDto;
import com.zalmevel.common.form.param.FieldManageParam;
import com.zalmevel.common.form.param.SubFormConfigAttrParam;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @description: 打印高级模式数据传输类
 **/
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PrintWebAdvancedDto implements Serializable {

    private static final long serialVersionUID = 3375191541566598010L;

    private String module;

    private Long targetId;

    private Long dataId;

    /**
     * Neither constructor nor the Builder assigns this field, so every new instance starts with a
     * column count of 2 until setColNum is called.
     */
    private Integer colNum = 2;

    private Long printTemplateId;

    private Long styleTemplateId;

    /**
     * Starts at 0 on every construction path, for the same reason as colNum.
     */
    private Integer styleTemplateType = 0;

    private List<FormViewAttrDetailDto> configs;

    private FieldManageParam fieldManageParam;

    private SubFormConfigAttrParam subFormConfigAttrParam;

    private Map<String, Object> customParam;

    public PrintWebAdvancedDto() {
    }

    /**
     * Sets only these three fields, so module stays null, colNum is 2 and styleTemplateType is 0
     * on the result.
     */
    public PrintWebAdvancedDto(Long targetId, Long dataId, Map<String, Object> customParam) {
        this.targetId = targetId;
        this.dataId = dataId;
        this.customParam = customParam;
    }

    /**
     * @description build
     */
    public static final class Builder {

        private String module;

        private Long targetId;

        private Long dataId;

        private Map<String, Object> customParam;

        /**
         * Private, so a Builder can only be obtained through builder().
         */
        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder module(String module) {
            this.module = module;
            return this;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder dataId(Long dataId) {
            this.dataId = dataId;
            return this;
        }

        public Builder customParam(Map<String, Object> customParam) {
            this.customParam = customParam;
            return this;
        }

        /**
         * Builds through the no-arg constructor and setters, so the result has colNum 2 and
         * styleTemplateType 0, and any builder field never set becomes null. The same map instance
         * held by the builder is handed to setCustomParam.
         */
        public PrintWebAdvancedDto build() {
            PrintWebAdvancedDto printWebAdvancedDto = new PrintWebAdvancedDto();
            printWebAdvancedDto.setModule(module);
            printWebAdvancedDto.setTargetId(targetId);
            printWebAdvancedDto.setDataId(dataId);
            printWebAdvancedDto.setCustomParam(customParam);
            return printWebAdvancedDto;
        }
    }
}
