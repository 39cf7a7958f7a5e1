/*
 * Signatures only: lookups give FileObj values, and copying gives a WeaResult map from Long keys
 * to FileObj.
 */
package com.zalmevel.eteams.file.client.remote;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.file.FileSizeCheck;
import com.zalmevel.eteams.file.client.param.CopyFileParam;
import com.zalmevel.eteams.file.client.param.TempFileParam;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's FileClientService: only the members that the print module calls.
 */
public interface FileClientService {

    FileSizeCheck checkFileSize(List<Long> list, String value);

    WeaResult<Map<Long, FileObj>> copyFileByIds(List<Long> list, CopyFileParam copyFileParam);

    void formalFileToTempFileByFileId(TempFileParam tempFileParam);

    FileObj getById(Long id);

    List<FileObj> getByIds(List<Long> list);
}
