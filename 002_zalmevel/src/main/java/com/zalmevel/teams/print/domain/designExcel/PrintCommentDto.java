package com.zalmevel.teams.print.domain.designExcel;

import lombok.Data;

@Data
public class PrintCommentDto {
    private Long dataId;
    private String module;
}
