package com.zalmevel.eteams.file.client.param;

import lombok.Data;

/**
 * Stand-in for the platform's FileCovertParam: only the members that the print module calls.
 */
@Data
public class FileCovertParam {
    private String targetType;
}
