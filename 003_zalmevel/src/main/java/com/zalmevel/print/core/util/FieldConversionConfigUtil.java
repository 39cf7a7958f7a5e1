/*
 * Chooses the separator used to join values for a template type. Only the word type gets a
 * configurable separator, and every other type gets the empty string.
 */
package com.zalmevel.print.core.util;

import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * 字段配置通用校验类
 *
 */
public class FieldConversionConfigUtil implements Serializable {

    private static final long serialVersionUID = -442691197219241020L;

    /**
     * 根据格式获取转译
     *
     * @param montage
     * @return java.lang.String
     */
    public static String findMontage(String montage, TemplateTypeEnum type) {
        // A null type is rejected before any branch runs.
        if (type == null) {
            throw new IllegalArgumentException("Type cannot be null");
        }
        String  montageStr;
        // A null or empty montage gives ",". The literal "empty" gives "". Any other value, such
        // as ";", is returned as it is.
        if(TemplateTypeEnum.word.equals(type)){
            if (StringUtils.isEmpty(montage)) {
                montageStr = ",";
            } else if ("empty".equals(montage)) {
                montageStr = "";
            } else {
                montageStr = montage;
            }
        }else {
            montageStr = "";
        }
        return montageStr;

    }
}
