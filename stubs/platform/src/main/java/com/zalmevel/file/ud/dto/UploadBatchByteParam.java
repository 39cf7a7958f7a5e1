package com.zalmevel.file.ud.dto;

import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import lombok.Data;

/**
 * Stand-in for the platform's UploadBatchByteParam: only the members that the print module calls.
 */
@Data
public class UploadBatchByteParam {
    private String contentType;
    private Long employeeId;
    private Long keyId;
    private byte[] mapByte;
    private RemoteUploadParam remoteUploadParam;
}
