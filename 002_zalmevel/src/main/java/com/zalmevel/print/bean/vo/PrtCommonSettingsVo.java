/*
 * Holds the print module's common settings as nullable Booleans: enable mobile printing, and
 * generate a document from the printed file. The ElogTransform annotations tie the object to the
 * prt_common_settings table and map true and false to label ids for logging. The Builder gathers
 * values and build() copies them through the setters into a new instance.
 */
package com.zalmevel.print.bean.vo;

import com.zalmevel.common.elog.annotation.ElogTransform;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

@ElogTransform(tablename = "prt_common_settings", name = "打印通用配置", labelId = 285152)
public class PrtCommonSettingsVo implements Serializable {

    private static final long serialVersionUID = -6226547282876002602L;

    /**
     * As a Boolean this may be null, and the getter returns null unchanged.
     */
    @ApiModelProperty(name = "pluginType", dataType = "String", value = "启用移动端打印")
    @ElogTransform(name = "启用移动端打印", labelId = 285151, valuesKVPairs = "{\"true\":\"277002\",\"false\":\"277003\"}")
    private Boolean enableMobilePrint;

    @ApiModelProperty(name = "generateDocument", dataType = "String", value = "打印文件生成文档")
    @ElogTransform(name = "打印文件生成文档", labelId = 292923, valuesKVPairs = "{\"true\":\"277002\",\"false\":\"277003\"}")
    private Boolean generateDocument;

    /**
     * Holds exactly the two field names of this class. The anonymous HashSet subclass fills them
     * once in its instance initializer, and the set keeps no order.
     */
    public static final Set<String> COMMENT_SETTINGS_KEYS = new HashSet<String>() {
        private static final long serialVersionUID = -7422968104399656271L;

        {
            add("enableMobilePrint");
            add("generateDocument");
        }
    };

    public Boolean getEnableMobilePrint() {
        return enableMobilePrint;
    }

    public void setEnableMobilePrint(Boolean enableMobilePrint) {
        this.enableMobilePrint = enableMobilePrint;
    }

    public Boolean getGenerateDocument() {
        return generateDocument;
    }

    public void setGenerateDocument(Boolean generateDocument) {
        this.generateDocument = generateDocument;
    }

    /**
     * Fields start as null, so any option never set stays null in the built object. Calls chain in
     * any order.
     */
    public static class Builder {
        private Boolean enableMobilePrint;

        private Boolean generateDocument;

        public Builder enableMobilePrint(Boolean enableMobilePrint) {
            this.enableMobilePrint = enableMobilePrint;
            return this;
        }

        public Builder generateDocument(Boolean generateDocument) {
            this.generateDocument = generateDocument;
            return this;
        }

        /**
         * Each call makes a new object, so one builder can produce several equal instances.
         */
        public PrtCommonSettingsVo build() {
            PrtCommonSettingsVo prtCommonSettingsVo = new PrtCommonSettingsVo();
            prtCommonSettingsVo.setEnableMobilePrint(enableMobilePrint);
            prtCommonSettingsVo.setGenerateDocument(generateDocument);
            return prtCommonSettingsVo;
        }
    }
}
