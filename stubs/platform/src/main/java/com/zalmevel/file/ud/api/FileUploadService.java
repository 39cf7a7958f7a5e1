package com.zalmevel.file.ud.api;

import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import java.io.File;

/**
 * Stand-in for the platform's FileUploadService: only the members that the print module calls.
 */
public interface FileUploadService {

    FileObj uploadLocalFile(File file, Long id, String value, RemoteUploadParam remoteUploadParam);

    FileObj uploadLocalFile(byte[] bytes, Long id, String value, RemoteUploadParam remoteUploadParam);
}
