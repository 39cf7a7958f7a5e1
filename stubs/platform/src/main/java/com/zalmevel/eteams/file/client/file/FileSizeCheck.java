package com.zalmevel.eteams.file.client.file;

import lombok.Data;

/**
 * Stand-in for the platform's FileSizeCheck: the answer of the file service's size check of a
 * set of files, the total of their sizes against the store's limit.
 */
@Data
public class FileSizeCheck {
    private Long totalSize;
    private Long maxSize;
    private boolean overSize;
}
