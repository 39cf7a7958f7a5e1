package com.zalmevel.file.ud.api;

import com.zalmevel.file.ud.common.WeaApiResult;
import com.zalmevel.file.ud.dto.UploadBatchByteParam;
import com.zalmevel.file.ud.dto.UploadBatchDto;
import com.zalmevel.file.ud.dto.UploadParam;
import java.util.List;

/**
 * Stand-in for the platform's WeaverFileUploadService: only the members that the print module calls.
 */
public interface WeaverFileUploadService {

    WeaApiResult<List<UploadBatchDto>> upload(List<UploadParam> list);

    WeaApiResult<List<UploadBatchDto>> uploadBatchByte(List<UploadBatchByteParam> list);
}
