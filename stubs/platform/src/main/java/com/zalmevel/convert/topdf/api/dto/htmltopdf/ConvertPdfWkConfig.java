package com.zalmevel.convert.topdf.api.dto.htmltopdf;

import java.util.Map;
import lombok.Data;

/**
 * Stand-in for the platform's ConvertPdfWkConfig: only the members that the print module calls.
 */
@Data
public class ConvertPdfWkConfig {
    private Map<String, HeaderFooterConfig> headerFooterConfigMap;
    private String footerHtml;
    private String headerHtml;
    private boolean landscape;
    private Integer marginBottomValue;
    private Integer marginLeftValue;
    private Integer marginRightValue;
    private Integer marginTopValue;
    private Integer pageHeight;
    private String pageSize;
    private Integer pageWidth;
}
