package com.zalmevel.print.core.util;

import com.zalmevel.teams.print.domain.FieldConversionConfig;
import com.zalmevel.teams.print.domain.PlaceholderType;
import com.zalmevel.teams.print.util.date.DateUtils;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang3.StringUtils;

/**
 * 工具类
 *
 */
public class PrtAnalysisUtil implements Serializable {

    private static final long serialVersionUID = 3877477374057742095L;

    /**
     * 校验是否为链接占位符
     *
     * @param fieldConversionConfig 字段转译配置
     * @return boolean ture：是 false：否
     */
    public static boolean isChainData(FieldConversionConfig fieldConversionConfig) {
        // The three chain placeholder kinds are treated alike. A null config throws
        // NullPointerException, and a null placeholder type gives false.
        return PlaceholderType.outer_chain_data.equals(fieldConversionConfig.getPlaceholderType())
            || PlaceholderType.inner_chain_data.equals(fieldConversionConfig.getPlaceholderType())
            || PlaceholderType.field_chain_data.equals(fieldConversionConfig.getPlaceholderType());
    }

    /**
     * 校验是否为节点占位符
     *
     * @param fieldConversionConfig
     * @return boolean
     */
    public static boolean isOperationNode(FieldConversionConfig fieldConversionConfig) {
        return PlaceholderType.operationNode.equals(fieldConversionConfig.getPlaceholderType());
    }

    /**
     * 校验是否打印日期
     *
     * @param fieldConversionConfig 字段转译配置
     * @return boolean ture：是 false：否
     */
    public static boolean isPrintDate(FieldConversionConfig fieldConversionConfig) {
        // An exact, case-sensitive match on a reserved cell value; a null cell value gives false.
        // isPrintCount and isPrinter work the same way.
        return "printDate".equals(fieldConversionConfig.getCellValue());
    }

    /**
     * 根据日期转译类型返回转译后的日期
     *
     * @param fieldConversionConfig 字段转译配置
     * @return java.lang.String
     */
    public static String getPrintDateContent(FieldConversionConfig fieldConversionConfig) {
        LocalDateTime now = LocalDateTime.now();
        // Uses the JVM default time zone. The time is formatted to this fixed pattern because
        // findDateContent takes it as text.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String content = now.format(formatter);

        // The config's dateType selects the output format; "fixed" is passed as-is.
        return DateUtils.findDateContent(content, fieldConversionConfig.getDateType(), "fixed");
    }

    /**
     * 校验是否打印次数
     *
     * @param fieldConversionConfig 字段转译配置
     * @return boolean ture：是 false；否
     */
    public static boolean isPrintCount(FieldConversionConfig fieldConversionConfig) {
        return "printCount".equals(fieldConversionConfig.getCellValue());
    }

    /**
     * 校验文档配置是否为打印人
     *
     * @param fieldConversionConfig
     * @return boolean 是否为打印人 ture：是 false； 否
     */
    public static boolean isPrinter(FieldConversionConfig fieldConversionConfig) {
        return "printer".equals(fieldConversionConfig.getCellValue());
    }

    /**
     * 校验富文本格式
     *
     * @param content 内容
     * @return boolean true ： html内容 false:不是html内容
     */
    public static boolean checkContentIsHtml(String content) {
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        // A heuristic, not parsing. Any text containing "</" counts as HTML, so "1 </ 2" is true.
        // "&nbsp;", "<br>" or the escaped "&lt;br>" each qualify alone. Null or empty gives false.
        return (content.contains("</") && content.contains("<")) || content.contains("&nbsp;")
            || content.contains("<br>") || content.contains("&lt;br>");
    }
}
