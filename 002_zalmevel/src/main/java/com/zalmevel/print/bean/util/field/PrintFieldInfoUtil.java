/*
 * Converts form metadata and stored form values into the shapes print code uses.
 * listFormFieldToPrintFieldInfo narrows the fields through PrintFormFieldUtil, then turns each
 * kept field into a PrintFieldInfo made of its id string and title. formDataDetailGroup groups
 * detail rows into a two-level PrintBaseEntity keyed first by form data id, then by field id, and
 * fills each value through findDetailContent.
 */
package com.zalmevel.print.bean.util.field;

import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印字段信息 工具类
 */
public class PrintFieldInfoUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(PrintFieldInfoUtil.class);

    private static final long serialVersionUID = 3802569384513578826L;

    /**
     * 主表打印字段信息
     *
     * @param formFields 表单字段
     * @return
     */
    public static List<PrintFieldInfo> listFormFieldToPrintFieldInfo(List<FormField> formFields) {
        // 筛选主表 并过滤 不可打印控件
        formFields = PrintFormFieldUtil.listFilterFieldRetainMain(formFields);

        List<PrintFieldInfo> printFieldInfoList = new ArrayList<>();
        // The filter returns null for null or empty input, so this check also guards against that
        // null; the method always returns a list, which may be empty.
        if (CollectionUtils.isNotEmpty(formFields)) {
            formFields.forEach(formField -> printFieldInfoList.add(new PrintFieldInfo(parseString(formField.getId()), formField.getTitle())));
        }

        return printFieldInfoList;
    }

    /**
     * 字符转换
     *
     * @param objId
     * @param <T>
     * @return
     */
    private static <T> String parseString(T objId) {
        // A null id stays null instead of becoming the string "null", which String.valueOf would
        // produce.
        return objId == null ? null : String.valueOf(objId);
    }


    /**
     * 表单字段查询结果集转换为打印所需格式数据
     *
     * @param formDataDetails
     * @return
     */
    public static PrintBaseEntity formDataDetailGroup(List<FormDataDetail> formDataDetails) {

        PrintBaseEntity printBaseEntity = new PrintBaseEntity();
        if (ObjectUtil.isNotEmpty(formDataDetails)) {
            formDataDetails.forEach((item) -> {
                String formId = parseString(item.getFormData().getId());
                String fieldId = parseString(item.getFormField().getId());
                // For rows with form ids 1, 1, 2 and field ids a, b, a, the result is {1:{a,b},
                // 2:{a}}. The cast relies on every top-level value having been put here as a
                // PrintBaseEntity.
                if (printBaseEntity.containsKey(formId)) {
                    PrintBaseEntity fieldEntity = (PrintBaseEntity) printBaseEntity.get(formId);
                    fieldEntity.put(fieldId, findDetailContent(item));
                } else {
                    PrintBaseEntity fieldEntity = new PrintBaseEntity();
                    fieldEntity.put(fieldId, findDetailContent(item));
                    printBaseEntity.put(formId, fieldEntity);
                }
            });
        }

        return printBaseEntity;
    }


    /**
     * 获取控件内容
     *
     * @param formDataDetail
     * @return
     */
    private static String findDetailContent(final FormDataDetail formDataDetail) {
        // 有选项时拼接选项内容
        if (CollectionUtils.isNotEmpty(formDataDetail.getDataOptions())) {
            // When options exist, their contents are joined with commas and the plain content is
            // ignored; for example, options X and Y give "X,Y".
            return formDataDetail.getDataOptions().stream().map(FormDataOption::getContent)
                    .collect(Collectors.joining(","));
        }

        // Content is returned only when it is non-empty; null or empty content with no options
        // gives an empty string, never null.
        if (StringUtils.isNotEmpty(formDataDetail.getContent())) {
            return formDataDetail.getContent();
        }
        return "";
    }
}
