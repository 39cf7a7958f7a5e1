package com.zalmevel.print.bean.dto.pdf;

import java.util.List;
import java.util.Map;
import lombok.Data;

@Data
public class AttachmentConfigDto {
    private List<Long> fileIdList;
    private Integer repetition;
    private Map<Long, List<Long>> subFieldFileIdsMap;
    private Long subFormId;
    private String type;
    private Long fieldId;
    private String title;
}
