package com.zalmevel.eteams.file.client.file;

import java.io.InputStream;
import lombok.Data;

/**
 * Stand-in for the platform's FileData: only the members that the print module calls.
 */
@Data
public class FileData {
    private FileObj fileObj;
    private InputStream inputStream;
    private String loadUrl;

    public void closeStream() {
        throw new UnsupportedOperationException("TODO");
    }
}
