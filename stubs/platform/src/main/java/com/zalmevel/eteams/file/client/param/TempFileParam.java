package com.zalmevel.eteams.file.client.param;

import lombok.Data;

/**
 * Stand-in for the platform's TempFileParam: only the members that the print module calls.
 */
@Data
public class TempFileParam {
    private Long empId;
    private Long fileId;
    private long tempFileTime;
}
