/*
 * Lombok @Data bean that holds whether print watermarking is on and which of the three sources
 * supplies the watermark.
 */
package com.zalmevel.teams.print.domain.template;

import lombok.Data;

@Data
public class PrintWatermarkConfig {
    // 是否开启打印水印功能
    private boolean isOpen;
    // 水印来源
    private WatermarkSourceEnum watermarkSource;

    enum WatermarkSourceEnum {
        CUSTOM_WATERMARK, SYSTEM_WATERMARK, MODULE_WATERMARK;
    }
}
