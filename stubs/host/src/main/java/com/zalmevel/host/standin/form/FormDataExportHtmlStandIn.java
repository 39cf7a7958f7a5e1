package com.zalmevel.host.standin.form;

import com.zalmevel.common.form.formdataexport.FormDataExport;
import com.zalmevel.common.form.formdataexport.FormDataExportEntity;
import com.zalmevel.common.form.formdataexport.html.FormDataExportHtmlServiceImpl;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's HTML export.
 */
@Component
public class FormDataExportHtmlStandIn implements FormDataExportHtmlServiceImpl {

    @Override
    public FormDataExport exportFormDataHtmlInfo(FormDataExportEntity formDataExportEntity, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
