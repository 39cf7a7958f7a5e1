package com.zalmevel.eteams.file.client.file;

import com.zalmevel.eteams.file.client.param.FileCovertParam;
import com.zalmevel.eteams.file.client.param.FileWatermarkParamVo;
import lombok.Data;

/**
 * Stand-in for the platform's FileCapabilityParam: only the members that the print module calls.
 */
@Data
public class FileCapabilityParam {
    private FileCovertParam fileCovertParam;
    private Long fileId;
    private FileWatermarkParamVo fileWatermarkParam;
    private String module;
    private String option;
    private String plugType;
    private String userId;
}
