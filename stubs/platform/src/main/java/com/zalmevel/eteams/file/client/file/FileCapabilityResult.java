package com.zalmevel.eteams.file.client.file;

import lombok.Data;

/**
 * Stand-in for the platform's FileCapabilityResult: only the members that the print module calls.
 */
@Data
public class FileCapabilityResult {
    private String sourceFileId;
    private String targetFileId;
    private String targetUrl;
}
