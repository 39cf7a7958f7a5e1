package com.zalmevel.common.form.ebuilder.html.util;

import com.zalmevel.common.form.component.base.ComponentConfig;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.option.FormDataOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's HtmlUtil: only the members that the print module calls.
 */
public class HtmlUtil {

    /**
     * The values of a record's details for an exported page, keyed by field id, and by
     * "fieldId_row" for a sub-table cell (rows from 1). An image field gives the list of its file
     * ids; a field with options the option texts joined by ", "; any other its content.
     */
    public static Map<String, Object> parseFormDataDetail(List<FormDataDetail> list) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (list == null) {
            return values;
        }
        for (FormDataDetail detail : list) {
            if (detail.getFormField() == null) {
                continue;
            }
            String key = detail.getFormField().getId() + (detail.getDataIndex() == null ? "" : "_" + detail.getDataIndex());
            values.put(key, valueOf(detail));
        }
        return values;
    }

    private static Object valueOf(FormDataDetail detail) {
        String componentKey = detail.getFormField().getComponentKey();
        List<FormDataOption> options = detail.getDataOptions() == null ? new ArrayList<>() : detail.getDataOptions();
        if (ComponentConfig.isImageComponent(componentKey)) {
            boolean byTarget = "ImageRadioBox".equalsIgnoreCase(componentKey) || "ImageCheckBox".equalsIgnoreCase(componentKey);
            return options.stream().map(option -> byTarget ? option.getTargetId() : Long.valueOf(option.getOptionId()))
                    .collect(Collectors.toList());
        }
        String texts = options.stream().map(FormDataOption::getContent).filter(Objects::nonNull).collect(Collectors.joining(", "));
        if (!texts.isEmpty()) {
            return texts;
        }
        if (detail.getContent() == null && detail.getDataText() != null) {
            return detail.getDataText().getContent();
        }
        return detail.getContent();
    }
}
