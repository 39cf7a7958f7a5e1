package com.zalmevel.common.form.formdataexport.html;

import com.zalmevel.common.form.formdataexport.FormDataExport;
import com.zalmevel.common.form.formdataexport.FormDataExportEntity;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's FormDataExportHtmlServiceImpl: only the members that the print module calls.
 */
public interface FormDataExportHtmlServiceImpl {

    FormDataExport exportFormDataHtmlInfo(FormDataExportEntity formDataExportEntity, SimpleEmployee simpleEmployee);
}
