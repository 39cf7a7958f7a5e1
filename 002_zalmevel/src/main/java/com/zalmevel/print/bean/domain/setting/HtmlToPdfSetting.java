/*
 * Persisted settings for turning printed HTML into PDF: the plugin to use, the open-platform app
 * key and secret, and a delete marker. It extends BaseEntity, and equality includes the superclass
 * fields; the ElogTransform annotations label the table and fields for change logging.
 */
package com.zalmevel.print.bean.domain.setting;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zalmevel.common.elog.annotation.ElogTransform;
import com.zalmevel.teams.print.domain.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 打印Html转化Pdf设置
 */
@Data
@ApiModel(value = "打印Html转化Pdf设置")
@EqualsAndHashCode(callSuper = true)
@ElogTransform(tablename = "prt_html_to_pdf", name = "打印Html转化Pdf设置", labelId = 160051)
public class HtmlToPdfSetting extends BaseEntity {

    private static final long serialVersionUID = -4850824006979857005L;

    /**
     * Kept as a plain string; the log annotation maps three plugin names to label ids.
     */
    @ApiModelProperty(name = "pluginType", dataType = "String", value = "插件类型")
    @ElogTransform(name = "插件类型", labelId = 191137,
            valuesKVPairs = "{\"WkHtmlToPdf\":\"260977\",\"HeadLessBrowserOfFile\":\"260839\",\"HeadLessBrowserOfUrl\":\"260840\"}")
    private String pluginType;

    @ApiModelProperty(name = "appKey", dataType = "String", value = "开放平台免登app_key")
    @ElogTransform(name = "应用Key", labelId = 260666)
    private String appKey;

    @ApiModelProperty(name = "appSecurity", dataType = "String", value = "开放平台免登app_secret")
    @ElogTransform(name = "应用Security", labelId = 260667)
    private String appSecurity;

    /**
     * Left out of JSON and out of the change log; as a primitive it is 0 when never set.
     */
    @JsonIgnore
    @ApiModelProperty(name = "deleteType", dataType = "int", value = "是否删除")
    @ElogTransform(name = "是否删除", ignore = true)
    private int deleteType;

    /**
     * Needed because declaring the one-argument constructor removes Java's implicit no-argument
     * one.
     */
    public HtmlToPdfSetting() {
    }

    public HtmlToPdfSetting(String pluginType) {
        this.pluginType = pluginType;
    }
}
