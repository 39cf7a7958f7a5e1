package com.zalmevel.eteams.file.client.param;

import lombok.Data;

/**
 * Stand-in for the platform's RemoteUploadParam: only the members that the print module calls.
 */
@Data
public class RemoteUploadParam {
    private boolean createDoc;
    private boolean tempFileFlag;
    private long tempFileTime;

    private String fileName;
    private String lastModified;
    private String module;

    public RemoteUploadParam(String fileName, String lastModified, String module) {
        this.fileName = fileName;
        this.lastModified = lastModified;
        this.module = module;
    }
}
