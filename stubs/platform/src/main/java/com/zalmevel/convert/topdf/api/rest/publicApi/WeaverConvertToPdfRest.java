package com.zalmevel.convert.topdf.api.rest.publicApi;

import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfResult;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HtmlConvertPdfParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's WeaverConvertToPdfRest: only the members that the print module calls.
 */
public interface WeaverConvertToPdfRest {

    ConvertPdfResult convertHtmlToPdf(HtmlConvertPdfParam htmlConvertPdfParam, SimpleEmployee simpleEmployee);
}
