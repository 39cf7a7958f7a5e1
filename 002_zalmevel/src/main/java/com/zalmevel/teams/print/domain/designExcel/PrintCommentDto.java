package com.zalmevel.teams.print.domain.designExcel;

import lombok.Data;

@Data
public class PrintCommentDto {
    private Long dataId;
    private String module;
    /**
     * The page of comments asked for (from 1) and its size; the module's defaults when not given.
     */
    private Integer pageNo;
    private Integer pageSize;
}
