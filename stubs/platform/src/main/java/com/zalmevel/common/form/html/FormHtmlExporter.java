package com.zalmevel.common.form.html;

import com.zalmevel.common.form.export.html.excel.ExportExcelLayoutEntity;
import com.zalmevel.ebuilder.common.handler.export.PageNode;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's FormHtmlExporter: only the members that the print module calls.
 */
public class FormHtmlExporter {

    public static PageNode exportPageHtml(ExportExcelLayoutEntity exportExcelLayoutEntity, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("TODO");
    }
}
