package com.zalmevel.file.ud.dto;

import com.zalmevel.eteams.file.client.file.FileObj;
import lombok.Data;

/**
 * Stand-in for the platform's UploadBatchDto: only the members that the print module calls.
 */
@Data
public class UploadBatchDto {
    private FileObj fileObj;
}
