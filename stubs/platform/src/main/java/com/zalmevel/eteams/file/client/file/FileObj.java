package com.zalmevel.eteams.file.client.file;

import lombok.Data;

/**
 * Stand-in for the platform's FileObj: only the members that the print module calls.
 */
@Data
public class FileObj {
    private String extName;
    private Long fileid;
    private Long id;
    private String module;
    private String name;
    private Long size;
    private String type;
    private boolean image;
}
