package com.zalmevel.file.ud.api;

import com.zalmevel.eteams.file.client.file.FileData;

/**
 * Stand-in for the platform's FileDownloadService: only the members that the print module calls.
 */
public interface FileDownloadService {

    FileData downloadFile(Long id);
}
