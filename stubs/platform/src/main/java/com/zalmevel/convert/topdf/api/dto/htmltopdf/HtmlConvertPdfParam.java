package com.zalmevel.convert.topdf.api.dto.htmltopdf;

import lombok.Data;

/**
 * Stand-in for the platform's HtmlConvertPdfParam: only the members that the print module calls.
 */
@Data
public class HtmlConvertPdfParam {
    private boolean createDoc;
    private Long htmlFileId;
    private Long htmlZipId;
    private String module;
    private String pdfFileName;
    private String redirectUri;
    private ConvertPdfWkConfig wkConfig;
}
