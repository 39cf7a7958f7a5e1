package com.zalmevel.teams.print.domain.water.mark;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

/**
 * A watermark stored on the print server: its text (or image) and where it is laid.
 */
@Data
public class FormPrintWatermark {
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String name;
    /**
     * text or image.
     */
    private String type;
    private String content;
    @JsonSerialize(using = ToStringSerializer.class)
    private Long imageId;
    private String waterLayout;
}
