/*
 * Converts HTML described by a parameter object into a PDF on behalf of an employee and returns
 * the conversion result.
 */
package com.zalmevel.print.mvc.service.remote;

import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfResult;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HtmlConvertPdfParam;
import com.zalmevel.teams.domain.user.SimpleEmployee;

public interface PrtMvcCallConvertToPdfService {

    ConvertPdfResult convertHtmlToPdf(HtmlConvertPdfParam pdfConvertParam, SimpleEmployee employee);
}
