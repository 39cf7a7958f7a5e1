package com.zalmevel.convert.topdf.api.dto.htmltopdf;

import lombok.Data;

/**
 * Stand-in for the platform's ConvertPdfResult: only the members that the print module calls.
 */
@Data
public class ConvertPdfResult {
    private Long pdfFileId;
    private boolean success;
}
