package com.zalmevel.eteams.file.client.file;

import lombok.Data;

/**
 * Stand-in for the platform's OnlineConvertResultItem: only the members that the print module calls.
 */
@Data
public class OnlineConvertResultItem {
    private String downloadUrl;
    private Long resultFileId;
    private Long sourceFileId;
}
