package com.zalmevel.eteams.file.client.param;

import lombok.Data;

/**
 * Stand-in for the platform's FileWatermarkParamVo: only the members that the print module calls,
 * and the watermark's text, which the caller sets and the file service's WATERMARK stamps.
 */
@Data
public class FileWatermarkParamVo {
    private String content;
}
