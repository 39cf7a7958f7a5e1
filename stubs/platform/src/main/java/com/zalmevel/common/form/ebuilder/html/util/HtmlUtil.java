package com.zalmevel.common.form.ebuilder.html.util;

import com.zalmevel.common.form.data.detail.FormDataDetail;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's HtmlUtil: only the members that the print module calls.
 */
public class HtmlUtil {

    public static Map<String, Object> parseFormDataDetail(List<FormDataDetail> list) {
        throw new UnsupportedOperationException("TODO");
    }
}
