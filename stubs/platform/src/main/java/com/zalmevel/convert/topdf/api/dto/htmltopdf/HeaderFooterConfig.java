package com.zalmevel.convert.topdf.api.dto.htmltopdf;

import lombok.Data;

/**
 * Stand-in for the platform's HeaderFooterConfig: only the members that the print module calls.
 */
@Data
public class HeaderFooterConfig {
    private String content;
    private Integer qrCodeSize;
    private String type;
}
