/*
 * Sorts a print template type string into kinds by comparing it, ignoring case, with the toString
 * names of TemplateTypeEnum constants. A null type matches no kind, because equalsIgnoreCase
 * returns false for null.
 */
package com.zalmevel.print.bean.util.template;

import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;

import java.io.Serializable;

/**
 * 打印模板工具类
 */
public class TemplateTypeUtil implements Serializable {
    private static final long serialVersionUID = -1090682662148726048L;

    public TemplateTypeUtil() {
    }

    /**
     * Both excel and word count as file templates, so "WORD" returns true here.
     */
    public static boolean isFileTemplate(String type) {
        return TemplateTypeEnum.excel.toString().equalsIgnoreCase(type) || TemplateTypeEnum.word.toString().equalsIgnoreCase(type);
    }

    public static boolean isExcelTemplate(String type) {
        return TemplateTypeEnum.excel.toString().equalsIgnoreCase(type);
    }

    public static boolean isOnlineWord(String type) {
        return TemplateTypeEnum.onlineWord.toString().equalsIgnoreCase(type);
    }

    /**
     * Only designExcel and designFlow count as html, so onlineWord returns false here.
     */
    public static boolean isHtml(String type) {
        return isDesignExcel(type) || isDesignFlow(type);
    }

    public static boolean isDesignExcel(String type) {
        return TemplateTypeEnum.designExcel.toString().equalsIgnoreCase(type);
    }

    public static boolean isDesignFlow(String type) {
        return TemplateTypeEnum.designFlow.toString().equalsIgnoreCase(type);
    }
}
