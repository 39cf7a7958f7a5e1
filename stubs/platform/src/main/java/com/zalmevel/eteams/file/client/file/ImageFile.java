package com.zalmevel.eteams.file.client.file;

import lombok.Data;

/**
 * Stand-in for the platform's ImageFile: only the members that the print module calls.
 */
@Data
public class ImageFile {
    private FileObj small;
}
