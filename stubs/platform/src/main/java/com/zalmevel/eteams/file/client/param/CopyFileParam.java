package com.zalmevel.eteams.file.client.param;

import lombok.Data;

/**
 * Stand-in for the platform's CopyFileParam: only the members that the print module calls.
 */
@Data
public class CopyFileParam {
    private boolean createDco;
    private Long employeeId;
    private String module;
}
