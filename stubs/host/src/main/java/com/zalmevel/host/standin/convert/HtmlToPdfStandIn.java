package com.zalmevel.host.standin.convert;

import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfResult;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HtmlConvertPdfParam;
import com.zalmevel.convert.topdf.api.rest.publicApi.WeaverConvertToPdfRest;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the HTML-to-PDF service.
 */
@Component
public class HtmlToPdfStandIn implements WeaverConvertToPdfRest {

    @Override
    public ConvertPdfResult convertHtmlToPdf(HtmlConvertPdfParam htmlConvertPdfParam, SimpleEmployee simpleEmployee) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
