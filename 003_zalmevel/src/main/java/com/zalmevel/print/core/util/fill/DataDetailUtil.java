/*
 * Turns form data details into printable strings. Each text finder tries dataText content first,
 * then the plain content, and falls back to "". Only findTextValue strips markup. The money and
 * option helpers add a type hint to a caller's map or join the option labels.
 */
package com.zalmevel.print.core.util.fill;

import com.zalmevel.common.form.data.detail.FieldDescribeType;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.print.util.common.PrintUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;

/**
 * 数据转译工具类
 *
 */
public class DataDetailUtil implements Serializable {

    private static final long serialVersionUID = 7566320021870685711L;

    /**
     * 开始富文本标签
     */
    public static final String START_RICH_CONTENT = "<";

    /**
     * 结束富文本标签
     */
    public static final String END_RICH_CONTENT = "</";

    /**
     * 获取文本内容
     *
     * @param formDataDetail 数据明细
     * @param afterContent   后缀内容
     * @return java.lang.String
     */
    public static String findContent(FormDataDetail formDataDetail, String afterContent) {
        // The suffix is added only when there is content, so "12" with "元" gives "12元", while
        // empty content gives "" with no suffix. A null afterContent is appended as "null".
        if (PrintUtil.isNotEmpty(formDataDetail.getContent())) {
            return formDataDetail.getContent() + afterContent;
        }
        return "";
    }

    /**
     * 获取文本内容
     *
     * @param formDataDetail 数据明细
     * @return java.lang.String
     */
    public static String findTextValue(FormDataDetail formDataDetail) {

        if (formDataDetail.getDataText() != null && PrintUtil.isNotEmpty(formDataDetail.getDataText().getContent())) {
            String content = formDataDetail.getDataText().getContent();
            // Text that contains both "<" and "</" is parsed by Jsoup and reduced to its text, so
            // "<p>Hi</p>" becomes "Hi". Text with only "<", such as "a<b", is returned as it is.
            if (content.contains(START_RICH_CONTENT) && content.contains(END_RICH_CONTENT)) {
                return Jsoup.parse(content).text();
            }
            return content;
        }
        // The plain content fallback is returned without HTML stripping.
        if (PrintUtil.isNotEmpty(formDataDetail.getContent())) {
            return formDataDetail.getContent();
        }
        return "";
    }

    /**
     * 获取多行文本内容
     *
     * @param formDataDetail 数据明细
     * @return java.lang.String
     */
    public static String findTextAreaValue(FormDataDetail formDataDetail) {

        // Same preference order as findTextValue but without stripping, so markup in a text area
        // reaches the output.
        if (formDataDetail.getDataText() != null && PrintUtil.isNotEmpty(formDataDetail.getDataText().getContent())) {
            return formDataDetail.getDataText().getContent();
        }
        if (PrintUtil.isNotEmpty(formDataDetail.getContent())) {
            return formDataDetail.getContent();
        }
        return "";
    }

    /**
     * 获取精简人民币转译方式
     *
     * @param formDataDetail 数据明细
     * @param defaultType    默认转译方式
     * @param tempMap        参数
     */
    public static void findMoneyTypeShort(FormDataDetail formDataDetail, String defaultType, Map<String, Object> tempMap) {
        // tempMap changes only when there is content. The detail's own type takes precedence over
        // defaultType. When neither is set, any "type" already in tempMap stays untouched.
        if (StringUtils.isNotEmpty(formDataDetail.getContent())) {
            FieldDescribeType type = formDataDetail.getType();
            if (PrintUtil.isNotEmpty(type)) {
                tempMap.put("type", type.toString());
            } else if (StringUtils.isNotEmpty(defaultType)) {
                tempMap.put("type", defaultType);
            }
        }

    }

    /**
     * 获取下拉框信息
     *
     * @param options      下拉框
     * @param separatorStr 分割字符串
     * @return java.lang.String
     */
    public static String findOptionValue(List<FormDataOption> options, String separatorStr) {
        if (PrintUtil.isEmpty(options)) {
            return "";
        }
        StringBuilder tempStr = new StringBuilder();
        // A separator follows every non-empty option, including the last one. For example, options
        // "A" and "B" with "," give "A,B,". Options with empty content are skipped.
        for (FormDataOption dataOption : options) {
            if (PrintUtil.isNotEmpty(dataOption.getContent())) {
                tempStr.append(dataOption.getContent()).append(separatorStr);
            }
        }
        return tempStr.toString();
    }

}
