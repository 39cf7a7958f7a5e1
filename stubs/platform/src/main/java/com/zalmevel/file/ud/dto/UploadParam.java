package com.zalmevel.file.ud.dto;

import java.io.File;
import lombok.Data;

/**
 * Stand-in for the platform's UploadParam: one local file to upload, with its name and module.
 */
@Data
public class UploadParam {
    private File file;
    private String fileName;
    private String module;
    private Long employeeId;
}
