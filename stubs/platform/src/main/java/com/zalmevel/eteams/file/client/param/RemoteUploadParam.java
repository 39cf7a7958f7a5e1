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

    public RemoteUploadParam(String value, String value2, String value3) {
        // TODO
    }
}
